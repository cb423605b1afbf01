/*
 * Coroutine error callback for the feedback screen that closes the screen whatever the error is.
 */
package com.nb13.ht.ui.tool

import kotlinx.coroutines.CoroutineScope

class FeedbackErrorHandler(private val activity: FeedbackActivity) : suspend (CoroutineScope, Throwable) -> Unit {
    override suspend fun invoke(scope: CoroutineScope, error: Throwable) = handle(error)

    suspend fun handle(error: Throwable) {
        activity.finish()
    }
}
