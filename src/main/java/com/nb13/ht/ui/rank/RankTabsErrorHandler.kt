/*
 * Shows the generic data error on the rank screen's loading layout.
 */
package com.nb13.ht.ui.rank

import com.nb13.ht.R
import com.nb13.ht.databinding.ActivityRankBinding

suspend fun rankTabsErrorHandler(binding: ActivityRankBinding, activity: RankActivity) {
    binding.loadingLayout.showError(activity.getString(R.string.error_get_data))
}
