/*
 * Turns a chapter's title and paragraphs into pages of positioned lines, using the text size,
 * spacing and padding from ReadBookConfig and the size of the text view. upAdapter recomputes the
 * paints and the visible area and increments layoutKey; upViewSize calls it when the view size
 * changes, and a TextChapter lays itself out again once its stored key no longer matches. layout
 * passes each paragraph through breakLines, which fits text to visibleWidth and keeps closing
 * punctuation from starting a line, and then through columns, which places each character. layout
 * and upAdapter are synchronized on this object, so a layout never runs while the settings are
 * being recomputed.
 */
package com.nb13.ht.ui.book.read.page.provider

import android.content.res.Resources
import android.graphics.Typeface
import android.text.TextPaint
import android.util.TypedValue
import com.nb13.ht.help.ReadBookConfig
import com.nb13.ht.ui.book.read.page.entities.TextChapter
import com.nb13.ht.ui.book.read.page.entities.TextLine
import com.nb13.ht.ui.book.read.page.entities.TextPage
import com.nb13.ht.ui.book.read.page.entities.column.TextCharColumn
import com.nb13.ht.ui.book.read.page.entities.column.TextColumn
import content.ChapterContent

/**
 * Lays chapters out into pages from ReadBookConfig and the size of the text view. upAdapter
 * bumps layoutKey, so every TextChapter lays itself out again on its next use.
 */
object ChapterProvider {
    /**
     * Closing marks, in both full-width and ASCII forms, that lineBreakType keeps from opening a
     * line.
     */
    private const val noLineStart = "，。、；：？！…—）】》」』”’,.;:?!)]>"
    var viewWidth = 0
        private set
    var viewHeight = 0
        private set
    var paddingLeft = 0
        private set
    var paddingTop = 0
        private set
    var visibleWidth = 0
        private set
    var visibleHeight = 0
        private set
    var layoutKey = 0
        private set
    val titlePaint = TextPaint(TextPaint.ANTI_ALIAS_FLAG)
    val contentPaint = TextPaint(TextPaint.ANTI_ALIAS_FLAG)
    private var lineSpacing = 0f
    private var paragraphSpacing = 0f

    /**
     * Sets up the paints and a visible area on first use, from the screen size, so a layout that
     * runs before upViewSize still has sizes to work with.
     */
    init {
        upAdapter()
    }

    /** [position] is the chapter's own index in the book; [currentIndex] the reader's current chapter. */
    fun getTextChapter(
        position: Int,
        currentIndex: Int,
        title: String,
        paragraphs: ChapterContent,
        chapterCount: Int
    ): TextChapter {
        val textChapter = TextChapter(position, title, paragraphs.paragraphs, chapterCount)
        // Reading pages forces the first layout here instead of on a later access.
        textChapter.pages
        return textChapter
    }

    private fun dp(value: Int) = TypedValue.applyDimension(
        TypedValue.COMPLEX_UNIT_DIP, value.toFloat(), Resources.getSystem().displayMetrics
    )

    /** Takes the size of the text view; true when it changed and pages are laid out anew. */
    fun upViewSize(width: Int, height: Int): Boolean {
        // An unchanged size keeps layoutKey as it is, so the pages already laid out stay valid.
        if (width <= 0 || height <= 0 || (width == viewWidth && height == viewHeight)) return false
        viewWidth = width
        viewHeight = height
        upAdapter()
        return true
    }

