/*
 * Inflates the daily selection layout, verifies that its app bar, loading frame and list exist,
 * and builds an ActivityDailySelectionBinding from them, optionally setting it as the activity's
 * content view. Each invoke inflates a new tree, and a missing view stops with a
 * NullPointerException that names the resource.
 */
package com.nb13.ht.ui.rank

import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.core.app.ComponentActivity
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import com.nb13.ht.R
import com.nb13.ht.databinding.ActivityDailySelectionBinding
import com.nb13.ht.databinding.InlcudeAppBarBinding
import com.nb13.ht.ui.widget.loading.LoadingFrameLayout

class DailySelectionBindingFactory(
    private val activity: ComponentActivity,
    private val setContentView: Boolean
) : Function0<ViewBinding> {
    override fun invoke(): ViewBinding {
        // Inflated detached with no parent, so the root only reaches the window through
        // setContentView below, and only when the flag is set.
        val root = activity.layoutInflater.inflate(
            R.layout.activity_daily_selection, null as ViewGroup?, false
        )
        val i = R.id.consl_bar
        val consl_bar = ViewBindings.findChildViewById<View>(root, i)
        if (consl_bar == null) { val i2 = i
            throw NullPointerException("Missing required view with ID: ".plus(root.resources.getResourceName(i2))) }
        // The included app bar gets its own binding built on the found view.
        val binding_consl_bar = InlcudeAppBarBinding.bind(consl_bar)
        val lfl = ViewBindings.findChildViewById<LoadingFrameLayout>(root, R.id.lfl)
        if (lfl == null) { val i2 = R.id.lfl
            throw NullPointerException("Missing required view with ID: ".plus(root.resources.getResourceName(i2))) }
        val rv = ViewBindings.findChildViewById<RecyclerView>(root, R.id.rv)
        if (rv == null) { val i2 = R.id.rv
            throw NullPointerException("Missing required view with ID: ".plus(root.resources.getResourceName(i2))) }
        // Throws ClassCastException if the layout root is not a LinearLayout.
        val binding = ActivityDailySelectionBinding(root as LinearLayout, binding_consl_bar, lfl, rv)
        if (setContentView) activity.setContentView(binding.root)
        return binding }
}
