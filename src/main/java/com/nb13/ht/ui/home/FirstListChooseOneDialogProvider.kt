/*
 * Builds a new ListChooseOneDialog constructed with 0 on every invocation.
 */
package com.nb13.ht.ui.home

import com.nb13.ht.ui.dialog.ListChooseOneDialog

internal object FirstListChooseOneDialogProvider : () -> ListChooseOneDialog {
    override fun invoke(): ListChooseOneDialog = ListChooseOneDialog(0)
}
