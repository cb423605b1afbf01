/*
 * Singleton factory that returns a new HomeBookDeleteDialog on every invocation, never a shared
 * one.
 */
package com.nb13.ht.ui.home

import com.nb13.ht.ui.dialog.HomeBookDeleteDialog

object HomeBookDeleteDialogFactory : () -> HomeBookDeleteDialog {
    override fun invoke(): HomeBookDeleteDialog {
        return HomeBookDeleteDialog()
    }
}
