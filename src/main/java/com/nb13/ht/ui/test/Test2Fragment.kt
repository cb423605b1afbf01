/*
 * Fragment that binds the fm_test2 layout but leaves initView empty, so it only shows the layout
 * as inflated.
 */
package com.nb13.ht.ui.test

import android.view.View
import com.nb13.ht.R
import com.nb13.ht.base.BaseFragment
import com.nb13.ht.databinding.FmTest2Binding
import com.nb13.ht.utils.viewbindingdelegate.viewBinding

class Test2Fragment : BaseFragment(R.layout.fm_test2) {

    val binding by viewBinding(FmTest2Binding::bind)

    override fun initView(view: View) {
    }
}
