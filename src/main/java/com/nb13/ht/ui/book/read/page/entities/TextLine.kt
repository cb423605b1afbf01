package com.nb13.ht.ui.book.read.page.entities

import com.nb13.ht.ui.book.read.page.entities.column.TextColumn

/**
 * One line of a page. charStart is its offset in TextChapter.content, -1 for title lines; the
 * y values are relative to the top of the text area.
 */
class TextLine(
    val text: String,
    val columns: List<TextColumn>,
    val charStart: Int,
    val lineTop: Float,
    val lineBase: Float,
    val lineBottom: Float,
    val isTitle: Boolean,
) {
    val charEnd: Int get() = charStart + text.length
    var isReadAloud = false
    var isSelected = false
}
