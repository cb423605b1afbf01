/*
 * Builds a new SearchResultRvAdapter for the search activity with 1 as its second argument.
 */
package com.nb13.ht.ui.home

import com.nb13.ht.ui.adapter.SearchResultRvAdapter

internal class SearchResultAdapterProvider(
    private val activity: SearchActivity,
) : () -> SearchResultRvAdapter {
    override fun invoke(): SearchResultRvAdapter = SearchResultRvAdapter(activity, 1)
}
