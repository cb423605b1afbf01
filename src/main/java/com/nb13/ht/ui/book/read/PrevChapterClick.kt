/*
 * Click handler for the previous-chapter button. It moves back one chapter, logs the click and
 * preloads around the new index, or shows a toast at the first chapter.
 */
package com.nb13.ht.ui.book.read

import android.widget.ImageView
import com.nb13.ht.R
import com.nb13.ht.modle.ChapterLoadedAction
import com.nb13.ht.modle.ChapterReader
import com.nb13.ht.utils.ToastUtils

class PrevChapterClick(private val menu: AudioMenu) : (ImageView) -> Unit {
    override fun invoke(it: ImageView) {
        kotlin.run {
            // “上一章”上报点击事件
            if (ChapterReader.moveToPrevChapter(true, false, true)) {
                analytics.Analytics.logEvent("read_listen_click", mapOf("chapter_pre" to "chapter_pre"))
                ChapterReader.preloadChapters(ChapterReader.chapterIndex, callback = { ChapterLoadedAction(true, false, null) })
            } else {
                ToastUtils.showToast(menu.activity, menu.activity.getString(R.string.is_chepter_first))
            }
        }
    }
}
