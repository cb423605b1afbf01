/*
 * Creates a new UpAppDialog on every invocation and keeps no instance.
 */
package com.nb13.ht.ui

import com.nb13.ht.ui.dialog.UpAppDialog

object UpAppDialogProvider : () -> UpAppDialog {
    override fun invoke(): UpAppDialog {
        return UpAppDialog()
    }
}
