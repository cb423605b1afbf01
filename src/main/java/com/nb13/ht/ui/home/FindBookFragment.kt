/*
 * Shows the find-book screen: a search bar placed below the status bar, and a tabbed pager filled
 * by GenderPagerAdapter. The pager and tabs are rebuilt when the view is first set up and again
 * each time a change_sex23053104 event arrives. Every rebuild re-reads the stored sex into isMale.
 * onResume logs a show event whose tab option follows that flag, so it reflects the value read by
 * the latest rebuild.
 */
package com.nb13.ht.ui.home

import analytics.Analytics
import android.view.View
import android.widget.RelativeLayout
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.tabs.TabLayout
import com.nb13.ht.R
import com.nb13.ht.base.VMBaseFragment
import com.nb13.ht.databinding.FmHomeFindBookBinding
import com.nb13.ht.utils.observeEvent
import com.nb13.ht.utils.viewbindingdelegate.viewBinding
import com.nb13.ht.utils.setThrottledClick
import app.prefs.UserPrefs

class FindBookFragment : VMBaseFragment<FindBookViewModel>(R.layout.fm_home_find_book) {

    /**
     * Copy of UserPrefs.sex taken at the last setupViewPager call; only onResume reads it.
     */
    var isMale = false
    val binding by viewBinding(FmHomeFindBookBinding::bind)
    /**
     * activityViewModels shares one instance with other fragments of the same activity.
     */
    override val viewModel by activityViewModels<FindBookViewModel>()

    protected override fun initData() {

        observeEvent<Int>("change_sex23053104") {
            setupViewPager()
        }

    }

    override fun initView(view: View) {
        val layoutParams = binding.rlBarAnchor.layoutParams as RelativeLayout.LayoutParams
        // 顶部留出状态栏高度
        layoutParams.setMargins(
            cache.dp(11f), cache.statusBarHeight + cache.dp(5f), cache.dp(11f), 0
        )
        binding.rlBarAnchor.layoutParams = layoutParams

        binding.rlBarAnchor.setThrottledClick(500L) { OpenSearchTransitionAction(this)(binding.rlBarAnchor) }

        // Keeps up to two pages on each side of the current one alive, so switching tabs does not
        // recreate them.
        binding.vp.offscreenPageLimit = 2

        val childView = binding.vp.getChildAt(0)
        if (childView is RecyclerView) {
            childView.overScrollMode = View.OVER_SCROLL_NEVER
        }
        setupViewPager()
    }


    fun setupViewPager() {
        // Builds a new adapter on every call, using childFragmentManager so the pages belong to
        // this fragment.
        binding.vp.adapter = GenderPagerAdapter(
            requireContext(), childFragmentManager
        )
        with(binding) {
            tbl.setupWithViewPager(vp)
        }
        isMale = UserPrefs.sex

        with(binding.tbl) {
            addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
                override fun onTabSelected(tab: TabLayout.Tab?) {}

                override fun onTabUnselected(tab: TabLayout.Tab?) {}

                override fun onTabReselected(tab: TabLayout.Tab?) {}
            })
        }

    }


    /**
     * Fires on every resume, not only the first, using isMale from the latest setupViewPager.
     */
    override fun onResume() {
        super@FindBookFragment.onResume()
        if (isMale) {
            Analytics.logEvent("home_find_show", mapOf("opt" to "tab_nan"))
        } else {
            Analytics.logEvent("home_find_show", mapOf("opt" to "tab_nv"))
        }
    }


}
