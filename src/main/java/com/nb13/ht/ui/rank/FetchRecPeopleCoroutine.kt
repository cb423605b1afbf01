package com.nb13.ht.ui.rank

import com.nb13.ht.data.net.RecPeople
import com.nb13.ht.utils.net.ResultBodyArrayParser
import com.nb13.ht.utils.net.getRequest
import kotlin.collections.f0_2
import kotlin.jvm.internal.k_2
import kotlin.reflect.javaType
import kotlin.reflect.typeOf

@OptIn(ExperimentalStdlibApi::class)
suspend fun fetchRecPeopleCoroutine(activity: DailySelectionActivity): List<RecPeople> {
    // Sent as "type": 0 when isMale, 1 otherwise.
    val type = if (activity.isMale) 0 else 1
    // The body is parsed as an array of RecPeople, with the element type built at runtime through
    // typeOf.
    return k_2.F(
        getRequest("store/rec/daily", f0_2.B(arrayOf<Pair<String, Any?>>("type" to type)), false, false, x8.i.REQUEST_NETWORK_FAILED_READ_CACHE),
        ResultBodyArrayParser<RecPeople>(typeOf<RecPeople>().javaType)
    ).a()
}
