/*
 * Applies a row chosen in a listening popup. kind 0 treats values as sleep durations and any other
 * kind treats them as pronunciation keys. In both branches the menu's binding label copies the
 * clicked row's text, only the clicked row stays selected, and the popup is dismissed last, which
 * fires its dismiss listener.
 */
package com.nb13.ht.ui.book.read

import analytics.Analytics
import android.view.View
import android.widget.PopupWindow
import android.widget.TextView

class OptionClickListener(
    private val menu: AudioMenu,
    private val views: Array<TextView>,
    private val index: Int,
    private val values: Array<out Any>,
    private val window: PopupWindow,
    private val kind: Int
) : View.OnClickListener {

    override fun onClick(view: View?) {
        when (kind) {
            0 -> {
                // kind 0 requires values to hold Ints, as the sleep popup passes.
                val integers = values as Array<Int>
                val popDoubleText = menu.binding.timer
                popDoubleText.setText(views[index].getText())
                for (i in 0..3) {
                    views[i].isSelected = false
                }
                views[index].isSelected = true
                menu.sleepMinutes = integers[index]
                // The duration is stored on the menu first and then read back for setSleepTime;
                // the second row, for example, passes 900000.
                menu.setSleepTime(menu.sleepMinutes, true)
                val params = Pair(
                    "time",
                    menu.sleepMinutes
                )
                val params2 = Pair(
                    "bookid",
                    menu.bookId
                )
                Analytics.logEvent(
                    "read_listen_click",
                    mapOf(params, params2)
                )
                window.dismiss()
            }

            else -> {
                val strings = values as Array<String>
                val popDoubleText = menu.binding.speaker
                popDoubleText.setText(views[index].getText())
                for (i in 0..3) {
                    views[i].isSelected = false
                }
                views[index].isSelected = true
                // index + 1 gives the 1-based row number, so the third row sends 3 together with
                // music_stw.
                menu.setPronunciation(index + 1, strings[index], true)
                window.dismiss()
            }
        }
    }
}
