/*
 * A drag handle beside a RecyclerView. While the list scrolls, scrollListener moves the handle to
 * the list's scroll proportion; a touch on the bar maps its y to an adapter position and scrolls
 * the list there. handleView.isSelected marks a drag in progress: during a drag, list scroll
 * events do not move the handle and going idle does not schedule hiding. Hiding runs through
 * hideScrollbarRunnable after HIDE_DELAY and fades the bar, and a later show cancels both the
 * pending hide and the fade. recyclerView has to be set before setLayoutParams, which anchors this
 * view to the list's id.
 */
package com.nb13.ht.ui.tool.rv

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.view.ViewPropertyAnimator
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import app.ui.scroll.ScrollerHideListener
import com.nb13.ht.R

/**
 * Drag handle beside a FastScrollRecyclerView (a sibling in the same parent): follows the list while it
 * scrolls, scrolls the list while dragged, shows the section bubble when an indexer is set and fades out
 * once the list is idle.
 */
class FastScroller @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : LinearLayout(context, attrs) {

    interface SectionIndexer {
        fun getSectionText(position: Int): CharSequence
    }

    /**
     * With no list set, moveTo only moves the handle and showScrollbar does nothing.
     */
    @JvmField
    var recyclerView: RecyclerView? = null
    var sectionIndexer: SectionIndexer? = null
    val mBubbleView: TextView
    val mScrollbar: View
    private val handleView: View
    var mBubbleAnimator: ViewPropertyAnimator? = null
    var mScrollbarAnimator: ViewPropertyAnimator? = null
    private var viewHeight = 0
    /**
     * Keeping a single runnable instance lets removeCallbacks cancel a hide that is still pending.
     */
    private val hideScrollbarRunnable = Runnable { hideScrollbar() }

    @JvmField
    val scrollListener = object : RecyclerView.OnScrollListener() {
        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            // During a drag the handle follows the finger, not the list's scroll position.
            if (!handleView.isSelected && isEnabled) setViewPositions(scrollProportion(recyclerView))
        }

