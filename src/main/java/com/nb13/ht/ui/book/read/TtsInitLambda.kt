/*
 * Suspend callback for the outcome of speech engine setup. On success it rechecks speech data
 * through the menu and logs result suc; on failure it shows the tts_init_failed toast and logs
 * err_zipFail. Both outcomes use read_listen_down_click, the same event TtsErrorLambda logs.
 */
package com.nb13.ht.ui.book.read

import analytics.Analytics
import com.nb13.ht.R
import com.nb13.ht.utils.ToastUtils
import kotlinx.coroutines.CoroutineScope

class TtsInitLambda(private val menu: ReadMenu2) : suspend (CoroutineScope, Boolean) -> Unit {

    override suspend fun invoke(scope: CoroutineScope, succeeded: Boolean) {
        if (succeeded) {
            menu.checkSpeechData()
            mapOf(
                Pair("result", "suc")
            ).also { params ->
                Analytics.logEvent("read_listen_down_click", params)
            }
        } else {
            ToastUtils.showToast(menu.context, menu.context.getString(R.string.tts_init_failed))
            mapOf(
                Pair("result", "err_zipFail")
            ).also { params ->
                Analytics.logEvent("read_listen_down_click", params)
            }
            val tag = menu.TAG
        }
    }
}
