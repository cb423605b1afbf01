/*
 * Builds FmHomeHistoryBinding from a fragment's existing view by finding three required children
 * by id. A missing child yields null from its lookup, which is rethrown as a NullPointerException
 * naming the resource, so the failing id shows in the crash.
 */
package com.nb13.ht.ui.home

import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import com.nb13.ht.R
import com.nb13.ht.databinding.FmHomeHistoryBinding
import com.nb13.ht.ui.widget.loading.LoadingFrameLayout

class HomeHistoryBindingFactory : (Fragment) -> ViewBinding {
    override fun invoke(fragment: Fragment): ViewBinding {
        // requireView throws if the fragment has no view at this point.
        val view = fragment.requireView()
        val lfl = ViewBindings.findChildViewById<LoadingFrameLayout>(view, R.id.lfl)
        if (lfl == null) {
            val name = view.resources.getResourceName(R.id.lfl)
            throw NullPointerException("Missing required view with ID: $name")
        }
        val rv = ViewBindings.findChildViewById<RecyclerView>(view, R.id.rv)
        if (rv == null) {
            val name = view.resources.getResourceName(R.id.rv)
            throw NullPointerException("Missing required view with ID: $name")
        }
        val tvTips = ViewBindings.findChildViewById<TextView>(view, R.id.tv_tips)
        if (tvTips == null) {
            val name = view.resources.getResourceName(R.id.tv_tips)
            throw NullPointerException("Missing required view with ID: $name")
        }
        // The root is cast to ConstraintLayout, which throws ClassCastException for any other root
        // type.
        return FmHomeHistoryBinding(view as ConstraintLayout, lfl, rv, tvTips)
    }
}
