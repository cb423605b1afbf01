/*
 * Keeps app-wide settings as properties delegated to typed key-value helpers on the shared config
 * store, each bound to its own key and default value. Most functions only read or write one of
 * these properties. The third-app sync settings and the package map are stored as JSON text and
 * decoded with Gson on every read, with a new empty object returned when nothing is stored. The
 * device id is derived from ANDROID_ID on first use and written back to the store, so later calls
 * return the cached text.
 */
package app.prefs

import android.provider.Settings
import app.util2.AppUtils
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.nb13.ht.base.Shared
import com.nb13.ht.data.net.ThirdAppSync
import com.nb13.ht.modle.AppPaths
import java.io.UnsupportedEncodingException
import java.nio.charset.Charset
import java.util.UUID

object AppSettings {
    /**
     * Each property here reads and writes through its delegate under the key shown, and the third
     * argument is the value used when the key is absent.
     */
    var firstUseTime: Long by kvLong(Shared.appStorage.configKv, "first_use_time_20230607", 0L)
    var startCount: Long by kvLong(Shared.appStorage.configKv, "startCount_2023071101", 0L)
    var lastCommentTime: Long by kvLong(Shared.appStorage.configKv, "lastCommentTime_2023071102", 0L)
    var languageSetting: Int by kvInt(Shared.appStorage.configKv, "using_language", 1)
    var notificationToggle: Boolean by kvBoolean(Shared.appStorage.configKv, "notification_toggle", true)
    var night: Boolean by kvBoolean(Shared.appStorage.configKv, "night", false)
    var cacheAndroidId: String? by kvString(Shared.appStorage.configKv, "cache_android_id", null)
    var readTimeDuration: Long by kvLong(Shared.appStorage.configKv, "read_time_23053001", 0L)
    var readTimeStartToday: Long by kvLong(Shared.appStorage.configKv, "read_time_23053002", 0L)
    var bookShelfSort: Int by kvInt(Shared.appStorage.configKv, "book_shelf_sort_23053102", 0)  // 排序
    var baiduTTSID by kvString(Shared.appStorage.configKv, "baidu_tts_id_2023070301", "YOUR_BAIDU_TTS_APP_ID")
    var baiduTTSKey by kvString(Shared.appStorage.configKv, "baidu_tts_key_2023070302", "YOUR_BAIDU_TTS_API_KEY")
    var baiduTTSSecret by kvString(Shared.appStorage.configKv, "baidu_tts_secret_2023070303", "YOUR_BAIDU_TTS_SECRET_KEY")
    var baiduTTSType by kvString(Shared.appStorage.configKv, "baidu_tts_music_type_2023070304", "music_sf")
    var baiduTTSSpeed by kvInt(Shared.appStorage.configKv, "baidu_tts_speed_2023070305", 8)
    var baiduTTSVolume by kvInt(Shared.appStorage.configKv, "baidu_tts_volume_2023070601", 8)
    var bdTTSServicePath by kvString(Shared.appStorage.configKv, "baidu_tts_service_path_2023070306", AppPaths.ttsServicePath)
    var clickAudioDot by kvBoolean(Shared.appStorage.configKv, "clickAudioDot_2023071010", false)
    var shareTitle by kvString(Shared.appStorage.configKv, "shareTitle_23070601", "")  // 分享文本
    var sharePkg by kvString(Shared.appStorage.configKv, "sharePkg_23070602", "")  // 分享App包名
    var notificationListen by kvInt(Shared.appStorage.configKv, "notification_23071101", 0)
    var notificationCache by kvInt(Shared.appStorage.configKv, "notification_23071102", 0)
    var audioMenuStatus: Boolean by kvBoolean(Shared.appStorage.configKv, "notification_23071103", false)
    var appSyncBook by kvString(Shared.appStorage.configKv, "appSyncBook_2023071001", "")  // 第三方app同步书籍设置
    var appSyncPkgMap by kvString(Shared.appStorage.configKv, "appSyncPkgMap_2023071003", "") // 应用同步包名缓存
    var lastClipBoard by kvString(Shared.appStorage.configKv, "lastClipBoard_23070605", "")
    var brightnessValueOver255 by kvBoolean(Shared.appStorage.configKv, "brightnessValueOver255_23070606", false)
    var shelfLastUpTime by kvString(Shared.appStorage.configKv, "shelfLastUpTime_23070607", "")   // 上次重新上架时间
    var turnPageAd by kvLong(Shared.appStorage.configKv, "turnPageAd_23070608", 50L)

