package com.zalratec.ui.book

import com.nb13.ht.data.net.ChapterListResonpse
import com.nb13.ht.utils.net.getRequest
import rxhttp.toAwait
import rxhttp.wrapper.cahce.CacheMode
import kotlin.coroutines.cancellation.CancellationException

class ChapterListFetcher(
    private val categoryCode: String?,
    private val id: String,
) {
    suspend fun fetch(): ChapterListResonpse? {
        // Any exception other than cancellation becomes null after printing its stack trace, so callers see failure only
        // as null.
        return try {
            val params = HashMap(mapOf("https" to "1")).apply {
                // chapters_hash is sent only when a category code is present.
                if (!categoryCode.isNullOrEmpty()) put("chapters_hash", categoryCode)
            }
            getRequest("/v4/book/catalog/${id}", HashMap(params), false, false, CacheMode.REQUEST_NETWORK_FAILED_READ_CACHE)
                .toAwait<ChapterListResonpse>().await()
        } catch (e: Exception) {
            if (e is CancellationException) throw e
            e.printStackTrace()
            null
        }
    }
}
