/*
 * TouchSelectCallback runs this after selecting a line, flagging readView's text as selected.
 */
package com.nb13.ht.ui.book.read.page

class SelectStartCallback(private val readView: ReadView) : () -> Unit {
    override fun invoke() {
        readView.isTextSelected = true
    }
}
