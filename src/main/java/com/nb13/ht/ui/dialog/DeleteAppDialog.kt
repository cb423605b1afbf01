/*
 * Shows a centred dialog that cannot be cancelled. Its two buttons hand indexes 0 and 1 to
 * DeleteAppClickListener, and it logs an analytics event each time its view is built.
 */
package com.nb13.ht.ui.dialog

import analytics.Analytics
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import com.nb13.ht.R
import com.nb13.ht.base.BaseDialogFragment
import com.nb13.ht.databinding.DialogDeleteAppBinding
import com.nb13.ht.utils.viewbindingdelegate.viewBinding

/**
 * 重置应用弹框
 */
class DeleteAppDialog : BaseDialogFragment(R.layout.dialog_delete_app) {
    private val binding by viewBinding(DeleteAppBindingFactory())
    var message=""

    override fun initView(v: View) {
        binding.btLeft.setOnClickListener(DeleteAppClickListener(this,0))
        binding.btRight.setOnClickListener(DeleteAppClickListener(this,1))
        // Logged on each view creation, so it is logged again if the view is recreated.
        Analytics.logEvent("dig_rmpre_show", null)
    }

    override fun onStart() {
        super.onStart()
        dialog?.window?.apply {
            val lp = attributes
            lp.dimAmount = .5f
            lp.gravity = Gravity.CENTER
            // Both dimensions wrap content, so the size follows the layout.
            lp.width = WindowManager.LayoutParams.WRAP_CONTENT
            lp.height = WindowManager.LayoutParams.WRAP_CONTENT
            attributes = lp
        }
        dialog?.run{
            // Back presses and outside taps do nothing, so only the two buttons can close the
            // dialog.
            setCancelable(false)
            setCanceledOnTouchOutside(false)
        }
    }
}
