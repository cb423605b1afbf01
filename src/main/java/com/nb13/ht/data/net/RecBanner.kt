/*
 * Describes one banner by image, integer type and URL, all three required.
 */
package com.nb13.ht.data.net

data class RecBanner(
        val banner_img: String,
        val banner_type: Int,
        val banner_url: String
)
