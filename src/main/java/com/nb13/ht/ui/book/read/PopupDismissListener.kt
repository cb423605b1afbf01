/*
 * Restores the listening menu when one of its popups closes: it plays the slide-in animation,
 * makes the menu visible again and hides the navigation bar through ImmersionBar on the menu's
 * activity. Every kind value runs the same steps, so the kind chosen by AudioMenuClickListener
 * does not change the result.
 */
package com.nb13.ht.ui.book.read

import android.view.View
import android.view.animation.AnimationUtils
import android.widget.PopupWindow
import com.gyf.immersionbar.BarHide
import com.gyf.immersionbar.ImmersionBar
import com.nb13.ht.R

class PopupDismissListener(private val menu: AudioMenu, private val kind: Int) : PopupWindow.OnDismissListener {

    override fun onDismiss() {
        when (kind) {
            0 -> {
                menu.startAnimation(AnimationUtils.loadAnimation(menu.getContext(), R.anim.anim_readbook_bottom_in))
                menu.visibility = View.VISIBLE
                // ImmersionBar applies the configured hide flag only when init() runs, so init()
                // must come after hideBar().
                val immersionBar = ImmersionBar.with(menu.activity)
                immersionBar.hideBar(BarHide.FLAG_HIDE_NAVIGATION_BAR)
                immersionBar.init()
            }

            1 -> {
                menu.startAnimation(AnimationUtils.loadAnimation(menu.getContext(), R.anim.anim_readbook_bottom_in))
                menu.visibility = View.VISIBLE
                val immersionBar = ImmersionBar.with(menu.activity)
                immersionBar.hideBar(BarHide.FLAG_HIDE_NAVIGATION_BAR)
                immersionBar.init()
            }

            else -> {
                menu.startAnimation(AnimationUtils.loadAnimation(menu.getContext(), R.anim.anim_readbook_bottom_in))
                menu.visibility = View.VISIBLE
                val immersionBar = ImmersionBar.with(menu.activity)
                immersionBar.hideBar(BarHide.FLAG_HIDE_NAVIGATION_BAR)
                immersionBar.init()
            }
        }
    }
}
