/*
 * Builds the feedback screen's view binding as a function object for lazy. It inflates the layout
 * with no parent, binds it and makes it the content view only if requested.
 */
package com.nb13.ht.ui.tool

import androidx.core.app.ComponentActivity
import com.nb13.ht.R
import com.nb13.ht.databinding.ActivityFeedbackBinding

class FeedbackBindingInflater(
    private val activity: ComponentActivity, private val shouldSetContentView: Boolean
) : () -> ActivityFeedbackBinding {
    override fun invoke(): ActivityFeedbackBinding {
        val inflater = activity.layoutInflater

        val view = inflater.inflate(R.layout.activity_feedback, null, false)

        val binding = ActivityFeedbackBinding.bind(view)
        if (shouldSetContentView) activity.setContentView(binding.root)

        return binding
    }
}
