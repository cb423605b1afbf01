/*
 * Holds nullable rec_banner, rec_daily and rec_people lists plus one optional recPeople; mutable
 * itemType defaults to -1.
 */
package com.nb13.ht.data.net

data class FindBookBean(
        var itemType: Int=-1,
        var rv3Title: String="" ,
        val recPeople: RecPeople? = null,
        val rec_banner: List<RecBanner>? = null,
        val rec_daily: List<RecDaily>? = null,
        val rec_people: List<RecPeople>? = null
)
