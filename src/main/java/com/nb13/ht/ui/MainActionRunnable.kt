/*
 * Runs one of two jobs picked by action: 0 loads delete-app packages in a scoped async task, and
 * any other value checks the clipboard for a sync code.
 */
package com.nb13.ht.ui

import android.content.ClipboardManager
import com.nb13.ht.help.ScopedTask
import com.nb13.ht.ui.dialog.DeleteAppErrorHandler
import com.nb13.ht.ui.dialog.DeleteAppPkgLoader
import app.prefs.AppSettings
import app.util3.IntentUtils

class MainActionRunnable(private val activity: MainActivity, private val action: Int): Runnable {

    override fun run() {
        when (action) {
            0 -> {
                val dialog = activity.deleteAppDialog.value
                // Load errors go to a handler bound to the same dialog.
                ScopedTask.async(block = DeleteAppPkgLoader(dialog, AppSettings.getAppSyncPkgMap2(), activity, AppSettings.getAppSyncBook2(), activity.supportFragmentManager, "MainActivity"))
                    .onError(DeleteAppErrorHandler(dialog))
            }
            else -> {
                val subject = activity.getSystemService(ClipboardManager::class.java).primaryClip?.getItemAt(0)?.text?.toString().orEmpty()
                val code = IntentUtils.extractCode(subject)
                // Shows a dialog only for a non-empty code, clipboard text not handled before, and
                // a code unlike this device's cached ID.
                if (code.isNotEmpty() && subject != AppSettings.lastClipBoard && code != AppSettings.getCacheAndroidId2()) {
                    if (activity.syncBookDialog.value.showSyncDialog(subject, activity.supportFragmentManager, "MainActivity")) {
                        // The text is remembered only if the dialog reports showing, so a refused
                        // attempt is tried again on the next run.
                        AppSettings.lastClipBoard = subject
                    }
                }
            }
        }
    }

}