    @Synchronized
    fun upAdapter() {
        val metrics = Resources.getSystem().displayMetrics
        val textSize = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_SP, ReadBookConfig.textSize.toFloat(), metrics
        )
        val typeface = if (ReadBookConfig.textBold == 1) Typeface.DEFAULT_BOLD else Typeface.DEFAULT
        contentPaint.textSize = textSize
        contentPaint.typeface = typeface
        titlePaint.textSize = textSize * 1.25f
        titlePaint.typeface = Typeface.DEFAULT_BOLD
        // Both spacings are in twentieths of the text size: lineSpacingExtra 10 at a 40px text
        // size adds 20px between lines.
        lineSpacing = textSize * ReadBookConfig.lineSpacingExtra / 20f
        paragraphSpacing = textSize * ReadBookConfig.paragraphSpacing / 20f
        // Before the view is measured the screen size stands in for it.
        val width = if (viewWidth > 0) viewWidth else metrics.widthPixels
        val height = if (viewHeight > 0) viewHeight else metrics.heightPixels
        paddingLeft = dp(ReadBookConfig.paddingLeft).toInt()
        paddingTop = dp(ReadBookConfig.paddingTop).toInt()
        visibleWidth = width - paddingLeft - dp(ReadBookConfig.paddingRight).toInt()
        visibleHeight = height - paddingTop - dp(ReadBookConfig.paddingBottom).toInt()
        // Any new key makes the cached pages of every TextChapter stale.
        layoutKey++
    }

    @Synchronized
    fun layout(chapter: TextChapter): List<TextPage> {
        val pages = ArrayList<TextPage>()
        var lines = ArrayList<TextLine>()
        var pageStart = 0
        var y = 0f
        // Puts one line at y. When it would cross visibleHeight, the lines collected so far become
        // a page and y starts again at 0. An empty page always takes the line, so a line taller
        // than the area still gets placed.
        fun addLine(text: String, charStart: Int, paint: TextPaint, isTitle: Boolean, justify: Boolean) {
            val height = paint.fontMetrics.let { it.descent - it.ascent }
            if (y + height > visibleHeight && lines.isNotEmpty()) {
                pages.add(TextPage(pages.size, lines, pageStart))
                lines = ArrayList()
                y = 0f
            }
            // A page's charStart is the offset of its first line; a page that opens with a title
            // line starts at 0.
            if (lines.isEmpty()) pageStart = if (isTitle) 0 else charStart
            // Ascent is negative, so the baseline lies one ascent below the line's top.
            lines.add(TextLine(text, columns(text, paint, justify), charStart, y, y - paint.fontMetrics.ascent, y + height, isTitle))
            y += height + lineSpacing
        }
        // Title lines get charStart -1 and are never justified.
        breakLines(chapter.title, titlePaint).forEach { addLine(it.second, -1, titlePaint, true, false) }
        y += paragraphSpacing * 2
        var offset = 0
        for (paragraph in chapter.paragraphs) {
            val parts = breakLines(paragraph, contentPaint)
            parts.forEachIndexed { i, (start, text) ->
                addLine(text, offset + start, contentPaint, false, i < parts.size - 1)
            }
            y += paragraphSpacing
            // The +1 counts the newline that TextChapter.content puts between paragraphs, which
            // keeps line offsets matched to content.
            offset += paragraph.length + 1
        }
        // The last partial page is kept, and an empty chapter still yields one empty page.
        if (lines.isNotEmpty() || pages.isEmpty()) pages.add(TextPage(pages.size, lines, pageStart))
        return pages
    }

    private fun breakLines(text: String, paint: TextPaint): List<Pair<Int, String>> {
        val result = ArrayList<Pair<Int, String>>()
        var start = 0
        while (start < text.length) {
            // breakText returns how many characters fit in visibleWidth. maxOf(1) still takes one
            // character when none fits, so the loop always moves forward.
            var end = start + maxOf(1, paint.breakText(text, start, text.length, true, visibleWidth.toFloat(), null))
            // Punctuation is adjusted only when text remains for a following line.
            if (end < text.length) {
                when (lineBreakType(text, start, end)) {
                    // CPS_1 squeezes one closing mark onto this line, which lets it run slightly
                    // past visibleWidth; BREAK_ONE_CHAR moves the line's last character down in
                    // front of the marks.
                    LineBreakType.CPS_1 -> end++
                    LineBreakType.BREAK_ONE_CHAR -> end--
                    else -> Unit
                }
            }
            result.add(start to text.substring(start, end))
            start = end
        }
        return result
    }

    /**
     * A line must not start with closing punctuation: one such mark is squeezed onto the line
     * before, more of them take the last character of that line down with them.
     */
    private fun lineBreakType(text: String, start: Int, end: Int): LineBreakType {
        // text[end] is the character that would open the next line.
        if (text[end] !in noLineStart) return LineBreakType.NORMAL
        return if (end + 1 < text.length && text[end + 1] in noLineStart) {
            // The end-1 > start test leaves at least one character on the line after end is
            // reduced.
            if (end - 1 > start) LineBreakType.BREAK_ONE_CHAR else LineBreakType.NORMAL
        } else {
            LineBreakType.CPS_1
        }
    }

    private fun columns(text: String, paint: TextPaint, justify: Boolean): List<TextColumn> {
        // Each column takes the width recorded at its first UTF-16 unit, so a surrogate pair
        // becomes one column.
        val widths = FloatArray(text.length)
        paint.getTextWidths(text, widths)
        val chars = ArrayList<Pair<String, Float>>()
        var i = 0
        while (i < text.length) {
            val n = Character.charCount(text.codePointAt(i))
            chars.add(text.substring(i, i + n) to widths[i])
            i += n
        }
        // The leftover width is spread evenly between characters: visibleWidth 300 with widths
        // summing to 280 over 11 characters gives 20/10 = 2px per gap. A one-character line gets
        // no gap, which avoids dividing by zero.
        val gap = if (justify && chars.size > 1) (visibleWidth - widths.sum()) / (chars.size - 1) else 0f
        var x = 0f
        // x advances by the width plus the gap, so on a justified line the last column ends at
        // visibleWidth.
        return chars.map { (char, width) ->
            TextCharColumn(x, x + width, char).also { x += width + gap }
        }
    }
}