        override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
            if (!isEnabled) return
            when (newState) {
                RecyclerView.SCROLL_STATE_DRAGGING -> {
                    removeCallbacks(hideScrollbarRunnable)
                    showScrollbar()
                }
                // While a drag is in progress no hide is scheduled; ACTION_UP schedules it
                // instead.
                RecyclerView.SCROLL_STATE_IDLE -> if (!handleView.isSelected) postDelayed(hideScrollbarRunnable, HIDE_DELAY)
            }
        }
    }

    init {
        orientation = HORIZONTAL
        clipChildren = false
        inflate(context, R.layout.view_fastscroller, this)
        mBubbleView = findViewById(R.id.fastscroll_bubble)
        mScrollbar = findViewById(R.id.fastscroll_scrollbar)
        handleView = findViewById(R.id.fastscroll_handle)
        // The bar stays hidden until the first drag of the list or press on the bar.
        mScrollbar.visibility = INVISIBLE
    }

    /** Places this view along the end edge of [recyclerView] inside [viewGroup]. */
    fun setLayoutParams(viewGroup: ViewGroup) {
        val rvId = recyclerView?.id ?: NO_ID
        val top = resources.getDimensionPixelSize(R.dimen.fastscroll_scrollbar_margin_top)
        val bottom = resources.getDimensionPixelSize(R.dimen.fastscroll_scrollbar_margin_bottom)
        // A height of 0 together with top and bottom anchors makes this view span the list's
        // height. A FrameLayout parent just fills its height, and any other parent type throws.
        layoutParams = when (viewGroup) {
            is ConstraintLayout -> ConstraintLayout.LayoutParams(WRAP_CONTENT, 0).apply {
                topToTop = rvId
                bottomToBottom = rvId
                endToEnd = rvId
            }
            is RelativeLayout -> RelativeLayout.LayoutParams(WRAP_CONTENT, 0).apply {
                addRule(RelativeLayout.ALIGN_TOP, rvId)
                addRule(RelativeLayout.ALIGN_BOTTOM, rvId)
                addRule(RelativeLayout.ALIGN_END, rvId)
            }
            is FrameLayout -> FrameLayout.LayoutParams(WRAP_CONTENT, MATCH_PARENT, android.view.Gravity.END)
            else -> throw IllegalArgumentException("Parent ViewGroup must be a ConstraintLayout, RelativeLayout or FrameLayout")
        }.apply { setMargins(0, top, 0, bottom) }
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        // viewHeight is the range that touches and proportions are mapped over. It is 0 before the
        // first layout, which is why moveTo divides by at least 1.
        viewHeight = h
    }

    override fun setEnabled(enabled: Boolean) {
        super.setEnabled(enabled)
        // Disabling also takes the view out of layout, and both scroll callbacks ignore events
        // while it is disabled.
        visibility = if (enabled) VISIBLE else GONE
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                // Only a press on the bar itself starts a drag.
                if (event.x < mScrollbar.x - mScrollbar.paddingStart) return false
                removeCallbacks(hideScrollbarRunnable)
                showScrollbar()
                if (sectionIndexer != null) showBubble()
                handleView.isSelected = true
                moveTo(event.y)
                return true
            }
            MotionEvent.ACTION_MOVE -> {
                moveTo(event.y)
                return true
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                handleView.isSelected = false
                // On release the bubble fades out at once, while the bar fades only after
                // HIDE_DELAY.
                postDelayed(hideScrollbarRunnable, HIDE_DELAY)
                hideBubble()
                return true
            }
        }
        return super.onTouchEvent(event)
    }

    private fun moveTo(y: Float) {
        // The touch is mapped proportionally: y 300 in a 600px view gives 0.5.
        setViewPositions(y / viewHeight.coerceAtLeast(1))
        val rv = recyclerView ?: return
        val count = rv.adapter?.itemCount ?: 0
        if (count == 0) return
        // For example, 0.5 with 41 items gives position 20. The clamp handles touches above or
        // below the view.
        val position = ((y / viewHeight.coerceAtLeast(1)) * count).toInt().coerceIn(0, count - 1)
        rv.layoutManager?.scrollToPosition(position)
        sectionIndexer?.let { mBubbleView.text = it.getSectionText(position) }
    }

    private fun scrollProportion(rv: RecyclerView): Float {
        // This is how far the list can scroll; a list that fits on screen gives 0 or less.
        val range = rv.computeVerticalScrollRange() - rv.computeVerticalScrollExtent()
        return if (range <= 0) 0f else rv.computeVerticalScrollOffset().toFloat() / range
    }

    /** Moves handle and bubble to [proportion] (0..1) of this view's height. */
    fun setViewPositions(proportion: Float) {
        // The handle travels only within viewHeight minus its own height: a 600px view, a 60px
        // handle and a proportion of 0.5 give y 270.
        val handleRange = (viewHeight - handleView.height).coerceAtLeast(0)
        val handleY = (handleRange * proportion.coerceIn(0f, 1f))
        handleView.y = handleY
        // The bubble's bottom lines up with the handle's bottom, but it never rises above the top.
        mBubbleView.y = (handleY + handleView.height - mBubbleView.height).coerceAtLeast(0f)
    }

    private fun showScrollbar() {
        // The bar stays hidden when there is no list or nothing to scroll.
        if (recyclerView?.let { it.computeVerticalScrollRange() - it.computeVerticalScrollExtent() > 0 } != true) return
        // Cancels any fade-out still running, so it cannot hide the bar again right after it is
        // shown.
        mScrollbarAnimator?.cancel()
        mScrollbarAnimator = null
        mScrollbar.alpha = 1f
        mScrollbar.visibility = VISIBLE
    }

    private fun hideScrollbar() {
        mScrollbarAnimator = mScrollbar.animate().alpha(0f).setDuration(ANIMATION_DURATION)
            .setListener(ScrollerHideListener(this, 1))
    }

    private fun showBubble() {
        mBubbleAnimator?.cancel()
        mBubbleAnimator = null
        mBubbleView.alpha = 1f
        mBubbleView.visibility = VISIBLE
    }

    private fun hideBubble() {
        // An already hidden bubble is not faded again.
        if (mBubbleView.visibility != VISIBLE) return
        mBubbleAnimator = mBubbleView.animate().alpha(0f).setDuration(ANIMATION_DURATION)
            .setListener(ScrollerHideListener(this, 0))
    }

    companion object {
        private const val ANIMATION_DURATION = 100L
        private const val HIDE_DELAY = 1000L
    }
}
