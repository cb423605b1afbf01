package com.nb13.ht.data.net

import app.prefs.AppSettings
import com.nb13.ht.utils.net.ResultBodyArrayParser
import com.nb13.ht.utils.net.getRequest
import com.nb13.ht.utils.net.toAwaitResultData
import rxhttp.toAwait
import rxhttp.wrapper.cahce.CacheMode
import rxhttp.wrapper.utils.javaTypeOf

/**
 * The category requests of the classification screens.
 */
object BookApi {

    /** sort/min: the big categories and their sub-categories of both channels. */
    suspend fun getCategories(): BigSmallCategoryBean =
        getRequest("sort/min", mapOf("language" to AppSettings.getLanguageCode()), false, true, CacheMode.READ_CACHE_FAILED_REQUEST_NETWORK)
            .toAwaitResultData<BigSmallCategoryBean>().await()

    /** sort/index: the groups of channel [type] (0 male, 1 female) with their sub-categories and tags. */
    suspend fun getClassifications(type: Int): List<ClassificationBean> =
        getRequest("sort/index", mapOf("type" to type, "language" to AppSettings.getLanguageCode()), false, true, CacheMode.READ_CACHE_FAILED_REQUEST_NETWORK)
            .toAwait(ResultBodyArrayParser<ClassificationBean>(javaTypeOf<ClassificationBean>())).await()

    /** sort/list: page [pageIndex] (20 books) of [categoryName], narrowed to [tag] ("" = all), in order [sort]. */
    suspend fun getBooksByCategory(categoryName: String, tag: String, sort: String, pageIndex: Int, isMan: Boolean): List<RecPeople> =
        getRequest(
            "sort/list",
            mapOf(
                "gender" to (if (isMan) 0 else 1),
                "type" to sort,
                "major" to categoryName,
                "minor" to tag,
                "language" to AppSettings.getLanguageCode(),
                "start" to pageIndex * 20,
                "limit" to 20
            ),
            false,
            false,
            CacheMode.REQUEST_NETWORK_FAILED_READ_CACHE
        ).toAwait(ResultBodyArrayParser<RecPeople>(javaTypeOf<RecPeople>())).await()
}
