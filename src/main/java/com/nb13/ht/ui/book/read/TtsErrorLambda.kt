/*
 * Suspend callback for a failed speech engine setup: it shows the tts_init_failed toast and logs
 * read_listen_down_click with result err_ plus the error message, which becomes err_null when the
 * message is null.
 */
package com.nb13.ht.ui.book.read

import analytics.Analytics
import com.nb13.ht.R
import com.nb13.ht.utils.ToastUtils
import kotlinx.coroutines.CoroutineScope

class TtsErrorLambda(private val menu: ReadMenu2) : suspend (CoroutineScope, Throwable) -> Unit {

    override suspend fun invoke(scope: CoroutineScope, error: Throwable) {
        ToastUtils.showToast(menu.context, menu.context.getString(R.string.tts_init_failed))
        Analytics.logEvent("read_listen_down_click", mapOf(Pair("result", "err_" + error.message)))
        val tag = menu.TAG
    }
}
