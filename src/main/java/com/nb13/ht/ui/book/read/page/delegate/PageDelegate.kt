package com.nb13.ht.ui.book.read.page.delegate

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.graphics.Canvas
import android.view.View
import com.nb13.ht.ui.book.read.page.ReadView
import paging.PageDirection
import kotlin.math.abs

/**
 * Turns pages by moving the three PageViews of readView. A drag or a key press picks a
 * direction; the turn then runs to the end, or back when isCancel is set, and only a finished
 * turn moves the reading position.
 */
abstract class PageDelegate(protected val readView: ReadView) {
    var isCancel = false
    var isRunning = false
        private set
    protected var direction = PageDirection.NONE
    private var offset = 0f
    private var animator: ValueAnimator? = null

    /** Width for horizontal turns, height for vertical ones. */
    protected open val size: Int get() = readView.width
    protected open val duration = 300L

    /** Places the pages for direction at offset (0 to -size for NEXT, 0 to size for PREV). */
    protected abstract fun onOffset(offset: Float)

    protected open fun dragDistance(dx: Float, dy: Float) = dx

    /** Lets a turn clip page before readView draws it. */
    open fun clipPage(canvas: Canvas, page: View) = Unit

    /** Draws over the pages of readView, after them. */
    open fun onDraw(canvas: Canvas) = Unit

    fun onDrag(dx: Float, dy: Float) {
        if (isRunning) return
        val distance = dragDistance(dx, dy)
        if (direction == PageDirection.NONE) {
            val dir = if (distance < 0) PageDirection.NEXT else PageDirection.PREV
            if (distance == 0f || !readView.hasPage(dir)) return
            direction = dir
        }
        offset = if (direction == PageDirection.NEXT) distance.coerceIn(-size.toFloat(), 0f) else distance.coerceIn(0f, size.toFloat())
        onOffset(offset)
    }

    /** Ends a drag: a turn past a fifth of the page goes on, a shorter one goes back. */
    fun onRelease() {
        if (direction == PageDirection.NONE || isRunning) return
        isCancel = abs(offset) < size / 5f
        startAnim()
    }

    fun onKeyPressOrTouch(direction: PageDirection) {
        if (isRunning || direction == PageDirection.NONE || !readView.hasPage(direction)) return
        this.direction = direction
        offset = 0f
        startAnim()
    }

    private fun startAnim() {
        val target = when {
            isCancel -> 0f
            direction == PageDirection.NEXT -> -size.toFloat()
            else -> size.toFloat()
        }
        isRunning = true
        animator = ValueAnimator.ofFloat(offset, target).apply {
            duration = if (this@PageDelegate.duration == 0L) 0L else this@PageDelegate.duration * abs(target - offset).toLong() / size.coerceAtLeast(1)
            addUpdateListener { onOffset(it.animatedValue as Float) }
            addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    finish()
                }
            })
            start()
        }
    }

    private fun finish() {
        val dir = direction
        val cancel = isCancel
        isRunning = false
        direction = PageDirection.NONE
        offset = 0f
        isCancel = false
        animator = null
        reset()
        if (!cancel) readView.fillPage(dir)
    }

    /** Puts the current page in place and hides the other two. */
    open fun reset() {
        listOf(readView.prevPage, readView.curPage, readView.nextPage).forEach {
            it.translationX = 0f
            it.translationY = 0f
        }
        readView.prevPage.visibility = View.INVISIBLE
        readView.nextPage.visibility = View.INVISIBLE
        readView.curPage.visibility = View.VISIBLE
    }

    fun onDestroy() {
        animator?.removeAllListeners()
        animator?.cancel()
        animator = null
        isRunning = false
        direction = PageDirection.NONE
        reset()
    }
}
