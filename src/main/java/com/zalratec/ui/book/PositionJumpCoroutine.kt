/*
 * Moves the read view to a relative position and only then runs the optional success callback, on
 * the same coroutine.
 */
package com.zalratec.ui.book

/**
 * 跳转到指定相对位置，完成后执行 success 回调。
 */
internal suspend fun ReadActivity.jumpToPosition(
    relativePosition: Int,
    resetPageOffset: Boolean,
    success: (() -> Unit)?,
) {
    binding.readView.jumpTo(relativePosition, resetPageOffset)
    success?.invoke()
}
