/*
 * Pager adapter that hands ViewPager2 the fragments from a fixed list, one per page.
 */
package com.nb13.ht.ui

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter

class HomeVp(val fragmentList: List<Fragment>, fm: FragmentManager, lifecycle: Lifecycle) : FragmentStateAdapter(fm, lifecycle) {

    override fun createFragment(position: Int): Fragment {
        return fragmentList[position]
    }

    /**
     * The count is fixed at three, so fragmentList must hold at least three fragments.
     */
    override fun getItemCount(): Int {
        return 3
    }
}
