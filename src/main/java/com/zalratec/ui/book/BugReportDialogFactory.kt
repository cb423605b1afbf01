package com.zalratec.ui.book

import com.nb13.ht.ui.dialog.BugReportDialog

/**
 * Each call builds a new dialog for the current bookId.
 */
class BugReportDialogFactory(private val activity: BookDetailActivity) : () -> BugReportDialog {
    override fun invoke(): BugReportDialog {
        return BugReportDialog(activity.bookId)
    }
}
