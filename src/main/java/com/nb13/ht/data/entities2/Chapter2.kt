/*
 * Room entity row for table new_book_chapter, keyed by file_name; cache_status is left out of the
 * table by Room and lives only on the in-memory object.
 */
package com.nb13.ht.data.entities2

import androidx.room.Entity
import androidx.room.Ignore
import androidx.room.PrimaryKey

@Entity(tableName = "new_book_chapter")
data class Chapter2(
        @PrimaryKey
        var file_name: String = "",
        var url_id: Int = 0,
        var title: String = "",
        var book_index: Int = 0,
        var book_id: String = "",
        var full_content_url: String = "",

        @Ignore
        var cache_status: Int = 0,
)
