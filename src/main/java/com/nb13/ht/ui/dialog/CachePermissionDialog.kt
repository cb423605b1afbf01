/*
 * Centered dialog that asks for notification permission in one of two forms, download caching or
 * listening. initView takes the activity from a NotificationPermissionHelper callback and uses its
 * pageAnimMode to pick the form. updateTips then swaps the background, icon, texts and button
 * handlers. showAndTrack shows the dialog, then adds one to the matching counter in AppSettings
 * and logs dig_perm_notif_show with from set to down or listen. setOnClickListener must be called
 * before the view is created for initView to apply any form.
 */
package com.nb13.ht.ui.dialog

import analytics.Analytics
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import com.nb13.ht.R
import com.nb13.ht.base.BaseDialogFragment
import com.zalratec.ui.book.NotificationPermissionHelper
import com.nb13.ht.utils.viewbindingdelegate.viewBinding
import app.prefs.AppSettings

class CachePermissionDialog : BaseDialogFragment(R.layout.dialog_permission_notification) {
    /**
     * Set only through setOnClickListener, and initView requires it to be a
     * NotificationPermissionHelper.
     */
    var clickListener: DialogItemCallback? = null
        private set
    private val binding by viewBinding(PermissionNotificationBindingFactory())

    override fun initView(view: View) {
        clickListener?.let { i ->
            (i as NotificationPermissionHelper).activity.also {
                // pageAnimMode 1 selects the download tips, and every other value selects the
                // listen tips.
                if (it.pageAnimMode==1) {
                    updateTips(1)
                } else {
                    updateTips(2)
                }
            }
        }
    }

    /**
     * 1 下载，其他为听书
     */
    fun updateTips(from: Int) {
        // The branches give the buttons different codes, 0 and 1 for download and 2 and 3 for
        // listen, so CachePermissionClickListener can tell both the form and the button.
        if (from == 1) {
            binding.layoutBg.setBackgroundResource(R.mipmap.ic_cache_bg)
            binding.ivIcon.setBackgroundResource(R.mipmap.ic_cache)
            binding.tvTip.text = getString(R.string.cache_tip)
            binding.tvTitle.text = getString(R.string.cache_tip_title)
            binding.tvTitle1.text = getString(R.string.cache_tip_title1)
            binding.tvTitle2.text = getString(R.string.cache_tip_title2)
            binding.tvCancel.setOnClickListener(CachePermissionClickListener(this, 0))
            binding.tvConfirm.setOnClickListener(CachePermissionClickListener(this, 1))

        } else {
            binding.layoutBg.setBackgroundResource(R.mipmap.ic_listen_bg)
            binding.ivIcon.setBackgroundResource(R.mipmap.ic_listen_erji)
            binding.tvTip.text = getString(R.string.listen_tip)
            binding.tvTitle.text = getString(R.string.listen_tip_title)
            binding.tvTitle1.text = getString(R.string.listen_tip_title1)
            binding.tvTitle2.text = getString(R.string.listen_tip_title2)
            binding.tvCancel.setOnClickListener(CachePermissionClickListener(this, 2))
            binding.tvConfirm.setOnClickListener(CachePermissionClickListener(this, 3))
        }

    }

    override fun onStart() {
        super.onStart()
        dialog?.window?.let { window ->
            val params = window.attributes
            params.dimAmount = 0.5f
            // Unlike the bottom dialogs, this one is centered and wraps its content in both
            // directions, with the background dimmed by half.
            params.gravity = Gravity.CENTER
            params.width = ViewGroup.LayoutParams.WRAP_CONTENT
            params.height = ViewGroup.LayoutParams.WRAP_CONTENT
            window.attributes = params
        }
        dialog?.let {
            it.setCancelable(true)  // 设置点击外部是否消失
            it.setCanceledOnTouchOutside(true)
        }
    }

    fun showAndTrack(i: Int, manager: FragmentManager?, tag: String?) {
        // manager must be non-null, or the !! throws NullPointerException before anything is shown
        // or counted.
        super.show(manager!!, tag)
        // Only i == 1 counts as a download showing, and any other value counts as listening. For
        // example, if notificationCache was 2, a download showing stores 3.
        if (i == 1) {   //说明是 下载的
            AppSettings.notificationCache = AppSettings.notificationCache + 1
            Analytics.logEvent("dig_perm_notif_show", mapOf("from" to "down"))
        } else {
            AppSettings.notificationListen = AppSettings.notificationListen + 1
            Analytics.logEvent("dig_perm_notif_show", mapOf("from" to "listen"))
        }
    }


    fun setOnClickListener(lis: DialogItemCallback) {
        clickListener = lis
    }


}
