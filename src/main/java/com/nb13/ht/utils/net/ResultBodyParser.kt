/*
 * Parses a ResultBodyData envelope but, unlike ResultBodyDataParser, returns the whole envelope,
 * so callers read code, msg and data themselves. The payload type comes from types[0].
 */
package com.nb13.ht.utils.net

import java.lang.reflect.Type
import kotlin.reflect.KType
import kotlin.reflect.javaType
import java.util.Collections.singletonMap

import analytics.Analytics

import rxhttp.wrapper.entity.ParameterizedTypeImpl

import okhttp3.Response

import rxhttp.wrapper.exception.HttpStatusCodeException
import rxhttp.wrapper.parse.TypeParser
import rxhttp.wrapper.utils.convertTo

open class ResultBodyParser<T> : TypeParser<ResultBodyData<T>> {

    constructor(type: Type) : super(type)

    @OptIn(ExperimentalStdlibApi::class)
    constructor(type: KType) : super(type.javaType)

    constructor() : super()


    @Throws(HttpStatusCodeException::class)
    override fun onParse(response: Response): ResultBodyData<T> {
        val json =
            response.convertTo(ParameterizedTypeImpl.get(ResultBodyData::class.java, types[0])) as ResultBodyData<T>
        when (json.code) {
            // Both 0 and 1 count as success and return the envelope untouched. data may be null
            // here, so callers must check it and handle code 1 themselves.
            0, 1
            -> {
                return json
            }
            401 -> {
                Analytics.track(
                    "load_api_fail",
                    singletonMap("error", "${response.networkResponse?.request?.url}+${json.msg}")
                )
                // A 401 is logged with the URL and msg, then SessionExpiredException lets callers
                // treat session expiry apart from other failures.
                throw SessionExpiredException()
            }
            else -> {
                Analytics.track(
                    "load_api_fail",
                    singletonMap("error", "${response.networkResponse?.request?.url}+${json.msg}")
                )
                throw FailRequestException(json.msg.toString())
            }
        }
    }
}
