/*
 * Inflates the label screen layout, checks that each required child view is present, and wraps the
 * found views into an ActivityLabelBinding, optionally installing its root as the activity's
 * content. As a no-argument Function0 it fits wherever a producer of a ViewBinding is expected,
 * and each invoke inflates a fresh view tree. The lookups run in a fixed order, so the first
 * missing ID is the one reported.
 */
package com.nb13.ht.ui.label

import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.app.ComponentActivity
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import com.google.android.flexbox.FlexboxLayout
import com.nb13.ht.R
import com.nb13.ht.databinding.ActivityLabelBinding
import com.nb13.ht.databinding.InlcudeAppBarBinding
import com.nb13.ht.ui.widget.loading.LoadingFrameLayout
import com.scwang.smart.refresh.layout.SmartRefreshLayout

/**
 * setContentView decides whether invoke also attaches the new root to the activity or only returns
 * the binding.
 */
class LabelBindingFactory(
    private val activity: ComponentActivity,
    private val setContentView: Boolean
) : Function0<ViewBinding> {
    override fun invoke(): ViewBinding {
        // Inflated with no parent and not attached, so nothing reaches the window until the
        // setContentView call below; without a parent the root's layout parameters are not
        // resolved against a container.
        val root = activity.layoutInflater.inflate(
            R.layout.activity_label, null as ViewGroup?, false
        )
        val i = R.id.consl_bar
        val consl_bar = ViewBindings.findChildViewById<View>(root, i)
        if (consl_bar == null) { val i2 = i
            // getResourceName gives the full name, such as com.nb13.ht:id/consl_bar, so the
            // message names the missing ID instead of its number.
            throw NullPointerException("Missing required view with ID: ".plus(root.resources.getResourceName(i2))) }
        // The app bar is an included layout, found as a plain View and bound with its own binding
        // class.
        val binding_consl_bar = InlcudeAppBarBinding.bind(consl_bar)
        val flex_sort = ViewBindings.findChildViewById<FlexboxLayout>(root, R.id.flex_sort)
        if (flex_sort == null) { val i2 = R.id.flex_sort
            throw NullPointerException("Missing required view with ID: ".plus(root.resources.getResourceName(i2))) }
        val lfl = ViewBindings.findChildViewById<LoadingFrameLayout>(root, R.id.lfl)
        if (lfl == null) { val i2 = R.id.lfl
            throw NullPointerException("Missing required view with ID: ".plus(root.resources.getResourceName(i2))) }
        val rv = ViewBindings.findChildViewById<RecyclerView>(root, R.id.rv)
        if (rv == null) { val i2 = R.id.rv
            throw NullPointerException("Missing required view with ID: ".plus(root.resources.getResourceName(i2))) }
        val srfl = ViewBindings.findChildViewById<SmartRefreshLayout>(root, R.id.srfl)
        if (srfl == null) { val i2 = R.id.srfl
            throw NullPointerException("Missing required view with ID: ".plus(root.resources.getResourceName(i2))) }
        // The four text views must exist as well; a missing one throws the same way.
        val tv_finish = ViewBindings.findChildViewById<TextView>(root, R.id.tv_finish)
        if (tv_finish == null) { val i2 = R.id.tv_finish
            throw NullPointerException("Missing required view with ID: ".plus(root.resources.getResourceName(i2))) }
        val tv_hot = ViewBindings.findChildViewById<TextView>(root, R.id.tv_hot)
        if (tv_hot == null) { val i2 = R.id.tv_hot
            throw NullPointerException("Missing required view with ID: ".plus(root.resources.getResourceName(i2))) }
        val tv_new_book = ViewBindings.findChildViewById<TextView>(root, R.id.tv_new_book)
        if (tv_new_book == null) { val i2 = R.id.tv_new_book
            throw NullPointerException("Missing required view with ID: ".plus(root.resources.getResourceName(i2))) }
        val tv_praise = ViewBindings.findChildViewById<TextView>(root, R.id.tv_praise)
        if (tv_praise == null) { val i2 = R.id.tv_praise
            throw NullPointerException("Missing required view with ID: ".plus(root.resources.getResourceName(i2))) }
        // Throws ClassCastException if the layout's root is not a LinearLayout.
        val binding = ActivityLabelBinding(root as LinearLayout, binding_consl_bar, flex_sort, lfl, rv, srfl)
        if (setContentView) activity.setContentView(binding.root)
        return binding }
}
