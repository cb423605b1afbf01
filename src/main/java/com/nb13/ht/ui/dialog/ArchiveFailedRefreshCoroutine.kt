/*
 * Removes whatever entries are currently selected in the dialog's adapter.
 */
package com.nb13.ht.ui.dialog

fun ArchiveFailedDialog.refreshArchiveFailed() {
    adapter.deleteSelected()
}
