/*
 * Returns a new ListChooseOneDialog constructed with 1 on each call.
 */
package com.nb13.ht.ui.home

import com.nb13.ht.ui.dialog.ListChooseOneDialog

internal object SecondListChooseOneDialogProvider : () -> ListChooseOneDialog {
    override fun invoke(): ListChooseOneDialog {
        return ListChooseOneDialog(1)
    }
}
