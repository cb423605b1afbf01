/*
 * Room row for table new_book_detail holding a book's metadata, reading progress and shelf state,
 * with methods that change the row and write it through appDb.book2Dao. Shelf membership is stored
 * as add_book_shelf_time, where a positive value means shelved. changeBookShelf saves the row,
 * then refreshes BookCacheManager's lock and queues a book sync. convertByRecPeople copies a
 * RecPeople record and inserts it, while update changes three fields in memory only.
 */
package com.nb13.ht.data.entities2

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.Ignore
import androidx.room.PrimaryKey
import com.nb13.ht.R
import com.nb13.ht.data.appDb
import com.nb13.ht.data.net.RecPeople
import com.nb13.ht.help.cache.BookCacheManager

@Entity(tableName = "new_book_detail")
data class Book2(
    @PrimaryKey
    var id: String = "",
    var book_author: String = "",
    var book_cover: String = "",
    var book_name: String = "",
    var chapter_num: Int = 0,
    var chapter_url: String = "",
    var chapter_file_name: String = "",
    var time_update: String = "",
    var time_start: String = "",
    var file_folder: String = "",
    var last_read_time: Long = 0,
    var last_read_chapter: Int = -1,
    var chapter_pos: Int = 0,
    var top_time: Long = -1,
    var new_update: Int = 0,
    var sync: Int = 0,// 0 内容未改变 1 有改动
    var add_book_shelf_time: Long = 0,
    var delete: Int = 0,
    var delete_his: Int = 0,
    @ColumnInfo(defaultValue = "")
    var novelUpdateTime: String = "", // 小说更新时间
    @ColumnInfo(defaultValue = "")
    var chapterUpdateTime: String = "", // 章节更新时间
    @ColumnInfo(defaultValue = "0")
    var locked: Int = 0, // 锁定状态
    @ColumnInfo(defaultValue = "")
    var categoryCacheCode: String = "", // 分类缓存码
    @ColumnInfo(defaultValue = "")
    var currentChapterCode: String = "" // 当前章节id
) {
    @Ignore
    var deleteStatus = 0//删除状态

    @Ignore
    var origin="loc_book"

    /**
     * @return error message resource id, or 0 on success
     */
    fun changeBookShelf(add_book_shelf_time: Long): Int {
        // Only adding is capped: with 200 shelved rows, a time of 5 returns book_shelf_max and
        // nothing is written, while removal skips the count.
        if (add_book_shelf_time > 0 && appDb.book2Dao.selectBookShelfCount() >= 200 ) {//可以添加的最大限定
            return R.string.book_shelf_max
        }
        // A time of 0 takes the else branch, clearing the delete flags, yet isInBookShelf then
        // reports false.
        if (add_book_shelf_time <= -1) {// delete it
            this.delete = 1
        } else {
            this.delete = 0
            this.delete_his = 0
            this.last_read_time = System.currentTimeMillis()
        }
        this.sync = 1
        this.add_book_shelf_time = add_book_shelf_time
        // The row is saved before the cache refresh and sync request, so both act on the stored
        // state.
        appDb.book2Dao.update(this)
        BookCacheManager.lock.refresh()
        BookCacheManager.enqueueSyncBook()
        return 0
    }

    fun convertByRecPeople(
        bookInfo: RecPeople,
        addToBookShelf: Boolean,
        updateCacheTime: Boolean = false,
    ): Book2 {
        this.id = bookInfo._id
        this.book_author = bookInfo.book_author
        this.book_cover = bookInfo.book_cover
        this.book_name = bookInfo.book_name
        this.chapter_num = bookInfo.chapter_num
        this.time_update = bookInfo.time_update ?: ""

        // A null or empty time_update keeps the old chapterUpdateTime, though time_update itself
        // becomes "".
        if (updateCacheTime && !bookInfo.time_update.isNullOrEmpty()) {
            this.chapterUpdateTime = bookInfo.time_update ?: ""
        }
        this.time_start = bookInfo.time_start ?: ""
        this.file_folder = bookInfo._id
        // Without read_num, the saved chapter and read time stay as they were.
        if (bookInfo.read_num != null) {
            this.last_read_chapter = bookInfo.read_num
            this.last_read_time = System.currentTimeMillis()
        }
        if (addToBookShelf) {
            this.sync = 1
            this.delete_his = 1
            this.add_book_shelf_time = System.currentTimeMillis()
        }
        appDb.book2Dao.insert(this)
        return this
    }

    fun isInBookShelf(): Boolean {
        return add_book_shelf_time > 0
    }

    /**
     * Nothing is saved here; the caller must persist the returned object.
     */
    fun update(bookInfo: RecPeople): Book2 {
        this.book_author = bookInfo.book_author
        this.book_cover = bookInfo.book_cover
        this.book_name = bookInfo.book_name
        return this

    }

}
