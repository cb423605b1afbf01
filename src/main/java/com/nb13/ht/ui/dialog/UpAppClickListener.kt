/*
 * Handles the two buttons of the update-app dialog, and the constructor used fixes which one:
 * dialog first gives close (mode 0), appInfo first gives update (mode 1). Closing dismisses and
 * logs; updating may copy a generated code to the clipboard and open a store link carrying it,
 * then, if the target app is not installed, opens a page chosen by up_type, and logs. optRef is
 * held by reference and its element is read only when clicked, so later changes to it reach the
 * logged event.
 */
package com.nb13.ht.ui.dialog

import analytics.Analytics
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.view.View
import com.nb13.ht.data.net.AppInfo
import app.util3.IntentUtils
import kotlin.jvm.internal.Ref

class UpAppClickListener : View.OnClickListener {
    val mode: Int
    val appInfo: AppInfo
    val dialog: UpAppDialog
    val optRef: Ref.ObjectRef<Any?>

    constructor(appInfo: AppInfo, dialog: UpAppDialog, optRef: Ref.ObjectRef<Any?>) {
        mode = 1
        this.appInfo = appInfo
        this.dialog = dialog
        this.optRef = optRef
    }

    constructor(dialog: UpAppDialog, appInfo: AppInfo, optRef: Ref.ObjectRef<Any?>) {
        mode = 0
        this.dialog = dialog
        this.appInfo = appInfo
        this.optRef = optRef
    }

    override fun onClick(view: View) {
        when (mode) {
            0 -> {
                dialog.dismiss()
                Analytics.logEvent("dig_verup_close", mapOf("type" to appInfo.up_type, "opt" to optRef.element))
            }
            else -> {
                // Skipped only when up_name is that one package and the dialog reports it not
                // installed; for any other up_name both this block and the one below can run on
                // one click.
                if (appInfo.up_name != "com.wbydq.txtreader" || dialog.isInstalled) {
                    val code = IntentUtils.generateCode()
                    (dialog.requireContext().getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager)
                        .setPrimaryClip(ClipData.newPlainText(null, code))
                    IntentUtils.openLinkInStore(dialog.requireContext(), appInfo.up_link + "/" + code)
                }
                if (!dialog.isInstalled) {
                    // up_type values other than 0 to 5 open nothing here; the click is still
                    // logged below.
                    when (appInfo.up_type) {
                        0, 1 -> {
                            IntentUtils.openLink(dialog.requireContext(),
                                "https://play.google.com/store/apps/details?id=" + appInfo.up_name)
                        }
                        2, 3 -> {
                            val context = dialog.requireContext()
                            // A null up_name gives an empty id, so the market URI still builds.
                            val upName = appInfo.up_name ?: ""
                            try {
                                val intent = Intent()
                                intent.data = Uri.parse("market://details?id=".plus(upName))
                                intent.action = "android.intent.action.VIEW"
                                intent.flags = 268435456
                                context.startActivity(intent)
                            } catch (e: Exception) {
                                // no market app, fall back to the store web page
                                IntentUtils.openLinkInStore(context,
                                    "https://play.google.com/store/apps/details?id=".plus(upName))
                            }
                        }
                        4, 5 -> {
                            IntentUtils.openLink(dialog.requireContext(), appInfo.up_url)
                        }
                    }
                }
                Analytics.logEvent("dig_verup_click", mapOf("type" to appInfo.up_type, "opt" to optRef.element))
            }
        }
    }
}
