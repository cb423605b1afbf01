/*
 * Returns a new ListChooseOneDialog, constructed with 0, on every invocation.
 */
package com.zalratec.ui.book

import com.nb13.ht.ui.dialog.ListChooseOneDialog

internal object ListChooseOneDialogFactory : () -> ListChooseOneDialog {
    override fun invoke(): ListChooseOneDialog = ListChooseOneDialog(0)
}
