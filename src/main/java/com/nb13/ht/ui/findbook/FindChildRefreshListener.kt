package com.nb13.ht.ui.findbook

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import callback.ErrorClickListener

/**
 * Swipe refresh and error retry both run the same full reload, including the cache read.
 */
class FindChildRefreshListener(private val fragment: FindChildFragment) : ErrorClickListener,
    SwipeRefreshLayout.OnRefreshListener {

    override fun onRetry() {
        fragment.loadRecommendations()
    }

    override fun onRefresh() {
        fragment.loadRecommendations()
    }
}
