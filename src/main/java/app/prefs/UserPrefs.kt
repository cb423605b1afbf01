/*
 * Keeps user preferences on the user store, with the search history saved as one JSON array string
 * that is converted to and from a list.
 */
package app.prefs

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.nb13.ht.base.Shared

object UserPrefs {
    var sex: Boolean by kvBoolean(Shared.appStorage.userKv, "sex_choose", true) // 用户性别
    var searchHistory: String? by kvString(Shared.appStorage.userKv, "searchHistory13091502", "") // 历史搜索
    var readTime: Long by kvLong(Shared.appStorage.userKv, "read_time", 0L) // 累计阅读时长

    fun getSearchHistory2(): ArrayList<String> {
        val list = ArrayList<String>()
        if (!searchHistory.isNullOrEmpty()) {
            // Gson decodes the JSON array, and the items are copied into a new ArrayList, so the
            // caller always gets a mutable list.
            val fromJson = Gson().fromJson<List<String>>(searchHistory, object : TypeToken<List<String>>() {}.type)
            list.addAll(fromJson)
        }
        return list
    }

    fun getSex2(): Boolean {
        return sex
    }

    fun setSearchHistory(list: ArrayList<String>?) {
        // A null or empty list stores "", which getSearchHistory2 reads back as an empty list.
        searchHistory =
            if (list == null || list.isEmpty()) "" else {
                // 超过 10 条时移除第 11 条
                if (list.size > 10) {
                    // Only the item at index 10 is removed, in the caller's own list: 12 items
                    // become 11 stored, and 11 become 10.
                    list.removeAt(10)
                }
                Gson().toJson(list)
            }
    }
}
