package com.nb13.ht.help.cache

import androidx.work.ExistingWorkPolicy
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import com.nb13.ht.base.CommonApp
import com.nb13.ht.base.Shared
import com.nb13.ht.service.work.SyncBookWm
import java.text.ParseException
import java.util.Calendar
import kotlinx.coroutines.c0_2
import app.prefs.AppSettings

class BookCacheManager {

    /**
     * Returns today's read duration, resetting the start time and duration to zero when the stored
     * start is unset or falls on another calendar day.
     */
    private fun checkDailyReset(now: Long): Long {
        val startToday = AppSettings.readTimeStartToday

        // 初始化首次安装的起始日期
        if (startToday <= 0) {
            AppSettings.readTimeStartToday = now
            AppSettings.readTimeDuration = 0
        } else {
            var isSameDay = false
            try {
                // Both calendars use the default time zone, so "same day" means the same local
                // day.
                val calendar = Calendar.getInstance()
                calendar.setTimeInMillis(startToday)

                val npcal_cur: Calendar = Calendar.getInstance()// 表示当前日期
                npcal_cur.setTimeInMillis(now)

                // The year must match too: Dec 31 and Jan 1 of the next year differ, so the
                // duration resets.
                if (npcal_cur.get(Calendar.YEAR) == calendar.get(Calendar.YEAR)
                    && npcal_cur.get(Calendar.DAY_OF_YEAR) - calendar.get(Calendar.DAY_OF_YEAR) == 0
                ) {
                    isSameDay = true
                }
            } catch (e: ParseException) {
            }

            // Any other day resets, including a clock moved backwards.
            if (!isSameDay) {
                AppSettings.readTimeStartToday = now
                AppSettings.readTimeDuration = 0
            }
        }
        return AppSettings.readTimeDuration
    }

    private var version: Int = 0

    private val sizeCache = linkedMapOf<Float, Int>()
    private val timestamps = linkedMapOf<String, String>()



    // 读取缓存的字符串，没有时返回空串
    private fun getPref(key: String): String {
        return Shared.store.getString(key, "") ?: ""
    }


    companion object {
        @Volatile
        var instance: BookCacheManager? = null


        private fun putPref(key: String, value: String?) {
            Shared.store.putString(key, value)
        }

        /**
         * With REPLACE under the fixed unique name, a pending sync is replaced and only the newest
         * runs. The time suffix gives each request its own tag.
         */
        fun enqueueSyncBook() {
            val request = OneTimeWorkRequest.Builder(SyncBookWm::class.java)
                .addTag("sync_book_23053101${System.currentTimeMillis()}")
                .build()
            WorkManager.getInstance(CommonApp.instance)
                .enqueueUniqueWork(
                    "sync_book_23053101",
                    ExistingWorkPolicy.REPLACE,
                    request
                )
        }



    }


    private fun Float.toRoundedInt(): Int {
        // Only positive cached sizes are reused; a zero or negative result is recomputed on every
        // call.
        return if (sizeCache.containsKey(this) && (sizeCache[this] ?: -1) > 0) {
            sizeCache[this]!!
        } else {
            val size = c0_2.m(this).toInt()
            sizeCache[this] = size
            return size
        }
    }
}
