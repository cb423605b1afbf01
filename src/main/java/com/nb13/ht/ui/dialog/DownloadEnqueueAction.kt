package com.nb13.ht.ui.dialog

import android.widget.TextView
import dispatch.DownloadDispatcher
import download.DownloadManager
import java.util.Collections
import java.util.Objects

/**
 * Enqueues the dialog's download task unless it is already completed or queued.
 */
class DownloadEnqueueAction(private val dialog: DownloadTTSApkDialog) : (TextView) -> Unit {
    override   fun invoke(view: TextView) {
        // With no downloadTask nothing is enqueued, but the click is still logged.
        dialog.downloadTask?.also {
            it.tag_listener = dialog.fragmentHelper
            val dispatcher = DownloadManager.getInstance().dispatcher as DownloadDispatcher
            // The increment here and the decrement after the locked block must stay paired.
            dispatcher.skipProceedCount.incrementAndGet()
            // The checks and the insertion share one lock on the dispatcher, so the queues cannot
            // change between them.
            synchronized(dispatcher) {
                Objects.toString(it)
                // 已完成或已在队列中的任务不重复加入
                if (!dispatcher.isCompleted(it)
                    && !dispatcher.isQueued(it, dispatcher.readyCalls)
                    && !dispatcher.isQueued(it, dispatcher.runningAsyncCalls)
                    && !dispatcher.isQueued(it, dispatcher.runningSyncCalls)
                ) {
                    val size = dispatcher.readyCalls.size
                    dispatcher.addCall(it)
                    // readyCalls is re-sorted only when addCall actually grew it.
                    if (size != dispatcher.readyCalls.size) {
                        Collections.sort(dispatcher.readyCalls)
                    }
                }
            }
            dispatcher.skipProceedCount.decrementAndGet()
        }
        analytics.Analytics.logEvent("read_listen_down_click", mapOf("opt" to "down"))
    }
}
