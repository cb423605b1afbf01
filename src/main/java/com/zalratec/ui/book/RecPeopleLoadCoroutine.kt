/*
 * Fetches the read-end recommendations for the user's sex setting and app language and suspends
 * until they are parsed as a list of RecPeople.
 */
package com.zalratec.ui.book

import rxhttp.wrapper.cahce.CacheMode
import com.nb13.ht.data.net.RecPeople
import com.nb13.ht.utils.net.ResultBodyArrayParser
import com.nb13.ht.utils.net.getRequest
import app.prefs.AppSettings
import app.prefs.UserPrefs
import rxhttp.toAwait
import kotlin.reflect.typeOf

/**
 * 读完页推荐列表加载的 suspend 函数版。
 */
internal suspend fun loadRecPeople(): List<RecPeople> {
    // getSex2() returning false sends type 1, and true sends type 0.
    val type = if (!UserPrefs.getSex2()) 1 else 0
    val language = AppSettings.getLanguageCode()
    val param = mapOf(
        "type" to type,
        "language" to language,
    )
    // This cache mode goes to the network first and reads the cached response only if the request
    // fails.
    return getRequest(
        "store/rec/read-over",
        param,
        false,
        false,
        CacheMode.REQUEST_NETWORK_FAILED_READ_CACHE,
    ).toAwait(ResultBodyArrayParser<RecPeople>(typeOf<RecPeople>())).await()
}
