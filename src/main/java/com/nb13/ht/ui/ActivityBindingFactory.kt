/*
 * Builds the main screen's view binding, inflating it from the activity's own layout inflater.
 */
package com.nb13.ht.ui

import androidx.core.app.ComponentActivity
import com.nb13.ht.databinding.ActivityMainBinding

class ActivityBindingFactory(private val activity: ComponentActivity, private val setContentView: Boolean): () -> ActivityMainBinding {

    override fun invoke(): ActivityMainBinding {
        val binding = ActivityMainBinding.inflate(activity.layoutInflater)
        // With the flag off, the caller must attach the root itself.
        if (setContentView) activity.setContentView(binding.root)
        return binding
    }
}
