/*
 * Creates a BookMenuPopup from the history fragment's context with argument 1; requireContext
 * throws when detached.
 */
package com.nb13.ht.ui.home

import popup.BookMenuPopup

class HomeHistoryAdapterFactory(fragment: HomeHistoryFragment): () -> BookMenuPopup {
    private val receiver = fragment

    override fun invoke(): BookMenuPopup {
        return BookMenuPopup(receiver.requireContext(), 1)
    }
}
