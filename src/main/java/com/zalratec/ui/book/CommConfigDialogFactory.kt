/*
 * Returns a new CommConfigDialog on every invocation and holds no state of its own.
 */
package com.zalratec.ui.book

import com.nb13.ht.ui.dialog.CommConfigDialog

internal object CommConfigDialogFactory : () -> CommConfigDialog {
    override fun invoke(): CommConfigDialog = CommConfigDialog()
}
