package com.nb13.ht.ui.classification

import com.nb13.ht.R
import kotlinx.coroutines.CoroutineScope

internal class BookListErrorHandler(private val activity: BookByClassificationActivity) :
    suspend (CoroutineScope, Throwable) -> Unit {
    /**
     * Every failure, on any page, shows the same retry error message.
     */
    override suspend operator fun invoke(scope: CoroutineScope, e: Throwable) {
        activity.binding.lfl.showError(activity.getString(R.string.load_error_retry))
    }
}
