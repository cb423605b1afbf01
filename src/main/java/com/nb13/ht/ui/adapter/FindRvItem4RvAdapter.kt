/*
 * Lists RecDaily entries, each in a Vh built from a freshly inflated child binding and the
 * showLabel flag fixed at construction; onBindViewHolder casts every holder to Vh, so holders must
 * come from this adapter's onCreateViewHolder.
 */
package com.nb13.ht.ui.adapter

import android.content.Context
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.app.base.adapter.BaseRvAdapter
import com.nb13.ht.data.net.RecDaily
import com.nb13.ht.databinding.ItemRvFindBook4ChildBinding

class FindRvItem4RvAdapter(context: Context, val showLabel: Boolean) : BaseRvAdapter<RecDaily>(context) {
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) { (holder as Vh).setData(items[position]) }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val i = ItemRvFindBook4ChildBinding.inflate(inflater)
        return Vh(i, showLabel)
    }
}
