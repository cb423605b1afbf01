package com.nb13.ht.ui.classification

import com.google.android.material.appbar.AppBarLayout
import com.nb13.ht.utils.setGone
import com.nb13.ht.utils.setVisible

class AppBarOffsetListener(private val activity: BookByClassificationActivity) : AppBarLayout.OnOffsetChangedListener {
    override fun onOffsetChanged(appBarLayout: AppBarLayout?, verticalOffset: Int) {
        val absVerticalOffset = Math.abs(verticalOffset)
        // Only one check passes, so the bar is never hidden and shown again in one call (each change
        // lays the app bar out again, which calls this again). With totalScrollRange 300, offset
        // 260 ends visible and offset 200 ends hidden.
        if (absVerticalOffset <= activity.getViewBinding().abl.totalScrollRange - 50) {
            activity.getViewBinding().rlAnchorPoint.setGone()
        }
        // The button appears within 50px of full collapse.
        if (absVerticalOffset > activity.getViewBinding().abl.totalScrollRange - 50) {
            activity.getViewBinding().rlAnchorPoint.setVisible()
        }
    }

}
