/*
 * Holds separate male and female RankTab lists, either of which may be null.
 */
package com.nb13.ht.data.net

data class RankTabBean(
        val male: List<RankTab>?,
        val female: List<RankTab>?
)
