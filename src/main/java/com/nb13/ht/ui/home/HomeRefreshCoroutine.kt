/*
 * Clears the refreshing flag on the srfl view of the fragment's binding when invoked.
 */
package com.nb13.ht.ui.home

import kotlinx.coroutines.CoroutineScope

internal class HomeRefreshCoroutine(
    private val fragment: HomeFragment,
) : suspend (CoroutineScope) -> Unit {
    override suspend operator fun invoke(scope: CoroutineScope) {
        fragment.binding.srfl.isRefreshing = false
    }
}
