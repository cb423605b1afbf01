/*
 * Loads one page of books for the screen's current filters from the sort/list endpoint. Gender,
 * sort, category, tag and paging values are read from the activity at call time, so the activity's
 * state must be set before each call.
 */
package com.nb13.ht.ui.classification

import com.nb13.ht.data.net.RecPeople
import com.nb13.ht.utils.net.ResultBodyArrayParser
import com.nb13.ht.utils.net.getRequest
import kotlinx.coroutines.CoroutineScope
import app.prefs.AppSettings
import rxhttp.toAwait
import rxhttp.wrapper.cahce.CacheMode
import app.util.AppContextHolder

internal class BookListFetcher(private val activity: BookByClassificationActivity) :
    suspend (CoroutineScope) -> List<RecPeople> {
    override suspend operator fun invoke(scope: CoroutineScope): List<RecPeople> {
        // Men map to gender 0 and everything else to 1. Paging is fixed at 20 items: with
        // pageIndex 3, start is 60 and the request asks for items 60 to 79.
        val map = mapOf(
            "gender" to (if (activity.isMan) 0 else 1),
            "type" to activity.selectedSort,
            "major" to AppContextHolder.convertText(activity.categoryName),
            "minor" to AppContextHolder.convertText(activity.selectedTag),
            "language" to AppSettings.getLanguageCode(),
            "start" to activity.pageIndex * 20,
            "limit" to 20
        )
        // Here the network is tried first, and the cache is used only if the request fails. This
        // is the reverse of the category fetch's cache mode.
        return getRequest("sort/list", map, false, false, CacheMode.REQUEST_NETWORK_FAILED_READ_CACHE).toAwait(
            ResultBodyArrayParser<RecPeople>(AppContextHolder.createType(RecPeople::class, false))
        ).await()
    }
}
