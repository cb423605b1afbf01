/*
 * Builds FmHomeFindBookBinding from a fragment's existing view by looking up four required
 * children by id. Each lookup that returns null throws a NullPointerException naming the missing
 * resource, so a layout mismatch fails at bind time instead of as a later null dereference.
 */
package com.nb13.ht.ui.home

import android.widget.ImageView
import android.widget.RelativeLayout
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import androidx.viewpager.widget.ViewPager
import com.google.android.material.tabs.TabLayout
import com.nb13.ht.R
import com.nb13.ht.databinding.FmHomeFindBookBinding

class FindBookBindingFactory : (Fragment) -> ViewBinding {
    override fun invoke(fragment: Fragment): ViewBinding {
        // requireView throws when the fragment currently has no view, so this may only be invoked
        // while the view exists.
        val view = fragment.requireView()
        val ivSearch = ViewBindings.findChildViewById<ImageView>(view, R.id.iv_search)
        if (ivSearch == null) {
            val name = view.resources.getResourceName(R.id.iv_search)
            throw NullPointerException("Missing required view with ID: $name")
        }
        val rlBarAnchor = ViewBindings.findChildViewById<RelativeLayout>(view, R.id.rl_bar_anchor)
        if (rlBarAnchor == null) {
            val name = view.resources.getResourceName(R.id.rl_bar_anchor)
            throw NullPointerException("Missing required view with ID: $name")
        }
        val tbl = ViewBindings.findChildViewById<TabLayout>(view, R.id.tbl)
        if (tbl == null) {
            val name = view.resources.getResourceName(R.id.tbl)
            throw NullPointerException("Missing required view with ID: $name")
        }
        val vp = ViewBindings.findChildViewById<ViewPager>(view, R.id.vp)
        if (vp == null) {
            val name = view.resources.getResourceName(R.id.vp)
            throw NullPointerException("Missing required view with ID: $name")
        }
        // The root cast throws ClassCastException unless the layout root is a RelativeLayout.
        return FmHomeFindBookBinding(view as RelativeLayout, ivSearch, rlBarAnchor, tbl, vp)
    }
}
