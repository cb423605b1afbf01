/*
 * Checks one download tag's WorkManager infos. For each finished work not yet counted, it sets the
 * service's bookName and progressText by end state and refreshes the notification. It then raises
 * pendingCount and stops the service when that count equals the size passed in.
 */
package com.nb13.ht.service

import androidx.work.WorkInfo
import java.util.UUID
import java.util.concurrent.ConcurrentHashMap

import com.nb13.ht.R
import com.nb13.ht.data.net.WmCount

/**
 * Process-wide set of work ids already counted. Because add returns false for a repeat, a work
 * seen again on a later poll is not counted twice.
 */
private val countedWorkIds: MutableSet<UUID> = ConcurrentHashMap.newKeySet()

internal fun CacheBookService.updateDownloadStatus(wmCount:WmCount,size:Int){
    // The get() call blocks until the query completes, and the poll loop calls this on
    // Dispatchers.IO.
    val list = workManager.getWorkInfosByTag(wmCount.tag).get()
    list.forEachIndexed { _, workInfo ->
        if (workInfo != null && workInfo.state.isFinished && countedWorkIds.add(workInfo.id)) {
            when (workInfo.state) {
                WorkInfo.State.SUCCEEDED -> {
                    bookName = wmCount.bookName
                    progressText = getString(R.string.download_success)
                }
                WorkInfo.State.FAILED -> {
                    bookName = wmCount.bookName
                    progressText = getString(R.string.download_book_fail)
                }
                WorkInfo.State.CANCELLED -> {
                    bookName = wmCount.bookName
                    progressText = getString(R.string.download_cancel)
                }else->{
                    bookName = wmCount.bookName
                    progressText = ""
                }
            }
            updateNotification()
            // Counts each finished work info once; the service stops only when the count equals
            // size, e.g. the third finished item with size 3.
            pendingCount++
            if (pendingCount == size) {
                stopSelf()
            }
        }
    }
}
