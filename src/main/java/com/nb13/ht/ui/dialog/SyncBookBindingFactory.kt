/*
 * Builds the sync-book dialog binding from a fragment's created view. It checks tv_left, tv_right,
 * tv_tips and tv_title in order and throws with the name of the first missing one.
 */
package com.nb13.ht.ui.dialog

import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBindings
import com.nb13.ht.R
import com.nb13.ht.databinding.DialogSyncBookBinding

class SyncBookBindingFactory : (Fragment) -> DialogSyncBookBinding {
    override fun invoke(fragment: Fragment): DialogSyncBookBinding {
        val view = fragment.requireView()
        var id = R.id.tv_left
        val tvLeft = ViewBindings.findChildViewById<TextView>(view, id)
        if (tvLeft != null) {
            id = R.id.tv_right
            val tvRight = ViewBindings.findChildViewById<TextView>(view, id)
            if (tvRight != null) {
                id = R.id.tv_tips
                // tv_tips and tv_title must exist, even though the binding keeps only tv_left and
                // tv_right.
                if (ViewBindings.findChildViewById<TextView>(view, id) != null) {
                    id = R.id.tv_title
                    if (ViewBindings.findChildViewById<TextView>(view, id) != null) {
                        // The root view must be a LinearLayout, or this cast throws.
                        return DialogSyncBookBinding(view as LinearLayout, tvLeft, tvRight)
                    }
                }
            }
        }
        // id holds the first child view that could not be found
        val resourceName = view.resources.getResourceName(id)
        // Example: if tv_tips is absent, id equals R.id.tv_tips here, and the lookup for tv_title
        // is skipped.
        throw NullPointerException("Missing required view with ID: $resourceName")
    }
}
