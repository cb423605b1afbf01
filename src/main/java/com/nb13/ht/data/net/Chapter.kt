/*
 * Pairs a cp string with an integer id for one chapter.
 */
package com.nb13.ht.data.net

data class Chapter(val cp: String, val id: Int)
