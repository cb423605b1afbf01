package com.nb13.ht.ui.adapter

import com.bumptech.glide.b_2
import com.nb13.ht.R
import com.app.base.adapter.BaseVh
import com.app.base.adapter.ItemClickListener2
import com.nb13.ht.data.net.RecDaily
import com.nb13.ht.databinding.ItemRvFindBook4ChildBinding

import transform.CornerType
import transform.RoundedCornersTransform

class Vh(binding: ItemRvFindBook4ChildBinding, val compact: Boolean) : BaseVh<RecDaily, ItemRvFindBook4ChildBinding>(binding) {

    override fun onBindData(data: RecDaily) {
        val item = data
        val binding = this.binding
        binding.tvBookName.text = item.book_name
        val act = context
        b_2.b(act).b(act).n(item.book_cover).o(R.mipmap.ic_img_default).g(R.mipmap.ic_img_default)
            .x(RoundedCornersTransform(cache.dp2px(5F), CornerType.LEFT)).F(binding.ivImg)
        // The listener is rebuilt on each bind, so a recycled view reports its current item and
        // not the one it showed before.
        val listener = ItemClickListener2(8, this, item)
        binding.root.setOnClickListener(listener)
    }

}
