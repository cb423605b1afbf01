/*
 * Supplies a two-page ViewPager: page 0 is a FindChildFragment for UserPrefs.sex and page 1 one
 * for its opposite, and only the visible page is resumed.
 */
package com.nb13.ht.ui.home

import android.content.Context
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import app.prefs.UserPrefs
import com.nb13.ht.R
import com.nb13.ht.ui.findbook.FindChildFragment

//阅读偏好(男/女)
/*ViewPager 适配器*/
class GenderPagerAdapter(context: Context, fm: FragmentManager) : FragmentStatePagerAdapter(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
    /**
     * Titles follow the order of UserPrefs.sex and are fixed when the adapter is built.
     */
    private val tabTvList = if (UserPrefs.sex) listOf(context.getString(R.string.man), context.getString(R.string.woman)) else listOf(context.getString(R.string.woman), context.getString(R.string.man))

    /**
     * sex is read on each call, unlike tabTvList, so pages built after a preference change follow
     * the new value.
     */
    override fun getItem(position: Int) = if (position == 0) FindChildFragment(UserPrefs.sex) else {
        FindChildFragment(UserPrefs.sex.not())
    }

    override fun getCount() = 2

    override fun getPageTitle(position: Int) = tabTvList[position]
}
