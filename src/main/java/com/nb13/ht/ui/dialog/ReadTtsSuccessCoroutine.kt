/*
 * Logs the listen-download click event with result suc.
 */
package com.nb13.ht.ui.dialog

import analytics.Analytics

fun DownloadTTSApkDialog.onReadTtsSuccess(ttsSuccess: Boolean) {
    Analytics.logEvent("read_listen_down_click", mapOf("result" to "suc"))
}
