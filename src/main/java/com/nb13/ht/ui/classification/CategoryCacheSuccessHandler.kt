/*
 * Stores a fetched category tree on the activity and saves it as JSON under apiKey for later
 * reuse.
 */
package com.nb13.ht.ui.classification

import com.google.gson.Gson
import com.nb13.ht.data.net.BigSmallCategoryBean
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope

internal class CategoryCacheSuccessHandler(
    private val activity: ClassificationActivity,
    private val apiKey: String,
    private val cacheOk: Ref.BooleanRef
) : suspend (CoroutineScope, BigSmallCategoryBean) -> Unit {
    override suspend operator fun invoke(scope: CoroutineScope, bean: BigSmallCategoryBean) {

        activity.categoryBean = bean

        activity.cache.putPref(apiKey, Gson().toJson(activity.categoryBean))

        // cacheOk is a shared flag, also read by CategoryErrorHandler. The pager is built here
        // only when it is false, so it is not set up twice.
        if (!cacheOk.element) {
            activity.setupViewPager()
        }
    }
}
