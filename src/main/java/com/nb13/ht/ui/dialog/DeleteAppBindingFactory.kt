/*
 * Looks up the delete-app dialog's five child views in order, keeps the close button and the go
 * text, and returns the binding with the root as a RelativeLayout.
 */
package com.nb13.ht.ui.dialog

import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBindings
import com.nb13.ht.R
import com.nb13.ht.databinding.DialogDeleteAppBinding

// Binds the delete-app dialog's views; fails on the first required view that is missing.
class DeleteAppBindingFactory : (Fragment) -> DialogDeleteAppBinding {
    override fun invoke(fragment: Fragment): DialogDeleteAppBinding {
        val view = fragment.requireView()
        // Tracks the current lookup so an early exit from run reports exactly which ID was absent,
        // e.g. tv_title when only that view is missing.
        var id = R.id.iv_1
        run {
            ViewBindings.findChildViewById<ImageView>(view, id) ?: return@run
            id = R.id.iv_close
            val ivClose = ViewBindings.findChildViewById<ImageView>(view, id) ?: return@run
            id = R.id.tv_go
            val tvGo = ViewBindings.findChildViewById<TextView>(view, id) ?: return@run
            id = R.id.tv_tips
            ViewBindings.findChildViewById<TextView>(view, id) ?: return@run
            id = R.id.tv_title
            ViewBindings.findChildViewById<TextView>(view, id) ?: return@run
            return DialogDeleteAppBinding(view as RelativeLayout, ivClose, tvGo)
        }
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }
}
