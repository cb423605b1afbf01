/*
 * Binds the row of three navigation entries: taps on ll1, ll2 and ll3 go to a FindNavClickListener
 * built with this holder and index 0, 1 and 2 respectively. No field of the item is read.
 */
package com.nb13.ht.ui.adapter

import ui.home.listeners.FindNavClickListener
import com.app.base.adapter.BaseVh
import com.nb13.ht.data.net.FindBookBean
import com.nb13.ht.databinding.ItemRvFindBook2Binding

class FindBookVh2(binding: ItemRvFindBook2Binding, val isFullWidth: Boolean) :
    BaseVh<FindBookBean, ItemRvFindBook2Binding>(binding) {

    companion object {
        const val VIEW_TYPE = 0
    }

    override fun onBindData(item: FindBookBean) {
        binding.ll1.setOnClickListener(
            FindNavClickListener(this, 0)
        )
        binding.ll2.setOnClickListener(
            FindNavClickListener(this, 1)
        )
        binding.ll3.setOnClickListener(
            FindNavClickListener(this, 2)
        )
    }

}
