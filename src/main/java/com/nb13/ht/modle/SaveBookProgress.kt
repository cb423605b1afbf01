/*
 * Merges the stored row's shelf and delete fields into the book, stamps ChapterReader's reading
 * position and writes the book back. When no stored row exists, nothing is written and null is
 * returned.
 */
package com.nb13.ht.modle

import com.nb13.ht.data.entities2.Book2
import com.nb13.ht.data.appDb

suspend fun SaveBookProgress(book: Book2): Book2? {
    val dbBook = appDb.book2Dao.selectByIdInDel(book.id)
    if (dbBook != null) {
        book.add_book_shelf_time = dbBook.add_book_shelf_time
        book.delete = dbBook.delete
        book.last_read_time = System.currentTimeMillis()
        book.delete_his = 0
        book.chapter_pos = ChapterReader.pageIndex
        // Sync is flagged only when the read chapter changed.
        if (book.last_read_chapter != ChapterReader.chapterIndex) book.sync = 1
        book.last_read_chapter = ChapterReader.chapterIndex
        val chapters = ChapterReader.chapters
        // The code is empty when chapters or the entry's remoteId is null.
        book.currentChapterCode =
            chapters?.get(ChapterReader.chapterIndex)?.remoteId ?: ""
        appDb.book2Dao.update(book)
    }
    return dbBook
}
