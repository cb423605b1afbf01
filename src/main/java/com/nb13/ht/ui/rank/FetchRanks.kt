/*
 * Requests a ranking list from the "top/list" endpoint for this fragment's rank id, gender and app
 * language, and suspends until the parsed RecPeople list arrives.
 */
package com.nb13.ht.ui.rank

import com.nb13.ht.data.net.RecPeople
import com.nb13.ht.utils.net.ResultBodyArrayParser
import com.nb13.ht.utils.net.getRequest

import app.prefs.AppSettings
import rxhttp.toAwait
import rxhttp.wrapper.cahce.CacheMode

import kotlin.reflect.javaType
import kotlin.reflect.typeOf

@OptIn(ExperimentalStdlibApi::class)
suspend fun RankFm.fetchRanks(): List<RecPeople> {
    // isUp false sends gender 1; true sends 0.
    val gender = if (!isUp) 1 else 0
        // This cache mode reads the cache only when the network request fails.
        val call = getRequest("top/list",
            mapOf("rankid" to rankId, "gender" to gender, "language" to AppSettings.getLanguageCode()),
            false, false, CacheMode.REQUEST_NETWORK_FAILED_READ_CACHE)
            .toAwait(ResultBodyArrayParser<RecPeople>(typeOf<RecPeople>().javaType))
        return call.await()
}
