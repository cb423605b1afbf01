package com.nb13.ht.ui.home

import dialog.ActionDialog

class HomeDialogProvider(private val fragment: HomeFragment) : () -> ActionDialog {

    override fun invoke(): ActionDialog {
        // A new dialog on each call; the fragment must be attached.
        return ActionDialog(fragment.requireContext(), 0)
    }

}
