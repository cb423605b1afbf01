package com.nb13.ht.ui.classification

import com.nb13.ht.R
import kotlinx.coroutines.CoroutineScope

internal class BookListErrorHandler(private val activity: BookByClassificationActivity) :
    suspend (CoroutineScope, Throwable) -> Unit {
    /**
     * A failure ends the load-more footer; on the first page it shows the retry error message.
     */
    override suspend operator fun invoke(scope: CoroutineScope, e: Throwable) {
        activity.binding.srfl.finishLoadMore()
        if (activity.pageIndex == 0) {
            activity.binding.lfl.showError(activity.getString(R.string.load_error_retry))
        }
    }
}
