/*
 * Defines a WorkManager coroutine worker whose result is whatever downloadChapters returns on the
 * IO dispatcher, plus a helper that reports progress as a book id string and an int array.
 */
package com.nb13.ht.service.work

import android.content.Context

import androidx.work.CoroutineWorker
import androidx.work.Data
import androidx.work.ListenableWorker.Result
import androidx.work.WorkerParameters

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class DownloadBookWm(appContext: Context, params: WorkerParameters) : CoroutineWorker(appContext, params) {

    val TAG="DownloadBookWm"
    override suspend fun doWork(): Result {
        return withContext(Dispatchers.IO) {
            downloadChapters()
        }
    }





    companion object{

         suspend fun DownloadBookWm.publishProgress(link:String?,current:Int,realTotal:Int,size:Int){
            // The int array under key arg2 holds current, realTotal and size, in that order.
            setProgress(Data.Builder().putString("ht_book_id",link).putIntArray("arg2",intArrayOf(current,realTotal,size)).build())
        }
    }
}
