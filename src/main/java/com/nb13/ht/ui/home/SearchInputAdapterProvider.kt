/*
 * Creates a fresh SearchInputRvAdapter bound to the given search activity on every call.
 */
package com.nb13.ht.ui.home

import com.nb13.ht.ui.adapter.SearchInputRvAdapter

internal class SearchInputAdapterProvider(
    private val activity: SearchActivity,
) : () -> SearchInputRvAdapter {
    override fun invoke(): SearchInputRvAdapter = SearchInputRvAdapter(activity)
}
