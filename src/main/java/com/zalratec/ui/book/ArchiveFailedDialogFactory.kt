/*
 * Builds a new ArchiveFailedDialog with no arguments each time it is invoked.
 */
package com.zalratec.ui.book

import com.nb13.ht.ui.dialog.ArchiveFailedDialog

internal object ArchiveFailedDialogFactory : () -> ArchiveFailedDialog {
    override fun invoke(): ArchiveFailedDialog = ArchiveFailedDialog()
}
