package com.nb13.ht.ui.classification

import android.view.View
import android.widget.TextView
import analytics.analyticsTrack3

class ItemClickListener(private val activity: BookByClassificationActivity, private val index: Int, private val tag: String, private val tv: TextView) : View.OnClickListener {
    override fun onClick(v: View?) {
        activity.highlightTag(activity.getViewBinding().d, index)
        // Index 0 is "all" and sends an empty tag.
        activity.selectedTag = if (index == 0) "" else tag
        activity.loadData(false)
        // Set after loadData because only the analytics below reads the displayed label.
        activity.selectedTagName = tv.text.toString()
        "cate_list_show".analyticsTrack3(activity.tabKey, "${activity.categoryName}_${activity.selectedTagName}_${activity.defaultSortName}")
    }

}
