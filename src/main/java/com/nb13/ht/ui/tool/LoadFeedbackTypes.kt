/*
 * Fetches the list of feedback types with a GET request to report/index/pub that sends no
 * parameters. The response body is parsed as an array of FeedBack, and the call suspends until it
 * completes.
 */
package com.nb13.ht.ui.tool

import kotlinx.coroutines.CoroutineScope
import com.nb13.ht.data.net.FeedBack
import com.nb13.ht.utils.net.ResultBodyArrayParser
import com.nb13.ht.utils.net.getRequest
import rxhttp.toAwait
import rxhttp.wrapper.cahce.CacheMode
import kotlin.reflect.typeOf

class LoadFeedbackTypes : suspend (CoroutineScope) -> List<FeedBack> {
    override suspend fun invoke(scope: CoroutineScope) = load()

    suspend fun load(): List<FeedBack> {
        // REQUEST_NETWORK_FAILED_READ_CACHE tries the network first and falls back to the cached
        // response if the request fails.
        val httpResponse =
            getRequest(
                "report/index/pub",
                HashMap(),
                false,
                false,
                CacheMode.REQUEST_NETWORK_FAILED_READ_CACHE,
            ).toAwait(ResultBodyArrayParser<FeedBack>(typeOf<FeedBack>())).await()
        return httpResponse
    }
}
