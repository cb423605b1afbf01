package sound

import android.content.Context
import android.media.MediaPlayer
import com.nb13.ht.R

/** Plays the short listening sounds, one player per sound, released when it ends. */
class SoundPlayer private constructor() {

    fun playFinishSound(context: Context) {
        MediaPlayer.create(context, R.raw.music_finish)?.run {
            setOnCompletionListener { it.release() }
            start()
        }
    }

    companion object {
        private val instance = SoundPlayer()

        @JvmStatic
        fun getInstance() = instance
    }
}
