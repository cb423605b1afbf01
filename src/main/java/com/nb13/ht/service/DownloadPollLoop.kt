/*
 * Runs as a suspend extension of CacheBookService. It reads downloadQueue and advances the
 * service's shared currentIndex, then passes one entry and the current queue size to
 * updateDownloadStatus on the IO dispatcher on each pass, and it stops once the queue is empty.
 */
package com.nb13.ht.service

import app.util.CompatUtils

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.isActive
import kotlinx.coroutines.withContext

// Every 5 seconds checks the next queued download, round-robin, while the scope is active
internal suspend fun CacheBookService.downloadPollLoop(scope: CoroutineScope) {
    if (!scope.isActive) return
    CompatUtils.delay(5000L)
    while (true) {
        val downloadQueueSize = downloadQueue.size
        if (downloadQueueSize <= 0) break
        // The index wraps to 0 past the end; for example, index 2 with size 3 gives 0.
        currentIndex = if (currentIndex + 1 >= downloadQueueSize) 0 else currentIndex + 1
        val wmCount = downloadQueue[currentIndex]
        withContext(Dispatchers.IO) {
            updateDownloadStatus(wmCount, downloadQueueSize)
        }
        if (!scope.isActive) {
            break
        }
        CompatUtils.delay(5000L)
    }
}
