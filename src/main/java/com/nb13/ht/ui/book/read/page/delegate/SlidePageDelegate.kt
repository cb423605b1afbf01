/*
 * Moves the current page by the offset and keeps the incoming page exactly one page width beside
 * it, so the two pages slide as one strip.
 */
package com.nb13.ht.ui.book.read.page.delegate

import android.view.View
import com.nb13.ht.ui.book.read.page.ReadView
import paging.PageDirection

/** Both pages move together sideways. */
class SlidePageDelegate(readView: ReadView) : PageDelegate(readView) {
    override fun onOffset(offset: Float) {
        readView.curPage.translationX = offset
        when (direction) {
            PageDirection.NEXT -> {
                readView.nextPage.visibility = View.VISIBLE
                // For example, an offset of -100 with a size of 1080 puts the next page at 980.
                readView.nextPage.translationX = offset + size
            }
            PageDirection.PREV -> {
                readView.prevPage.visibility = View.VISIBLE
                readView.prevPage.translationX = offset - size
            }
            else -> Unit
        }
    }
}
