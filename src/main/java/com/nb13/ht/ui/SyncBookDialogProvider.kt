/*
 * Creates a new SyncBookDialog on every invocation and keeps no instance.
 */
package com.nb13.ht.ui

import com.nb13.ht.ui.dialog.SyncBookDialog

object SyncBookDialogProvider : () -> SyncBookDialog {
    override fun invoke(): SyncBookDialog {
        return SyncBookDialog()
    }
}
