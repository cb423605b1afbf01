/*
 * Lists search input strings, setting each row's title on bind. Unlike the hot-word list, it
 * inflates its rows against their parent.
 */
package com.nb13.ht.ui.adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.util.AppContextHolder
import com.app.base.adapter.BaseRvAdapter
import com.app.base.adapter.BaseVh
import com.nb13.ht.databinding.ItemRvSearchInputBinding
import com.nb13.ht.ui.home.SearchActivity

/**
 * Unlike SearchHotWordRvAdapter, every entry here always passes through
 * AppContextHolder.convertText before display.
 */
class SearchInputRvAdapter(context: SearchActivity) :
    BaseRvAdapter<String>(context) {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return MyVh(ItemRvSearchInputBinding.inflate(inflater, parent, false))
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        super.onBindViewHolder(holder, position)
        val vh = holder as MyVh
        // The conversion runs again each time a row is bound, not once per item.
        vh.binding.tvTitle.text = AppContextHolder.convertText(items[position])
    }

    private class MyVh(binding: ItemRvSearchInputBinding) :
        BaseVh<String, ItemRvSearchInputBinding>(binding)
}
