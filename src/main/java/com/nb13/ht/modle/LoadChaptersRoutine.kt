/*
 * Asks the view model to load a single chapter, wrapped in a one-item index list, with
 * ChapterListCallback handling the result. It returns silently without a view model, but book and
 * chapters must be non-null.
 */
package com.nb13.ht.modle

suspend fun LoadChaptersRoutine(
    index: Int,
    fromAudio: Boolean,
    upContent: Boolean,
    resetPageOffset: Boolean,
    toLast: Boolean,
    success: (() -> Unit)?
) {
    val viewModelRef = ChapterReader.viewModel ?: return
    val currentBook = ChapterReader.book!!
    val chapterList = ChapterReader.chapters!!
    viewModelRef.loadChapters(
        currentBook.id,
        chapterList,
        listOf(index),
        ChapterListCallback(index, fromAudio, upContent, resetPageOffset, toLast, success)
    )
}
