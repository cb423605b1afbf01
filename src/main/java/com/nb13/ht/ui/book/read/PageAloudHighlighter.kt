/*
 * Called with a read position during read-aloud. Near the end of the current page it turns the
 * page once, highlights the new page's aloud span and redraws.
 */
package com.nb13.ht.ui.book.read

import com.nb13.ht.modle.ChapterReader
import kotlin.jvm.internal.Ref

class PageAloudHighlighter(
    private val menu: AudioMenu,
    private val lastPage: Ref.ObjectRef<String>
) : (Int) -> Unit {
    override fun invoke(it: Int) {
        ChapterReader.run {
            val chapter = curChapter
            if (chapter == null) {
                return
            }
            val textPage = chapter.getPageByReadPos(it)
            if (textPage == null) {
                return
            }
            // Triggers only from 5 characters before the next page's start offset. For example, if
            // the next page starts at 1200, positions from 1195 on trigger. lastPage stores
            // chapter position and page index joined as a key, so repeated callbacks on one page
            // turn only once.
            val start = if (it < chapter.getReadLength(textPage.index + 1) - 5) {
                false
            } else {
                val index = "${chapter.position}${textPage.index}"
                if (lastPage.element != index) {
                    lastPage.element = index
                    true
                } else {
                    false
                }
            }
            if (start && nextPage()) {
                curChapter?.getPageByReadPos(pageIndex)?.let { newTextPage ->
                    newTextPage.upPageAloudSpan(pageIndex, pageIndex + 1)
                    menu.listener?.upContent()
                }
            }
        }
    }
}
