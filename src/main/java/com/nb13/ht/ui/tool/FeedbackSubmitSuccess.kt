/*
 * Shows a success toast for submitted feedback, then closes the screen.
 */
package com.nb13.ht.ui.tool

import com.nb13.ht.R
import com.nb13.ht.utils.ToastUtils

suspend fun FeedbackActivity.FeedbackSubmitSuccess(r: String?) {
    ToastUtils.showToast(this, getString(R.string.submit_ok))
    finish()
}
