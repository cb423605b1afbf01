/*
 * Builds an FmHomeBinding from a fragment's already-created view. Four children are looked up by
 * ID, and a missing one stops construction with a NullPointerException naming its resource.
 * requireView throws if the fragment has no view yet, so this must run after the view is created.
 * The result is typed as a plain ViewBinding, so callers cast it to FmHomeBinding to reach its
 * fields.
 */
package com.nb13.ht.ui.home

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import android.widget.TextView
import com.nb13.ht.R
import com.nb13.ht.databinding.FmHomeBinding
import com.nb13.ht.ui.widget.loading.LoadingFrameLayout

class FmHomeBindingFactory : (Fragment) -> ViewBinding {
    override fun invoke(fragment: Fragment): ViewBinding {
        val rootView = fragment.requireView()
        val id = R.id.lfl
        val id1 = R.id.rv
        val id2 = R.id.srfl
        val id3 = R.id.tv_tips
        // 加载布局必须存在, 但不传入绑定类
        ViewBindings.findChildViewById<LoadingFrameLayout>(rootView, id) ?: throw NullPointerException("Missing required view with ID: ${rootView.resources.getResourceName(id)}")
        val findViewById1 = ViewBindings.findChildViewById<RecyclerView>(rootView, id1) ?: throw NullPointerException("Missing required view with ID: ${rootView.resources.getResourceName(id1)}")
        val findViewById2 = ViewBindings.findChildViewById<SwipeRefreshLayout>(rootView, id2) ?: throw NullPointerException("Missing required view with ID: ${rootView.resources.getResourceName(id2)}")
        val findViewById3 = ViewBindings.findChildViewById<TextView>(rootView, id3) ?: throw NullPointerException("Missing required view with ID: ${rootView.resources.getResourceName(id3)}")
        // The cast assumes the layout root is a ConstraintLayout; any other root fails here with a
        // ClassCastException.
        return FmHomeBinding(rootView as ConstraintLayout, findViewById1, findViewById2, findViewById3)
    }
}
