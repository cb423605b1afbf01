/*
 * Builds DELETE requests whose JSON body is encrypted by HttpKit.encrypt and then sent labelled as
 * UTF-8 JSON.
 */
package com.nb13.ht.utils.net

import rxhttp.wrapper.param.JsonParam
import rxhttp.wrapper.param.Method
import rxhttp.wrapper.utils.GsonUtil
import okhttp3.MediaType
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody

class DeleteEncryptParam(url: String) : JsonParam(url, Method.DELETE) {
    private val jsonMediaType: MediaType? = "application/json; charset=UTF-8".toMediaTypeOrNull()
    override fun getRequestBody(): RequestBody {
        // With no body parameters, an empty map is serialized, so "{}" is what gets encrypted.
        val json = GsonUtil.toJson(bodyParam ?: hashMapOf<String, Any>())
        return HttpKit.encrypt(json).toRequestBody(jsonMediaType)
    }
}
