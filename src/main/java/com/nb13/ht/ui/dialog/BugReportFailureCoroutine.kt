/*
 * Shows the submit-failure toast on the dialog's fragment and ignores the throwable.
 */
package com.nb13.ht.ui.dialog

import com.nb13.ht.R
import com.nb13.ht.utils.ToastUtils

suspend fun BugReportDialog.bugReportFailureCoroutine(t: Throwable?) {
    ToastUtils.toastOnFragment(this, getString(R.string.submit_no))
}
