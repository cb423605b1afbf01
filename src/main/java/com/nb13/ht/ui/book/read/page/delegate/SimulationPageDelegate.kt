package com.nb13.ht.ui.book.read.page.delegate

import android.graphics.Canvas
import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.Path
import android.graphics.Shader
import android.graphics.drawable.ColorDrawable
import android.view.View
import androidx.core.graphics.ColorUtils
import com.nb13.ht.ui.book.read.page.ReadView
import paging.PageDirection
import kotlin.math.PI
import kotlin.math.abs
import kotlin.math.hypot
import kotlin.math.sin

/**
 * Simulation: the turning page's corner folds back along a line that moves with the finger (or
 * with the animation, for taps and keys), showing the page beneath. The fold's back is the page
 * mirrored and washed out, with a shadow along the fold. NEXT folds the current page away; PREV
 * unfolds the previous page over it.
 */
class SimulationPageDelegate(readView: ReadView) : PageDelegate(readView) {
    private var dragged = false
    private var cornerY = 0f
    /** How far the finger has lifted the corner from its edge; taps and keys lift it on a curve. */
    private var lift = 0f
    private var last = 0f
    private var folding = false
    // A point of the fold line and its unit normal, pointing to the folded corner.
    private var fx = 0f
    private var fy = 0f
    private var nx = 0f
    private var ny = 0f
    private val path = Path()
    private val matrix = Matrix()
    private val shadowPaint = Paint()

    private val topPage: View get() = if (direction == PageDirection.PREV) readView.prevPage else readView.curPage

    override fun dragDistance(dx: Float, dy: Float): Float {
        val h = readView.height.toFloat()
        dragged = true
        cornerY = if (readView.startY > h / 2) h else 0f
        lift = if (cornerY > 0) dy.coerceIn(-h, 0f) else dy.coerceIn(0f, h)
        return dx
    }

    override fun onOffset(offset: Float) {
        val w = size.toFloat()
        val h = readView.height.toFloat()
        val target = if (isCancel) 0f else if (direction == PageDirection.NEXT) -w else w
        if (!dragged) {
            cornerY = h
            lift = -h / 8 * sin(PI * abs(offset) / w).toFloat()
        } else if (isRunning && target != last) {
            // After the finger leaves, the corner comes down to its edge by the end of the turn.
            lift -= lift * (offset - last) / (target - last)
        }
        last = offset
        (if (direction == PageDirection.NEXT) readView.nextPage else readView.prevPage).visibility = View.VISIBLE
        fx = if (direction == PageDirection.NEXT) w + offset else offset
        fy = cornerY + lift
        val d = hypot(w - fx, cornerY - fy)
        folding = d > 0.5f
        if (folding) {
            nx = (w - fx) / d
            ny = (cornerY - fy) / d
            shadowPaint.shader = LinearGradient(fx, fy, fx + nx * w / 12, fy + ny * w / 12, 0x55000000, 0, Shader.TileMode.CLAMP)
        }
        readView.invalidate()
    }

    /** The half plane beyond the fold line: the folded side for 1, the flat side for -1. */
    private fun halfPlane(side: Float): Path = path.apply {
        val big = 4f * (readView.width + readView.height)
        reset()
        moveTo(fx - ny * big, fy + nx * big)
        lineTo(fx + ny * big, fy - nx * big)
        lineTo(fx + (ny + side * nx) * big, fy + (side * ny - nx) * big)
        lineTo(fx + (side * nx - ny) * big, fy + (nx + side * ny) * big)
        close()
    }

    override fun clipPage(canvas: Canvas, page: View) {
        if (folding && page === topPage) canvas.clipPath(halfPlane(-1f))
    }

    override fun onDraw(canvas: Canvas) {
        if (!folding) return
        val page = topPage
        // The shadow the fold casts on the page beneath.
        canvas.save()
        canvas.clipPath(halfPlane(1f))
        canvas.drawPaint(shadowPaint)
        canvas.restore()
        // The back: the folded part mirrored over the fold line onto the flat side.
        canvas.save()
        canvas.clipPath(halfPlane(-1f))
        val k = 2 * (fx * nx + fy * ny)
        matrix.setValues(floatArrayOf(1 - 2 * nx * nx, -2 * nx * ny, k * nx, -2 * nx * ny, 1 - 2 * ny * ny, k * ny, 0f, 0f, 1f))
        canvas.concat(matrix)
        canvas.clipRect(0f, 0f, page.width.toFloat(), page.height.toFloat())
        page.draw(canvas)
        canvas.drawColor(ColorUtils.setAlphaComponent((page.background as? ColorDrawable)?.color ?: Color.WHITE, 0xD0))
        canvas.drawPaint(shadowPaint)
        canvas.restore()
    }

    override fun reset() {
        dragged = false
        folding = false
        lift = 0f
        last = 0f
        super.reset()
        readView.invalidate()
    }
}
