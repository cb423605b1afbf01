/*
 * On a close-icon click, marks the dialog's progress paused, logs a cancel event and dismisses the
 * dialog.
 */
package com.nb13.ht.ui.dialog

import android.widget.ImageView

class CancelDownloadClickAction(private val dialog: DownloadTTSApkDialog) : (ImageView) -> Unit {
    override   fun invoke(view: ImageView) {

        dialog.progressPaused = true

        analytics.Analytics.logEvent("read_listen_down_click", mapOf("opt" to "cancel"))
        dialog.dismiss()
    }
}
