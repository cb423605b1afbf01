/*
 * Models a reply with a status code, message, ok flag and one nested Data payload.
 */
package com.nb13.ht.data.net

data class ChapterContentResponse(
    val code: Int,
    val `data`: Data,
    val msg: String,
    val ok: Boolean
) {
    data class Data(
        val chapters_hash: String,
        val cp: String,
        val `data`: String,
        val hash: String
    )
}
