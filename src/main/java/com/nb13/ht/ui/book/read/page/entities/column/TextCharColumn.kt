package com.nb13.ht.ui.book.read.page.entities.column

/**
 * One character (or surrogate pair) of a laid-out line, drawn at start.
 */
class TextCharColumn(private var start: Float, private var end: Float, val charData: String) : TextColumn {
    override fun getStart() = start

    override fun getEnd() = end

    override fun setStart(start: Float) {
        this.start = start
    }

    override fun setEnd(end: Float) {
        this.end = end
    }

    override fun isTouch(x: Float) = x in start..end
}
