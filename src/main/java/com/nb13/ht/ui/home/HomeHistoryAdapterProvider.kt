/*
 * Creates a history list adapter from the fragment's context and activity, throwing if the
 * fragment is detached.
 */
package com.nb13.ht.ui.home

import com.nb13.ht.ui.adapter.HomeHistoryRvAdapter

class HomeHistoryAdapterProvider(private val fragment: HomeHistoryFragment) :
    () -> HomeHistoryRvAdapter {
    override fun invoke() = HomeHistoryRvAdapter(fragment.requireContext(), fragment.requireActivity())

}
