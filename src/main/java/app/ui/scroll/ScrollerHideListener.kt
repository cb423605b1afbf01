/*
 * Cleans up after a FastScroller hide animation. Mode 0 hides the bubble view and clears the
 * bubble animator, and any other mode hides the scrollbar and clears the scrollbar animator.
 */
package app.ui.scroll

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.view.View

import com.nb13.ht.ui.tool.rv.FastScroller

class ScrollerHideListener(val scroller: FastScroller, val mode: Int) : AnimatorListenerAdapter() {

    /**
     * On Android a cancelled animation is also followed by onAnimationEnd, so this cleanup runs
     * twice. Both steps only set the same values again, so repeating them changes nothing.
     */
    override fun onAnimationCancel(animation: Animator) {

        when(mode) {
            0-> {
                super.onAnimationCancel(animation)
                scroller.mBubbleView.visibility = View.INVISIBLE
                scroller.mBubbleAnimator = null
            }
            else-> {
                super.onAnimationCancel(animation)
                scroller.mScrollbar.visibility = View.INVISIBLE
                scroller.mScrollbarAnimator = null
            }
        }
    }

    override fun onAnimationEnd(animation: Animator) {

        when(mode) {
            0-> {
                super.onAnimationEnd(animation)
                scroller.mBubbleView.visibility = View.INVISIBLE
                scroller.mBubbleAnimator = null
            }
            else-> {
                super.onAnimationEnd(animation)
                scroller.mScrollbar.visibility = View.INVISIBLE
                scroller.mScrollbarAnimator = null
            }
        }
    }

}
