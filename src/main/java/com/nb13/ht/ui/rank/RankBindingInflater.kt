/*
 * Each call inflates a new ActivityRankBinding with the activity's inflater and makes its root the
 * content view only when setContentView is true.
 */
package com.nb13.ht.ui.rank

import androidx.core.app.ComponentActivity
import androidx.viewbinding.ViewBinding

import com.nb13.ht.databinding.ActivityRankBinding

class RankBindingInflater(
    private val activity: ComponentActivity,
    private val setContentView: Boolean
) : () -> ViewBinding {

    override fun invoke(): ViewBinding = ActivityRankBinding.inflate(activity.layoutInflater)
        .also { if (setContentView) activity.setContentView(it.root) }
}
