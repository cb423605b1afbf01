/*
 * Reads a mode, a permission list and rationale text from its intent, shows the rationale in a
 * dialog, and after confirmation either asks for runtime permissions or opens a system settings
 * page. The activity finishes in each of these cases: cancel, the permission result, return from
 * settings, a failed launch, or an empty rationale. Its open and close transitions are suppressed.
 * The back key is swallowed, so the dialog buttons decide the outcome.
 */
package com.nb13.ht.lib.permission

import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.KeyEvent
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityCompat
import com.nb13.ht.R
import com.nb13.ht.exception.NoStackTraceException
import com.nb13.ht.utils.toastOnUi

/**
 *
 * 处理行为结果
 */
class PermissionActivity : AppCompatActivity() {

    companion object {
        const val defaultRequestCode = 0
    }
    /**
     * Registered while the activity is being built, as the Activity Result API requires. It
     * finishes on return whatever the settings page reports.
     */
    private val settingsLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()//设置页面
    ) {
        finish()
    }


    /**
     * Kept so a later dialog can dismiss an earlier one first.
     */
    private var dialog: AlertDialog? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val rationale: String? = intent.getStringExtra("KEY_RATIONALE")
        val requestCode =
            intent.getIntExtra("KEY_INPUT_PERMISSIONS_CODE", 1000)
        val permissions: Array<String> =
            intent.getStringArrayExtra("KEY_INPUT_PERMISSIONS")!!
        val mKeyInputRequestMode = intent.getIntExtra("KEY_INPUT_REQUEST_TYPE", 1)
        // Mode 1 requests the permissions, 2 opens this app's details page, 3 opens the all-files
        // access page and 4 opens notification settings. Any other value shows nothing.
        when (mKeyInputRequestMode) {
            1 -> {
                showRationaleDialog(permissions, rationale) {
                    ActivityCompat.requestPermissions(this, permissions, requestCode)
                }
            }
            2 -> {
                showRationaleDialog(permissions, rationale) {
                    openAppSettings(this)
                }
            }
            3 -> {
                showRationaleDialog(permissions, rationale) {
                    try {
                        // Below Android R this throws on purpose, so the catch shows a toast and
                        // finishes.
                        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R) {
                            throw NoStackTraceException("no MANAGE_ALL_FILES_ACCESS_PERMISSION")
                        }
                        val intent =
                            Intent("android.settings.MANAGE_ALL_FILES_ACCESS_PERMISSION")
                        settingsLauncher.launch(intent)
                    } catch (e: Exception) {
                        toastOnUi(e.localizedMessage)
                        finish()
                    }
                }
            }
            4 -> {
                showRationaleDialog(permissions, rationale) {
                    try {
                        val intent = Intent("android.settings.APP_NOTIFICATION_SETTINGS")
                        // The package extra makes the notification page open for this app.
                        intent.putExtra("android.provider.extra.APP_PACKAGE", packageName)
                        settingsLauncher.launch(intent)
                    } catch (e: Exception) {
                        toastOnUi(e.localizedMessage)
                        finish()
                    }
                }
            }
            else -> {}
        }
    }

    /**
     * If the settings page cannot be launched, a toast is shown and the activity finishes.
     */
    private fun openAppSettings(activity: PermissionActivity) {
        try {
            val intent = Intent("android.settings.APPLICATION_DETAILS_SETTINGS")
            val uri: Uri = Uri.fromParts("package", activity.packageName, null)
            intent.data = uri
            settingsLauncher.launch(intent)
        } catch (e: Exception) {
            activity.toastOnUi(R.string.tip_cannot_jump_setting_page)
            activity.finish()
        }
    }


    private fun showRationaleDialog(permissions: Array<String>, rationale: String?, callback: () -> Unit) {
        dialog?.dismiss()
        // With no rationale nothing is requested, and the activity closes at once.
        if (rationale.isNullOrEmpty()) {
            finish()
        } else {
            dialog = AlertDialog.Builder(this)
                .setTitle(R.string.dialog_title)
                .setMessage(rationale)
                .setPositiveButton(R.string.dialog_setting) { _, _ ->
                    callback.invoke()
                }
                .setNegativeButton(R.string.dialog_cancel, FinishOnClickListener(permissions, this))
                .setOnCancelListener {
                    finish()
                }
                .show()
        }
    }


    override fun finish() {
        super.finish()
        // Passing zero for both animations removes the closing transition.
        overridePendingTransition(0, 0)
    }

    override fun startActivity(intent: Intent) {
        super.startActivity(intent)
        overridePendingTransition(0, 0)
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        // Back is consumed, so it never finishes the activity.
        return if (keyCode == KeyEvent.KEYCODE_BACK) {
            true
        } else super.onKeyDown(keyCode, event)

    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Finishes whatever was granted, and the grant results are not passed on from here.
        finish()
    }

}
