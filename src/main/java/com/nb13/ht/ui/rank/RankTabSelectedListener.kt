/*
 * Records the selected rank tab's text as the activity's title and logs a rank_list_show event for
 * it; reselecting or unselecting does nothing.
 */
package com.nb13.ht.ui.rank

import analytics.Analytics
import com.google.android.material.tabs.TabLayout
import com.nb13.ht.databinding.ActivityRankBinding

class RankTabSelectedListener(
    private val activity: RankActivity,
    private val binding: ActivityRankBinding
) : TabLayout.OnTabSelectedListener {

    /**
     * Acts only if the tab at the event's position is the selected one.
     */
    override fun onTabSelected(tab: TabLayout.Tab?) {
        // 检查tab是否是当前选中的tab
        if (binding.tabLayout.getTabAt(tab!!.position)!!.isSelected) {
            // 设置标题
            val position = tab.position
            val tabAt = binding.tabLayout.getTabAt(position)
            // If the tab or its text is null, toString makes the title the string "null".
            activity.rankTitle = tabAt?.text.toString()

            // 统计
            Analytics.onEvent(
                "rank_list_show", mapOf(
                    activity.rankTab to binding.tabLayout.getTabAt(tab.position)?.text
                )
            )
        }
    }

    override fun onTabUnselected(tab: TabLayout.Tab?) {}

    override fun onTabReselected(tab: TabLayout.Tab?) {}
}
