/*
 * Parses a response whose body is a ResultBodyArray envelope into its data list, and turns
 * non-zero codes into exceptions. The envelope type combines ResultBodyArray with the element type
 * in types[0], so T decides how each item is deserialized.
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

open class ResultBodyArrayParser<T> : TypeParser<MutableList<T>> {

    constructor(type: Type) : super(type)

    @OptIn(ExperimentalStdlibApi::class)
    constructor(type: KType) : super(type.javaType)

    constructor() : super()

    @Throws(HttpStatusCodeException::class)
    override fun onParse(response: Response): MutableList<T> {

        val json = response.convertTo(ParameterizedTypeImpl.get(ResultBodyArray::class.java, types[0])) as ResultBodyArray<T>
        val result = json.data
        when (json.code) {
            0 -> {
                // Code 0 with null data gives a new empty list rather than null.
                return result ?: arrayListOf<T>()
            }

            401 -> {
                // The tracked error is the request URL, a plus sign and msg; without a
                // networkResponse the URL part reads null.
                Analytics.track("load_api_fail", singletonMap("error", "${response.networkResponse?.request?.url}+${json.msg}"))
                throw SessionExpiredException()
            }

            else -> {
                Analytics.track("load_api_fail", singletonMap("error", "${response.networkResponse?.request?.url}+${json.msg}"))
                throw FailRequestException(json.msg)
            }
        }
    }
}
