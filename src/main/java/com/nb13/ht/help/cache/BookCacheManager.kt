/*
 * Keeps one shared instance that holds objects passed between screens, caches dp-to-pixel sizes
 * and tracks today's reading time in AppSettings. A reading session opens with saveReadTime and
 * closes with save, which asks checkDailyReset for today's total and adds the elapsed time to it.
 * checkDailyReset zeroes the stored total when it is first run or when the stored start falls on
 * another calendar day. Lock.refresh and prepare only raise a private counter. enqueueSyncBook
 * schedules a SyncBookWm job under one unique name, so a new request replaces any pending one.
 */
package com.nb13.ht.help.cache

import androidx.work.ExistingWorkPolicy
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import com.nb13.ht.base.CommonApp
import com.nb13.ht.base.Shared
import com.nb13.ht.service.work.SyncBookWm
import java.text.ParseException
import java.util.Calendar
import android.content.res.Resources
import android.util.TypedValue
import app.prefs.AppSettings

class BookCacheManager {

    private var version: Int = 0

    /**
     * Maps a dp value to its pixel size as computed by toRoundedInt; it is never cleared.
     */
    private val sizeCache = linkedMapOf<Float, Int>()
    private val timestamps = linkedMapOf<String, String>()

    /** Objects handed from one screen to the next, e.g. the book to open under "ht_book_id". */
    val memoryCache = hashMapOf<String, Any?>()

    /**
     * Returns the same map object as memoryCache, so writes through either are seen by both.
     */
    val cacheLazy get() = memoryCache

    fun put(key: String, value: Any?) = memoryCache.put(key, value)

    /**
     * Read once when the instance is built, from system resources; 0 when the platform has no
     * status_bar_height dimen.
     */
    var statusBarHeight: Int = Resources.getSystem().run {
        val id = getIdentifier("status_bar_height", "dimen", "android")
        if (id > 0) getDimensionPixelSize(id) else 0
    }

    /**
     * dp2px and dp both delegate here, so all three share the size cache.
     */
    fun dpToPx(dp: Float): Int = dp.toRoundedInt()

    fun dp2px(dp: Float): Int = dpToPx(dp)

    fun dp(dp: Float): Int = dpToPx(dp)

    /**
     * A value of 0 means no session is open, and save then does nothing.
     */
    private var readStartTime = 0L

    /** Reading started (or resumed) at [time]. */
    fun saveReadTime(time: Long) {
        readStartTime = time
    }

    /** Adds the time read since [saveReadTime] to today's read duration. */
    fun save() {
        if (readStartTime <= 0) return
        val now = System.currentTimeMillis()
        // Example: with 600000 ms stored for today and reading started 120000 ms ago, 720000 is
        // stored; if the stored day is not today, checkDailyReset returns 0 and only the 120000
        // counts. A clock set backwards adds 0 rather than a negative value.
        AppSettings.readTimeDuration = checkDailyReset(now) + (now - readStartTime).coerceAtLeast(0)
        // Closing the session stops a second save from counting the same time twice.
        readStartTime = 0
    }

    /** Writes what is pending (the read time) to the store. */
    fun putPref() = save()

    // 读取缓存的字符串，没有时返回空串
    fun getPref(key: String): String {
        // A missing key or a null stored value both come back as an empty string.
        return Shared.store.getString(key, "") ?: ""
    }

    fun putPref(key: String, value: String?) {
        Shared.store.putString(key, value)
    }

    companion object {
        /**
         * Exposes instance to Java as a static field as well as through getInstance.
         */
        @JvmField
        val instance = BookCacheManager()

        fun getInstance() = instance

        /** The shared instance, and the marks of a changed shelf. */
        val lock = Lock

        object Lock {
            fun obtain() = instance

            /** The shelf changed: what is cached of it is stale. */
            fun refresh() {
                instance.version++
            }

            /** A shelf book is about to be updated from the server. */
            fun prepare() = refresh()
        }

        /**
         * Returns today's stored duration after resetting it when needed. Days are compared by
         * year and day-of-year in the default time zone, so a start on Dec 31 and a now of Jan 1
         * differ in year and reset the total.
         */
        fun checkDailyReset(now: Long): Long {
            val startToday = AppSettings.readTimeStartToday

            // 初始化首次安装的起始日期
            if (startToday <= 0) {
                AppSettings.readTimeStartToday = now
                AppSettings.readTimeDuration = 0
            } else {
                var isSameDay = false
                try {
                    val calendar = Calendar.getInstance()
                    calendar.setTimeInMillis(startToday)

                    val npcal_cur: Calendar = Calendar.getInstance()// 表示当前日期
                    npcal_cur.setTimeInMillis(now)

                    if (npcal_cur.get(Calendar.YEAR) == calendar.get(Calendar.YEAR)
                        && npcal_cur.get(Calendar.DAY_OF_YEAR) - calendar.get(Calendar.DAY_OF_YEAR) == 0
                    ) {
                        isSameDay = true
                    }
                } catch (e: ParseException) {
                }

                if (!isSameDay) {
                    AppSettings.readTimeStartToday = now
                    AppSettings.readTimeDuration = 0
                }
            }
            return AppSettings.readTimeDuration
        }

        /**
         * REPLACE drops an earlier job with the same unique name. The tag carries the current
         * time, so each request has a distinct tag.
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


    /**
     * A cached size is reused only when it is positive, so a dp value that comes out as 0 px is
     * computed again on every call. toInt drops the fraction: 1.5 dp at density 1.0 gives 1.
     */
    private fun Float.toRoundedInt(): Int {
        return if (sizeCache.containsKey(this) && (sizeCache[this] ?: -1) > 0) {
            sizeCache[this]!!
        } else {
            val size = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, this, Resources.getSystem().displayMetrics).toInt()
            sizeCache[this] = size
            return size
        }
    }
}
