/*
 * Suspends only so it can be called from a coroutine and delegates straight to the read view's
 * refresh.
 */
package com.zalratec.ui.book

/**
 * 在协程作用域内刷新读页。
 */
internal suspend fun ReadActivity.refreshRead() {
    binding.readView.refresh()
}
