/*
 * Opens SearchActivity with a shared-element transition that pairs the fragment's search bar and
 * icon with the names search_tv1 and search_iv1, which the target views must also carry. The
 * fragment's isMale travels as the isMan extra, and an analytics event records which gender tab
 * started the search.
 */
package com.nb13.ht.ui.home

import android.app.ActivityOptions
import android.content.Intent
import android.widget.RelativeLayout

class OpenSearchTransitionAction(fragment: FindBookFragment): (RelativeLayout) -> Unit {
    private val receiver = fragment

    //跳转到搜索页面（界面过渡动效）
    override fun invoke(it: RelativeLayout) {
        val options = ActivityOptions.makeSceneTransitionAnimation(
            receiver.requireActivity(),
            android.util.Pair(receiver.binding.rlBarAnchor, "search_tv1"),
            android.util.Pair(receiver.binding.ivSearch, "search_iv1")
        ).toBundle()
        receiver.requireActivity().startActivity(Intent(receiver.requireActivity(),SearchActivity::class.java).apply { putExtra("isMan",receiver.isMale) },options)
        analytics.Analytics.logEvent("home_find_click", mapOf("opt" to if(receiver.isMale) "tab_nan_search" else "tab_nv_search"))
    }

}
