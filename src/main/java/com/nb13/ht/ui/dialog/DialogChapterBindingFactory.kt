/*
 * Builds the chapter dialog's view binding from a fragment's created view, requiring a back
 * ImageView, a FastScrollRecyclerView and a title TextView in that order; the first missing view
 * ends the search and its resource name goes into the thrown exception.
 */
package com.nb13.ht.ui.dialog

import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBindings
import com.nb13.ht.R
import com.nb13.ht.databinding.DialogChapterBinding
import com.nb13.ht.ui.tool.rv.FastScrollRecyclerView

class DialogChapterBindingFactory : (Fragment) -> DialogChapterBinding {
    override fun invoke(fragment: Fragment): DialogChapterBinding {
        val root = fragment.requireView()
        // id is updated before each lookup so the exception names the view that failed, e.g.
        // tv_bar_title if only it is absent.
        var id = R.id.iv_bar_back
        val ivBarBack = ViewBindings.findChildViewById<ImageView?>(root, id)
        if (ivBarBack != null) {
            id = R.id.rv
            val rv = ViewBindings.findChildViewById<FastScrollRecyclerView?>(root, id)
            if (rv != null) {
                id = R.id.tv_bar_title
                val tvBarTitle = ViewBindings.findChildViewById<TextView?>(root, id)
                if (tvBarTitle != null) {
                    return DialogChapterBinding(root as ConstraintLayout, ivBarBack, rv)
                }
            }
        }
        throw NullPointerException("Missing required view with ID: ".plus(root.resources.getResourceName(id)))
    }
}
