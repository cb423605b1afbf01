/*
 * Hosts the bookshelf and read-records pages in a two-tab pager, plus a shared more-menu button.
 * Both child fragments are created once with this fragment, and the adapter hands back those same
 * instances by position. A big_home_more23091701 event hides the button while a child is in edit
 * mode (1) and shows it otherwise. HomeFragment posts 1 when its delete dialog opens and 0 when it
 * leaves edit mode. Every page change asks one child to restore its menu or dialog state.
 */
package com.nb13.ht.ui.home

import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import androidx.viewpager.widget.ViewPager
import com.app.base.adapter.ItemClickListener2
import com.nb13.ht.R
import com.nb13.ht.base.BaseFragment
import com.nb13.ht.databinding.FmHomeBigBinding
import com.nb13.ht.utils.observeEvent
import com.nb13.ht.utils.viewbindingdelegate.viewBinding

class HomeBigFragment : BaseFragment(R.layout.fm_home_big) {

    val binding by viewBinding(FmHomeBigBinding::bind)

    /**
     * Held as fields so the page-change listener can call into them directly; getItem returns
     * these instances rather than new ones.
     */
    val homeFragment = HomeFragment()
    val historyFragment = HomeHistoryFragment()

    override fun initData() {
        // 子页面进入(1)或退出(0)编辑状态
        observeEvent<Int>("big_home_more23091701") {
            // INVISIBLE keeps the button's layout space, so the neighbouring views do not shift
            // while editing.
            binding.ivMore.visibility = if (it == 1) View.INVISIBLE else View.VISIBLE
        }

    }

    override fun initView(view: View) {
        val layoutParams = binding.tvTitle.layoutParams as ConstraintLayout.LayoutParams
        // 顶部留出状态栏高度
        layoutParams.setMargins(
            cache.dp(18f), cache.statusBarHeight + cache.dp(18f), 0, 0
        )
        binding.tvTitle.layoutParams = layoutParams

        binding.tvTitle.setOnClickListener { }

        with(binding) {

            // The menu of the current page: sort, manage and refresh on the shelf, manage on the
            // history.
            ivMore.setOnClickListener(ItemClickListener2(11, this@HomeBigFragment, this))

            tbl.setupWithViewPager(vp)
            // With resume-only-current behaviour, only the shown page reaches RESUMED and the
            // other stays STARTED, so each page's onResume runs when it becomes visible.
            vp.adapter = HomeBigVp(childFragmentManager)
            // Each page switch calls one child with true; for HomeFragment this leaves edit mode
            // and closes its delete dialog.
            vp.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {

                override fun onPageSelected(position: Int) {
                    if (position == 0) {
                        historyFragment.setDialogVisible(true)
                    } else {
                        homeFragment.toggleMoreDialog(true)
                    }
                }
                override fun onPageScrolled(
                    position: Int, positionOffset: Float, positionOffsetPixels: Int
                ) {
                }

                override fun onPageScrollStateChanged(state: Int) { }
            })
        }
    }

    private inner class HomeBigVp(manager: FragmentManager) :
        FragmentStatePagerAdapter(manager, FragmentStatePagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
        /**
         * Fixed at two pages: 0 is the bookshelf (homeFragment), 1 the read records
         * (historyFragment).
         */
        override fun getCount(): Int {
            return 2
        }

        override fun getItem(position: Int): Fragment {
            return if (position == 0) {
                homeFragment
            } else {
                historyFragment
            }
        }

        override fun getPageTitle(position: Int): CharSequence {
            return if (position == 0) {
                getString(R.string.bookshelf)
            } else {
                getString(R.string.read_records)
            }
        }
    }




}
