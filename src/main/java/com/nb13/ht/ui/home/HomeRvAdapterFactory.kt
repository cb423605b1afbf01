/*
 * Creates the home list adapter from the fragment's context and activity with a third argument of
 * 0; this needs the fragment to be attached.
 */
package com.nb13.ht.ui.home

import com.nb13.ht.ui.adapter.HomeRvAdapter

class HomeRvAdapterFactory(private val fragment: HomeFragment) : () -> HomeRvAdapter {

    override fun invoke(): HomeRvAdapter {
        val context = fragment.requireContext()
        val activity = fragment.requireActivity()
        return HomeRvAdapter(context, activity, 0)
    }
}
