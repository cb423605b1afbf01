/*
 * Handles a click on one tag chip: it highlights the chip, stores its tag (empty for chip 0,
 * meaning all) and reloads from page 0.
 */
package com.nb13.ht.ui.classification

import android.view.View
import android.widget.TextView
import analytics.Analytics

class ItemClickListener(private val activity: BookByClassificationActivity, private val index: Int, private val tag: String, private val tv: TextView) : View.OnClickListener {
    override fun onClick(v: View?) {
        activity.highlightTag(activity.getViewBinding().flexClassification, index)
        activity.selectedTag = if (index == 0) "" else tag
        activity.loadData(false)
        // This takes the shown, possibly converted label, while selectedTag keeps the raw tag.
        activity.selectedTagName = tv.text.toString()
        Analytics.logEvent("cate_list_show", mapOf(activity.tabKey to "${activity.categoryName}_${activity.selectedTagName}_${activity.defaultSortName}"))
    }

}
