/*
 * Handles a failed book detail load by switching lfl to its error view with the retry text. It
 * then logs the same book_info_show event as the success path, adding the throwable's message; the
 * book name is null unless people was already set.
 */
package com.zalratec.ui.book

import analytics.Analytics
import com.nb13.ht.R
import com.nb13.ht.databinding.ActivityBookDetailBinding
import kotlinx.coroutines.CoroutineScope

/** 书籍详情加载异常 / Book detail load error handler. */
class BookDetailErrorLambda(
    private val binding: ActivityBookDetailBinding,
    private val activity: BookDetailActivity,
) : suspend (CoroutineScope, Throwable) -> Unit {

    override suspend fun invoke(scope: CoroutineScope, throwable: Throwable) {
        binding.lfl.showError(activity.getString(R.string.load_error_retry))
        val people = activity.people
        Analytics.logEvent(
            "book_info_show",
            mapOf(
                "bookid" to activity.bookId,
                "bookname" to people?.book_name,
                "error" to throwable.message,
            ),
        )
    }
}
