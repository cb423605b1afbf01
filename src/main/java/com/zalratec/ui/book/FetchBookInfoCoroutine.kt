/*
 * Fetches a book's detail record for the activity's bookId, tagged with the app language code, and
 * parses it into ResultBodyData<RecPeople>, reading the network first and a cached response if the
 * request fails.
 */
package com.zalratec.ui.book

import rxhttp.wrapper.cahce.CacheMode
import com.nb13.ht.data.net.RecPeople
import com.nb13.ht.utils.net.ResultBodyData
import com.nb13.ht.utils.net.ResultBodyParser
import com.nb13.ht.utils.net.getRequest
import app.prefs.AppSettings
import rxhttp.toAwait
import kotlin.reflect.javaType
import kotlin.reflect.typeOf

@OptIn(ExperimentalStdlibApi::class)
suspend fun fetchBookInfo(activity: BookDetailActivity): ResultBodyData<RecPeople> {
    val request = "book/info/${activity.bookId}"
    val params = mapOf("language" to AppSettings.getLanguageCode())
    val service = getRequest(request, params, false, false, CacheMode.REQUEST_NETWORK_FAILED_READ_CACHE)
    // The full Type from typeOf lets the parser keep RecPeople as the payload type, and javaType
    // is why the function needs the ExperimentalStdlibApi opt-in.
    return service.toAwait(ResultBodyParser<RecPeople>(typeOf<RecPeople>().javaType)).await()
}
