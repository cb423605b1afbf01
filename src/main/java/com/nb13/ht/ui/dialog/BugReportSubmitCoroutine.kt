/*
 * Posts the bug report to report/submit and suspends until the response data is parsed as a
 * String. The report combines the dialog's book, chapter and selected feedback item with the given
 * text.
 */
package com.nb13.ht.ui.dialog

import rxhttp.wrapper.cahce.CacheMode
import com.nb13.ht.utils.net.postRequest
import com.nb13.ht.utils.net.ResultBodyDataParser
import rxhttp.toAwait
import app.prefs.AppSettings
import kotlin.reflect.javaType
import kotlin.reflect.typeOf

@OptIn(ExperimentalStdlibApi::class)
suspend fun BugReportDialog.submitFeedback(content: String): String {
    val data = mapOf(
        "book_id"  to  bookId,
        "chapter_id" to  chapterId,
        "report_id" to  feedBack!!.report_id ,
        "report_content"  to  content,
        "dev_id" to  AppSettings.getCacheAndroidId2(),
        "app_name" to  "com.wbydq.txtreader",
        "app_vn" to  "2.1.0"
    )
    // Goes to the network first and reads the cache only when the request fails.
    val request = postRequest("report/submit" , null , data , false , false , CacheMode.REQUEST_NETWORK_FAILED_READ_CACHE)
    return request.toAwait(ResultBodyDataParser<String>(typeOf<String>().javaType)).await()
}
