/*
 * Handles seek bar drags for two menus, chosen by type. Type 0 drives the music stream volume in
 * an AudioMenu, and any other type drives screen brightness in a ReadMenu2. Progress changes apply
 * at once. For brightness, touching the bar first leaves night mode and stops brightness
 * following, and releasing it saves the value to ReadSettings and logs it.
 */
package com.nb13.ht.ui.book.read

import analytics.Analytics
import android.media.AudioManager
import android.widget.FrameLayout
import android.widget.SeekBar
import com.nb13.ht.R
import com.nb13.ht.utils.ToastUtils
import app.prefs.AppSettings
import app.prefs.ReadSettings

/**
 * layout must be an AudioMenu when type is 0 and a ReadMenu2 otherwise, or the casts below throw
 * ClassCastException.
 */
class BrightnessSeekListener(val layout: FrameLayout, val type: Int) : SeekBar.OnSeekBarChangeListener {
    override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
        when (type) {
            0 -> {
                layout as AudioMenu
                // progress is passed straight through as the volume index, so the seek bar's range
                // has to match the stream's volume range. Flag 0 shows no system volume UI.
                layout.audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, progress, 0)
                layout.updateVolume()
                Analytics.logEvent("read_listen_click", mapOf("volume" to "$progress%"))
            }
            else -> {
                layout as ReadMenu2
                layout.updateBrightness(false, brightness = progress)
            }
        }
    }

    override fun onStartTrackingTouch(seekBar: SeekBar?) {
        when (type) {
            0 -> return
            else -> {
                if (seekBar != null) {
                    val menu2 = layout as ReadMenu2
                    // 用户调节亮度，退出夜间模式
                    if (AppSettings.night) {
                        AppSettings.night = !AppSettings.night
                        menu2.updateNightModeText()
                        ToastUtils.showToast(menu2.context, menu2.context.getString(R.string.exited_night_mode))
                        menu2.updateBrightness(false, true)
                        menu2.restoreBgSelection()
                    }
                    // 用户调节亮度，停止亮度跟随
                    if (ReadSettings.brightnessStatus) menu2.updateBrightness(true)
                }
            }
        }
    }

    override fun onStopTrackingTouch(seekBar: SeekBar?) {
        when (type) {
            0 -> return
            else -> {
                if (seekBar != null) {
                    ReadSettings.brightness = seekBar.progress
                    Analytics.logEvent("read_sets_click", mapOf("bright" to seekBar.progress))
                }
            }
        }
    }
}
