/*
 * Click handler that hands play or pause to the audio menu.
 */
package com.nb13.ht.ui.book.read

import android.widget.ImageView

class PausePlaybackClick(private val menu: AudioMenu) : (ImageView) -> Unit {
    override fun invoke(it: ImageView) {
        menu.playOrPause()
    }
}
