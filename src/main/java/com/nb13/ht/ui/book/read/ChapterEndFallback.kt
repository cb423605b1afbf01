/*
 * Runs when a chapter ends and ignores its Int argument. It moves to the next chapter and preloads
 * around the new index, or passes action 1 to AudioMenu.handleMenuAction when there is no next
 * chapter.
 */
package com.nb13.ht.ui.book.read

import com.nb13.ht.modle.ChapterLoadedAction
import com.nb13.ht.modle.ChapterReader

class ChapterEndFallback(private val menu: AudioMenu) : (Int) -> Unit {
    override fun invoke(it: Int) {
        if (!ChapterReader.moveToNextChapter(upContent = true, toTop = true)) {
            AudioMenu.handleMenuAction(menu, 1)
        }
        else ChapterReader.preloadChapters(ChapterReader.chapterIndex, callback = { ChapterLoadedAction(true, false, null) })
    }
}
