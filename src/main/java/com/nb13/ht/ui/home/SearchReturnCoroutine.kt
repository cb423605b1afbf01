/*
 * Fetches one page of search results for a word from search/return, deriving the start index from
 * the activity's resultOffset at 20 results per page.
 */
package com.nb13.ht.ui.home

import com.nb13.ht.data.net.RecPeople
import com.nb13.ht.utils.net.ResultBodyData
import com.nb13.ht.utils.net.ResultBodyParser
import com.nb13.ht.utils.net.getRequest
import app.prefs.AppSettings
import rxhttp.toAwait
import rxhttp.wrapper.cahce.CacheMode
import kotlin.reflect.javaType
import kotlin.reflect.typeOf

@OptIn(ExperimentalStdlibApi::class)
suspend fun searchReturn(word: String, activity: SearchActivity): ResultBodyData<List<RecPeople>> {
    // For example, a resultOffset of 2 requests start 40, which is the third page.
    val params = mapOf(
        "query" to word,
        "start" to activity.resultOffset * 20,
        "language" to AppSettings.getLanguageCode()
    )
    val request = getRequest("search/return", params, false, false, CacheMode.REQUEST_NETWORK_FAILED_READ_CACHE)
    return request.toAwait(ResultBodyParser<List<RecPeople>>(typeOf<List<RecPeople>>().javaType)).await()
}
