/*
 * Serializes the list with Gson, stores the JSON in fm.cache under apiKey, and shows the list only
 * while the shared cacheOk flag is still false.
 */
package com.nb13.ht.ui.classification

import com.google.gson.Gson
import com.nb13.ht.data.net.ClassificationBean
import kotlin.jvm.internal.Ref

/**
 * 缓存分类列表到本地。
 * 若之前没有可用的缓存结果，则直接展示该列表。
 */
class CacheClassificationsAction(
    private val fm: ClassificationFm,
    private val apiKey: String,
    private val cacheOk: Ref.BooleanRef,
) {
    operator fun invoke(list: List<ClassificationBean>) {
        val json = Gson().toJson(list)
        fm.cache.putPref(apiKey, json)
        if (!cacheOk.element) {
            fm.showList(list)
        }
    }
}
