package com.nb13.ht.ui.book.read.page.entities

import com.nb13.ht.ui.book.read.page.provider.ChapterProvider

/**
 * A chapter laid out into pages. Read positions are character offsets in content; the pages are
 * laid out again whenever ChapterProvider's settings have changed since the last layout.
 */
class TextChapter(
    val position: Int,
    val title: String,
    val paragraphs: List<String>,
    val chapterSize: Int,
) {
    val content: String = paragraphs.joinToString("\n")
    private var layoutKey = -1
    private var mPages: List<TextPage> = emptyList()

    val pages: List<TextPage>
        get() {
            if (layoutKey != ChapterProvider.layoutKey) {
                layoutKey = ChapterProvider.layoutKey
                mPages = ChapterProvider.layout(this)
            }
            return mPages
        }

    val pageSize: Int get() = pages.size

    val lastReadLength: Int get() = getReadLength(pageSize - 1)

    fun getPage(index: Int): TextPage? = pages.getOrNull(index)

    fun getReadLength(pageIndex: Int): Int {
        if (pageIndex <= 0) return 0
        return pages.getOrNull(pageIndex)?.charStart ?: pages.lastOrNull()?.charEnd ?: 0
    }

    /** The read length of the page after the one holding charIndex, or -1 on the last page. */
    fun getNextPageLength(charIndex: Int): Int {
        val next = getPageIndexByCharIndex(charIndex) + 1
        return if (next < pageSize) getReadLength(next) else -1
    }

    fun getPageIndexByCharIndex(charIndex: Int): Int {
        val index = pages.indexOfLast { it.charStart <= charIndex }
        return if (index < 0) 0 else index
    }

    fun getPageByReadPos(readPos: Int): TextPage? = getPage(getPageIndexByCharIndex(readPos))
}
