/*
 * Click handler for the previous-page button. Within a chapter it moves pageIndex back to the
 * start of the previous page, redraws, saves progress, logs the click and calls
 * startPlayback(false). On the first page it moves to the previous chapter and preloads it, or
 * shows a toast when there is none.
 */
package com.nb13.ht.ui.book.read

import android.widget.ImageView
import com.nb13.ht.R
import com.nb13.ht.modle.ChapterLoadedAction
import com.nb13.ht.modle.ChapterReader
import com.nb13.ht.utils.ToastUtils

class PrevPageClick(private val menu: AudioMenu) : (ImageView) -> Unit {
    override fun invoke(it: ImageView) {
        kotlin.run {
            var hasPrevPage = false
            ChapterReader.run {
                curChapter?.let {
                    if (durPageIndex() > 0) {
                        // getReadLength(n) serves as the read offset where page n begins. For
                        // example, on page 3 pageIndex becomes the start of page 2.
                        pageIndex = it.getReadLength(durPageIndex() - 1)
                        hasPrevPage = true
                        view?.upContent()
                        saveReadProgress()
                    }
                }
            }
            if (hasPrevPage) {
                analytics.Analytics.logEvent("read_listen_click", mapOf("page_pre" to "page_pre"))
                menu.startPlayback(false)
            } else {
                if (!ChapterReader.moveToPrevChapter(true, true, true)) {
                    ToastUtils.showToast(menu.activity, menu.activity.getString(R.string.is_chepter_first))
                }
                else ChapterReader.preloadChapters(ChapterReader.chapterIndex, callback = { ChapterLoadedAction(true, true, null) })
            }
        }
    }
}
