/*
 * Models a chapter-list reply: a code and message wrapping Data, which holds the chapter list and
 * directory fields.
 */
package com.nb13.ht.data.net

data class ChapterListResonpse(
    val code: Int,
    val `data`: Data,
    val msg: String
) {
    data class Data(
        val _id: String,
        val chapter_list: List<Chapter>,
        val chapter_num: Int,
        val chapter_url: String,
        val chapters_hash: String,
        val time_start: String,
        val time_update: String
    ) {
        data class Chapter(
            val cp: String,
            val hash: String,
            val id: String
        )
    }
}
