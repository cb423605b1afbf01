/*
 * Function object that ignores the tapped TextView and calls AudioMenu.handleMenuAction with the
 * menu and action 0.
 */
package com.nb13.ht.ui.book.read

import android.widget.TextView

class AudioMenuLabelLambda(private val menu: AudioMenu) : (TextView) -> Unit {

    override fun invoke(view: TextView) {
        AudioMenu.handleMenuAction(menu, 0)
    }
}
