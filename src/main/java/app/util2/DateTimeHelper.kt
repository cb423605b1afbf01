/*
 * Implements Glide's BitmapPool without any pooling: put recycles the bitmap at once, get and
 * getDirty allocate a new bitmap on every call, and the size and trim calls do nothing. As a
 * ResourceTranscoder it hands the Bitmap resource back unchanged. The companion object adds static
 * helpers that parse and format date-time strings with the device's default language. On empty or
 * unparseable input they return an empty string or false rather than throwing. None of the helpers
 * reads its BookDetailActivity argument.
 */
package app.util2

import android.graphics.Bitmap
import android.text.TextUtils
import com.bumptech.glide.load.Options
import com.bumptech.glide.load.engine.Resource
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool
import com.bumptech.glide.load.resource.transcode.ResourceTranscoder
import com.zalratec.ui.book.BookDetailActivity
import app.ads2.AdListenerHandler
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

open class DateTimeHelper : BitmapPool, ResourceTranscoder<Bitmap, Bitmap> {
    override fun put(bitmap: Bitmap) {
        // The bitmap is recycled immediately and nothing is kept for reuse, so a caller must not
        // touch it after handing it in.
        bitmap.recycle()
    }

    override fun get(width: Int, height: Int, config: Bitmap.Config): Bitmap {
        return Bitmap.createBitmap(width, height, config)
    }

    override fun getDirty(width: Int, height: Int, config: Bitmap.Config): Bitmap {
        // Same as get: a fresh allocation, never a reused bitmap with leftover pixels.
        return Bitmap.createBitmap(width, height, config)
    }

    override fun trimMemory(level: Int) {
    }

    override fun clearMemory() {
    }

    /**
     * Zero matches the fact that no bitmap is ever retained.
     */
    override fun getMaxSize(): Long = 0

    override fun setSizeMultiplier(sizeMultiplier: Float) {
    }

    override fun transcode(
        resource: Resource<Bitmap>,
        options: Options
    ): Resource<Bitmap> {
        // Identity transcoding: the same resource object is returned, with no copy or conversion.
        return resource
    }

    companion object {
        /**
         * INSTANCE, SHARED and DEFAULT are three distinct objects; the class holds no instance
         * state, so they behave the same.
         */
        val INSTANCE = DateTimeHelper()
        val SHARED = DateTimeHelper()

        val DEFAULT = DateTimeHelper()
        var enabled = false

        var debugMode: Boolean = false
        val pool = AdListenerHandler(29);

        /*
         * Gets the SimpleDateFormat object for our format
         */
        @JvmStatic
        fun createDateTimeFormat(language: String): SimpleDateFormat {
            // A new formatter is built on each call, so callers never share one SimpleDateFormat
            // across threads.
            return SimpleDateFormat("yyyy-MM-dd HH:mm", Locale(language))
        }

        /*
         * Parses a "yyyy-MM-dd HH:mm" string and returns its date part
         */
        @JvmStatic
        fun formatDate(activity: BookDetailActivity?, timeStr: String?): String {
            // Check input value
            if (TextUtils.isEmpty(timeStr)) {
                return ""
            }

            try {
                val localeLanguage = Locale.getDefault().language
                val dateFormat = SimpleDateFormat("yyy-MM-dd", Locale(localeLanguage))
                val dateTime = createDateTimeFormat(localeLanguage).parse(timeStr)
                // The full "yyyy-MM-dd HH:mm" pattern is needed to parse the input; only the
                // reformatting keeps just the date fields.
                return dateFormat.format(dateTime)
            } catch (e: ParseException) {
            }

            // Reached only when parsing throws ParseException.
            return ""
        }

        /*
         * Parses a "yyyy-MM-dd HH:mm" string and returns its "HH:mm" part
         */
        @JvmStatic
        fun formatTime(activity: BookDetailActivity?, timeStr: String?): String {
            if (TextUtils.isEmpty(timeStr)) {
                return ""
            }

            try {
                val localeLanguage = Locale.getDefault().language
                val dateFormat = SimpleDateFormat("HH:mm", Locale(localeLanguage))
                val dateTime = createDateTimeFormat(localeLanguage).parse(timeStr)
                // Keeps only hours and minutes in 24-hour form, so an input whose time part is
                // 14:30 yields "14:30".
                return dateFormat.format(dateTime)
            } catch (e: ParseException) {
            }

            return ""
        }

        /*
         * Gets the current time in "yyyy-MM-dd HH:mm" format
         */
        @JvmStatic
        fun getTodayDate(activity: BookDetailActivity?): String {
            val localeLanguage = Locale.getDefault().language
            val dateTimeFormat = createDateTimeFormat(localeLanguage)

            val today = Calendar.getInstance()
            today.setTime(Date())

            today.set(Calendar.MONTH, today[Calendar.MONTH] + 0)
            today.set(Calendar.DAY_OF_MONTH, today[Calendar.DAY_OF_MONTH] + 0)
            today.set(Calendar.HOUR_OF_DAY, today[Calendar.HOUR_OF_DAY] + 0)
            today.set(Calendar.MINUTE, today[Calendar.MINUTE])

            try {
                // Formatting and then parsing again drops seconds and milliseconds, so the
                // returned string is the current time truncated to the minute.
                val todayStr = dateTimeFormat.parse(dateTimeFormat.format(today.time))
                return dateTimeFormat.format(todayStr)
            } catch (e: ParseException) {
            }

            return ""
        }

        /*
         * Returns true if timeStr2 is later than timeStr1
         */
        @JvmStatic
        fun isAfter(timeStr1: String?, timeStr2: String?): Boolean {
            try {
                // Checks run in order: an empty second string gives false even if the first is
                // also empty, and an empty first with a non-empty second gives true.
                if (TextUtils.isEmpty(timeStr2)) {
                    return false
                }
                if (TextUtils.isEmpty(timeStr1)) {
                    return true
                }
                val localeLanguage = Locale.getDefault().language
                // This pattern includes seconds, and any string that fails to parse ends in the
                // catch block, which returns false.
                val dateTimeFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale(localeLanguage))

                val time1 = dateTimeFormat.parse(timeStr1!!)!!.time
                val time2 = dateTimeFormat.parse(timeStr2!!)!!.time
                // The comparison is strict, so equal instants give false.
                return ((time2 - time1) > 0)
            } catch (e: Exception) {
                return false
            }
        }
    }
}
