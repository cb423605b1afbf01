/*
 * Click handler for the next-page button. After a page turn it logs the click and calls
 * menu.startPlayback(false). Otherwise it hands off to the next-chapter button.
 */
package com.nb13.ht.ui.book.read

import android.widget.ImageView
import com.nb13.ht.databinding.AudioMenuVer2Binding
import com.nb13.ht.modle.ChapterReader

class NextPageClick(private val menu: AudioMenu, private val binding: AudioMenuVer2Binding) : (ImageView) -> Unit {
    override fun invoke(it: ImageView) {
        kotlin.run {
            if (ChapterReader.run { nextPage() }) {
                analytics.Analytics.logEvent("read_listen_click", mapOf("page_next" to "page_next"))
                menu.startPlayback(false)
            } else {
                // Clicks ivNextChapter, so whatever listener is attached to that button handles
                // the chapter change.
                binding.ivNextChapter.performClick()
            }
        }
    }
}
