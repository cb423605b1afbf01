/*
 * Holds one book's details: author, cover, intro, score, categories, chapters and update times.
 */
package com.nb13.ht.data.net

/**
 * Only read_num defaults to null; book_tag may be null but must still be passed.
 */
data class RecPeople(
    val _id: String,
    val book_author: String,
    val book_cover: String,
    val book_name: String,
    val book_intro: String,
    val book_score: Int,
    val cate_sub: String,
    val is_finish: Int,
    val read_views: Int,
    val word_size: Int,
    val word_daily: Int,
    val chapter_num: Int,
    val read_num: Int? = null,
    val cate_big: String,
    val chapter_last:String,
    val time_update:String,
    val time_start:String,
    val book_role : String,
    val book_tag : List<String>?,
)
