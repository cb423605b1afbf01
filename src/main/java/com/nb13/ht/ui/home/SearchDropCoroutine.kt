/*
 * Fetches suggestion strings for a typed word from search/drop, sending the current language code.
 */
package com.nb13.ht.ui.home

import com.nb13.ht.utils.net.ResultBodyArrayParser
import com.nb13.ht.utils.net.getRequest
import app.prefs.AppSettings
import rxhttp.toAwait
import rxhttp.wrapper.cahce.CacheMode
import kotlin.reflect.javaType
import kotlin.reflect.typeOf

@OptIn(ExperimentalStdlibApi::class)
suspend fun searchDrop(word: String): List<String> {
    val params = mapOf("query" to word, "language" to AppSettings.getLanguageCode())
    // The cache mode requests the network first and reads the cache only if that request fails.
    val request = getRequest("search/drop", params, false, false, CacheMode.REQUEST_NETWORK_FAILED_READ_CACHE)
    return request.toAwait(ResultBodyArrayParser<String>(typeOf<String>().javaType)).await()
}
