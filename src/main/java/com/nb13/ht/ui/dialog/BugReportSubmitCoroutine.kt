package com.nb13.ht.ui.dialog

import cache.ReadCacheAndRequest
import com.nb13.ht.databinding.DialogListChooseInputBinding
import com.nb13.ht.utils.net.postRequest
import app.core.ParserFactory
import app.prefs.AppSettings
import kotlin.reflect.javaType
import kotlin.reflect.typeOf

@OptIn(ExperimentalStdlibApi::class)
suspend fun BugReportDialog.bugReportSubmitCoroutine(binding: DialogListChooseInputBinding): String {
    // A report type must already be chosen, because the !! on feedBack throws when none is set.
    val data = mapOf(
        "book_id"  to  bookId,
        "chapter_id" to  chapterId,
        "report_id" to  feedBack!!.report_id ,
        "report_content"  to  binding.etInput.text.toString(),
        "dev_id" to  AppSettings.getCacheAndroidId(),
        "app_name" to  "com.wbydq.txtreader",
        "app_vn" to  "2.1.0"
    )
    val request = postRequest("report/submit" , null , data , false , false , ReadCacheAndRequest.REQUEST_NETWORK_FAILED_READ_CACHE)
    // The response body is parsed as a plain String and returned.
    return kotlin.jvm.internal.k_2.F( request , ParserFactory.createParser( typeOf<String>().javaType ) ).await()
}
