/*
 * Sends PUT requests whose body is the encrypted JSON of the collected params, sent under a UTF-8
 * JSON media type in place of the plain JSON body.
 */
package com.nb13.ht.utils.net

import rxhttp.wrapper.param.Method
import rxhttp.wrapper.param.JsonParam
import rxhttp.wrapper.utils.GsonUtil

import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody

class PutEncryptParam(url: String) : JsonParam(url, Method.PUT) {

    private val jsonMediaType = "application/json; charset=UTF-8".toMediaTypeOrNull()

    override fun getRequestBody(): RequestBody {
        // The body params are serialized to JSON and sent encrypted
        val paramsJson = bodyParam ?: HashMap<String, Any>()
        val json = GsonUtil.toJson(paramsJson)
        val encryptJson = HttpKit.encrypt(json)
        // toRequestBody encodes the encrypted string in the media type's charset, UTF-8 here.
        return encryptJson.toRequestBody(jsonMediaType)
    }

}
