/*
 * Downloads the content of a chosen range of a book's chapters into local files, running inside
 * the DownloadBookWm worker. It reads a book id and an inclusive start and end index from the
 * worker's input data, loads the book and its chapters from the local database, and requests
 * content only for chapters not already cached. Progress is published as total, newly written and
 * already-cached counts: zeros first, then after selection, after each successful write, and once
 * at the end. A missing range, id, book, chapter list or in-range chapter returns failure, while a
 * failed chapter request is only skipped.
 */
package com.nb13.ht.service.work

import androidx.work.ListenableWorker.Result
import app.prefs.AppSettings
import app.storage.FileUtils
import com.nb13.ht.service.work.DownloadBookWm.Companion.publishProgress
import com.nb13.ht.data.appDb
import com.nb13.ht.data.entities2.Book2
import com.nb13.ht.data.entities2.Chapter3
import com.nb13.ht.data.net.ChapterContentResponse
import com.nb13.ht.utils.net.getRequest
import rxhttp.toAwait
import rxhttp.wrapper.cahce.CacheMode

/**
 * 下载小说章节任务
 */
suspend fun DownloadBookWm.downloadChapters(): Result {
    val bookId = inputData.getString("ht_book_id")
    val startIndex = inputData.getInt("start_index", -1)
    val endIndex = inputData.getInt("end_index", -1)
    if (startIndex == -1 || endIndex == -1)
        return Result.failure()

    // Builds the inclusive index range, so start 3 and end 5 give [3, 4, 5]. When start is greater
    // than end the list stays empty, and the selection below then fails the work.
    val indexList = mutableListOf<Int>().apply {
        if (startIndex <= endIndex) {
            var i = startIndex
            while (true) {
                add(i)
                if (i == endIndex) break
                i++
            }
        }
    }
    // This runs before the id check, so it can publish with a null id.
    publishProgress(bookId, 0, 0, 0)

    if (bookId.isNullOrEmpty()) {
        "开始缓存的小说ID不存在".logE(TAG)
        return Result.failure()
    }
    val book: Book2? = appDb.book2Dao.selectByIdInDel(bookId)
    val chapters = appDb.chapter3Dao.queryByBookId(bookId)
    if (book == null) {
        "开始缓存的小说记录不存在".logE(TAG)
        return Result.failure()
    }
    if (chapters.isNullOrEmpty()) {
        "开始缓存的小说章节不存在".logE(TAG)
        return Result.failure()
    }
    val selectChapters = mutableListOf<Chapter3>()
    chapters.forEach { chapter ->
        if (indexList.contains(chapter.book_index))
            selectChapters.add(chapter)
    }
    if (selectChapters.isEmpty()) {
        "开始缓存的小说章节index:$indexList".logE(TAG)
        return Result.failure()
    }
    val allCacheCount = selectChapters.size
    var cacheCount = 0
    var existsCount = 0
    publishProgress(bookId, allCacheCount, cacheCount, existsCount)
    // The time is read once, so every request in this run shares the same ts and the same time
    // term in the token.
    var time = System.currentTimeMillis()
    // 检查所有章节是否缓存完毕
    for (chapter in selectChapters) {
        if (chapter.isCached) {
            // 已经缓存
            existsCount++
            "已缓存章节${chapter.book_index}-${chapter.cacheFile.path}".logE(TAG)
        } else {
            // The token is the MD5 of chapterHashCode, the time divided by 10000 plus 5, and the
            // second-to-last "/" segment of content_url. For example, time 123456789 gives 12345 +
            // 5 = 12350, and "a/b/c" gives "b".
            val token = FileUtils.md5("${chapter.chapterHashCode}${(time / 10000).toInt() + 5}${chapter.content_url.split("/").let { it[it.size - 2] }}")
            val response = chapter.requestUrl.getRequest(mapOf(
                "dev_id" to AppSettings.getCacheAndroidId2(),
                "ts" to time,
                "app_vc" to 210,
                "app_name" to "com.wbydq.txtreader",
                "app_vn" to "2.1.0",
                "token" to token
            ), false, false, CacheMode.REQUEST_NETWORK_FAILED_READ_CACHE).toAwait<ChapterContentResponse>().await()
            // Because && binds tighter than ||, a response passes only with code 0 or 409,
            // non-null data and non-empty content. Rejected chapters are logged and skipped
            // without being counted.
            if (response == null || response.data == null || response.code != 0 && response.code != 409 || response.data.data.isEmpty()) {
                response.toString().logE(TAG)
                continue
            }
            // The row is updated before the file write, so it is saved even when the write fails.
            appDb.chapter3Dao.update(chapter)
            val writeResult = FileUtils.writeFile(book.id, chapter.chapterHashCode, response.data.data)
            if (writeResult) {
                cacheCount++
                publishProgress(bookId, allCacheCount, cacheCount, existsCount)
            }
        }
    }

    // 完成
    "下载结束--${book.book_name}-${book.id}".logI(TAG);

    // Publishing again here reports the end state even when no chapter was written.
    publishProgress(bookId, allCacheCount, cacheCount, existsCount)

    return Result.success()
}
