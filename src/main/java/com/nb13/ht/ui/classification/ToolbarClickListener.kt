/*
 * Action 0, the default used by the back icon, finishes the activity. Any other action, as used by
 * the anchor bar, expands the app bar and jumps the list to its top.
 */
package com.nb13.ht.ui.classification

import android.view.View

class ToolbarClickListener(private val activity: BookByClassificationActivity, private val action: Int = 0) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (action) {
            0 -> {
                activity.finish()
            }
            else -> {
                activity.getViewBinding().abl.setExpanded(true, true)
                activity.getViewBinding().rv.scrollToPosition(0)
            }
        }
    }

}
