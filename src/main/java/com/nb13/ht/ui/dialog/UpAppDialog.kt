/*
 * Shows a centered update prompt for an AppInfo that the user cannot close with back or an outside
 * tap. The four-argument show stores the info, records whether the up_name package is installed,
 * and shows the dialog at most once per instance. initView chooses an option label, "open_up" or
 * "open_app", by comparing up_title_local with the up_now string. It then fills the text, shows or
 * hides the close icon from can_close, and gives both buttons UpAppClickListener instances that
 * share the option holder.
 */
package com.nb13.ht.ui.dialog

import analytics.Analytics
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import com.nb13.ht.R
import com.nb13.ht.data.net.AppInfo
import com.nb13.ht.databinding.DialogUpAppBinding
import com.nb13.ht.utils.ViewTintUtils
import kotlin.jvm.internal.Ref
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import app.util3.IntentUtils
import com.nb13.ht.utils.viewbindingdelegate.viewBinding

class UpAppDialog : com.nb13.ht.base.BaseDialogFragment(R.layout.dialog_up_app) {

    private val binding: DialogUpAppBinding by viewBinding(UpAppBindingFactory())

    var hasShown = false

    var appInfo: AppInfo? = null

    /**
     * Set only by the four-argument show; a null up_name is checked as an empty package name.
     */
    var isInstalled = false

    /**
     * Shows once per instance; the target package is looked up at this moment.
     */
    fun show(activity: FragmentActivity, info: AppInfo, manager: FragmentManager, tag: String?) {
        // Later calls on the same instance do nothing, even with a different AppInfo.
        if (hasShown) return
        hasShown = true
        appInfo = info
        isInstalled = IntentUtils.isPackageInstalled(activity, info.up_name ?: "")
        show(manager, tag)
    }

    override fun initView(view: View) {
        val info = appInfo
        // Closes immediately when the dialog was shown without info, for example through the plain
        // show.
        if (info == null) {
            dismiss()
            return
        }
        val binding = this.binding

        // Shared with both click listeners
        val opt = Ref.ObjectRef<Any?>()
        // Both branches below overwrite this empty default.
        opt.element = ""
        // The option is "open_up" only when the local title exactly equals the up_now text; in
        // that case the content shows up_title, and otherwise a fixed upgrade text.
        if (info.up_title_local == requireContext().getString(R.string.up_now)) {
            opt.element = "open_up"
            binding.tvContent.text = info.up_title
        } else {
            opt.element = "open_app"
            binding.tvContent.text = getString(R.string.upgrade_open_new)
        }

        // can_close only changes the icon's visibility; its click listener is attached in either
        // case.
        val canClose = info.can_close
        if (canClose) {
            ViewTintUtils.setVisible(binding.ivClose)
        } else {
            ViewTintUtils.setInvisible(binding.ivClose)
        }

        binding.ivClose.setOnClickListener(UpAppClickListener(this, info, opt))

        // The confirm button's label is the same up_title_local used in the comparison above.
        binding.tvConfirm.text = info.up_title_local
        binding.tvConfirm.setOnClickListener(UpAppClickListener(info, this, opt))

        // Logs the update type together with the option chosen above.
        Analytics.logEvent(
            "dig_verup_show",
            mapOf("type" to info.up_type, "opt" to opt.element),
        )
    }

    override fun onStart() {
        super.onStart()
        val window = dialog?.window
        if (window != null) {
            val params = window.attributes
            params.dimAmount = 0.5f
            params.gravity = Gravity.CENTER
            params.width = WindowManager.LayoutParams.WRAP_CONTENT
            params.height = WindowManager.LayoutParams.WRAP_CONTENT
            window.attributes = params
        }
        val df = dialog
        if (df != null) {
            df.setCancelable(false)
            df.setCanceledOnTouchOutside(false)
        }
    }
}
