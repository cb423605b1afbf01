/*
 * On a download-button click, enqueues the dialog's TTS download task with its fragmentHelper,
 * unless the task has completed or an identical task is pending or running. A download click is
 * then logged.
 */
package com.nb13.ht.ui.dialog

import android.widget.TextView
import com.liulishuo.okdownload.StatusUtil

class DownloadEnqueueAction(private val dialog: DownloadTTSApkDialog) : (TextView) -> Unit {
    override   fun invoke(view: TextView) {
        // With a null task nothing is enqueued, but the click is still logged.
        dialog.downloadTask?.also {
            // 已完成或已在队列中的任务不重复加入
            if (StatusUtil.getStatus(it) != StatusUtil.Status.COMPLETED && !StatusUtil.isSameTaskPendingOrRunning(it)) {
                it.enqueue(dialog.fragmentHelper)
            }
        }
        analytics.Analytics.logEvent("read_listen_down_click", mapOf("opt" to "down"))
    }
}
