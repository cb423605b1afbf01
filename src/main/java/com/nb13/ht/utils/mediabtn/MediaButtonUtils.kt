package com.nb13.ht.utils.mediabtn

import android.content.BroadcastReceiver
import android.content.ComponentName
import android.content.Context
import android.media.AudioManager
import android.os.Build
import android.support.v4.media.session.MediaSessionCompat

/**
 * The reader's media-button state. init releases what an earlier reader set up, so it is called
 * both before setting up and when the reader goes away.
 */
object MediaButtonUtils {
    var RAC_NAME: ComponentName? = null
    var mediaSession: MediaSessionCompat? = null
    var audioManager: AudioManager? = null
    var noiseReceiver: BroadcastReceiver? = null

    fun init(context: Context) {
        mediaSession?.run {
            isActive = false
            release()
        }
        mediaSession = null
        noiseReceiver?.let { runCatching { context.applicationContext.unregisterReceiver(it) } }
        noiseReceiver = null
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) audioManager?.unregisterMediaButtonEventReceiver(RAC_NAME)
    }
}
