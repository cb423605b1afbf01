/*
 * Asks the user to confirm syncing books with a device id, shown only when the stored sync state
 * is not already complete. showSyncDialog resolves the id, saves it as not yet synced, sets
 * syncRequested and shows the dialog. syncRequested blocks any further show until dismiss or
 * onDismiss clears it. The cancel and confirm buttons use SyncBookClickListener with codes 0 and
 * 1.
 */
package com.nb13.ht.ui.dialog

import analytics.Analytics
import android.content.DialogInterface
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import androidx.fragment.app.FragmentManager
import com.nb13.ht.R
import com.nb13.ht.data.net.ThirdAppSync
import com.nb13.ht.databinding.DialogSyncBookBinding
import app.prefs.AppSettings
import app.util3.IntentUtils
import com.nb13.ht.utils.viewbindingdelegate.viewBinding

class SyncBookDialog : com.nb13.ht.base.BaseDialogFragment(R.layout.dialog_sync_book) {

    private val binding: DialogSyncBookBinding by viewBinding(SyncBookBindingFactory())

    var syncRequested = false

    /**
     * Returns true only when the dialog is shown; every early return leaves the settings
     * unchanged.
     */
    fun showSyncDialog(deviceId: String, manager: FragmentManager, tag: String?): Boolean {
        if (syncRequested) return false

        val state = AppSettings.getAppSyncBook2()
        if (state.syncStatus) {
            return false
        }

        // For an empty deviceId the stored id is used; otherwise the extracted code is used,
        // falling back to the stored id when extraction yields nothing. For example, an empty
        // argument with a stored "abc" resolves to "abc".
        val resolved = if (deviceId.isEmpty()) {
            state.deviceId
        } else {
            val code = IntentUtils.extractCode(deviceId)
            if (code.isEmpty()) state.deviceId else code
        }
        if (resolved.isEmpty()) return false

        // The id is saved with a false status before showing, so it is kept whether the user
        // confirms or cancels.
        AppSettings.setAppSyncBook(
            ThirdAppSync(resolved, false),
        )
        syncRequested = true
        show(manager, tag)
        return true
    }

    override fun dismiss() {
        syncRequested = false
        super.dismiss()
    }

    override fun onDismiss(dialog: DialogInterface) {
        // Cleared on both closing paths, including back and outside taps, so a later
        // showSyncDialog can run again.
        syncRequested = false
        super.onDismiss(dialog)
    }

    override fun initView(view: View) {
        val binding = this.binding
        binding.tvCancel.setOnClickListener(SyncBookClickListener(this, 0))
        binding.tvConfirm.setOnClickListener(SyncBookClickListener(this, 1))
        Analytics.logEvent("dig_rebook_show", null)
    }

    override fun onStart() {
        super.onStart()
        val window = dialog?.window
        if (window != null) {
            val params = window.attributes
            params.dimAmount = 0.5f
            params.gravity = Gravity.BOTTOM
            params.width = WindowManager.LayoutParams.MATCH_PARENT
            params.height = WindowManager.LayoutParams.WRAP_CONTENT
            window.attributes = params
        }
        val df = dialog
        if (df != null) {
            df.setCancelable(true)
            // The sheet closes on the back key or an outside tap, as well as through its buttons.
            df.setCanceledOnTouchOutside(true)
        }
    }
}
