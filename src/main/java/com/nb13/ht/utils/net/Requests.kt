package com.nb13.ht.utils.net

import rxhttp.RxHttp
import rxhttp.wrapper.cahce.CacheMode
import rxhttp.wrapper.param.JsonParam
import rxhttp.wrapper.param.Method
import rxhttp.wrapper.param.NoBodyParam

/**
 * A url starting with http is used as it is; any other is joined to Api.Url.BASE_URL (read on every
 * request) with exactly one '/' between them, so "book/info/1" and "/v4/book/catalog/1" both work.
 */
private fun String.withBaseUrl(): String =
    if (startsWith("http")) this else Api.Url.BASE_URL.trimEnd('/') + "/" + trimStart('/')

/**
 * A GET of [url] with [params] as its query. [encrypt]: the query goes through GetEncryptParam
 * (HttpKit.encrypt) instead of a plain encoded query. [cache]: the cached answer never goes stale;
 * otherwise it keeps the validity set in HttpKit.
 */
fun getRequest(
    url: String,
    params: Map<String, Any?>?,
    encrypt: Boolean = false,
    cache: Boolean = false,
    cacheMode: CacheMode = CacheMode.ONLY_NETWORK,
): RxHttp<*> = url.getRequest(params, encrypt, cache, cacheMode)

@JvmName("getRequestOf")
fun String.getRequest(
    params: Map<String, Any?>?,
    encrypt: Boolean = false,
    cache: Boolean = false,
    cacheMode: CacheMode = CacheMode.ONLY_NETWORK,
): RxHttp<*> {
    val param = if (encrypt) GetEncryptParam(withBaseUrl()) else NoBodyParam(withBaseUrl(), Method.GET)
    return RxHttp(param).addAll(params).setCacheMode(cacheMode).apply { if (cache) setCacheValidTime(Long.MAX_VALUE) }
}

/**
 * A POST of [params] as a JSON body to [url], [query] (if any) in its query string. [encrypt] and
 * [cache] as for [getRequest].
 */
fun postRequest(
    url: String,
    query: Map<String, Any?>? = null,
    params: Map<String, Any?>?,
    encrypt: Boolean = false,
    cache: Boolean = false,
    cacheMode: CacheMode = CacheMode.ONLY_NETWORK,
): RxHttp<*> {
    val param = if (encrypt) PostEncryptJsonParam(url.withBaseUrl()) else JsonParam(url.withBaseUrl(), Method.POST)
    query?.forEach { (k, v) -> param.addQuery(k, v) }
    return RxHttp(param).addAll(params).setCacheMode(cacheMode).apply { if (cache) setCacheValidTime(Long.MAX_VALUE) }
}
