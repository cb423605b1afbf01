/*
 * Builds the common config dialog's view binding from a fragment's created view by finding four
 * required TextViews in order; the first missing one stops the chain and is reported by resource
 * name.
 */
package com.nb13.ht.ui.dialog

import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBindings
import com.nb13.ht.R
import com.nb13.ht.databinding.DialogCommConfigBinding

class CommConfigBindingFactory : (Fragment) -> DialogCommConfigBinding {
    override fun invoke(fragment: Fragment): DialogCommConfigBinding {
        val root = fragment.requireView()
        // id keeps the last id looked up, so if tv_left exists but tv_right does not, the
        // exception names tv_right.
        var id = R.id.tv_left
        val tvLeft = ViewBindings.findChildViewById<TextView?>(root, id)
        if (tvLeft != null) {
            id = R.id.tv_right
            val tvRight = ViewBindings.findChildViewById<TextView?>(root, id)
            if (tvRight != null) {
                id = R.id.tv_tips
                val tvTips = ViewBindings.findChildViewById<TextView?>(root, id)
                if (tvTips != null) {
                    id = R.id.tv_title
                    val tvTitle = ViewBindings.findChildViewById<TextView?>(root, id)
                    if (tvTitle != null) {
                        // The cast throws if the root view is not a LinearLayout.
                        return DialogCommConfigBinding(root as LinearLayout,
                            tvLeft,
                            tvRight,
                            tvTips,
                            tvTitle)
                    }
                }
            }
        }
        throw NullPointerException("Missing required view with ID: ".plus(root.resources.getResourceName(id)))
    }
}
