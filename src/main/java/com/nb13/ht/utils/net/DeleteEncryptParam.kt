package com.nb13.ht.utils.net

import c9.j
import c9.k_2
import kotlinx.coroutines.c0_2
import okhttp3.MediaType
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody

class DeleteEncryptParam(url: String) : j(url, k_2.DELETE) {
    private val jsonMediaType: MediaType? = "application/json; charset=UTF-8".toMediaTypeOrNull()
    override fun getRequestBody(): RequestBody {
        // With no body parameters an empty map is encrypted instead, so a body is always sent.
        val json = c0_2.y(bodyParam ?: hashMapOf<String, Any>())
        return HttpKit.encrypt(json).toRequestBody(jsonMediaType)
    }
}
