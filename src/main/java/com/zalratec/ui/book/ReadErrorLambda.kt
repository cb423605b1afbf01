/*
 * Shows the read screen's loading layout in its error state with error_get_data, ignoring the
 * throwable's details.
 */
package com.zalratec.ui.book

import com.nb13.ht.R
import kotlinx.coroutines.CoroutineScope

class ReadErrorLambda(private val activity: ReadActivity) : suspend (CoroutineScope, Throwable) -> Unit {
    override suspend fun invoke(scope: CoroutineScope, throwable: Throwable) {
        activity.binding.loadingLayout.showError(activity.getString(R.string.error_get_data))
    }
}
