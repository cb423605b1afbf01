/*
 * Binds a RecDaily item into a child cell of the find-book layout. It sets the title and loads the
 * cover through Glide, with the default image as both placeholder and error fallback and 5dp
 * rounded left corners. The whole cell becomes clickable through an ItemClickListener2 tagged 8
 * that carries the item.
 */
package com.nb13.ht.ui.adapter

import com.bumptech.glide.Glide
import com.nb13.ht.R
import com.app.base.adapter.BaseVh
import com.app.base.adapter.ItemClickListener2
import com.nb13.ht.data.net.RecDaily
import com.nb13.ht.databinding.ItemRvFindBook4ChildBinding

import transform.CornerType
import transform.RoundedCornersTransform

class Vh(binding: ItemRvFindBook4ChildBinding, val isMale: Boolean) : BaseVh<RecDaily, ItemRvFindBook4ChildBinding>(binding) {

    override fun onBindData(data: RecDaily) {
        val item = data
        val binding = this.binding
        binding.tvBookName.text = item.book_name
        val act = context
        Glide.with(act).load(item.book_cover).placeholder(R.mipmap.ic_img_default).error(R.mipmap.ic_img_default)
            .transform(RoundedCornersTransform(cache.dp2px(5F), CornerType.LEFT)).into(binding.ivImg)
        val listener = ItemClickListener2(8, this, item)
        binding.root.setOnClickListener(listener)
    }

}
