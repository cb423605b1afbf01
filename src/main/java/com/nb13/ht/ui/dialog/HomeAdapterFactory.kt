/*
 * Creates the archive dialog's list adapter; requireContext and requireActivity throw unless the
 * dialog is attached.
 */
package com.nb13.ht.ui.dialog

import com.nb13.ht.ui.adapter.HomeRvAdapter

class HomeAdapterFactory(private val dialog: ArchiveFailedDialog) : () -> HomeRvAdapter {

    override fun invoke(): HomeRvAdapter {
        return HomeRvAdapter(dialog.requireContext(), dialog.requireActivity(),
                1
        )
    }

}
