/*
 * Runnable whose tag picks the step it performs on ReadActivity: release the wake lock, hide the
 * loading layout, or handle a failed chapter load.
 */
package com.zalratec.ui.book

import com.jeremyliao.liveeventbus.LiveEventBus
import com.nb13.ht.R
import com.nb13.ht.modle.ChapterReader
import com.nb13.ht.utils.ToastUtils

/** ReadActivity 中按 tag 分派执行的 Runnable，其他 tag 按章节加载失败处理。 */
internal class ReadActivityTask(
    private val activity: ReadActivity,
    private val tag: Int,
) : Runnable {
    override fun run() {
        when (tag) {
            0 -> activity.releaseWakeLock()
            1 -> activity.binding.loadingLayout.hide()
            else -> {
                // The failure path clears the chapter source, shows the error in the loading
                // layout, shows a toast, and posts true on the "pause" event bus channel.
                ChapterReader.setSource("")
                activity.binding.loadingLayout.showError(activity.getString(R.string.error_get_data))
                ToastUtils.showToast(activity,activity.getString(R.string.chapter_load_fail))
                LiveEventBus.get<Boolean>("pause").post(true)
            }
        }
    }
}
