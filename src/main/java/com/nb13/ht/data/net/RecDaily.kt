/*
 * Identifies one book by _id with its cover and name, all required strings.
 */
package com.nb13.ht.data.net

data class RecDaily(
        val _id: String,
        val book_cover: String,
        val book_name: String
)
