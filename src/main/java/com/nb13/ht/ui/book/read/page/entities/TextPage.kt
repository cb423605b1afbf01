package com.nb13.ht.ui.book.read.page.entities

/**
 * One page of a chapter; charStart is the read length before it.
 */
class TextPage(
    val index: Int,
    val lines: List<TextLine>,
    val charStart: Int,
) {
    val charEnd: Int get() = lines.lastOrNull { !it.isTitle }?.charEnd ?: charStart

    /** Marks the lines holding text from start to end as read aloud. */
    fun upPageAloudSpan(start: Int, end: Int) {
        lines.forEach { it.isReadAloud = !it.isTitle && it.charStart <= end && it.charEnd > start }
    }

    fun removePageAloudSpan() {
        lines.forEach { it.isReadAloud = false }
    }
}
