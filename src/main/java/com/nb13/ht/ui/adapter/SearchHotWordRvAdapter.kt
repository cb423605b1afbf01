/*
 * Lists search strings, one per row, writing each into tvTitle on bind. The constructor flag picks
 * raw or converted text for the whole adapter, not per row.
 */
package com.nb13.ht.ui.adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.util.AppContextHolder
import com.app.base.adapter.BaseRvAdapter
import com.app.base.adapter.BaseVh
import com.nb13.ht.databinding.ItemRvSearchHotWordBinding
import com.nb13.ht.ui.home.SearchActivity

/**
 * Shows plain strings; with highlightKeyword set, each passes through
 * AppContextHolder.convertText first, otherwise it is shown unchanged. Defaults to false.
 */
class SearchHotWordRvAdapter(
    context: SearchActivity,
    private val highlightKeyword: Boolean = false,
) :
    BaseRvAdapter<String>(context) {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Inflated with no parent, so the inflater does not apply the item root's layout_
        // attributes from XML.
        return MyVh(ItemRvSearchHotWordBinding.inflate(inflater, null, false))
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        super.onBindViewHolder(holder, position)
        val vh = holder as MyVh
        // The text is the only view state set here, so a recycled row needs just this one
        // assignment.
        vh.binding.tvTitle.text =
            if (highlightKeyword) AppContextHolder.convertText(items[position]) else items[position]
    }

    private class MyVh(binding: ItemRvSearchHotWordBinding) :
        BaseVh<String, ItemRvSearchHotWordBinding>(binding)
}
