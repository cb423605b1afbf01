/*
 * Builds the FmHomeMyBinding for a fragment whose view already exists by looking up each required
 * child by id under the root. The seven included rows, fun_1 to fun_6 and fun_clear_cache, are
 * wrapped with IncludeMyItemBinding. The icon, bar and name views are used as found, and the root
 * is cast to ScrollView. A missing id throws at once with the resource name, so a layout change
 * fails on the first call instead of leaving a null field.
 */
package com.nb13.ht.ui.home

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ScrollView
import android.widget.TextView
import androidx.annotation.IdRes
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import com.nb13.ht.R
import com.nb13.ht.databinding.FmHomeMyBinding
import com.nb13.ht.databinding.IncludeMyItemBinding

class FmHomeMyBindingFactory : (Fragment) -> ViewBinding {

    /**
     * Calls requireView, so it works only between the fragment's view creation and its
     * destruction; at any other time it throws IllegalStateException.
     */
    override fun invoke(fragment: Fragment): ViewBinding {
        val root = fragment.requireView()
        val fun_1 = ViewBindings.findChildViewById<View>(root, R.id.fun_1) ?: missing(root, R.id.fun_1)
        val mFun1 = IncludeMyItemBinding.bind(fun_1)
        val fun_2 = ViewBindings.findChildViewById<View>(root, R.id.fun_2) ?: missing(root, R.id.fun_2)
        val mFun2 = IncludeMyItemBinding.bind(fun_2)
        val fun_3 = ViewBindings.findChildViewById<View>(root, R.id.fun_3) ?: missing(root, R.id.fun_3)
        val mFun3 = IncludeMyItemBinding.bind(fun_3)
        val fun_4 = ViewBindings.findChildViewById<View>(root, R.id.fun_4) ?: missing(root, R.id.fun_4)
        val mFun4 = IncludeMyItemBinding.bind(fun_4)
        val fun_5 = ViewBindings.findChildViewById<View>(root, R.id.fun_5) ?: missing(root, R.id.fun_5)
        val mFun5 = IncludeMyItemBinding.bind(fun_5)
        val fun_6 = ViewBindings.findChildViewById<View>(root, R.id.fun_6) ?: missing(root, R.id.fun_6)
        val mFun6 = IncludeMyItemBinding.bind(fun_6)
        val fun_clear_cache = ViewBindings.findChildViewById<View>(root, R.id.fun_clear_cache) ?: missing(root, R.id.fun_clear_cache)
        val mFunClearCache = IncludeMyItemBinding.bind(fun_clear_cache)
        val iv_icon = ViewBindings.findChildViewById<ImageView>(root, R.id.iv_icon) ?: missing(root, R.id.iv_icon)
        val ll_bar = ViewBindings.findChildViewById<LinearLayout>(root, R.id.ll_bar) ?: missing(root, R.id.ll_bar)
        val tv_name = ViewBindings.findChildViewById<TextView>(root, R.id.tv_name) ?: missing(root, R.id.tv_name)
        // This cast throws ClassCastException if the layout's root element is not a ScrollView.
        return FmHomeMyBinding(
            root as ScrollView,
            mFun1,
            mFun2,
            mFun3,
            mFun4,
            mFun5,
            mFun6,
            mFunClearCache,
            iv_icon,
            ll_bar,
            tv_name,
        )
    }

    /**
     * Declared to return Nothing, so it can stand on the right of ?: and each lookup is then typed
     * as non-null; getResourceName gives the full package:type/name form in the message.
     */
    private fun missing(root: View, @IdRes id: Int): Nothing {
        throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(id)}")
    }
}
