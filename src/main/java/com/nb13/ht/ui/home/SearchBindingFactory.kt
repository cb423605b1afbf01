/*
 * Inflates the activity_search layout with the activity's inflater and builds an
 * ActivitySearchBinding from its children looked up by id. A missing child throws
 * NullPointerException with the resource name before any binding is returned. When setContentView
 * is true, the inflated root also becomes the activity's content view, so a single call both
 * builds the binding and shows the screen.
 */
package com.nb13.ht.ui.home

import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.annotation.IdRes
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.app.ComponentActivity
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import com.nb13.ht.R
import com.nb13.ht.databinding.ActivitySearchBinding
import com.nb13.ht.ui.widget.loading.LoadingFrameLayout
import com.scwang.smart.refresh.layout.SmartRefreshLayout

class SearchBindingFactory(
    private val activity: ComponentActivity,
    private val setContentView: Boolean,
) : () -> ViewBinding {

    /**
     * Each call inflates a new view tree, so two calls give two unrelated bindings and two
     * separate sets of views.
     */
    override fun invoke(): ViewBinding {
        val layoutInflater = activity.layoutInflater
        // The layout is inflated with no parent, so the root's own layout params are not applied
        // until it is attached somewhere.
        val root = layoutInflater.inflate(R.layout.activity_search, null, false)
        val consl_bar = ViewBindings.findChildViewById<ConstraintLayout>(root, R.id.consl_bar) ?: missing(root, R.id.consl_bar)
        val et_back = ViewBindings.findChildViewById<EditText>(root, R.id.et_back) ?: missing(root, R.id.et_back)
        val iv_back = ViewBindings.findChildViewById<ImageView>(root, R.id.iv_back) ?: missing(root, R.id.iv_back)
        val iv_search = ViewBindings.findChildViewById<ImageView>(root, R.id.iv_search) ?: missing(root, R.id.iv_search)
        val lfl = ViewBindings.findChildViewById<LoadingFrameLayout>(root, R.id.lfl) ?: missing(root, R.id.lfl)
        val ll_hot_search = ViewBindings.findChildViewById<LinearLayout>(root, R.id.ll_hot_search) ?: missing(root, R.id.ll_hot_search)
        val rvHistory = ViewBindings.findChildViewById<RecyclerView>(root, R.id.rvHistory) ?: missing(root, R.id.rvHistory)
        val rv_hot = ViewBindings.findChildViewById<RecyclerView>(root, R.id.rv_hot) ?: missing(root, R.id.rv_hot)
        val rv_search = ViewBindings.findChildViewById<RecyclerView>(root, R.id.rv_search) ?: missing(root, R.id.rv_search)
        val rv_word = ViewBindings.findChildViewById<RecyclerView>(root, R.id.rv_word) ?: missing(root, R.id.rv_word)
        val srfl = ViewBindings.findChildViewById<SmartRefreshLayout>(root, R.id.srfl) ?: missing(root, R.id.srfl)
        val tvHistoryClear = ViewBindings.findChildViewById<TextView>(root, R.id.tvHistoryClear) ?: missing(root, R.id.tvHistoryClear)
        val tv_hot_refresh = ViewBindings.findChildViewById<TextView>(root, R.id.tv_hot_refresh) ?: missing(root, R.id.tv_hot_refresh)
        // The cast throws ClassCastException unless the layout's root is a RelativeLayout; the
        // arguments are positional, so their order must match the binding constructor.
        val binding = ActivitySearchBinding(
            root as RelativeLayout,
            et_back,
            iv_back,
            iv_search,
            lfl,
            ll_hot_search,
            rvHistory,
            rv_hot,
            rv_search,
            rv_word,
            srfl,
            tvHistoryClear,
            tv_hot_refresh,
        )
        // When the flag is false, nothing is attached, and the caller must add binding.root to the
        // screen itself.
        if (setContentView) {
            activity.setContentView(root)
        }
        return binding
    }

    /**
     * Returns Nothing, so it can follow ?: and each lookup above is typed as non-null.
     */
    private fun missing(root: View, @IdRes id: Int): Nothing {
        throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(id)}")
    }
}
