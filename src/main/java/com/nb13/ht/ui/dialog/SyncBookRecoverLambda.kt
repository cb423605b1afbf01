/*
 * Restores recommended books for a synced device. It requests store/new-user with gender, the
 * device id and the language, reading the cache if the network request fails. Each returned entry
 * whose _id is not in the book2 table goes to Book2.convertByRecPeople.
 */
package com.nb13.ht.ui.dialog

import com.nb13.ht.data.entities2.Book2
import com.nb13.ht.data.appDb
import com.nb13.ht.data.net.RecPeople
import com.nb13.ht.data.net.ThirdAppSync
import com.nb13.ht.utils.net.ResultBodyParser
import com.nb13.ht.utils.net.getRequest
import app.prefs.AppSettings
import app.prefs.UserPrefs
import rxhttp.toAwait
import rxhttp.wrapper.cahce.CacheMode
import kotlin.reflect.javaType
import kotlin.reflect.typeOf

class SyncBookRecoverLambda(private val thirdAppSync: ThirdAppSync, private val dialog: SyncBookDialog) {
    //请求推荐书籍接口 加入到书架
    @OptIn(ExperimentalStdlibApi::class)
    suspend operator fun invoke(): Boolean {
        var result = false
        //恢复指定app
        val sysSex = if (UserPrefs.getSex2()) 0 else 1
        val devId = thirdAppSync.deviceId
        val language = AppSettings.getLanguageCode()
        val res =
            getRequest(
                "store/new-user",
                mapOf("type" to sysSex, "dev_id" to devId, "language" to language),
                false,
                false,
                CacheMode.REQUEST_NETWORK_FAILED_READ_CACHE
            )
                .toAwait(ResultBodyParser<List<RecPeople>>(typeOf<List<RecPeople>>().javaType))
                .await()
        // Any other message skips conversion, and the method returns false.
        if (res.msg == "recover") {
            val recPeopleList = ArrayList<RecPeople>()
            val book2List = appDb.book2Dao.selectAll()
            res.data?.forEach { recPeople ->
                //插入不存在的书籍
                if (book2List == null || book2List.none { it.id == recPeople._id }) recPeopleList.add(recPeople)
            }
            recPeopleList.forEach { recPeople ->
                Book2().convertByRecPeople(recPeople, true)
                // Example: three items with two already stored gives one conversion and true. A
                // null or empty data list leaves result false.
                result = true
            }
        }
        return result
    }
}
