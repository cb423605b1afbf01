/*
 * Builds FmHomeBigBinding from a fragment's existing view by resolving four required children by
 * id. A missing child makes its lookup return null, which is turned into a NullPointerException
 * carrying the resource name, so the crash points straight at the absent id.
 */
package com.nb13.ht.ui.home

import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import androidx.viewpager.widget.ViewPager
import com.google.android.material.tabs.TabLayout
import com.nb13.ht.R
import com.nb13.ht.databinding.FmHomeBigBinding

class HomeBigBindingFactory : (Fragment) -> ViewBinding {
    override fun invoke(fragment: Fragment): ViewBinding {
        // requireView throws when the fragment currently has no view, so this may only run while
        // the view exists.
        val view = fragment.requireView()
        val ivMore = ViewBindings.findChildViewById<ImageView>(view, R.id.iv_more)
        if (ivMore == null) {
            val name = view.resources.getResourceName(R.id.iv_more)
            throw NullPointerException("Missing required view with ID: $name")
        }
        val tbl = ViewBindings.findChildViewById<TabLayout>(view, R.id.tbl)
        if (tbl == null) {
            val name = view.resources.getResourceName(R.id.tbl)
            throw NullPointerException("Missing required view with ID: $name")
        }
        val tvTitle = ViewBindings.findChildViewById<TextView>(view, R.id.tv_title)
        if (tvTitle == null) {
            val name = view.resources.getResourceName(R.id.tv_title)
            throw NullPointerException("Missing required view with ID: $name")
        }
        val vp = ViewBindings.findChildViewById<ViewPager>(view, R.id.vp)
        if (vp == null) {
            val name = view.resources.getResourceName(R.id.vp)
            throw NullPointerException("Missing required view with ID: $name")
        }
        // The root must be a ConstraintLayout; any other root type makes this cast throw
        // ClassCastException.
        return FmHomeBigBinding(view as ConstraintLayout, ivMore, tbl, tvTitle, vp)
    }
}
