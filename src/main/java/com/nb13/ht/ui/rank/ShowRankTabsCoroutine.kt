/*
 * Builds the rank screen's tabs and pages from the fetched tab data, takes the first tab's text as
 * the title, logs it, and hides the loading layout; with no tabs it shows an error instead. The
 * listener is added after the tabs exist, so the first title is logged directly rather than by the
 * listener.
 */
package com.nb13.ht.ui.rank

import analytics.Analytics
import app.prefs.UserPrefs
import com.nb13.ht.R
import com.nb13.ht.data.net.RankTabBean
import com.nb13.ht.databinding.ActivityRankBinding

suspend fun showRankTabsCoroutine(
    binding: ActivityRankBinding,
    activity: RankActivity,
    isMan: Boolean,
    rankTabBean: RankTabBean
) {
    // The list is picked by UserPrefs.getSex2(), not by isMan, which only goes to the pager
    // adapter.
    val tabList = if (UserPrefs.getSex2()) rankTabBean.male else rankTabBean.female
    if (tabList.isNullOrEmpty()) {
        binding.loadingLayout.showError(activity.getString(R.string.error_get_data))
        return
    }

    // 给TabLayout绑定ViewPager
    binding.tabLayout.setupWithViewPager(binding.viewPager)
    // 设置缓存数量
    binding.viewPager.offscreenPageLimit = tabList.size
    // The adapter is set after setupWithViewPager, so the tabs fill in from it, and an
    // offscreenPageLimit equal to the tab count keeps every page alive.
    val pagerAdapter = RankPagerAdapter(isMan, tabList, activity.supportFragmentManager)
    binding.viewPager.adapter = pagerAdapter

    // 设置选中监听
    binding.tabLayout.apply {
        // 获取第一个tab
        val tabAt = getTabAt(0)
        // 设置标题
        activity.rankTitle = tabAt?.text.toString()

        // 统计
        Analytics.onEvent("rank_list_show", mapOf(activity.rankTab to activity.rankTitle))

        // 设置tab选中监听
        addOnTabSelectedListener(RankTabSelectedListener(activity, binding))
    }
    binding.loadingLayout.hide()
}
