/*
 * Handles the sync-book dialog's buttons. Index 0 dismisses the dialog and logs a cancel. Any
 * other index starts recovery for the ThirdAppSync read from settings and logs a recover.
 */
package com.nb13.ht.ui.dialog

import android.view.View
import analytics.Analytics
import com.nb13.ht.data.net.ThirdAppSync
import com.nb13.ht.help.ScopedTask
import app.prefs.AppSettings

class SyncBookClickListener(
    private val dialog: SyncBookDialog,
    private val index: Int
) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (index) {
            0 -> {
                dialog.dismiss()
                Analytics.logEvent("dig_rebook_click", mapOf("opt" to "cancel"))
            }
            else -> {
                // The same thirdAppSync instance is passed to the recovery and to syncSuccess, so
                // both act on one record.
                val thirdAppSync: ThirdAppSync = AppSettings.getAppSyncBook2()
                // Recovery runs as a task instead of in the click handler.
                ScopedTask.async { SyncBookRecoverLambda(thirdAppSync, dialog)() }
                    .onSuccess { dialog.syncSuccess(thirdAppSync, it) }
                    .onError { dialog.syncFailure() }
                // This event is logged when the task is set up, not from its success or error
                // callbacks.
                Analytics.logEvent("dig_rebook_click", mapOf("opt" to "recover"))
            }
        }
    }
}
