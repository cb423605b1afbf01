/*
 * Activity that hosts the test pages: initData links tbl to the pager vp and then gives vp a
 * TestPagerAdapter built on the activity's fragment manager.
 */
package com.nb13.ht.ui.test

import com.nb13.ht.base.BaseActivity
import com.nb13.ht.databinding.ActivityTestBinding
import com.nb13.ht.utils.viewbindingdelegate.viewBinding

class TestAc : BaseActivity<ActivityTestBinding>() {

    val binding by viewBinding(ActivityTestBinding::inflate)

    override fun getViewBinding() = binding

    override fun initData() {
        binding.apply {
                tbl.setupWithViewPager(vp)
                vp.adapter = TestPagerAdapter(supportFragmentManager)
        }
    }


}
