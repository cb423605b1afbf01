/*
 * Vertical page turns: drags count only dy, offsets span the view height, and the incoming page
 * stays one height away from the current page, which follows the finger.
 */
package com.nb13.ht.ui.book.read.page.delegate

import android.view.View
import com.nb13.ht.ui.book.read.page.ReadView
import paging.PageDirection

/** Pages move up and down: an upward drag brings the next page from below. */
class ScrollPageDelegate(readView: ReadView) : PageDelegate(readView) {
    override val size: Int get() = readView.height

    override fun dragDistance(dx: Float, dy: Float) = dy

    override fun onOffset(offset: Float) {
        readView.curPage.translationY = offset
        when (direction) {
            PageDirection.NEXT -> {
                readView.nextPage.visibility = View.VISIBLE
                // With a height of 1000 and an offset of -300, the next page's top sits at 700,
                // just below the current page's bottom.
                readView.nextPage.translationY = offset + size
            }
            PageDirection.PREV -> {
                readView.prevPage.visibility = View.VISIBLE
                readView.prevPage.translationY = offset - size
            }
            else -> Unit
        }
    }
}
