/*
 * Click handler for the next-chapter button. It moves forward one chapter, logs the click and
 * preloads chapters, or shows a toast at the last chapter.
 */
package com.nb13.ht.ui.book.read

import android.widget.ImageView
import com.nb13.ht.R
import com.nb13.ht.modle.ChapterLoadedAction
import com.nb13.ht.modle.ChapterReader
import com.nb13.ht.utils.ToastUtils

class NextChapterClick(private val menu: AudioMenu) : (ImageView) -> Unit {
    override fun invoke(it: ImageView) {
        kotlin.run {
            // “下一章”上报点击事件
            if (ChapterReader.moveToNextChapter(upContent = true, toTop = true)) {
                analytics.Analytics.logEvent("read_listen_click", mapOf("chapter_next" to "chapter_next"))
                // Preloading uses chapterIndex, so it must run after moveToNextChapter has updated
                // it.
                ChapterReader.preloadChapters(ChapterReader.chapterIndex, callback = { ChapterLoadedAction(true, false, null) })
            } else {
                ToastUtils.showToast(menu.activity, menu.activity.getString(R.string.is_chepter_last))
            }
        }
    }
}
