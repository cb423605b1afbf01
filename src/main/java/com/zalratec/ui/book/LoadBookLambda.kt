/*
 * Adapts a Unit callback to reload the book through loadBook(false).
 */
package com.zalratec.ui.book

class LoadBookLambda(private val activity: ReadActivity) : (Unit) -> Unit {
    override fun invoke(view: Unit) {
        activity.loadBook(false)
    }
}
