/*
 * Builds the list-choose dialog binding from a fragment's created view. It checks rv, tv_ok and
 * tv_title in that order and throws with the name of the first one absent.
 */
package com.nb13.ht.ui.dialog

import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import com.nb13.ht.R
import com.nb13.ht.databinding.DialogListChooseBinding

class ListChooseBindingFactory : (Fragment) -> DialogListChooseBinding {
    override fun invoke(fragment: Fragment): DialogListChooseBinding {
        val view = fragment.requireView()
        var id = R.id.rv
        val rv = ViewBindings.findChildViewById<RecyclerView>(view, id)
        if (rv != null) {
            id = R.id.tv_ok
            val tvOk = ViewBindings.findChildViewById<TextView>(view, id)
            if (tvOk != null) {
                id = R.id.tv_title
                val titleTv = ViewBindings.findChildViewById<TextView>(view, id)
                if (titleTv != null) {
                    // All three children are kept in the binding. The root must be a LinearLayout,
                    // or the cast throws.
                    return DialogListChooseBinding(view as LinearLayout, rv, tvOk, titleTv)
                }
            }
        }
        // id holds the first child view that could not be found
        val resourceName = view.resources.getResourceName(id)
        // Example: a layout with rv but no tv_ok leaves id at R.id.tv_ok, so the message names
        // tv_ok and tv_title is never looked up.
        throw NullPointerException("Missing required view with ID: $resourceName")
    }
}
