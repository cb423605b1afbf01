/*
 * Groups app settings: base info, ad interval and switch, share details, sound archive address and
 * rating switch.
 */
package com.nb13.ht.data.net

/**
 * switch_insert_page is a Long, unlike the Boolean switch_praise.
 */
data class ServiceConfigBean(val app_info :AppInfo,                             // 基础配置

                             val insert_interval: Int,                           // 插页广告间隔时间

                             val share_app: ShareApp,                            // 好友分享信息

                             val sound_zip: String,                              // 声音配置文件下载地址

                             val switch_praise: Boolean,                         // 应用内评分开关

                             val switch_insert_page: Long,                       // 插页广告开关

                             )
