/*
 * Stateless factory that returns a new ListChooseOneDialog built with 0 on each call.
 */
package com.nb13.ht.ui.home

import com.nb13.ht.ui.dialog.ListChooseOneDialog

object ListChooseOneDialogZeroFactory : () -> ListChooseOneDialog {
    override fun invoke(): ListChooseOneDialog {
        return ListChooseOneDialog(0)
    }
}
