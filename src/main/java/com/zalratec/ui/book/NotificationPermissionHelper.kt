/*
 * Serves as the reader menu and dialog callback for ReadActivity. Exit and content updates redraw
 * the read view. The notification-permission choice either asks for the permission again or opens
 * a settings screen, and then closes the activity's cache permission dialog.
 */
package com.zalratec.ui.book

import android.Manifest
import android.content.Intent
import android.net.Uri
import androidx.core.app.ActivityCompat
import analytics.Analytics
import com.nb13.ht.ui.book.read.ReadMenuCallback
import com.nb13.ht.ui.dialog.DialogItemCallback

/** 通知权限处理：可再次申请时直接申请，否则跳转系统设置页，最后关闭权限弹窗。 */
class NotificationPermissionHelper(
    val activity: ReadActivity,
) : ReadMenuCallback, DialogItemCallback {
    /**
     * Exiting the menu redraws the page the same way a content update does.
     */
    override fun onExit() = upContent()

    override fun upContent() = activity.binding.readView.refreshContent()

    override fun handleNotificationPermission(i: Int) {
        // On Android, this returns false both before the first request and after a permanent
        // denial, so both of those cases go to the settings screen.
        if (ActivityCompat.shouldShowRequestPermissionRationale(activity, Manifest.permission.POST_NOTIFICATIONS)) {
            ActivityCompat.requestPermissions(activity, arrayOf(Manifest.permission.POST_NOTIFICATIONS), 100)
        } else {
            // i only decides the "from" value in the logged event: 1 logs "down" and any other
            // value logs "listen".
            if (i == 1) {
                Analytics.logEvent("dig_perm_notif_click", mutableMapOf("from" to "down", "opt" to "open", "err_sets" to "err_sets"))
            } else {
                Analytics.logEvent("dig_perm_notif_click", mutableMapOf("from" to "listen", "opt" to "open", "err_sets" to "err_sets"))
            }
            // Opening the per-app notification settings screen can throw on devices without that
            // screen, so the catch opens the app details page instead.
            try {
                val intent = Intent()
                intent.action = "android.settings.APP_NOTIFICATION_SETTINGS"
                intent.putExtra("android.provider.extra.APP_PACKAGE", activity.packageName)
                intent.putExtra("android.provider.extra.CHANNEL_ID", activity.applicationInfo.uid)
                intent.putExtra("app_package", activity.packageName)
                intent.putExtra("app_uid", activity.applicationInfo.uid)
                activity.startActivity(intent)
            } catch (e: Exception) {
                e.printStackTrace()
                val intent = Intent()
                intent.action = "android.settings.APPLICATION_DETAILS_SETTINGS"
                intent.data = Uri.fromParts("package", activity.packageName, null)
                activity.startActivity(intent)
            }
        }
        // This runs on both branches, so the dialog closes whether the permission was requested
        // again or settings were opened.
        activity.cachePermissionDialog.dismiss()
    }
}
