/*
 * Creates the search result adapter for the book list screen, passing the activity and the value
 * 2.
 */
package com.nb13.ht.ui.classification

import com.nb13.ht.ui.adapter.SearchResultRvAdapter

internal class SearchResultAdapterFactory(private val activity: BookByClassificationActivity) :
    () -> SearchResultRvAdapter {
    override fun invoke() = SearchResultRvAdapter(activity, 2)
}
