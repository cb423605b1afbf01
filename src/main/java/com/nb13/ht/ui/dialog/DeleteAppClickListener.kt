/*
 * Handles the delete-app dialog's buttons. Type 0 just closes. Any other type marks the package in
 * the saved sync map and opens the system uninstall screen for it. Both paths log the choice.
 */
package com.nb13.ht.ui.dialog

import analytics.Analytics
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.text.TextUtils
import android.view.View
import com.google.gson.Gson
import app.prefs.AppSettings

class DeleteAppClickListener(
        val dialog: DeleteAppDialog,
        val type: Int
) : View.OnClickListener {

    override fun onClick(v: View) {
        when (type) {
            0 -> {
                dialog.dismiss()
                Analytics.logEvent("dig_rmpre_click", mapOf("opt" to "close"))
            }
            else -> {
                // Marks the package with "1" and saves the whole map back as JSON.
                val temp = AppSettings.getAppSyncPkgMap2()
                temp[dialog.message] = "1"
                AppSettings.appSyncPkgMap = Gson().toJson(temp)
                val context: Context = dialog.requireContext()
                val pkg = dialog.message
                if (!TextUtils.isEmpty(pkg)) {
                    try {
                        // NEW_TASK lets the uninstall activity start from the given context.
                        val intent = Intent(Intent.ACTION_DELETE, Uri.parse("package:$pkg"))
                        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                        context.startActivity(intent)
                    } catch (e: Exception) {
                        // The uninstall screen could not be opened; nothing else to do.
                    }
                }
                // Closes even if the package was empty or the uninstall screen failed to open.
                dialog.dismiss()
                Analytics.logEvent("dig_rmpre_click", mapOf("opt" to "delete"))
            }
        }
    }

}
