/*
 * When the page animation changes, refreshes the reader in a coroutine, restarts the screen timer
 * and preloads nearby chapters.
 */
package com.zalratec.ui.book

import com.nb13.ht.modle.ChapterReader
import kotlinx.coroutines.launch

class PageAnimLambda(private val activity: ReadActivity) : (Int) -> Unit {
    override fun invoke(pageAnim: Int) {
        activity.launch { activity.refreshRead() }
        activity.resetScreenTimer()
        ChapterReader.preloadAround(false, "up_page_anim")
    }
}
