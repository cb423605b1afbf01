/*
 * Shows the retry error message on the daily selection loading frame.
 */
package com.nb13.ht.ui.rank

import com.nb13.ht.R

suspend fun loadErrorHandler(activity: DailySelectionActivity) {
    activity.getViewBinding().lfl.showError(activity.getString(R.string.load_error_retry))
}
