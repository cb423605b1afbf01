/*
 * Produces a new SearchHotWordRvAdapter for the search activity, passing false as its second
 * argument.
 */
package com.nb13.ht.ui.home

import com.nb13.ht.ui.adapter.SearchHotWordRvAdapter

internal class SearchHotWordAdapterFactory(
    private val activity: SearchActivity,
) : () -> SearchHotWordRvAdapter {
    override fun invoke(): SearchHotWordRvAdapter = SearchHotWordRvAdapter(activity, false)
}
