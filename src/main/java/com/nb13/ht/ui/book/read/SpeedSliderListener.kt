/*
 * Saves the slider value, truncated to Int, as the TTS speed and applies it to the menu, but only
 * when it differs from the stored speed.
 */
package com.nb13.ht.ui.book.read

import com.litao.slider.NiftySlider
import app.prefs.AppSettings

class SpeedSliderListener(private val menu: AudioMenu) : (NiftySlider) -> Unit {
    override fun invoke(it: NiftySlider) {
        val value = it.value.toInt()
        if (AppSettings.getBaiduTTSSpeed2() != value) {
            AppSettings.baiduTTSSpeed = value
            menu.setSpeed(true)
        }
    }
}
