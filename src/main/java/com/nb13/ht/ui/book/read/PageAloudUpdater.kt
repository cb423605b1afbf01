/*
 * Highlights the aloud span from ChapterReader.pageIndex to the given read position on its page.
 * It then asks the menu listener to redraw, even when no page is found.
 */
package com.nb13.ht.ui.book.read

import com.nb13.ht.modle.ChapterReader

class PageAloudUpdater(private val menu: AudioMenu) : (Int) -> Unit {
    override fun invoke(it: Int) {
        ChapterReader.run {
            curChapter?.run {
                val textPage = getPageByReadPos(it)
                textPage?.upPageAloudSpan(pageIndex, it)
            }
        }
        menu.listener?.upContent()
    }
}
