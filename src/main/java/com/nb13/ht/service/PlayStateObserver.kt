package com.nb13.ht.service

import com.nb13.ht.modle.ChapterReader

/**
 * Copies the "pause" event flag into the service, sets isCaching to its inverse, and refreshes the
 * notification.
 */
class PlayStateObserver(private val service: BookAudioService) : (Boolean) -> Unit {
    override fun invoke(state: Boolean) {
        service.isPlaying = state
        // A paused flag from outside the service (headphones unplugged) pauses the reading too.
        if (state) service.ttsPlayer.synthesizer.pause()
        ChapterReader.isCaching = !state
        service.updateNotification()
    }
}
