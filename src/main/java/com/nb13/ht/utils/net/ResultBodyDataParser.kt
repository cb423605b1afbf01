/*
 * Parses a ResultBodyData envelope and returns only its data, so callers get T directly. The
 * envelope type pairs ResultBodyData with types[0]. toAwaitResultData builds the parser from the
 * reified T, so generic types such as lists keep their arguments. Code 0 must carry data, 401
 * means the session has expired, and any other code is a failed request.
 */
package com.nb13.ht.utils.net

import java.lang.reflect.Type
import kotlin.reflect.KType
import kotlin.reflect.javaType
import java.util.Collections.singletonMap

import analytics.Analytics

import rxhttp.wrapper.entity.ParameterizedTypeImpl

import okhttp3.Response

import rxhttp.Await
import rxhttp.CallFactory
import rxhttp.toAwait
import rxhttp.wrapper.exception.HttpStatusCodeException
import rxhttp.wrapper.parse.TypeParser
import rxhttp.wrapper.utils.convertTo
import rxhttp.wrapper.utils.javaTypeOf

open class ResultBodyDataParser<T> : TypeParser<T> {

    constructor(type: Type) : super(type)

    @OptIn(ExperimentalStdlibApi::class)
    constructor(type: KType) : super(type.javaType)

    constructor() : super()

    @Throws(HttpStatusCodeException::class)
    override fun onParse(response: Response): T {
        val json = response.convertTo(ParameterizedTypeImpl.get(ResultBodyData::class.java, types[0])) as ResultBodyData<T>
        val result = json.data
        when (json.code) {
            0 -> {
                // Code 0 with null data still counts as a failure: it throws NoResultException
                // instead of returning null.
                if (result != null) {
                    return result
                } else {
                    throw NoResultException()
                }
            }

            401 -> {
                // The URL and msg are recorded before the throw, so the analytics event fires even
                // though the caller only sees the exception.
                Analytics.track("load_api_fail", singletonMap("error", "${response.networkResponse?.request?.url}+${json.msg}"))
                throw SessionExpiredException()
            }
            else -> {
                Analytics.track("load_api_fail", singletonMap("error", "${response.networkResponse?.request?.url}+${json.msg}"))
                throw FailRequestException(json.msg.toString())
            }
        }
    }
}

/**
 * The call's body as a ResultBodyData envelope: its data when code is 0.
 */
inline fun <reified T> CallFactory.toAwaitResultData(): Await<T> = toAwait(ResultBodyDataParser<T>(javaTypeOf<T>()))
