package com.nb13.ht.ui.rank

import com.nb13.ht.data.net.RankTabBean
import com.nb13.ht.utils.net.getRequest
import kotlin.jvm.internal.k_2
import kotlin.reflect.javaType
import kotlin.reflect.typeOf

@OptIn(ExperimentalStdlibApi::class)
suspend fun fetchRankTabsCoroutine(): RankTabBean {
    // top/index takes no query parameters. The body is parsed as a single RankTabBean.
    return k_2.F(
        getRequest("top/index", HashMap(), false, false, x8.i.REQUEST_NETWORK_FAILED_READ_CACHE),
        a8.e_2.a(typeOf<RankTabBean>().javaType)
    ).a()
}
