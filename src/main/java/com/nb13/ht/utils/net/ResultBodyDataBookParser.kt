/*
 * Parses a ResultBodyDataBook envelope, whose payload type comes from types[0], and returns the
 * whole envelope. Success is judged by the ok flag alone, with no code check and no analytics.
 */
package com.nb13.ht.utils.net

import java.lang.reflect.Type

import rxhttp.wrapper.entity.ParameterizedTypeImpl

import okhttp3.Response

import rxhttp.wrapper.exception.HttpStatusCodeException
import rxhttp.wrapper.parse.TypeParser
import rxhttp.wrapper.utils.convertTo

open class ResultBodyDataBookParser<T> : TypeParser<ResultBodyDataBook<T>> {

    constructor(type: Type) : super(type)

    constructor() : super()

    @Throws(HttpStatusCodeException::class)
    override fun onParse(response: Response): ResultBodyDataBook<T> {
        val json = response.convertTo(ParameterizedTypeImpl.get(ResultBodyDataBook::class.java, types[0])) as ResultBodyDataBook<T>
        if (json.ok) return json
        else {
            // Any false ok becomes NoResultException, whatever else the body holds.
            throw NoResultException()
        }

    }
}
