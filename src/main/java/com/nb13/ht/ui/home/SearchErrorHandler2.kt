/*
 * Shows a load-error-with-retry message in the loading layout for any search failure.
 */
package com.nb13.ht.ui.home

import com.nb13.ht.R

suspend fun SearchActivity.handleSearchError(e: Throwable) {
    binding.lfl.showError(getString(R.string.load_error_retry))
}
