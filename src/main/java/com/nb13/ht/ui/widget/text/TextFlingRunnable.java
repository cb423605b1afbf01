/*
 * Animates a fling on a ScrollTextView one display frame at a time. Each run advances the
 * OverScroller, which uses the view's interpolator, scrolls the view by the Y change since the
 * previous frame, clamped to 0..maxScrollY, and reposts itself until the scroller finishes. The
 * first delta is measured from lastScrollY, so it has to hold the fling's start Y.
 */
package com.nb13.ht.ui.widget.text;

import android.widget.OverScroller;

import androidx.core.view.ViewCompat;

public final class TextFlingRunnable implements Runnable {
    public final ScrollTextView view;
    public final OverScroller scroller;
    public boolean running;
    public boolean pending;
    public int lastScrollY;

    public TextFlingRunnable(ScrollTextView scrollTextView) {
        this.view = scrollTextView;
        this.scroller = new OverScroller(scrollTextView.getContext(), scrollTextView.interpolator);
    }

    /**
     * While run executes, only pending is set and run reposts on exit; otherwise removing queued
     * callbacks first keeps at most one post waiting.
     */
    public final void schedule() {
        if (this.running) {
            this.pending = true;
        } else {
            this.view.removeCallbacks(this);
            ViewCompat.postOnAnimation(this.view, this);
        }
    }

    @Override
    public final void run() {
        this.pending = false;
        this.running = true;
        OverScroller overScroller = this.scroller;
        if (overScroller.computeScrollOffset()) {
            int currY = overScroller.getCurrY();
            int scrollByY = currY - this.lastScrollY;
            this.lastScrollY = currY;
            // Example: with scrollY 30 and a delta of -50, the view scrolls by -30 and stops at 0.
            if (scrollByY < 0 && this.view.getScrollY() > 0)
                this.view.scrollBy(0, Math.max(scrollByY, -this.view.getScrollY()));
            else if (scrollByY > 0 && this.view.getScrollY() < this.view.maxScrollY)
                this.view.scrollBy(0, Math.min(scrollByY, this.view.maxScrollY - this.view.getScrollY()));
            this.schedule();
        }
        this.running = false;
        if (this.pending) this.schedule();
    }
}
