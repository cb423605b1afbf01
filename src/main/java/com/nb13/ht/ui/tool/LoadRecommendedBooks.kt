/*
 * Gathers first-run recommendations on the IO dispatcher and hands each to a new Book2 through
 * convertByRecPeople. Results from SyncThirdAppData are used first. Only when both those results
 * and the local book2 table are empty does it request the new-user list by device ID.
 */
package com.nb13.ht.ui.tool

import com.nb13.ht.data.appDb
import com.nb13.ht.data.entities2.Book2
import com.nb13.ht.data.net.RecPeople
import com.nb13.ht.utils.net.ResultBodyArrayParser
import com.nb13.ht.utils.net.getRequest
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import rxhttp.toAwait
import rxhttp.wrapper.cahce.CacheMode
import kotlin.reflect.javaType
import kotlin.reflect.typeOf
import app.prefs.AppSettings
import app.prefs.UserPrefs

@OptIn(ExperimentalStdlibApi::class)
suspend fun FirstStartActivity.LoadRecommendedBooks(deviceId: Ref.ObjectRef<String>) = withContext(Dispatchers.IO) {
    val books = mutableListOf<RecPeople>()
    val botBooks = SyncThirdAppData()
    val myBooks = appDb.book2Dao.selectAll()
    // If sync returns nothing but local books exist, the else branch adds the empty sync list. For
    // example, 0 sync results with 3 local books converts nothing.
    if (botBooks.isEmpty() && (myBooks == null || myBooks.isEmpty())) {
        // 两者都没有时按设备ID请求新用户数据
        if (deviceId.element.isEmpty()) {
            deviceId.element = AppSettings.getCacheAndroidId2()
        }
        val body = getRequest(
            "store/new-user",
            params = mutableMapOf(
                "type" to if (!UserPrefs.getSex2()) 1 else 0,
                "dev_id" to deviceId.element,
                "language" to AppSettings.getLanguageCode(),
            ),
            cacheMode = CacheMode.REQUEST_NETWORK_FAILED_READ_CACHE
        ).toAwait(ResultBodyArrayParser<RecPeople>(typeOf<RecPeople>().javaType)).await()
        if (body.isNotEmpty()) {
            books.addAll(body)
        }
    } else {
        books.addAll(botBooks)
    }
    books.forEach { oneBook ->
        Book2().convertByRecPeople(oneBook, true)
    }
}
