package com.nb13.ht.ui.tool

/**
 * Any load failure closes the screen. The error itself is not used.
 */
class FeedbackErrorHandler(private val activity: FeedbackActivity) {
    suspend fun handle(error: Throwable) {
        activity.finish()
    }
}
