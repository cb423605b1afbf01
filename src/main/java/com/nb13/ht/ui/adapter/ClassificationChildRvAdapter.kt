/*
 * Shows a list of ClassificationType entries, each as one inflated item view whose text is the
 * entry's name.
 */
package com.nb13.ht.ui.adapter

import com.app.base.adapter.ItemViewHolder
import android.content.Context
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.app.base.adapter.BaseRvAdapter
import com.nb13.ht.data.net.ClassificationType
import com.nb13.ht.databinding.ItemItemClassificationBinding

class ClassificationChildRvAdapter(context: Context) : BaseRvAdapter<ClassificationType>(context) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // The one-argument inflate has no parent, so the item root's layout params are not
        // resolved against the RecyclerView.
        return ItemViewHolder(ItemItemClassificationBinding.inflate(inflater))
    }
    
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The base class's bind runs first, then the name is set; the holder's binding must be an
        // ItemItemClassificationBinding for the cast to succeed.
        super.onBindViewHolder(holder, position)
        ((holder as ItemViewHolder).binding as ItemItemClassificationBinding).tv.text = items[position].name
    }
}
