/*
 * Broadcast receiver that fetches the shared media session from MediaButtonUtils and checks
 * whether the incoming intent is the audio-becoming-noisy broadcast.
 */
package com.nb13.ht.utils.mediabtn

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.media.AudioManager

class MediaButtonNoisyReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
        val session = MediaButtonUtils.mediaSession
        if (AudioManager.ACTION_AUDIO_BECOMING_NOISY == intent.action) {
            // audio becoming noisy is currently not acted upon
        }
    }
}
