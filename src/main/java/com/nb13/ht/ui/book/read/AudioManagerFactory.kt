/*
 * Supplies the system audio service as an AudioManager, fetched through
 * ViewTintUtils.getSystemService2 and cast.
 */
package com.nb13.ht.ui.book.read

import android.content.Context
import android.media.AudioManager
import com.nb13.ht.utils.ViewTintUtils

object AudioManagerFactory : () -> AudioManager {
    override fun invoke(): AudioManager = ViewTintUtils.getSystemService2(Context.AUDIO_SERVICE) as AudioManager
}
