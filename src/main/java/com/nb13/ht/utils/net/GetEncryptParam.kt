/*
 * Builds GET requests whose query string is sent in encrypted form. getHttpUrl joins the query
 * parameters into one string, passes it through HttpKit.encrypt, and appends the result to the
 * base URL after "?".
 */
package com.nb13.ht.utils.net

import android.net.Uri
import rxhttp.wrapper.param.Method
import rxhttp.wrapper.param.NoBodyParam
import okhttp3.HttpUrl
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.RequestBody

class GetEncryptParam : NoBodyParam {
    internal constructor(url: String) : super(url, Method.GET)

    override fun buildRequestBody(): RequestBody? {
        return requestBody
    }

    override fun getHttpUrl(): HttpUrl {
        // query parameters are joined as key=value pairs (values URL-encoded) and sent encrypted as
        // the query string
        val ps = StringBuilder()
        queryParam?.forEachIndexed { index, namedValue ->
            ps.append(namedValue.key).append("=").append(Uri.encode(namedValue.value.toString()))
            // Adds a separator after every pair except the last, so a=1 and b="x y" become
            // "a=1&b=x%20y".
            if (queryParam!!.size - 1 > index) {
                ps.append("&")
            }
        }
        val pss = ps.toString()
        val params = HttpKit.encrypt(pss)
        // With no query parameters the bare URL is used, so no "?" is appended.
        val httpUrl = if (ps.isEmpty()) {
            simpleUrl.toHttpUrl()
        } else {
            "$simpleUrl?$params".toHttpUrl()
        }
        return httpUrl
    }
}
