/*
 * Binds a horizontal strip showing the item's rec_daily entries.
 */
package com.nb13.ht.ui.adapter

import androidx.recyclerview.widget.LinearLayoutManager
import com.app.base.adapter.BaseVh
import com.nb13.ht.data.net.FindBookBean
import com.nb13.ht.databinding.ItemRvFindBook4Binding

class FindBookVh4(binding: ItemRvFindBook4Binding, val isFullWidth: Boolean) :
    BaseVh<FindBookBean, ItemRvFindBook4Binding>(binding) {

    override fun onBindData(item: FindBookBean) {
        with(binding) {
            rv.layoutManager = LinearLayoutManager(
                context,
                LinearLayoutManager.HORIZONTAL,
                false
            )
            // A new adapter and layout manager on each bind keep the strip limited to the current
            // item's rec_daily; isFullWidth is passed on to that adapter.
            val adapter = FindRvItem4RvAdapter(context, isFullWidth)
            adapter.addItems(item.rec_daily)
            rv.adapter = adapter
        }
    }
}
