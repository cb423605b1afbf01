/*
 * Keeps reading-screen settings as delegated properties on the book-settings store, each with its
 * own key and default, plus functions that only forward reads and writes to them.
 */
package app.prefs

import com.nb13.ht.base.Shared

object ReadSettings {
    var readGuide: Boolean by kvBoolean(Shared.appStorage.bookSettingKv, "read_guide_23053111", false)
    var brightnessStatus by kvBoolean(Shared.appStorage.bookSettingKv, "brightness_status_23060101", true)
    var brightness by kvInt(Shared.appStorage.bookSettingKv, "brightness_status_23060102", -1)
    var dayBgColor by kvString(Shared.appStorage.bookSettingKv, "day_bg_color_23060103", "")
    var changedBgColorInNightMode by kvBoolean(Shared.appStorage.bookSettingKv, "changed_bg_color_in_night_mode_23060104", false)
    var volumeKeyTurnPage by kvBoolean(Shared.appStorage.bookSettingKv, "volume_key_turn_page_23060105", true)
    var screenOnType by kvInt(Shared.appStorage.bookSettingKv, "screen_on_type_23060106", 0)

    /**
     * These functions and the properties share the same stored keys, so a write through either is
     * seen by both.
     */
    fun getBrightnessStatus2(): Boolean {
        return brightnessStatus
    }

    fun getChangedBgColorInNightMode2(): Boolean {
        return changedBgColorInNightMode
    }

    fun getScreenOnType2(): Int {
        return screenOnType
    }

    fun setChangedBgColorInNightMode2(value: Boolean) {
        changedBgColorInNightMode = value
    }

    /**
     * Any string is stored as given, and "" matches the property's default.
     */
    fun setDayBgColor2(value: String) {
        dayBgColor = value
    }

    fun setScreenOnType2(value: Int) {
        screenOnType = value
    }
}
