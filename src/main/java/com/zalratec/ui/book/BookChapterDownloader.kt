package com.zalratec.ui.book

import com.jeremyliao.liveeventbus.LiveEventBus
import com.nb13.ht.data.appDb
import com.nb13.ht.data.entities2.Chapter3
import com.nb13.ht.data.net.ChapterContentResponse
import com.nb13.ht.utils.net.getRequest
import rxhttp.toAwait
import rxhttp.wrapper.cahce.CacheMode
import app.prefs.AppSettings
import app.storage.FileUtils
import java.io.ByteArrayOutputStream
import java.io.FileInputStream
import java.io.IOException

class BookChapterDownloader(
    private val bookId: String,
    private val waitDownloadIndex: List<Int>?,
    private val bookChapterList: List<Chapter3>,
    private val result: ((List<String>) -> Unit)?,
) {
    suspend fun download() {
        val book = appDb.book2Dao.selectByIdInDel(bookId) ?: throw Exception("book 书籍找不到")
        // Checked after the book lookup; both failures throw, so result is not invoked.
        if (waitDownloadIndex.isNullOrEmpty()) throw Exception("内容urlId为空")

        // Order follows bookChapterList, not waitDownloadIndex; indices with no matching chapter
        // are skipped.
        val needDownloadChapterList = bookChapterList.filter { it.book_index in waitDownloadIndex }
        var fileSuccessCount = 0
        var cacheCount = 0
        val result = ArrayList<String>()

        // One timestamp serves every request in this run, so all tokens share a salt, e.g. ts
        // 123456 gives 12 + 5 = 17.
        val timeStamp = System.currentTimeMillis()
        needDownloadChapterList.forEachIndexed { index, chapter ->
            if (chapter.isCached) {
                val file = chapter.cacheFile
                // An unreadable cache file still adds an empty string here.
                result.add(
                    try {
                        val fis = FileInputStream(file)
                        val bos = ByteArrayOutputStream(1000)
                        val b = ByteArray(1000)
                        var i: Int
                        while ((fis.read(b).also { i = it }) != -1) bos.write(b, 0, i)
                        fis.close()
                        bos.close()
                        val data = bos.toByteArray()
                        String(data)
                    } catch (e: IOException) {
                        ""
                    }
                )
                cacheCount++
                return@forEachIndexed
            }

            // Token: md5 of the chapter hash, a salt derived from the timestamp and the
            // second-to-last segment of the content url.
            val salt = ((timeStamp / 10000).toInt()) + 5
            // Throws if content_url has fewer than two "/"-separated segments.
            val ifaId = chapter.content_url.split("/")[chapter.content_url.split("/").size - 2]
            val md5Temp = (chapter.chapterHashCode + salt + ifaId)

            val md5 = FileUtils.md5(md5Temp)
            val response =
                getRequest(
                    chapter.requestUrl,
                    hashMapOf("dev_id" to AppSettings.getCacheAndroidId2(), "ts" to timeStamp, "app_vc" to 210, "app_name" to "com.wbydq.txtreader", "app_vn" to "2.1.0", "token" to md5),
                    false,
                    false,
                    CacheMode.REQUEST_NETWORK_FAILED_READ_CACHE
                ).toAwait<ChapterContentResponse>().await()

            val data = response?.data
            // Failed or empty responses add nothing, so result can hold fewer entries than
            // requested chapters.
            if (response != null && data != null && response.code in listOf(0, 409) && data.data.isNotEmpty()) {
                val code = data.hash
                val chapters_hash = data.chapters_hash

                // Only code 0 can trigger a chapter-list refresh; 409 still saves the content.
                if (response.code == 0) {
                    if (chapters_hash != book.categoryCacheCode && chapters_hash != "0") {
                        LiveEventBus.get<Unit>("refresh_chapter_list").post(Unit)
                    }
                }
                // Updated and stored before the write, since the file is keyed by this hash.
                chapter.chapterHashCode = code
                appDb.chapter3Dao.update(chapter)
                val canReplace =
                    FileUtils.writeFile(book.id, chapter.chapterHashCode, data.data)
                // Content is returned only when the file write succeeds.
                if (canReplace) {
                    fileSuccessCount++
                    result.add(data.data)
                }
            }
        }
        this.result?.invoke(result)
    }
}
