/*
 * Draws an image span whose drawable is vertically centered on the text line; a null drawable
 * fails at construction through !!.
 */
package com.nb13.ht.ui.widget

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.drawable.Drawable
import android.text.style.ImageSpan

class CenteredImageSpan(drawable: Drawable?) : ImageSpan(drawable!!) {
    override fun draw(
        canvas: Canvas,
        text: CharSequence,
        start: Int,
        end: Int,
        x: Float,
        top: Int,
        y: Int,
        bottom: Int,
        paint: Paint,
    ) {
        val drawable = this.drawable
        val fontMetricsInt = paint.fontMetricsInt
        // Midpoint between the ascent and descent lines around baseline y: y 100, ascent -30,
        // descent 8 gives 89.
        val textHeight = (fontMetricsInt.descent + y + y + fontMetricsInt.ascent) / 2
        val drawableHeight = drawable.bounds.bottom
        // Uses bounds.bottom as the drawable's height, so the bounds are expected to start at 0.
        val transY = textHeight - drawableHeight / 2
        canvas.save()
        canvas.translate(x, transY.toFloat())
        drawable.draw(canvas)
        canvas.restore()
    }
}
