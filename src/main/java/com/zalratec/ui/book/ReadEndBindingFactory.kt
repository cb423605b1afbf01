/*
 * Inflates the read-end layout by hand and builds its view binding. Each required child is looked
 * up by ID, and a missing one fails fast with the ID's resource name. The activity's content view
 * is set only when asked.
 */
package com.zalratec.ui.book

import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.app.ComponentActivity
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.appbar.CollapsingToolbarLayout
import com.nb13.ht.R
import com.nb13.ht.databinding.ActivityReadEndBinding
import com.nb13.ht.databinding.InlcudeAppBarBinding
import com.nb13.ht.ui.widget.loading.LoadingFrameLayout

internal class ReadEndBindingFactory(
    private val activity: ComponentActivity,
    private val setContentView: Boolean,
) : () -> ActivityReadEndBinding {
    override fun invoke(): ActivityReadEndBinding {
        val layoutInflater = activity.layoutInflater
        // The view is inflated with a null parent and not attached, so it stays detached until
        // setContentView below.
        val root = layoutInflater.inflate(R.layout.activity_read_end, null, false)
        // The results for abl, ctl and tv_title are not kept. The lookup still makes inflation
        // throw if any of these IDs is missing from the layout.
        ViewBindings.findChildViewById<AppBarLayout>(root, R.id.abl)
            ?: root.missingId(R.id.abl)
        val barRaw = ViewBindings.findChildViewById<View>(root, R.id.consl_bar) ?: root.missingId(R.id.consl_bar)
        val bar = InlcudeAppBarBinding.bind(barRaw)
        ViewBindings.findChildViewById<CollapsingToolbarLayout>(root, R.id.ctl)
            ?: root.missingId(R.id.ctl)
        val lfl = ViewBindings.findChildViewById<LoadingFrameLayout>(root, R.id.lfl)
            ?: root.missingId(R.id.lfl)
        val rv = ViewBindings.findChildViewById<RecyclerView>(root, R.id.rv)
            ?: root.missingId(R.id.rv)
        val tvGoBack = ViewBindings.findChildViewById<TextView>(root, R.id.tv_go_back)
            ?: root.missingId(R.id.tv_go_back)
        ViewBindings.findChildViewById<TextView>(root, R.id.tv_title)
            ?: root.missingId(R.id.tv_title)
        val viewIndicator = ViewBindings.findChildViewById<View>(root, R.id.view_indicator)
            ?: root.missingId(R.id.view_indicator)
        // The layout root must be a LinearLayout; any other root type makes this cast throw
        // ClassCastException.
        val l = root as LinearLayout
        val b = l
        val binding = ActivityReadEndBinding(l, bar, lfl, rv, tvGoBack, viewIndicator)
        // When setContentView is false, the caller gets a binding whose root is not attached to
        // the activity.
        if (setContentView) activity.setContentView(b as LinearLayout)
        return binding
    }
    /**
     * Returns Nothing, so every "?: missingId" above narrows to a non-null view. The thrown
     * message names the ID, for example "Missing required view with ID: " followed by the name of
     * R.id.rv.
     */
    private fun View.missingId(id: Int): Nothing {
        throw NullPointerException("Missing required view with ID: ".plus(resources.getResourceName(id)))
    }
}
