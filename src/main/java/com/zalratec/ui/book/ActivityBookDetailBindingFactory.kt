package com.zalratec.ui.book

import androidx.core.app.ComponentActivity
import com.nb13.ht.databinding.ActivityBookDetailBinding

class ActivityBookDetailBindingFactory(
    private val activity: ComponentActivity,
    private val setContentView: Boolean,
) : () -> ActivityBookDetailBinding {
    override fun invoke(): ActivityBookDetailBinding = ActivityBookDetailBinding.inflate(activity.layoutInflater).apply {
        // Attaching the root is optional, for callers that place the view themselves.
        if (setContentView) activity.setContentView(this.root)
    }
}
