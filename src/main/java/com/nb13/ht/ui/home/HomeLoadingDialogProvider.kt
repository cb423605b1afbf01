/*
 * Builds a BookMenuPopup with arguments 0 and 1, and requireContext throws if the fragment is
 * detached.
 */
package com.nb13.ht.ui.home

import popup.BookMenuPopup

internal class HomeLoadingDialogProvider(
    private val fragment: HomeFragment,
) : () -> BookMenuPopup {
    override fun invoke(): BookMenuPopup {
        return  BookMenuPopup(fragment.requireContext(), 0, 1)
    }
}
