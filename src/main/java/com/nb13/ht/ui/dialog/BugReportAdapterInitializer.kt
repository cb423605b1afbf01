/*
 * Builds the bug-report dialog's RvAdapter from its context; requireContext throws if the dialog
 * is not attached.
 */
package com.nb13.ht.ui.dialog

class BugReportAdapterInitializer(private val dialog: BugReportDialog) {
    fun createAdapter(): BugReportDialog.RvAdapter {
        return BugReportDialog.RvAdapter(dialog.requireContext())
    }
}
