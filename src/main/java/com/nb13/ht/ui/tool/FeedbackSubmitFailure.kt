/*
 * Shows a failure toast when feedback submission fails, ignoring the error.
 */
package com.nb13.ht.ui.tool

import com.nb13.ht.R
import com.nb13.ht.utils.ToastUtils

fun FeedbackActivity.FeedbackSubmitFailure(t: Throwable?) {
    ToastUtils.showToast(this, getString(R.string.submit_no))
}
