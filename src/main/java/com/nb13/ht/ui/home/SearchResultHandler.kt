/*
 * Applies a fetched search page: it appends non-empty results and advances resultOffset, or shows
 * a no-books message when the first page is empty; both paths log an analytics event.
 */
package com.nb13.ht.ui.home

import analytics.Analytics
import com.nb13.ht.R
import com.nb13.ht.data.net.RecPeople
import com.nb13.ht.utils.net.ResultBodyData

suspend fun SearchActivity.handleSearchResult(word: String, data: ResultBodyData<List<RecPeople>>) {
    binding.srfl.finishLoadMore()
    setState(2)

    if (data.data?.isNotEmpty() == true) {
        // The message carries the result count; more can be loaded only after a full page of 20.
        val srl = binding.srfl
        // For example, a msg of "20.0" gives 20 and keeps load-more open, while "7" gives 7 and
        // marks that there is no more data.
        val hasMore = data.msg.toString().toDouble().toInt() >= 20
        srl.setEnableLoadMore(true)
        srl.setNoMoreData(!hasMore)

        resultAdapter.addItems(data.data)
        resultAdapter.category = word
        resultOffset++

        Analytics.logEvent(
            "search_result_show", hashMapOf(
                "key" to word,
                "book_num" to data.data?.size
            )
        )
    } else {
        // An empty later page leaves the rows already shown in place.
        if (resultOffset == 0) {
            binding.lfl.showText(getString(R.string.search_no_book))
        }
        Analytics.logEvent("search_result_null", hashMapOf("key" to word))
    }
}
