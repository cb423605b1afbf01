package com.nb13.ht.ui.home

import app.dialog.LoadingDialog

class HomeHistoryListAdapterFactory(fragment: HomeHistoryFragment): () -> LoadingDialog {
    private val receiver = fragment

    override fun invoke(): LoadingDialog {
        // Needs an attached fragment, because requireContext throws otherwise. Each call creates a
        // new dialog.
        return LoadingDialog(receiver.requireContext(), 1)
    }
}
