/*
 * Defines a CoroutineWorker, built by WorkManager from a context and parameters, whose doWork
 * moves to the IO dispatcher and delegates to syncBooks.
 */
package com.nb13.ht.service.work

import android.content.Context

import androidx.work.CoroutineWorker
import androidx.work.ListenableWorker.Result
import androidx.work.WorkerParameters

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class SyncBookWm(appContext: Context, params: WorkerParameters) : CoroutineWorker(appContext, params) {
    val TAG="SyncBookWm"
    override suspend fun doWork(): Result {
        // The Result from syncBooks, run inside withContext(Dispatchers.IO), becomes the work's result.
        return withContext(Dispatchers.IO) {
            syncBooks()
        }
    }

}
