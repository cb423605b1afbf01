/*
 * Builds the archive-failed dialog's binding from a fragment's existing view. Each of the four
 * child views is looked up by ID. A missing one throws a NullPointerException that names the
 * resource. The root and the children are then cast to their widget types and wrapped in the
 * binding.
 */
package com.nb13.ht.ui.dialog

import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import com.nb13.ht.databinding.DialogArchiveFailedBinding

class DialogArchiveFailedBinder : (Fragment) -> DialogArchiveFailedBinding {
    override fun invoke(fragment: Fragment): DialogArchiveFailedBinding {
        // requireView throws if the fragment has no view yet, so call this only once its view has
        // been created.
        val rootView = fragment.requireView()
        var recyclerView: android.view.View
        var topTitle: android.view.View
        var leftText: android.view.View
        var rightText: android.view.View
        var id: Int
        id = com.nb13.ht.R.id.rv
        // The elvis branch never returns, because the let block always throws, with a message
        // ending in the full resource name, such as …:id/rv.
        recyclerView = ViewBindings.findChildViewById(rootView, id) ?: return@invoke rootView.resources.getResourceName(id).let { throw NullPointerException("Missing required view with ID: $it") }
        id = com.nb13.ht.R.id.top_title
        topTitle = ViewBindings.findChildViewById(rootView, id) ?: return@invoke rootView.resources.getResourceName(id).let { throw NullPointerException("Missing required view with ID: $it") }
        id = com.nb13.ht.R.id.tv_left
        leftText = ViewBindings.findChildViewById(rootView, id) ?: return@invoke rootView.resources.getResourceName(id).let { throw NullPointerException("Missing required view with ID: $it") }
        id = com.nb13.ht.R.id.tv_right
        rightText = ViewBindings.findChildViewById(rootView, id) ?: return@invoke rootView.resources.getResourceName(id).let { throw NullPointerException("Missing required view with ID: $it") }
        // The root must be a LinearLayout and rv a RecyclerView, or these casts throw
        // ClassCastException.
        return@invoke DialogArchiveFailedBinding((rootView as LinearLayout), (recyclerView as RecyclerView), (topTitle as TextView), (leftText as TextView), (rightText as TextView),)
    }
}
