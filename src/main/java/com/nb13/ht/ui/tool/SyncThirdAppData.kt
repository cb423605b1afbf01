/*
 * Fetches recommendations once on the IO dispatcher, using the device ID kept in the app sync
 * record. A set syncStatus returns an empty list with no request. Otherwise the reply is accepted
 * only when msg is "recover" and data is non-empty, and the record is then marked synced and
 * saved.
 */
package com.nb13.ht.ui.tool

import com.nb13.ht.data.net.RecPeople
import com.nb13.ht.utils.net.ResultBodyParser
import com.nb13.ht.utils.net.getRequest
import kotlin.reflect.javaType
import rxhttp.toAwait
import rxhttp.wrapper.cahce.CacheMode
import kotlin.reflect.typeOf
import app.prefs.AppSettings
import app.prefs.UserPrefs
import app.util3.IntentUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

// 用同步记录中的设备ID请求推荐数据，成功后标记为已同步并保存
@OptIn(ExperimentalStdlibApi::class)
suspend fun FirstStartActivity.SyncThirdAppData(): List<RecPeople> =
    withContext(Dispatchers.IO) {
        val s = AppSettings.getAppSyncBook2()
        if (s.syncStatus) {
            return@withContext emptyList()
        }
        if (s.deviceId.isEmpty()) {
            // An empty extractCode result ends the call with an empty list and nothing saved.
            val userId = IntentUtils.extractCode(s.deviceId).ifEmpty { return@withContext emptyList() }
            s.deviceId = userId
        }
        val body = getRequest(
            "store/new-user",
            params = mutableMapOf(
                "type" to if (!UserPrefs.getSex2()) 1 else 0,
                "dev_id" to s.deviceId,
                "language" to AppSettings.getLanguageCode(),
            ),
            cacheMode = CacheMode.REQUEST_NETWORK_FAILED_READ_CACHE
        ).toAwait(ResultBodyParser<List<RecPeople>>(typeOf<List<RecPeople>>().javaType)).await().apply {
            // On rejection syncStatus stays false, so the next call requests again.
            if (msg != "recover" || data.isNullOrEmpty()) {
                return@withContext emptyList()
            }
        }
        s.syncStatus = true
        AppSettings.setAppSyncBook(s)
        body.data!!
    }
