/*
 * Supplies a fresh CommConfigDialog each time it is invoked.
 */
package com.nb13.ht.ui.home

import com.nb13.ht.ui.dialog.CommConfigDialog

internal object CommConfigDialogProvider : () -> CommConfigDialog {
    override fun invoke(): CommConfigDialog = CommConfigDialog()
}
