/*
 * Carries the text and addresses used when sharing the app with friends.
 */
package com.nb13.ht.data.net

/**
 * All four fields are required, with no defaults.
 */
data class ShareApp(val share_app: String,                          // 分享app下载地址

                    val share_title: String,                        // 分享app标题

                    val share_type: Int,                            // 分享app分享的渠道

                    val share_url: String)                          // 分享app推荐的内容地址
