package com.nb13.ht.ui.home

import app.dialog.HistoryDialog

class HomeHistoryAdapterFactory(fragment: HomeHistoryFragment): () -> HistoryDialog {
    private val receiver = fragment

    override fun invoke(): HistoryDialog {
        // Needs an attached fragment, because requireContext throws otherwise. Each call creates a
        // new dialog.
        return HistoryDialog(receiver.requireContext(), 1)
    }
}
