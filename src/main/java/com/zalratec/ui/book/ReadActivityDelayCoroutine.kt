/*
 * Suspends for 5,000 ms, then passes this activity to d_2.f.
 */
package com.zalratec.ui.book

import kotlinx.coroutines.delay

/**
 * 延时 5 秒后执行后续处理。
 */
internal suspend fun ReadActivity.delayAndDismiss() {
    delay(5_000)
    com.bumptech.glide.d_2.f(this)
}
