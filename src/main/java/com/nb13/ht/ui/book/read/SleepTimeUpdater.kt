/*
 * Applies a sleep timer update to the audio menu. The pair holds display text and a millisecond
 * value, which is stored as sleepMinutes.
 */
package com.nb13.ht.ui.book.read

import android.graphics.Color
import androidx.core.content.ContextCompat
import com.nb13.ht.R

class SleepTimeUpdater(private val menu: AudioMenu) : (Pair<*, *>) -> Unit {
    override fun invoke(it: Pair<*, *>) {
        val msg = it.first as String
        val t = (it.second as Number).toInt()
        menu.sleepMinutes = t
        // -1 clears the timer through setSleepTime and skips the label.
        if (t == -1) {
            menu.setSleepTime(t, false)
            return
        }
        with(menu.binding) {
            // Text is copied only for exactly 15, 30 or 60 minutes in milliseconds. Other values
            // keep the old text but still turn orange, and "00:00" restores the sleep label and
            // default color.
            when (t) {
                15 * 60000 -> timer.text = msg
                30 * 60000 -> timer.text = msg
                60 * 60000 -> timer.text = msg
            }
            timer.setTextColor(Color.parseColor("#FF8F1E"))
            if (msg == "00:00") {
                timer.text = menu.context.getString(R.string.sleep)
                timer.setTextColor(ContextCompat.getColor(menu.context, R.color.c21))
            }
        }
    }
}
