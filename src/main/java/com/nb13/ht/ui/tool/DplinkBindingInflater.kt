/*
 * Builds the deep-link screen's view binding as a function object handed to lazy. It inflates the
 * layout without a parent and sets it as content only when asked.
 */
package com.nb13.ht.ui.tool

import androidx.core.app.ComponentActivity
import com.nb13.ht.R
import com.nb13.ht.databinding.ActivityDplinkBinding

class DplinkBindingInflater(
    private val activity: ComponentActivity, private val shouldSetContentView: Boolean
) : () -> ActivityDplinkBinding {
    override fun invoke(): ActivityDplinkBinding {
        val inflater = activity.layoutInflater

        val view = inflater.inflate(R.layout.activity_dplink, null, false)

        val binding = ActivityDplinkBinding.bind(view)
        if (shouldSetContentView) activity.setContentView(binding.root)

        return binding
    }
}
