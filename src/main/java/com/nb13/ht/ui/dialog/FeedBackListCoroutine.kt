/*
 * Fetches the report types with a parameterless GET to report/index/read and parses the body's
 * data as a FeedBack list. The cache is read first, and the network is used only if that read
 * fails.
 */
package com.nb13.ht.ui.dialog

import rxhttp.wrapper.cahce.CacheMode
import rxhttp.toAwait
import com.nb13.ht.data.net.FeedBack
import com.nb13.ht.utils.net.ResultBodyArrayParser
import com.nb13.ht.utils.net.getRequest
import kotlin.reflect.javaType
import kotlin.reflect.typeOf

@OptIn(ExperimentalStdlibApi::class)
suspend fun feedBackListCoroutine(): MutableList<FeedBack> {
    val request = getRequest("report/index/read" , hashMapOf() , false , true , CacheMode.READ_CACHE_FAILED_REQUEST_NETWORK)
    return request.toAwait(ResultBodyArrayParser<FeedBack>(typeOf<FeedBack>().javaType)).await()
}
