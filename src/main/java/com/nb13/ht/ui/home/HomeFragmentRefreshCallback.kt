/*
 * Refresh callback that ignores its Int argument and reloads the home fragment's data.
 */
package com.nb13.ht.ui.home

class HomeFragmentRefreshCallback(private val fragment: HomeFragment) : (Int) -> Unit {

    override fun invoke(it: Int) {
        fragment.refreshData()
    }
}
