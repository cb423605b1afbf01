/*
 * Returns a newly created HomeBookDeleteDialog each time it is invoked.
 */
package com.nb13.ht.ui.home

import com.nb13.ht.ui.dialog.HomeBookDeleteDialog

internal object HomeBookDeleteDialogProvider : () -> HomeBookDeleteDialog {
    override fun invoke(): HomeBookDeleteDialog = HomeBookDeleteDialog()
}
