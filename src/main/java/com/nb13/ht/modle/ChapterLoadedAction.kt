/*
 * Runs after a chapter loads successfully. For audio requests it may jump to the saved position,
 * then starts playback from pageIndex with the current chapter's content. The success callback
 * always runs last.
 */
package com.nb13.ht.modle

import com.nb13.ht.service.BookAudioService
import app.util.AppContextHolder
import app.util2.AppUtils

suspend fun ChapterLoadedAction(
    fromAudio: Boolean,
    toLast: Boolean,
    success: (() -> Unit)?
) {
    if (fromAudio) {
        ChapterReader.curChapter?.content
        if (toLast) {
            // A missing chapter or null lastReadLength resets the position to 0.
            ChapterReader.pageIndex = ChapterReader.curChapter?.lastReadLength ?: 0
        }
        val serviceCode = BookAudioService.defaultCode
        val context = AppContextHolder.appContext()
        val currentChapter = ChapterReader.curChapter
        AppUtils.playAudio(context, ChapterReader.pageIndex, currentChapter?.content)
    }
    success?.invoke()
}
