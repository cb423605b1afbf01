package com.nb13.ht.modle

/**
 * What ChapterReader asks of the reading screen once chapters load or the position moves.
 */
interface ReadBookCallBack {
    fun upContent(relativePosition: Int = 0, resetPageOffset: Boolean = true)

    fun refreshContent()
}
