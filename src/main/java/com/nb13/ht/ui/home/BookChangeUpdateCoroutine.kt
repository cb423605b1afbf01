/*
 * Applies a shelf-change response to the local database. For each changed book it refreshes the
 * stored row, may drop its cache and flag it as updated. It then saves the sync time for the next
 * check and asks the home fragment to reload.
 */
package com.nb13.ht.ui.home

import android.text.TextUtils
import app.prefs.AppSettings
import app.util2.DateTimeHelper
import com.nb13.ht.data.appDb
import com.nb13.ht.data.net.BookChangeResponse
import com.nb13.ht.help.cache.BookCacheManager
import com.nb13.ht.help.cache.CacheErrorHandler
import com.nb13.ht.help.cache.DeleteBookCacheTask
import kotlinx.coroutines.CoroutineScope

internal class BookChangeUpdateCoroutine(
    private val fragment: HomeFragment,
) : suspend (CoroutineScope, BookChangeResponse) -> Unit {
    override suspend operator fun invoke(scope: CoroutineScope, response: BookChangeResponse) {
        // A 304, any other non-zero code and an empty list all return before the stored sync time
        // is touched, so the next check sends the old time again.
        if (response.code == 304) return

        if (response.code != 0) {
            return
        }
        val data = response.data
        if (data.isNullOrEmpty()) return

        // 更新书籍列表
        var lastUpdate = AppSettings.shelfLastUpTime ?: ""
        data.forEach {
            BookCacheManager.lock.prepare()
            //更新关联内容
            if (!TextUtils.isEmpty(it._id)) {
                // Items with no row from selectByIdInDel are not written, but they still move
                // lastUpdate below.
                val lb = appDb.book2Dao.selectByIdInDel(it._id)
                if (null != lb) {
                    //原本没有小说包更新时间和目录更新时间
                    if (TextUtils.isEmpty(lb.novelUpdateTime)
                        && TextUtils.isEmpty(lb.chapterUpdateTime)) {
                        //清空key
                        runCatching { DeleteBookCacheTask(lb).execute() }.onFailure { CacheErrorHandler().handle(it) }
                        // This is cleared even when the delete task fails, because failures only
                        // go to CacheErrorHandler.
                        lb.categoryCacheCode = ""
                    }

                    // 标记为有更新
                    if (DateTimeHelper.isAfter(lb.chapterUpdateTime, it.time_update)) {
                        """
                小说更新时间发生变化：${lb.book_name}
                old:${lb.chapterUpdateTime}
                new:${it.time_update}
            """.trimIndent()
                        // Here the flag is only ever set to 1 and never cleared.
                        lb.new_update = 1
                    }
                    lb.book_cover = it.book_cover
                    lb.book_name = it.book_name

                    // Once these times are non-empty, later passes skip the cache deletion above
                    // unless the server sends empty values again.
                    lb.novelUpdateTime = it.time_last_update
                    //封禁状态
                    lb.locked = it.ban
                    //目录更新时间
                    lb.chapterUpdateTime = it.time_update
                    //目录章节数量
                    lb.chapter_num = it.chapter_num

                    appDb.book2Dao.update(lb)
                }
            }

            // 更新最后更新时间
            if (lastUpdate.isBlank()) {
                // For example, when nothing is stored, the first item's time seeds the value, and
                // the next item's time replaces it only if isAfter(first, next) holds.
                lastUpdate = it.time_last_update
            } else {
                if (DateTimeHelper.isAfter(lastUpdate, it.time_last_update)) {
                    lastUpdate = it.time_last_update
                }
            }
        }
        AppSettings.shelfLastUpTime = lastUpdate

        fragment.refreshData()
    }

}
