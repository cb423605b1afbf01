/*
 * Shows the submit-success toast, then dismisses the dialog; the result string is unused.
 */
package com.nb13.ht.ui.dialog

import com.nb13.ht.R
import com.nb13.ht.utils.ToastUtils

suspend fun BugReportDialog.bugReportSuccessCoroutine(t: String?) {
    ToastUtils.toastOnFragment(this, getString(R.string.submit_ok))
    dismiss()
}
