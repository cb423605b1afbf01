/*
 * Sends both the error-button tap and the swipe-to-refresh gesture to the fragment's
 * loadRecommendations, so retry and refresh run the same code.
 */
package com.nb13.ht.ui.findbook

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.nb13.ht.ui.widget.loading.ErrorClickListener

class FindChildRefreshListener(private val fragment: FindChildFragment) : ErrorClickListener,
    SwipeRefreshLayout.OnRefreshListener {

    override fun onErrorClick() {
        fragment.loadRecommendations()
    }

    override fun onRefresh() {
        fragment.loadRecommendations()
    }
}
