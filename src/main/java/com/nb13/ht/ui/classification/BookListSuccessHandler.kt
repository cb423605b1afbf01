/*
 * Applies a fetched page to the book list screen: it stops the load-more footer, hides the loading
 * overlay, appends the items and advances the page counter.
 */
package com.nb13.ht.ui.classification

import com.nb13.ht.R
import com.nb13.ht.data.net.RecPeople
import kotlinx.coroutines.CoroutineScope

internal class BookListSuccessHandler(private val activity: BookByClassificationActivity) :
    suspend (CoroutineScope, List<RecPeople>) -> Unit {
    override suspend operator fun invoke(scope: CoroutineScope, list: List<RecPeople>) {
        activity.binding.srfl.finishLoadMore()
        activity.binding.lfl.hide()
        // An empty page on a later load changes nothing, so the items already shown stay and
        // pageIndex is not advanced.
        if (list.isEmpty()) {
            if (activity.pageIndex == 0) {
                activity.binding.lfl.showText(activity.getString(R.string.search_no_book))
            }
        } else {
            // A full page of 20 means more items may follow
            activity.binding.srfl.setEnableLoadMore(list.size >= 20)
            activity.adapter.addItems(list)
            activity.adapter.keyword = activity.tabKey
            activity.adapter.category = activity.categoryName + "_" + activity.selectedTagName + "_" + activity.defaultSortName
            // Incremented only after a non-empty page, so the next fetch's start moves forward by
            // 20.
            activity.pageIndex++
        }
    }
}
