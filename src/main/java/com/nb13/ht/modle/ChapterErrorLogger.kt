/*
 * Records a chapter build failure at the head of AppLog.logs under AppLog.lock and shows it as a
 * toast. Audio playback is stopped when the failure came from the audio path.
 */
package com.nb13.ht.modle

import com.nb13.ht.help.AppLog
import com.nb13.ht.service.BookAudioService
import com.nb13.ht.utils.ToastUtils
import app.util.AppContextHolder
import app.util2.AppUtils

suspend fun ChapterErrorLogger(
    e: Throwable,
    fromAudio: Boolean
) {
    synchronized(AppLog.lock) {
        val logList = AppLog.logs
        // The list is newest-first, so removing the last entry drops the oldest. Only one is
        // removed per call.
        if (logList.size > 100 && !logList.isEmpty()) {
            val lastIndex = logList.lastIndex
            logList.removeAt(lastIndex)
        }
        logList.add(0, Triple(System.currentTimeMillis(), "ChapterProvider ERROR", e))
    }
    val context = AppContextHolder.appContext()
    val stackTrace = e.stackTraceToString()
    // The stack trace is preferred, then the localized message, then "noErrorMsg".
    val errorMessage = "ChapterProvider ERROR:\n" + if (stackTrace.length > 0) stackTrace else (e.localizedMessage ?: "noErrorMsg")
    ToastUtils.showToast(context, errorMessage)
    if (fromAudio) {
        val serviceCode = BookAudioService.defaultCode
        AppUtils.stopAudio(AppContextHolder.appContext())
    }
}