    // 由 ANDROID_ID 生成 UUID 并缓存
    fun getCacheAndroidId2(): String {
        // The id is derived only while the cache is null or empty, so a failed attempt that stored
        // "" is retried on the next call.
        if (cacheAndroidId.isNullOrEmpty()) {
            var uuid: UUID? = null
            try {
                val androidId = Settings.Secure.getString(
                    AppUtils.getContext().contentResolver,
                    Settings.Secure.ANDROID_ID
                )
                // A name-based UUID depends only on the input bytes, so the same ANDROID_ID always
                // gives the same UUID string.
                uuid = UUID.nameUUIDFromBytes(androidId.toByteArray(Charset.forName("utf8")))
            } catch (ignored: Exception) {
            }
            // A failed derivation stores "" instead of null, and the caller receives "" as well.
            cacheAndroidId = uuid?.toString() ?: ""
        }
        return cacheAndroidId ?: ""
    }

    fun getAppSyncPkgMap2(): MutableMap<String, String> {
        // Null or empty text returns a new empty map without calling Gson, and changes made to the
        // returned map do not alter the stored string.
        if (appSyncPkgMap.isNullOrEmpty()) return mutableMapOf()
        // The anonymous TypeToken subclass keeps the generic type at runtime, so Gson builds a
        // String-to-String map rather than one with untyped values.
        return Gson().fromJson(appSyncPkgMap, object : TypeToken<MutableMap<String, String>>() {}.type)
    }

    fun getAppSyncBook2(): ThirdAppSync {
        // With nothing stored, the caller gets a default-constructed object that is not saved
        // until passed to setAppSyncBook.
        if (appSyncBook.isNullOrEmpty()) return ThirdAppSync()
        return Gson().fromJson(appSyncBook, ThirdAppSync::class.java)
    }

    fun setReadTimeDuration2(value: Long) {
        readTimeDuration = value
    }

    fun setNotificationCache2(value: Int) {
        notificationCache = value
    }

    fun setAppSyncBook(value: ThirdAppSync) {
        // The whole object replaces the previous JSON text, and getAppSyncBook2 decodes this same
        // text.
        val json = Gson().toJson(value)
        appSyncBook = json
    }

    fun getBaiduTTSSpeed2(): Int {
        return baiduTTSSpeed
    }

    fun getBaiduTTSType2(): String? {
        return baiduTTSType
    }

    fun getFirstUseTime2(): Long {
        return firstUseTime
    }

    fun getLanguageCode(): String {
        // Only the value 1, which is also the default, maps to "zh_tw", so 0, 2 or any other value
        // gives "zh_cn".
        return if (languageSetting == 1) "zh_tw" else "zh_cn"
    }

    fun getLanguageSetting2(): Int {
        return languageSetting
    }

    fun getLastCommentTime2(): Long {
        return lastCommentTime
    }

    fun setLastCommentTime2(value: Long) {
        lastCommentTime = value
    }

    fun getNight2(): Boolean {
        return night
    }

    fun setNight2(value: Boolean) {
        night = value
    }

    fun getNotificationCache2(): Int {
        return notificationCache
    }

    fun getShelfLastUpTime2(): String? {
        return shelfLastUpTime
    }

    fun getStartCount2(): Long {
        return startCount
    }
}
