/*
 * Tracks a TTS package download for its dialog. taskStart resets the byte counters and shows 0 %.
 * fetchStart and fetchProgress accumulate totals and push percentages to the dialog. fetchEnd
 * records the resume offset that taskEnd compares with the total to decide success. On success the
 * package is unzipped in a launched task and the result is handed to the dialog; either way the
 * dialog is dismissed at the end.
 */
package com.nb13.ht.ui.dialog

import com.liulishuo.okdownload.core.breakpoint.BreakpointInfo
import com.liulishuo.okdownload.core.cause.EndCause
import com.liulishuo.okdownload.core.cause.ResumeFailedCause
import com.nb13.ht.help.CallbackHandler
import com.liulishuo.okdownload.DownloadListener
import com.liulishuo.okdownload.DownloadTask
import app.util2.AppUtils

class DownloadTTSApkListener(val dialog: DownloadTTSApkDialog) : DownloadListener {

    /**
     * Sum of the per-block byte counts passed to fetchStart; it is the denominator for progress.
     */
    var totalLength : Long = 0 //总的文件大小
    /**
     * Bytes received so far, summed from fetchProgress increments.
     */
    var downloadedLength : Long = 0 //总的下载文件大小

    /**
     * Holds the last value reported by any block's fetchEnd; taskEnd needs it to equal totalLength
     * to treat the download as successful.
     */
    var resumeOffset : Long = 0


    override fun taskEnd(
        task: DownloadTask,
        cause: EndCause,
        e: Exception?
    ) {

        // 开始时的总长度与结束时的长度不一致，视为下载失败
        if (cause != EndCause.COMPLETED || totalLength != resumeOffset) {

            analytics.Analytics.logEvent("read_listen_down_click", mapOf("result" to "err_文件下载大小和文件大小不一致"))

        } else {

            // 下载成功
            val scopedTask = AppUtils.launch { dialog.unzip() }
            // The unzip result goes to onReadTtsSuccess, and an unzip error only logs its message.
            scopedTask.onSuccess = CallbackHandler(null) { dialog.onReadTtsSuccess(it) }
            scopedTask.onError = CallbackHandler(null) { throwable: Throwable ->
                analytics.Analytics.logEvent("read_listen_down_click", mapOf("result" to "err_${throwable.message}"))
            }
        }

        // Runs in both branches, so the dialog closes while the unzip may still be running.
        dialog.dismiss()
    }

    override fun connectEnd(
        task: DownloadTask,
        blockIndex: Int,
        responseCode: Int,
        responseHeaderFields: Map<String, List<String>>
    ) {
    }

    override fun connectTrialEnd(
        task: DownloadTask,
        blockIndex: Int,
        responseHeaderFields: Map<String, List<String>>
    ) {
    }

    override fun fetchStart(
        task: DownloadTask,
        blockIndex: Int,
        increaseBytes: Long
    ) {
        totalLength += increaseBytes
    }

    override fun fetchProgress(
        task: DownloadTask,
        blockIndex: Int,
        increaseBytes: Long
    ) {
        downloadedLength += increaseBytes
        // Example: 512 of 2048 bytes gives 0.25, which shows as 25. If totalLength is 0, p is
        // Infinity or NaN, the check fails and no update is sent.
        val p = downloadedLength * 1.0 / totalLength
        if (p <= 1.0) {
            dialog.updateProgress((p * 100).toInt())
        }
    }

    override fun downloadFromBeginning(
        task: DownloadTask,
        info: BreakpointInfo,
        cause: ResumeFailedCause
    ) {
    }

    override fun taskStart(task: DownloadTask) {

        totalLength = 0L
        downloadedLength = 0L
        // Set before the first progress update so the dialog knows a download has begun.
        dialog.isDownload = true

        dialog.updateProgress(0)
    }

    override fun fetchEnd(
        task: DownloadTask,
        blockIndex: Int,
        resumeOffset: Long
    ) {
        this.resumeOffset = resumeOffset
    }

    override fun downloadFromBreakpoint(
        task: DownloadTask,
        info: BreakpointInfo
    ) {
        val totalOffset = info.getTotalOffset()
    }

    override fun connectTrialStart(
        task: DownloadTask,
        requestHeaderFields: Map<String, List<String>>
    ) {
    }

    override fun connectStart(
        task: DownloadTask,
        blockIndex: Int,
        requestHeaderFields: Map<String, List<String>>
    ) {
    }

}
