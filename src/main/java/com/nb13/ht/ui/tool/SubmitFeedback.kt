/*
 * Posts the typed feedback and the chosen report type to report/submit, then returns the response
 * data as a string. The book and chapter IDs are fixed at "1". A null feedback throws at
 * feedback!!.
 */
package com.nb13.ht.ui.tool

import com.nb13.ht.utils.net.postRequest
import com.nb13.ht.utils.net.ResultBodyDataParser
import rxhttp.toAwait
import rxhttp.wrapper.cahce.CacheMode
import app.prefs.AppSettings

suspend fun FeedbackActivity.SubmitFeedback(): String {
    return postRequest(
        "report/submit", params = mutableMapOf(
            "book_id" to "1",
            "chapter_id" to "1",
            "report_id" to feedback!!.report_id,
            "report_content" to getViewBinding().et.text.toString(),
            "dev_id" to AppSettings.getCacheAndroidId2(),
            "app_name" to "example.txtreader",
            "app_vn" to "2.1.0"
        ),
        cacheMode = CacheMode.REQUEST_NETWORK_FAILED_READ_CACHE
    ).toAwait(ResultBodyDataParser<String>(String::class.java)).await()
}
