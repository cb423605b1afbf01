/*
 * Wraps an OkHttp Response together with a body already read as text, or with an error body. One
 * constructor builds a 200 OK response for a given URL, so text that came from elsewhere can
 * travel in the same type. Every accessor other than body and errorBody reads from the wrapped
 * response.
 */
package com.nb13.ht.help.http

import okhttp3.Headers
import okhttp3.Protocol
import okhttp3.Request
import okhttp3.Response
import okhttp3.ResponseBody

class StrResponse {
    var raw: Response
        private set
    var body: String? = null
        private set
    var errorBody: ResponseBody? = null
        private set

    /**
     * This and the error-body constructor differ only by the type of the second parameter, so a
     * bare null there does not compile without a cast.
     */
    constructor(rawResponse: Response, body: String?) {
        raw = rawResponse
        this.body = body
    }

    constructor(url: String, body: String?) {
        // A URL that OkHttp rejects is swapped for localhost, because Response.Builder needs a
        // request before it can build.
        val request = try {
            Request.Builder().url(url).build()
        } catch (e: Exception) {
            Request.Builder().url("http://localhost/").build()
        }
        raw = Response.Builder()
            .code(200)
            .message("OK")
            .protocol(Protocol.HTTP_1_1)
            .request(request)
            .build()
        this.body = body
    }

    constructor(rawResponse: Response, errorBody: ResponseBody?) {
        raw = rawResponse
        this.errorBody = errorBody
    }

    val url: String
        get() = url()

    fun url(): String {
        // Prefers the URL of the request that went to the network, which after redirects is the
        // final one, and falls back to the original request.
        raw.networkResponse?.let {
            return it.request.url.toString()
        }
        return raw.request.url.toString()
    }

    fun body(): String? = body

    fun code(): Int = raw.code

    fun errorBody(): ResponseBody? = errorBody

    fun headers(): Headers = raw.headers

    fun isSuccessful(): Boolean = raw.isSuccessful

    fun message(): String = raw.message

    fun raw(): Response = raw

    override fun toString(): String {
        return raw.toString()
    }

}
