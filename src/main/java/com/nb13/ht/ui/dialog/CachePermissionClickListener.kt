/*
 * Turns a tap on the notification-permission dialog into an analytics event and an action. Indices
 * 0 and 2 close the dialog. Every other index forwards a permission request to the dialog's
 * listener.
 */
package com.nb13.ht.ui.dialog

import android.view.View
import analytics.Analytics

class CachePermissionClickListener(
    private val dialog: CachePermissionDialog,
    private val index: Int
) : View.OnClickListener {
    override fun onClick(v: View?) {
        // Indices 0 and 1 log source "down"; 2 and anything else log "listen", so a negative or
        // large index behaves like 3. Without a clickListener, the open options only log, and the
        // dialog stays shown.
        when (index) {
            0 -> {
                Analytics.logEvent("dig_perm_notif_click", mapOf("from" to "down", "opt" to "close"))
                dialog.dismiss()
            }
            1 -> {
                Analytics.logEvent("dig_perm_notif_click", mapOf("from" to "down", "opt" to "open"))
                dialog.clickListener?.handleNotificationPermission(1)
            }
            2 -> {
                Analytics.logEvent("dig_perm_notif_click", mapOf("from" to "listen", "opt" to "close"))
                dialog.dismiss()
            }
            else -> {
                Analytics.logEvent("dig_perm_notif_click", mapOf("from" to "listen", "opt" to "open"))
                dialog.clickListener?.handleNotificationPermission(2)
            }
        }
    }
}
