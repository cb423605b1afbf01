/*
 * Ties the reading menu's chapter seek bar to chapter navigation. While the user drags, a label
 * shows the title of the chapter that progressToChapterIndex maps the progress to. On release it
 * reschedules the menu's delayRunnable for 10 seconds later, asks ChapterReader to move to that
 * chapter when a readBookHolder is present, and logs a chapter_drag event.
 */
package com.nb13.ht.ui.book.read

import analytics.Analytics
import android.widget.SeekBar
import com.nb13.ht.R
import com.nb13.ht.databinding.ReadMenu2Binding
import com.nb13.ht.modle.ChapterReader
import com.nb13.ht.utils.ViewTintUtils

class ChapterSeekBarListener(
    private val menu: ReadMenu2,
    private val binding: ReadMenu2Binding
) : SeekBar.OnSeekBarChangeListener {

    override fun onProgressChanged(
        seekBar: SeekBar?,
        progress: Int,
        fromUser: Boolean
    ) {
        // Progress bar callback - shows chapter name when dragging
        if (seekBar != null && fromUser) {
            // Only user drags reach here, so progress set from code leaves the label alone; the
            // index must be valid for chapterList2.
            val tvChapterLook = binding.tvChapterLook
            ViewTintUtils.setVisible(tvChapterLook)
            binding.tvChapterLook.setText(
                menu.chapterList2[menu.progressToChapterIndex(seekBar.progress)].title
            )
        }
    }

    override fun onStartTrackingTouch(seekBar: SeekBar?) {
        // Progress bar callback - not used
    }

    override fun onStopTrackingTouch(seekBar: SeekBar?) {
        // Progress bar callback - reset menu delay and jump to dragged chapter
        if (seekBar != null) {
            val mainHandler = menu.mainHandler
            val delayRunnable = menu.delayRunnable
            // Removing the callback before posting leaves one pending delayRunnable, so each
            // release restarts the 10000 ms countdown rather than adding a second one.
            mainHandler.removeCallbacks(delayRunnable)
            mainHandler.postDelayed(delayRunnable, 10000L)

            // When readBookHolder is null no jump happens, but the drag event is still logged.
            menu.readBookHolder?.let { readBookHolder ->
                val chapterIndex = menu.progressToChapterIndex(seekBar.progress)
                val chapter = ChapterReader
                val loadingMessage = readBookHolder.activity.getString(R.string.data_loading)
                chapter.setSource(loadingMessage)
                chapter.setReadProgress(chapterIndex, false)
            }
            Analytics.logEvent(
                "read_menu_click",
                mapOf(Pair("opt", "chapter_drag"))
            )
        }
    }
}
