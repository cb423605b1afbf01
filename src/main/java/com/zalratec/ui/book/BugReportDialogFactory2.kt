/*
 * Creates a BugReportDialog for the activity's current book each time it is invoked.
 */
package com.zalratec.ui.book

import com.nb13.ht.ui.dialog.BugReportDialog

internal class BugReportDialogFactory2(
    private val activity: ReadActivity,
) : () -> BugReportDialog {
    /**
     * bookId is read when the factory is invoked, not when it is constructed, so a later book
     * change is picked up.
     */
    override fun invoke(): BugReportDialog = BugReportDialog(activity.bookId)
}
