package com.nb13.ht.ui.book.read

import android.content.Context
import android.media.AudioManager
import com.nb13.ht.utils.systemService2

/**
 * Supplies the AudioManager looked up under Context.AUDIO_SERVICE.
 */
object AudioManagerFactory : () -> AudioManager {
    override fun invoke(): AudioManager = systemService2(Context.AUDIO_SERVICE)
}
