/*
 * Binds a section title row and tints its indicator by comparing the title with localized strings.
 */
package com.nb13.ht.ui.adapter

import android.content.res.ColorStateList
import androidx.core.content.ContextCompat
import com.nb13.ht.R
import com.app.base.adapter.BaseVh
import com.nb13.ht.data.net.FindBookBean
import com.nb13.ht.databinding.ItemRvFindBook3Binding

class FindBookVh3(binding: ItemRvFindBook3Binding) :
    BaseVh<FindBookBean, ItemRvFindBook3Binding>(binding) {

    override fun onBindData(item: FindBookBean) {
        binding.tvTitle.text = item.rv3Title
        // The title matching daily_recommend gets c11 and every_one_read gets c4; any other title
        // keeps whatever tint the view already has, which on a recycled holder may come from an
        // earlier row.
        if (item.rv3Title == context.getString(R.string.daily_recommend)) {
            binding.viewIndicator.backgroundTintList = ColorStateList.valueOf(
                ContextCompat.getColor(context, R.color.c11)
            )
        } else if (item.rv3Title == context.getString(R.string.every_one_read)) {
            binding.viewIndicator.backgroundTintList = ColorStateList.valueOf(
                ContextCompat.getColor(context, R.color.c4)
            )
        }
    }
}
