/*
 * Creates a new DeleteAppDialog on every call; nothing is cached here.
 */
package com.nb13.ht.ui

import com.nb13.ht.ui.dialog.DeleteAppDialog

object DeleteAppDialogFactory: () -> DeleteAppDialog {

    override fun invoke(): DeleteAppDialog {
        return DeleteAppDialog()
    }

}
