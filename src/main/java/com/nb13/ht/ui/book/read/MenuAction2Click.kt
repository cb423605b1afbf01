/*
 * Passes any Int callback to AudioMenu.handleMenuAction as action 2 and ignores the value.
 */
package com.nb13.ht.ui.book.read

 class MenuAction2Click(private val menu: AudioMenu) : (Int) -> Unit {
    override fun invoke(it: Int) {
        AudioMenu.handleMenuAction(menu, 2)
    }
}
