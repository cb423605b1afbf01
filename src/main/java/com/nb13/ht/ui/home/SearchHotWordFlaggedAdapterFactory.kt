/*
 * Builds the same adapter type as the unflagged factory but passes true, with a new instance on
 * every call.
 */
package com.nb13.ht.ui.home

import com.nb13.ht.ui.adapter.SearchHotWordRvAdapter

internal class SearchHotWordFlaggedAdapterFactory(
    private val activity: SearchActivity,
) : () -> SearchHotWordRvAdapter {
    override fun invoke(): SearchHotWordRvAdapter = SearchHotWordRvAdapter(activity, true)
}
