/*
 * Shows the load-error retry message in the fragment's loading layout.
 */
package com.nb13.ht.ui.rank

import com.nb13.ht.R

fun RankFm.onRanksFailed(e: Throwable) {
    binding.loadingLayout.showError(getString(R.string.load_error_retry))
}
