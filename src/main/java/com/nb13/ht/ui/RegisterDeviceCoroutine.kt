/*
 * Registers the device with a suspending POST to pub/reg-up, sending the cached device ID,
 * language code, platform and the default time zone ID.
 */
package com.nb13.ht.ui

import com.nb13.ht.utils.net.ResultBodyArrayParser
import com.nb13.ht.utils.net.postRequest
import kotlinx.coroutines.CoroutineScope
import rxhttp.toAwait
import rxhttp.wrapper.cahce.CacheMode
import app.prefs.AppSettings
import java.util.TimeZone
import kotlin.reflect.typeOf

object RegisterDeviceCoroutine: suspend (CoroutineScope) -> List<Any> {

    override suspend fun invoke(scope: CoroutineScope): List<Any> {
        // The body is parsed as an untyped list; on network failure the cached response is
        // returned instead.
        return postRequest("pub/reg-up", null, mapOf("dev_id" to AppSettings.getCacheAndroidId2(), "app_name" to "com.wbydq.txtreader", "dev_platform" to "android", "language" to AppSettings.getLanguageCode(), "timezone" to TimeZone.getDefault().id), false, false, CacheMode.REQUEST_NETWORK_FAILED_READ_CACHE).toAwait(ResultBodyArrayParser<Any>(typeOf<Any>())).await()
    }

}
