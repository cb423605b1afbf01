/*
 * Lazy initializer that creates a new SyncBookDialog on each call.
 */
package com.nb13.ht.ui.tool

import com.nb13.ht.ui.dialog.SyncBookDialog

object SyncBookDialogFactory : () -> SyncBookDialog {
    override fun invoke() = SyncBookDialog()
}
