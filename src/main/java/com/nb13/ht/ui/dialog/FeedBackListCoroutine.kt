package com.nb13.ht.ui.dialog

import cache.ReadCacheAndRequest
import com.nb13.ht.data.net.FeedBack
import com.nb13.ht.utils.net.ResultBodyArrayParser
import com.nb13.ht.utils.net.getRequest
import kotlin.reflect.javaType
import kotlin.reflect.typeOf

@OptIn(ExperimentalStdlibApi::class)
suspend fun feedBackListCoroutine(): MutableList<FeedBack> {
    val request = getRequest("report/index/read" , hashMapOf() , false , true , ReadCacheAndRequest.READ_CACHE_FAILED_REQUEST_NETWORK)
    // The body is parsed as an array of FeedBack items and returned as a mutable list.
    return kotlin.jvm.internal.k_2.F( request , ResultBodyArrayParser<FeedBack>(typeOf<FeedBack>().javaType)).await()
}
