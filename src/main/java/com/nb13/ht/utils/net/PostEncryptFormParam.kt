/*
 * Sends POST requests whose body is the encrypted JSON of the collected body params; RxHttp calls
 * getRequestBody when it builds the request.
 */
package com.nb13.ht.utils.net

import rxhttp.wrapper.param.AbstractParam
import rxhttp.wrapper.param.Method
import rxhttp.wrapper.utils.GsonUtil

import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody

class PostEncryptFormParam(url: String) : AbstractParam<PostEncryptFormParam>(url, Method.POST) {

    private val jsonMediaType = "multipart/form-data".toMediaTypeOrNull()

    override fun getRequestBody(): RequestBody {
        // The body params are serialized to JSON and sent encrypted
        val paramsJson = bodyParam ?: HashMap<String, Any>()
        val json = GsonUtil.toJson(paramsJson)
        val encryptJson = HttpKit.encrypt(json)

        return encryptJson.toRequestBody(jsonMediaType)
    }

}
