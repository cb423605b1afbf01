package com.nb13.ht.ui.book.read.page.delegate

import android.view.View
import com.nb13.ht.ui.book.read.page.ReadView
import paging.PageDirection

/** The current page slides off over the next one; the previous page slides in over it. */
class CoverPageDelegate(readView: ReadView) : PageDelegate(readView) {
    override fun onOffset(offset: Float) {
        when (direction) {
            PageDirection.NEXT -> {
                readView.nextPage.visibility = View.VISIBLE
                readView.curPage.translationX = offset
            }
            PageDirection.PREV -> {
                readView.prevPage.visibility = View.VISIBLE
                readView.prevPage.translationX = offset - size
            }
            else -> Unit
        }
    }
}
