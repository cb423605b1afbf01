/*
 * Supplies a new CommConfigDialog per call, just as CommConfigDialogProvider does.
 */
package com.nb13.ht.ui.home

import com.nb13.ht.ui.dialog.CommConfigDialog

internal object ThirdCommConfigDialogProvider : () -> CommConfigDialog {
    override fun invoke(): CommConfigDialog = CommConfigDialog()
}
