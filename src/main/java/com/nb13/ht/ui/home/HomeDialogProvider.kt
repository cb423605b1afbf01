/*
 * Creates a fresh BookMenuPopup bound to the home fragment's context on each invocation.
 */
package com.nb13.ht.ui.home

import popup.BookMenuPopup

class HomeDialogProvider(private val fragment: HomeFragment) : () -> BookMenuPopup {

    override fun invoke(): BookMenuPopup {
        return BookMenuPopup(fragment.requireContext(), 0)
    }

}
