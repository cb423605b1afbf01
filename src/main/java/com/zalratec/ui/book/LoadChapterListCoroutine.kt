/*
 * Loads a book's chapters into ReadActivity, starting from the stored Chapter3 rows and replacing
 * them with the list from ChapterListFetcher when it returns code 0 with usable chapters. The
 * book's reading position is then matched to the new list, and the chapters and book are saved. A
 * null result, an error code or an empty list throws only when no stored chapters exist; otherwise
 * the stored list stays in use.
 */
package com.zalratec.ui.book

import com.nb13.ht.R
import com.nb13.ht.data.appDb
import com.nb13.ht.data.entities2.Chapter3
import com.nb13.ht.exception.NoStackTraceException
import kotlin.time.measureTime

suspend fun loadChapterList(activity: ReadActivity) {
    var chapterList = appDb.chapter3Dao.queryByBookId(activity.bookId) ?: emptyList()
    activity.chapterList = chapterList.toMutableList()

    val book = activity.book2
    // A stored hash is sent only if stored chapters exist, so an empty local list always asks with
    // a null code.
    val cacheCode = book.categoryCacheCode.takeIf {
        activity.chapterList.isNotEmpty() && !it.isNullOrEmpty()
    }
    val fetcher = ChapterListFetcher(cacheCode, activity.bookId).fetch()

    if (fetcher == null) {
        if (activity.chapterList.isEmpty()) {
            throw NoStackTraceException(activity.getString(R.string.error_get_chapter_list))
        }
        return
    }

    // 304: the chapter list matching the cached hash is still current
    if (fetcher.code == 304) {
        return
    }

    val body = fetcher.data
    if (fetcher.code != 0 || body == null) {
        if (activity.chapterList.isEmpty()) {
            throw NoStackTraceException(activity.getString(R.string.error_get_chapter_list))
        }
        return
    }

    // The hash is set before the emptiness check, but it is saved only by the update at the end,
    // which that early return skips.
    book.categoryCacheCode = body.chapters_hash
    var apiChapters = body.chapter_list
    if (apiChapters == null) {
        apiChapters = emptyList()
    } else {
        // Entries without an id are dropped before indexing, so ids [a, "", c] get book_index 0
        // and 1.
        apiChapters = apiChapters.filter { !it.id.isNullOrEmpty() }
    }

    if (apiChapters.isEmpty()) {
        if (activity.chapterList.isEmpty()) {
            throw NoStackTraceException(activity.getString(R.string.error_get_chapter_list))
        }
        return
    }

    val updated = apiChapters.mapIndexedTo(ArrayList<Chapter3>()) { index, chapter ->
        Chapter3(
            remoteId = chapter.id,
            title = chapter.cp,
            book_index = index,
            book_id = activity.bookId,
            content_url = body.chapter_url,
            chapterHashCode = chapter.hash
        )
    }

    activity.chapterList = updated
    book.chapter_num = body.chapter_num

    val localChapters = activity.chapterList
    if (book.last_read_chapter != -1) {
        val targetIndex = if (!book.currentChapterCode.isNullOrEmpty()) {
            // The chapter is matched by remote id, so the position follows it if the list order
            // changes.
            localChapters.indexOfFirst { item -> item.remoteId == book.currentChapterCode }
        } else {
            -1
        }

        if (targetIndex != -1) {
            if (book.last_read_chapter != targetIndex) {
                book.last_read_chapter = targetIndex
            }

            // The scroll position is kept only when the target chapter's content is cached.
            if (!localChapters[targetIndex].isCached) {
                book.chapter_pos = 0
            }
        } else {
            // The list is non-empty here, so this clamp is at least 0: for example, a last chapter
            // of 12 with 10 chapters becomes 9.
            val safeIndex = minOf(book.last_read_chapter, localChapters.size - 1)
            book.last_read_chapter = safeIndex
            book.chapter_pos = 0
            book.currentChapterCode = localChapters[safeIndex].remoteId
        }
    }

    // Time the database writes
    measureTime {
        appDb.chapter3Dao.insert(activity.bookId, activity.chapterList)
        // The shelf check may have saved the book since it was read: what it wrote is kept.
        appDb.book2Dao.selectByIdInDel(book.id)?.let {
            book.book_cover = it.book_cover
            book.book_name = it.book_name
            book.novelUpdateTime = it.novelUpdateTime
            book.locked = it.locked
            book.chapterUpdateTime = it.chapterUpdateTime
        }
        // The book row is updated after the chapters are inserted, inside the timed block.
        appDb.book2Dao.update(book)
    }.inWholeMilliseconds
}
