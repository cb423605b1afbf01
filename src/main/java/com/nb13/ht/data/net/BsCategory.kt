/*
 * Names one cate_big group with an optional, nullable list of cate_sub strings.
 */
package com.nb13.ht.data.net

data class BsCategory(
    val cate_big: String,
    val cate_sub: List<String>?
)
