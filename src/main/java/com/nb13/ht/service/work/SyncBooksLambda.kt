/*
 * Pushes each book's reading position and delete flag to the server, then applies the result
 * locally. Every book whose sync flag is 1, including books marked deleted, goes into a single
 * POST to "store/mark" as a JSON array. After the call, deleted books are removed along with their
 * chapters, and the remaining books have sync reset to 0. If there are no books or none are
 * flagged, it returns success without sending anything.
 */
package com.nb13.ht.service.work

import androidx.work.ListenableWorker.Result
import app.prefs.AppSettings
import com.google.gson.Gson
import com.nb13.ht.data.appDb
import com.nb13.ht.data.entities2.Book2
import com.nb13.ht.data.net.SyncBean
import com.nb13.ht.utils.net.ResultBodyArrayParser
import com.nb13.ht.utils.net.postRequest
import rxhttp.toAwait
import rxhttp.wrapper.utils.javaTypeOf
import rxhttp.wrapper.cahce.CacheMode

/**
 * 同步标记任务
 */
suspend fun SyncBookWm.syncBooks(): Result {
    "触发同步".logI(TAG)
    val books: List<Book2>? = appDb.book2Dao.selectAllWithDelete()
    val markList = mutableListOf<SyncBean>()
    val syncBooks = mutableListOf<Book2>()
    if (books.isNullOrEmpty()) {
        "不需要同步".logD(TAG)
        return Result.success()
    }
    books.forEach { book ->
        if (book.sync == 1) {
            // A position of -1 is sent as 0, and the update below also writes this change back for
            // books that are not deleted.
            if (book.last_read_chapter == -1) book.last_read_chapter = 0
            val mark: SyncBean = SyncBean(book.id, "${book.last_read_chapter}", book.delete)
            markList.add(mark)
            syncBooks.add(book)
        }
    }
    if (markList.isEmpty()) {
        "同步标记为空不需要同步".logD(TAG)
        return Result.success()
    }
    "需要同步${markList.size}条数据".logI(TAG)

    // The response body is awaited but not checked. If the await throws, the local cleanup below
    // never runs and the flags stay set.
    postRequest("store/mark", null, mapOf(
        "dev_id" to AppSettings.getCacheAndroidId2(),
        "data" to Gson().toJson(markList)
    ), false, false, CacheMode.REQUEST_NETWORK_FAILED_READ_CACHE)
        .toAwait(ResultBodyArrayParser<Any>(javaTypeOf<Any>()))
        .await()

    "同步返回".logI(TAG)

    syncBooks.forEach { book ->
        if (book.delete == 1) {
            // Both the book row and its chapter rows are removed.
            appDb.book2Dao.deleteByBookId(book.id)
            appDb.chapter3Dao.deleteByBookId(book.id)
            "--${book.book_name}".logD(TAG)
        } else {
            // 更新同步标记
            book.sync = 0

            appDb.book2Dao.update(book)
            "${book.book_name}".logD(TAG)
        }
    }

    return Result.success()
}
