/*
 * Fetches the category tree as a BigSmallCategoryBean from the sort/min endpoint for the current
 * app language. It implements a suspend function type, so an instance can be passed wherever a
 * coroutine block taking a CoroutineScope is expected.
 */
package com.nb13.ht.ui.classification

import com.nb13.ht.data.net.BigSmallCategoryBean
import com.nb13.ht.utils.net.getRequest
import kotlinx.coroutines.CoroutineScope
import com.nb13.ht.utils.net.ResultBodyDataParser
import app.prefs.AppSettings
import rxhttp.toAwait
import rxhttp.wrapper.cahce.CacheMode
import app.util.AppContextHolder

internal class BigSmallCategoryFetcher : suspend (CoroutineScope) -> BigSmallCategoryBean {

    override suspend operator fun invoke(scope: CoroutineScope): BigSmallCategoryBean {
        val map = mapOf("language" to AppSettings.getLanguageCode())
        // READ_CACHE_FAILED_REQUEST_NETWORK reads the cached response first and goes to the
        // network only when no usable cache exists.
        return getRequest(
            "sort/min", map, false, true, CacheMode.READ_CACHE_FAILED_REQUEST_NETWORK
        ).toAwait(ResultBodyDataParser<BigSmallCategoryBean>(AppContextHolder.createType(BigSmallCategoryBean::class, false))).await()
    }

}
