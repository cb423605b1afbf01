package com.nb13.ht.ui.book.read.page

/**
 * Selects the line under a long press, then tells the read view.
 */
class TouchSelectCallback(
    private val view: ContentTextView,
    private val x: Float,
    private val y: Float,
    private val start: SelectStartCallback,
) : () -> Unit {
    override fun invoke() {
        view.selectLine(x, y)
        start()
    }
}
