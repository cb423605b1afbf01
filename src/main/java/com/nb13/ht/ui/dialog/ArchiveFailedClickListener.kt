/*
 * Handles the two buttons of the archive-failed dialog. Type 0 cancels and reports choice 0. Any
 * other type deletes the adapter's selected entries and updates the book's shelf, blocking until
 * both coroutines finish.
 */
package com.nb13.ht.ui.dialog

import analytics.Analytics
import android.view.View
import com.nb13.ht.R
import com.nb13.ht.utils.ToastUtils
import kotlinx.coroutines.runBlocking

class ArchiveFailedClickListener(
        val dialog: ArchiveFailedDialog,
        val type: Int
) : View.OnClickListener {

    override fun onClick(v: View) {
        when (type) {
            0 -> {
                Analytics.logEvent("dig_delrecord_click", mapOf("opt" to "cancel"))
                dialog.clickListener?.onChoose(0)
            }
            else -> {
                // Counted before anything is deleted, so the logged count matches what was
                // removed, e.g. delete_3.
                val selected = dialog.adapter.countSelected()
                if (dialog.adapter.countSelected() == 0) {
                    ToastUtils.toastOnFragment(dialog, dialog.getString(R.string.choose_delete))
                } else {
                    runBlocking { dialog.launchArchiveFailed(this) }
                    Analytics.logEvent(
                        "dig_delrecord_click",
                        mapOf("opt" to "delete_" + selected)
                    )
                }
            }
        }
    }

}
