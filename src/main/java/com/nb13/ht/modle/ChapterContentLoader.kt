/*
 * Turns downloaded chapter text into a paged TextChapter and files it in ChapterReader's slot for
 * the current, next or previous chapter. The book must be set, and the chapter must lie within one
 * of ChapterReader.chapterIndex. A ContentProcessor is kept per book key. The text may be
 * script-converted, then each line is trimmed and indented before ChapterProvider lays out the
 * pages. The stored slot is then optionally pushed to the view.
 */
package com.nb13.ht.modle

import com.nb13.ht.data.entities2.Chapter3
import com.nb13.ht.help.ReadBookConfig
import com.nb13.ht.ui.book.read.page.entities.TextChapter
import com.nb13.ht.ui.book.read.page.provider.ChapterProvider
import content.ChapterContent
import content.ContentProcessor
import app.util.AppContextHolder
import app.prefs.AppSettings
import java.lang.ref.WeakReference

/**
 * Builds a paged chapter from raw text and stores it as the current, next or previous chapter,
 * depending on its distance from ChapterReader.chapterIndex. It returns the chapter, or null when
 * nothing was built.
 */
suspend fun ChapterContentLoader(
    chapter: Chapter3,
    content: String,
    upContent: Boolean,
    resetPageOffset: Boolean
): TextChapter? {
    val book = ChapterReader.book ?: return null
    ChapterReader.setSource(null)
    val curIndex = ChapterReader.chapterIndex
    // Only a three-chapter window is built. With curIndex 5, indices 4 to 6 pass and index 7
    // returns null with nothing built.
    if (chapter.book_index < curIndex - 1 || chapter.book_index > curIndex + 1) return null
    // Processors are held weakly under book_name + origin, so a fresh one is created when the key
    // is absent or its referent was collected.
    if (ContentProcessor.processors[book.book_name + book.origin]?.get() == null) {
        ContentProcessor.processors[book.book_name + book.origin] = WeakReference(ContentProcessor())
    }
    val title = chapter.title
    var mContent = content
    // The literal text "null" is never converted, and conversion runs only when the language
    // setting is 1.
    if (mContent != "null" && AppSettings.getLanguageSetting2() == 1) {
        mContent = AppContextHolder.chinaToTW(mContent)
    }

    val contents = ArrayList<String>()
    for (text in mContent.split("\n")) {
        // trim whitespace and ideographic spaces from both ends of the line
        var len = text.length - 1
        var startIdx = 0
        var mode = 0
        // Two-phase scan: mode 0 moves startIdx past leading chars up to ' ' or U+3000, then mode
        // 1 moves len back from the end. For "  ab " this gives startIdx 2 and len 3, so the
        // result is "ab". A blank or empty line ends with an empty result and is dropped.
        while (startIdx <= len) {
            val index = if (mode == 0) startIdx else len
            val v = text[index]
            val isSpaceOrIdeographic = v <= ' ' || v == '\u3000'
            if (mode == 0) {
                if (!isSpaceOrIdeographic) {
                    mode = 1
                } else {
                    startIdx++
                }
            } else {
                if (!isSpaceOrIdeographic) {
                    break
                }
                len--
            }
        }
        val result = text.subSequence(startIdx, len + 1).toString()
        if (result.length > 0) {
            contents.add(ReadBookConfig.paragraphIndent + result)
        }
    }

    val paragraphs = ChapterContent(contents)
    val textChapter = ChapterProvider.getTextChapter(
        chapter.book_index,
        ChapterReader.chapterIndex,
        title,
        paragraphs,
        ChapterReader.chapterCount
    )
    // chapterIndex is read again here, so if it no longer matches curIndex, diff may fall outside
    // -1..1. The chapter is then returned without being stored.
    val diff = chapter.book_index - ChapterReader.chapterIndex
    if (diff == 0) {
        ChapterReader.curChapter = textChapter
        if (upContent) ChapterReader.view?.upContent(diff, resetPageOffset)
        // Only the current chapter reports that it was shown.
        ChapterReader.reportChapterShown(false)
    }
    if (diff == 1) {
        ChapterReader.nextChapter = textChapter
        if (upContent) ChapterReader.view?.upContent(diff, resetPageOffset)
    }
    if (diff == -1) {
        ChapterReader.prevChapter = textChapter
        if (upContent) ChapterReader.view?.upContent(diff, resetPageOffset)
    }
    return textChapter
}
