/*
 * Reflects a playback state in the audio menu. true shows the pause icon, logs "pause" and sets
 * sleepEnabled to false. false shows the play icon, logs "play" and sets sleepEnabled to true.
 */
package com.nb13.ht.ui.book.read

import analytics.Analytics
import com.nb13.ht.R

class PlayPauseToggle(private val menu: AudioMenu) : (Boolean) -> Unit {
    override fun invoke(it: Boolean) {
        with(menu.binding) {
            if (it) {
                ivPlayStatus.setImageResource(R.drawable.ic_audio_pause)
                Analytics.logEvent("read_listen_click", mapOf(Pair("pause", "pause")))
                menu.sleepEnabled = false
            } else {
                ivPlayStatus.setImageResource(R.drawable.ic_audio_play)
                Analytics.logEvent("read_listen_click", mapOf(Pair("play", "play")))
                menu.sleepEnabled = true
            }
        }
    }
}
