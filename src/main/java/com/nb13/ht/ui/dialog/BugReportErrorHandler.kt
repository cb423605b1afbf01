/*
 * On a data-load failure, toasts the error_get_data string and then dismisses the dialog.
 */
package com.nb13.ht.ui.dialog

import com.nb13.ht.R
import com.nb13.ht.utils.toastOnUi

class BugReportErrorHandler(private val dialog: BugReportDialog) {
    fun handleError() {
        dialog.toastOnUi(dialog.getString(R.string.error_get_data))
        dialog.dismiss()
    }
}
