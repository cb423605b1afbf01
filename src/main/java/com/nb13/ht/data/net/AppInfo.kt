/*
 * Keeps the immutable app_vc, app_vn and sound_* fields beside mutable up_* fields; up_title_local
 * defaults to empty and can_close to true.
 */
package com.nb13.ht.data.net

data class AppInfo(
    val app_vc: Int,
    val app_vn: String,
    val sound_appid: String,
    val sound_appkey: String,
    val sound_secret: String,
    var up_name: String?,
    var up_title: String,
    var up_type: Int,
    var up_url: String,
    var up_link: String,
    var up_title_local: String = "",
    var can_close: Boolean = true
)
