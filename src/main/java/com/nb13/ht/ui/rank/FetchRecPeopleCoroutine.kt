/*
 * Fetches the daily recommendation list for the activity's audience and suspends until it is
 * parsed as a list of RecPeople.
 */
package com.nb13.ht.ui.rank

import com.nb13.ht.data.net.RecPeople
import com.nb13.ht.utils.net.ResultBodyArrayParser
import com.nb13.ht.utils.net.getRequest
import rxhttp.toAwait
import rxhttp.wrapper.cahce.CacheMode
import kotlin.reflect.javaType
import kotlin.reflect.typeOf

@OptIn(ExperimentalStdlibApi::class)
suspend fun fetchRecPeopleCoroutine(activity: DailySelectionActivity): List<RecPeople> {
    // The audience is sent as a number: isMale true gives type=0, false gives type=1.
    val type = if (activity.isMale) 0 else 1
    return getRequest("store/rec/daily", mapOf<String, Any?>("type" to type), false, false, CacheMode.REQUEST_NETWORK_FAILED_READ_CACHE)
        .toAwait(ResultBodyArrayParser<RecPeople>(typeOf<RecPeople>().javaType)).await()
}
