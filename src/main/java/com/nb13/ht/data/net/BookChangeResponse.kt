/*
 * Wraps an integer code, a msg string and a list of Data entries.
 */
package com.nb13.ht.data.net

data class BookChangeResponse(
    val code: Int,
    val data: List<Data>,
    val msg: String
) {
    /**
     * Describes one book; ban is an Int, and all time fields stay strings.
     */
    data class Data(
        val _id: String,
        val book_cover: String,
        val book_name: String,
        val chapter_last: String,
        val chapter_num: Int,
        val time_last_update: String,
        val time_start: String,
        val time_update: String,
        val ban: Int
    )
}
