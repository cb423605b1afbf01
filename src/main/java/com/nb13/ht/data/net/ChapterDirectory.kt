/*
 * Describes a chapter directory; chapter_list is nullable, so callers must handle null.
 */
package com.nb13.ht.data.net

data class ChapterDirectory(
    val _id: String,
    val time_start: String,
    val time_update: String,
    val chapter_num: Int,
    val chapter_url: String,
    val chapter_list: List<Chapter>?
)
