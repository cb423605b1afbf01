/*
 * Feeds the discovery screen's mixed list, where each FindBookBean's itemType chooses the row
 * layout. Types 1 to 5 map to FindBookVh1 through FindBookVh5, and every other type gets the
 * holder built by ViewTintUtils.createEmptyHolder. Binding hands the item at that position to the
 * holder's setData, and each holder fills its own views.
 */
package com.nb13.ht.ui.adapter

import android.content.Context
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.app.base.adapter.BaseRvAdapter
import com.app.base.adapter.BaseVh
import com.nb13.ht.data.net.FindBookBean
import com.nb13.ht.databinding.ItemRvFindBook1Binding
import com.nb13.ht.databinding.ItemRvFindBook2Binding
import com.nb13.ht.databinding.ItemRvFindBook3Binding
import com.nb13.ht.databinding.ItemRvFindBook4Binding
import com.nb13.ht.databinding.ItemRvFindBook5Binding
import com.nb13.ht.utils.ViewTintUtils

class FindBookRvAdapter(context: Context, val isFullWidth: Boolean) :
    BaseRvAdapter<FindBookBean>(context) {

    override fun getItemViewType(position: Int): Int {
        // This value arrives as viewType in onCreateViewHolder, so only itemType 1 to 5 yields one
        // of the book rows.
        return items[position].itemType
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            1 -> {
                FindBookVh1(ItemRvFindBook1Binding.inflate(inflater), isFullWidth)
            }

            2 -> {
                FindBookVh2(ItemRvFindBook2Binding.inflate(inflater), isFullWidth)
            }

            3 -> {
                // Only this row type takes no isFullWidth flag.
                FindBookVh3(ItemRvFindBook3Binding.inflate(inflater))
            }

            4 -> {
                FindBookVh4(ItemRvFindBook4Binding.inflate(inflater), isFullWidth)
            }

            5 -> {
                FindBookVh5(ItemRvFindBook5Binding.inflate(inflater, null, false), isFullWidth)
            }

            else -> {
                ViewTintUtils.createEmptyHolder(parent)
            }
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Every holder is treated as a BaseVh over FindBookBean and given the item through
        // setData.
        holder as BaseVh<FindBookBean, *>
        holder.setData(items[position])
    }

}
