/*
 * Suspends until the rank tab data from "top/index", sent with no parameters, is parsed as a
 * RankTabBean; a failure is thrown from await.
 */
package com.nb13.ht.ui.rank

import com.nb13.ht.data.net.RankTabBean
import com.nb13.ht.utils.net.ResultBodyDataParser
import com.nb13.ht.utils.net.getRequest
import rxhttp.toAwait
import rxhttp.wrapper.cahce.CacheMode
import kotlin.reflect.javaType
import kotlin.reflect.typeOf

@OptIn(ExperimentalStdlibApi::class)
suspend fun fetchRankTabsCoroutine(): RankTabBean {
    // With REQUEST_NETWORK_FAILED_READ_CACHE the network is tried first, and cached data is read
    // only if that request fails.
    return getRequest("top/index", HashMap(), false, false, CacheMode.REQUEST_NETWORK_FAILED_READ_CACHE)
        .toAwait(ResultBodyDataParser<RankTabBean>(typeOf<RankTabBean>().javaType)).await()
}
