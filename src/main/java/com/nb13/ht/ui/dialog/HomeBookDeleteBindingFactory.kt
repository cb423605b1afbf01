/*
 * Builds the delete-dialog binding from a fragment's already-created view by looking up each
 * required child in a fixed order. Each found view advances id before the next lookup. A null
 * result drops out of the nested chain, and the method throws with that resource name. Call it
 * only once the fragment's view exists, since requireView throws otherwise.
 */
package com.nb13.ht.ui.dialog

import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBindings
import com.nb13.ht.R
import com.nb13.ht.databinding.DialogHomeBookDeleteBinding

class HomeBookDeleteBindingFactory : (Fragment) -> DialogHomeBookDeleteBinding {
    override fun invoke(fragment: Fragment): DialogHomeBookDeleteBinding {
        val view = fragment.requireView()
        var id = R.id.iv_choose
        val ivChoose = ViewBindings.findChildViewById<ImageView>(view, id)
        if (ivChoose != null) {
            id = R.id.iv_delete
            // iv_delete, iv_exit, tv_choose and tv_exit are checked but not stored in the binding.
            // A layout lacking any of them still fails.
            if (ViewBindings.findChildViewById<ImageView>(view, id) != null) {
                id = R.id.iv_exit
                if (ViewBindings.findChildViewById<ImageView>(view, id) != null) {
                    id = R.id.ll_1
                    val ll1 = ViewBindings.findChildViewById<LinearLayout>(view, id)
                    if (ll1 != null) {
                        id = R.id.ll_2
                        val ll2 = ViewBindings.findChildViewById<LinearLayout>(view, id)
                        if (ll2 != null) {
                            id = R.id.ll_3
                            val ll3 = ViewBindings.findChildViewById<LinearLayout>(view, id)
                            if (ll3 != null) {
                                id = R.id.tv_choose
                                if (ViewBindings.findChildViewById<TextView>(view, id) != null) {
                                    id = R.id.tv_delete
                                    val tvDelete = ViewBindings.findChildViewById<TextView>(view, id)
                                    if (tvDelete != null) {
                                        id = R.id.tv_exit
                                        if (ViewBindings.findChildViewById<TextView>(view, id) != null) {
                                            // The root view must be a LinearLayout, or this cast
                                            // throws ClassCastException.
                                            return DialogHomeBookDeleteBinding(view as LinearLayout, ivChoose, ll1, ll2, ll3, tvDelete)
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // id holds the first child view that could not be found
        val resourceName = view.resources.getResourceName(id)
        // Example: if ll_2 is absent, the checks for iv_choose through ll_1 pass, id was last set
        // to R.id.ll_2, and the message names that resource.
        throw NullPointerException("Missing required view with ID: $resourceName")
    }
}
