/*
 * Pairs a rank_id with its rank_name; both are required non-null strings.
 */
package com.nb13.ht.data.net

data class RankTab(
        val rank_id: String,
        val rank_name: String
)
