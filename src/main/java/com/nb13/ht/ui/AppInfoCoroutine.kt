/*
 * Fetches the app configuration with one suspending POST to the pub/appinfo endpoint, sending
 * fixed channel, package and platform fields.
 */
package com.nb13.ht.ui

import com.nb13.ht.data.net.ServiceConfigBean
import com.nb13.ht.utils.net.postRequest
import kotlinx.coroutines.CoroutineScope
import com.nb13.ht.utils.net.ResultBodyDataParser
import rxhttp.toAwait
import rxhttp.wrapper.cahce.CacheMode
import kotlin.reflect.typeOf

object AppInfoCoroutine: suspend (CoroutineScope) -> ServiceConfigBean {

    override suspend fun invoke(scope: CoroutineScope): ServiceConfigBean {
        // The response body is parsed into a ServiceConfigBean; if the network request fails, the
        // cached response is read instead.
        return postRequest("pub/appinfo", null, mapOf("app_channel" to "store_gp", "app_name" to "com.wbydq.txtreader", "dev_platform" to "android"), false, false, CacheMode.REQUEST_NETWORK_FAILED_READ_CACHE).toAwait(ResultBodyDataParser<ServiceConfigBean>(typeOf<ServiceConfigBean>())).await()
    }

}
