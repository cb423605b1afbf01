package com.nb13.ht.ui.book.read.page

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import androidx.core.graphics.ColorUtils
import com.nb13.ht.help.ReadBookConfig
import com.nb13.ht.ui.book.read.page.entities.TextLine
import com.nb13.ht.ui.book.read.page.entities.TextPage
import com.nb13.ht.ui.book.read.page.entities.column.TextCharColumn
import com.nb13.ht.ui.book.read.page.provider.ChapterProvider

/**
 * Draws the lines of one TextPage inside the padding that ChapterProvider computed.
 */
class ContentTextView(context: Context, attrs: AttributeSet? = null) : View(context, attrs) {
    var textPage: TextPage? = null
        private set
    private val markPaint = Paint()

    fun setContent(page: TextPage?) {
        textPage = page
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val page = textPage ?: return
        val color = ReadBookConfig.durConfig.curTextColor()
        markPaint.color = ColorUtils.setAlphaComponent(color, 40)
        val left = ChapterProvider.paddingLeft.toFloat()
        val top = ChapterProvider.paddingTop.toFloat()
        for (line in page.lines) {
            if (line.isReadAloud || line.isSelected) {
                canvas.drawRect(left, top + line.lineTop, left + ChapterProvider.visibleWidth, top + line.lineBottom, markPaint)
            }
            val paint = if (line.isTitle) ChapterProvider.titlePaint else ChapterProvider.contentPaint
            paint.color = color
            for (column in line.columns) {
                canvas.drawText((column as TextCharColumn).charData, left + column.start, top + line.lineBase, paint)
            }
        }
    }

    private fun lineAt(x: Float, y: Float): TextLine? {
        val line = textPage?.lines?.firstOrNull { y - ChapterProvider.paddingTop in it.lineTop..it.lineBottom }
        return line?.takeIf { it.columns.any { column -> column.isTouch(x - ChapterProvider.paddingLeft) } }
    }

    /**
     * Calls select when there is text under (x, y), in this view's coordinates.
     */
    fun touch(x: Float, y: Float, select: () -> Unit) {
        if (lineAt(x, y) != null) select()
    }

    fun selectLine(x: Float, y: Float) {
        textPage?.lines?.forEach { it.isSelected = false }
        lineAt(x, y)?.isSelected = true
        invalidate()
    }
}
