/*
 * Handles the answer from the archive-failed dialog. Choice 2 only dismisses the dialog and keeps
 * the reader open, while 1 and every other value show a toast, dismiss the dialog and finish the
 * activity. Only choice 1 also logs a book_info_record event.
 */
package com.zalratec.ui.book

import analytics.Analytics
import com.nb13.ht.R
import com.nb13.ht.ui.dialog.ChooseDialogCallback
import com.nb13.ht.utils.ToastUtils

class ReadActivityArchiveListener(val activity: ReadActivity, val content: String) :
    ChooseDialogCallback {

    override fun onChoose(choose: Int) {
        when(choose){
            1->{
                ToastUtils.showToast(activity, activity.getString(R.string.delete_save))
                Analytics.logEvent("book_info_record", mapOf("bookid" to activity.bookId, "bookname" to activity.book2.book_name, "opt" to "add"))
                activity.archiveFailedDialog.dismiss()
                activity.finish()
            }
            2->{
                activity.archiveFailedDialog.dismiss()
            }
            else->{
                ToastUtils.showToast(activity, activity.getString(R.string.give_up))
                activity.archiveFailedDialog.dismiss()
                activity.finish()
            }
        }
    }
}
