/*
 * A Runnable that, depending on an integer selector, runs one of four deferred actions on an
 * untyped target: setting a bar view's top margin to the status-bar height, stopping an audio
 * service's foreground notification, hiding a chapter label, or starting a long-press selection on
 * a reading view. Each branch casts target to its own type, so a mismatched kind and target throws
 * ClassCastException.
 */
package androidx.constraintlayout.helper.widget

import android.app.NotificationManager
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.RelativeLayout
import androidx.constraintlayout.widget.ConstraintLayout
import com.gyf.immersionbar.ImmersionBar
import com.nb13.ht.R
import com.nb13.ht.base.BaseActivity
import com.nb13.ht.service.BookAudioService
import com.nb13.ht.ui.book.read.ReadMenu2
import com.nb13.ht.ui.book.read.page.ReadView
import com.nb13.ht.ui.book.read.page.SelectStartCallback
import com.nb13.ht.ui.book.read.page.TouchSelectCallback
import com.nb13.ht.utils.setGone

/**
 * Runnable that performs one of several deferred actions on [target], selected by [kind].
 */
class DispatchRunnable(@JvmField val target: Any, @JvmField val kind: Int) : Runnable {
    override fun run() {
        when (kind) {
            // Only 26, 27 and 28 are matched explicitly; every other kind falls through to the
            // page-draw branch.
            26 -> applyBarMargins()
            27 -> stopAudioNotification()
            28 -> hideChapterLook()
            else -> startPageDraw()
        }
    }

    private fun applyBarMargins() {
        val activity = target as BaseActivity<*>
        val barHeight = activity.cache.statusBarHeight
        // If the cached height is not positive, it is measured once through ImmersionBar and
        // stored; barHeight keeps the stale value, so the margin line re-reads the cache instead.
        if (barHeight <= 0) {
            val cache = activity.cache
            if (cache.statusBarHeight <= 0) {
                cache.statusBarHeight = ImmersionBar.getStatusBarHeight(activity)
            }
        }
        val view = activity.findViewById<View>(R.id.consl_bar)
        if (view != null) {
            try {
                val layoutParams = view.layoutParams
                val params: ViewGroup.MarginLayoutParams
                // Only these four parent layout types get the margin; any other type returns with
                // the view unchanged.
                if (layoutParams is LinearLayout.LayoutParams) {
                    params = view.layoutParams as LinearLayout.LayoutParams
                } else if (layoutParams is ConstraintLayout.LayoutParams) {
                    params = view.layoutParams as ConstraintLayout.LayoutParams
                } else if (layoutParams is RelativeLayout.LayoutParams) {
                    params = view.layoutParams as RelativeLayout.LayoutParams
                } else {
                    if (layoutParams !is FrameLayout.LayoutParams) {
                        return
                    }
                    params = view.layoutParams as FrameLayout.LayoutParams
                }
                params.setMargins(0, if (barHeight <= 0) activity.cache.statusBarHeight else barHeight, 0, 0)
                // Reassigning layoutParams makes the view request a new layout with the changed
                // margin.
                view.layoutParams = params
            } catch (e: Exception) {
            }
        }
    }

    private fun stopAudioNotification() {
        val service = target as BookAudioService
        // Passing true also removes the foreground notification before the explicit cancel below.
        service.stopForeground(true)
        val systemService = service.getSystemService("notification")
        (systemService as NotificationManager).cancel(-1122392)
    }

    private fun hideChapterLook() {
        val menu = target as ReadMenu2
        val binding = menu.binding
        if (binding.tvChapterLook.visibility == View.VISIBLE) {
            binding.tvChapterLook.setGone()
        }
    }

    private fun startPageDraw() {
        val readView = target as ReadView
        // Set outside runCatching, so the flag stays true even if starting the selection fails.
        readView.longPressed = true
        kotlin.runCatching {
            val curPage = readView.curPage
            val startX = readView.startX
            val startY = readView.startY
            val callback = SelectStartCallback(readView)
            val contentView = curPage.binding.contentTextView
            // Converts the touch point to content coordinates, for example startY 300 with a
            // header of 80 gives 220.
            val y = startY - curPage.headerHeight
            contentView.touch(startX, y, TouchSelectCallback(contentView, startX, y, callback))
        }
    }
}
