package com.nb13.ht.ui.book.read.page.delegate

import com.nb13.ht.ui.book.read.page.ReadView

/** The page changes at once, without movement. */
class NoAnimPageDelegate(readView: ReadView) : PageDelegate(readView) {
    override val duration = 0L

    override fun onOffset(offset: Float) = Unit
}
