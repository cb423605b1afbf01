/*
 * Builds the comment dialog binding from the fragment's root view by looking up each child ID in
 * turn. The id variable always holds the ID being looked up, so when a lookup fails and the run
 * block exits early, the thrown message names that view. Four of the views are only checked for
 * presence and are not kept in the binding.
 */
package com.nb13.ht.ui.dialog

import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBindings
import com.nb13.ht.R
import com.nb13.ht.databinding.DialogCommentBinding

// Binds the comment dialog's views; fails on the first required view that is missing.
class CommentBindingFactory : (Fragment) -> DialogCommentBinding {
    override fun invoke(fragment: Fragment): DialogCommentBinding {
        val view = fragment.requireView()
        var id = R.id.iv_1
        run {
            ViewBindings.findChildViewById<ImageView>(view, id) ?: return@run
            id = R.id.iv_close
            val ivClose = ViewBindings.findChildViewById<ImageView>(view, id) ?: return@run
            id = R.id.iv_move
            val ivMove = ViewBindings.findChildViewById<ImageView>(view, id) ?: return@run
            id = R.id.iv_star_1
            val ivStar1 = ViewBindings.findChildViewById<ImageView>(view, id) ?: return@run
            id = R.id.iv_star_2
            val ivStar2 = ViewBindings.findChildViewById<ImageView>(view, id) ?: return@run
            id = R.id.iv_star_3
            val ivStar3 = ViewBindings.findChildViewById<ImageView>(view, id) ?: return@run
            id = R.id.iv_star_4
            val ivStar4 = ViewBindings.findChildViewById<ImageView>(view, id) ?: return@run
            id = R.id.iv_star_5
            val ivStar5 = ViewBindings.findChildViewById<ImageView>(view, id) ?: return@run
            id = R.id.ll_comment
            ViewBindings.findChildViewById<LinearLayout>(view, id) ?: return@run
            id = R.id.rl
            ViewBindings.findChildViewById<RelativeLayout>(view, id) ?: return@run
            id = R.id.tv_go
            val tvGo = ViewBindings.findChildViewById<TextView>(view, id) ?: return@run
            id = R.id.tv_tips
            ViewBindings.findChildViewById<TextView>(view, id) ?: return@run
            // Reached only when every lookup succeeded; the root is cast to RelativeLayout, which
            // throws if the layout root is another type.
            return DialogCommentBinding(view as RelativeLayout, ivClose, ivMove, ivStar1, ivStar2,
                    ivStar3, ivStar4, ivStar5, tvGo)
        }
        // Gives a name in package:type/entry form, e.g. a missing iv_move yields one ending in
        // id/iv_move.
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }
}
