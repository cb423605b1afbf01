/*
 * Builds the result handler that loadChapters calls with the fetched texts for one chapter. An
 * empty result posts ReadActivityTask code 2 if that chapter is still current, and stops audio for
 * audio requests. Otherwise ChapterContentLoader runs in a launched task, with failures routed to
 * ChapterErrorLogger and success to ChapterLoadedAction. ReadActivityTask code 1 is posted at
 * once.
 */
package com.nb13.ht.modle

import com.nb13.ht.help.CallbackHandler
import com.nb13.ht.service.BookAudioService
import com.zalratec.ui.book.ReadActivity
import com.zalratec.ui.book.ReadActivityTask
import app.util.AppContextHolder
import app.util2.AppUtils

fun ChapterListCallback(
    index: Int,
    fromAudio: Boolean,
    upContent: Boolean,
    resetPageOffset: Boolean,
    toLast: Boolean,
    success: (() -> Unit)?
): (List<String>) -> Unit {
    return { contents ->
        if (contents.isEmpty()) {
            if (index == ChapterReader.chapterIndex) {
                val view = ChapterReader.view
                if (view != null) {
                    // The view must be a ReadActivity, or this cast throws.
                    val activity = view as ReadActivity
                    val mainHandler = activity.mainHandler
                    val newTask = ReadActivityTask(activity, 2)
                    mainHandler.post(newTask)
                }
            }
            if (fromAudio) {
                val serviceCode = BookAudioService.defaultCode
                AppUtils.stopAudio(AppContextHolder.appContext())
            }
        } else {
            // chapters must be non-null and index in range. Only the first returned string is
            // used.
            val chapters = ChapterReader.chapters!!
            val targetChapter = chapters[index]
            val contentStr = contents[0]
            val successWrapper: () -> Unit = LoadSuccessCallback(success)
            val task = AppUtils.launch {
                ChapterContentLoader(
                    targetChapter,
                    contentStr,
                    upContent,
                    resetPageOffset
                )
            }
            // The handlers are attached after the launch call returns.
            task.onError = CallbackHandler(null) { ex ->
                ChapterErrorLogger(ex, fromAudio)
            }
            task.onSuccess = CallbackHandler(null) {
                ChapterLoadedAction(fromAudio, toLast, successWrapper)
            }
            val view = ChapterReader.view
            if (view != null) {
                val activity = view as ReadActivity
                val mainHandler = activity.mainHandler
                // Code 1 is posted right away, not after the launched load finishes.
                val newTask = ReadActivityTask(activity, 1)
                mainHandler.post(newTask)
            }
        }
    }
}
