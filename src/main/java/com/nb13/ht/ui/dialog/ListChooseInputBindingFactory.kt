/*
 * Builds the list-choose-with-input dialog binding from a fragment's created view, requiring
 * et_content, rv, tv_left, tv_right and tv_title in that order. Each successful lookup advances id
 * before the next check. A null result stops the chain with id still on the failing child.
 * requireView throws if the fragment has no view yet.
 */
package com.nb13.ht.ui.dialog

import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import com.nb13.ht.R
import com.nb13.ht.databinding.DialogListChooseInputBinding

class ListChooseInputBindingFactory : (Fragment) -> DialogListChooseInputBinding {
    override fun invoke(fragment: Fragment): DialogListChooseInputBinding {
        val view = fragment.requireView()
        var id = R.id.et_content
        val etContent = ViewBindings.findChildViewById<EditText>(view, id)
        if (etContent != null) {
            id = R.id.rv
            val rv = ViewBindings.findChildViewById<RecyclerView>(view, id)
            if (rv != null) {
                id = R.id.tv_left
                val tvLeft = ViewBindings.findChildViewById<TextView>(view, id)
                if (tvLeft != null) {
                    id = R.id.tv_right
                    val tvRight = ViewBindings.findChildViewById<TextView>(view, id)
                    if (tvRight != null) {
                        id = R.id.tv_title
                        val tvTitle = ViewBindings.findChildViewById<TextView>(view, id)
                        if (tvTitle != null) {
                            // All five found children go into the binding. A root that is not a
                            // LinearLayout throws ClassCastException here.
                            return DialogListChooseInputBinding(view as LinearLayout, etContent, rv, tvLeft, tvRight, tvTitle)
                        }
                    }
                }
            }
        }
        // id holds the first child view that could not be found
        val resourceName = view.resources.getResourceName(id)
        // Example: if only tv_title is missing, the four earlier checks pass and the message names
        // tv_title.
        throw NullPointerException("Missing required view with ID: $resourceName")
    }
}
