package com.nb13.ht.ui.home

import loading.LoadingDialog

internal class HomeLoadingDialogProvider(
    private val fragment: HomeFragment,
) : () -> LoadingDialog {
    override fun invoke(): LoadingDialog {
        // Needs the fragment attached, since requireContext throws when it is not.
        return  LoadingDialog(fragment.requireContext(), 0)
    }
}
