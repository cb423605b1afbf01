/*
 * Builds a sort/index request from a type code and the app language, then suspends until the
 * response body is parsed into a list of ClassificationBean.
 */
package com.nb13.ht.ui.classification

import com.nb13.ht.data.net.ClassificationBean
import com.nb13.ht.utils.net.ResultBodyArrayParser
import com.nb13.ht.utils.net.getRequest
import app.prefs.AppSettings
import rxhttp.toAwait
import rxhttp.wrapper.cahce.CacheMode
import kotlin.reflect.typeOf

class LoadClassificationsAction(private val fm: ClassificationFm) {

    suspend operator fun invoke(): List<ClassificationBean> {
        // type is 0 when fm.isMan is true and 1 otherwise.
        val type = if (fm.isMan) 0 else 1
        val language = AppSettings.getLanguageCode()
        val request = getRequest(
            "sort/index",
            mapOf("type" to type, "language" to language),
            false,
            true,
            CacheMode.READ_CACHE_FAILED_REQUEST_NETWORK
        )
        return request.toAwait(
            ResultBodyArrayParser<ClassificationBean>(typeOf<ClassificationBean>())
        ).await()
    }
}
