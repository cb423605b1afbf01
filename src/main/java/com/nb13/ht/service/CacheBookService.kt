/*
 * Queues book downloads as WorkManager jobs and shows their progress in a foreground notification.
 * A "start" intent enqueues a DownloadBookWm job under the book id, observes its WorkInfo with the
 * service itself as observer, and records the book in downloadQueue. onChanged then rewrites the
 * notification text, but only for the queue entry at currentIndex. A poll loop launched in
 * onCreate runs alongside, and onDestroy cancels the work before the service ends.
 */
package com.nb13.ht.service

import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Build
import androidx.core.app.NotificationCompat
import androidx.lifecycle.Observer
import androidx.work.Data
import androidx.work.ExistingWorkPolicy
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkInfo
import androidx.work.WorkManager
import analytics.Analytics
import app.util2.AppUtils
import com.nb13.ht.R
import com.nb13.ht.base.BaseService
import com.nb13.ht.data.net.WmCount
import com.nb13.ht.service.work.DownloadBookWm
import com.nb13.ht.utils.ToastUtils
import kotlinx.coroutines.launch

class CacheBookService : BaseService(), Observer<WorkInfo?> {
    val workManager: WorkManager =WorkManager.getInstance(AppUtils.getContext())
    /**
     * Holds one entry per book id; requeuing a book refreshes its tag instead of adding a second
     * entry.
     */
    val downloadQueue = arrayListOf<WmCount>()
    /**
     * Index into downloadQueue of the entry whose job onChanged reports; WorkInfo whose tags lack
     * that entry's tag is ignored.
     */
    var currentIndex = 0
    var bookName = ""
    var progressText = ""
    var pendingCount:Int = 0
    /**
     * Called again on each reported state; startForeground with the same id replaces the
     * notification shown. The Cancel action sends "stop" back to this service, with FLAG_MUTABLE
     * added on Android 12 and later.
     */
    fun updateNotification(){
        val notification =
            NotificationCompat.Builder(this, "channel_download")
                .setContentTitle(bookName)
                .setContentText(progressText)
                .setSmallIcon(R.mipmap.ic_down_icon)
                .setOngoing(true)
                .setVisibility(NotificationCompat.VISIBILITY_PUBLIC)
                .addAction(
                    R.drawable.ic_stop_black_24dp,
                    getString(R.string.cancel),
                    PendingIntent.getService(
                        this, 0, Intent(this, CacheBookService::class.java).apply {
                            action = "stop"
                        },
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) PendingIntent.FLAG_MUTABLE + PendingIntent.FLAG_UPDATE_CURRENT else PendingIntent.FLAG_UPDATE_CURRENT
                    )
                ).build()
        startForeground(-1122393, notification)
    }

    override fun onCreate() {
        super.onCreate()
        Analytics.logEvent("sys_notif_down_show", null)
        // downloadPollLoop is launched as a coroutine and keeps running alongside the WorkInfo
        // observers.
        launch { downloadPollLoop(this) }
    }
    override fun onDestroy() {
        // cancelAllWork cancels every unfinished WorkManager job of the app, not only those queued
        // here.
        workManager.cancelAllWork()
        super.onDestroy()
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {

        when (intent?.action) {
            "start" -> {
                val bookId = intent.getStringExtra("ht_book_id")
                val book_name = intent.getStringExtra("ht_book_name")
                val start_index = intent.getIntExtra("start_index", -1)
                val end_index = intent.getIntExtra("end_index", -1)

                // All four extras are required; a missing one, or an index of -1, drops the
                // request without a message.
                if (bookId != null && book_name != null && start_index != -1 && end_index != -1) {
                    // The limit counts queue entries whose job the poll loop has not yet seen
                    // finish.
                    if (downloadQueue.count() - pendingCount >= 5) {
                        ToastUtils.showToast(this, getString(R.string.download_max_count))
                    }
                    else {
                        val tag = "download_book$bookId"
                        val data = Data.Builder()
                            .putString("ht_book_id", bookId)
                            .putInt("start_index", start_index)
                            .putInt("end_index", end_index)
                            .build()

                        val request = OneTimeWorkRequestBuilder<DownloadBookWm>()
                            .addTag(tag)
                            .setInputData(data)
                            .build()
                        // Unique work keyed by book id with REPLACE, so starting the same book
                        // again cancels its earlier job and runs the new range.
                        workManager.enqueueUniqueWork(
                            bookId,
                            ExistingWorkPolicy.REPLACE,
                            request
                        )
                        // The service is both lifecycle owner and observer, so this job's states
                        // reach onChanged while the service lives.
                        workManager.getWorkInfoByIdLiveData(request.id).observe(this, this)

                        var find = false
                        downloadQueue.forEachIndexed { _, wmCount ->
                            if (wmCount.bookId == bookId) {
                                wmCount.tag = tag
                                find = true
                            }
                        }
                        // The name from the intent is stored only for a new entry; an existing
                        // entry keeps its first name.
                        if (!find) downloadQueue.add(WmCount(tag, bookId, book_name))
                    }
                }
            }
            "stop" -> {
                stopSelf()
                Analytics.logEvent("sys_notif_down_click", mapOf("opt" to "close"))
            }
            "remove" -> {
                val bookId = intent.getStringExtra("ht_book_id")
                // Stops the service only when nothing is queued.
                if (downloadQueue.isEmpty()) {
                    stopSelf()
                }
            }

        }
        return super.onStartCommand(intent, flags, startId)
    }

    /**
     * Maps the job state to the notification text and then redraws it. A RUNNING state with no
     * progress array leaves the previous text as it was.
     */
    override fun onChanged(t: WorkInfo?) {
        t?.run {
            if (downloadQueue.size > 0) {
                val string = progress.getString("ht_book_id")
                val result = progress.getIntArray("arg2")

                val get = downloadQueue[currentIndex]

                if (tags.contains(get.tag)) {
                    when (state) {
                        WorkInfo.State.RUNNING -> {
                            // The first format value is element 1 plus element 2 and the second is
                            // element 0; for example, [100, 40, 2] yields 42 and 100.
                            if (result?.isNotEmpty() == true) {
                                bookName = get.bookName
                                progressText = String.format(
                                    getString(R.string.wm_down_notifa),
                                    result[1] + result[2],
                                    result[0]
                                )
                            }
                        }
                        WorkInfo.State.SUCCEEDED -> {
                            bookName = get.bookName
                            progressText = getString(R.string.download_success)
                        }
                        WorkInfo.State.FAILED -> {
                            bookName = get.bookName
                            progressText = getString(R.string.download_error)
                        }
                        WorkInfo.State.CANCELLED -> {
                            bookName = get.bookName
                            progressText = getString(R.string.download_cancel)
                        }
                        else -> {
                            bookName = get.bookName
                            progressText = ""
                        }
                    }
                    updateNotification()
                }
            }
        }
    }

    companion object {
        /**
         * Sends the "start" action with the four extras that onStartCommand requires.
         */
        fun start(context: Context, bookId: String, bookName: String, startIndex: Int, endIndex: Int) {
            context.startService(Intent(context, CacheBookService::class.java).setAction("start")
                .putExtra("ht_book_id", bookId).putExtra("ht_book_name", bookName)
                .putExtra("start_index", startIndex).putExtra("end_index", endIndex))
        }
    }
}
