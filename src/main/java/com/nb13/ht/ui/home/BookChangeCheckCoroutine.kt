/*
 * Asks the server which shelf books changed: sends the builder's current text as book_id, the app
 * language and, once a sync time is stored, that time. It then suspends until the posted request
 * returns a parsed BookChangeResponse.
 */
package com.nb13.ht.ui.home

import app.prefs.AppSettings
import com.nb13.ht.data.net.BookChangeResponse
import com.nb13.ht.utils.net.postRequest
import kotlinx.coroutines.CoroutineScope
import rxhttp.toAwait
import rxhttp.wrapper.cahce.CacheMode

internal class BookChangeCheckCoroutine(
    private val sb: StringBuilder,
) : suspend (CoroutineScope) -> BookChangeResponse {
    override suspend operator fun invoke(scope: CoroutineScope): BookChangeResponse {
        val map = hashMapOf<String, String>().apply {
            put("book_id", sb.toString())
            put("language", AppSettings.getLanguageCode())
            if (!AppSettings.shelfLastUpTime.isNullOrEmpty()) {
                put("time_last_update", AppSettings.shelfLastUpTime!!)
            }
        }

        // With this cache mode the request goes to the network first, and a cached reply is read
        // only if that fails.
        return postRequest("v4/store/check", null, map, false, false, CacheMode.REQUEST_NETWORK_FAILED_READ_CACHE)
            .toAwait<BookChangeResponse>()
            .await()

    }
}
