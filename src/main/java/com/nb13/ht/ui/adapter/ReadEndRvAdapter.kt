/*
 * Shows book covers and names in a list, with the binding work moved into the view holder. The
 * adapter hands each item to Vh.setData. Vh.onBindData then loads the cover with rounded left
 * corners, sets the name and attaches a click listener carrying the item.
 */
package com.nb13.ht.ui.adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.nb13.ht.R
import com.app.base.adapter.BaseRvAdapter
import com.app.base.adapter.BaseVh
import com.app.base.adapter.ItemClickListener2
import com.nb13.ht.data.net.RecPeople
import com.nb13.ht.databinding.ItemRvBookEndBinding
import com.zalratec.ui.book.ReadEndActivity
import transform.CornerType
import transform.RoundedCornersTransform

class ReadEndRvAdapter(context: ReadEndActivity) :
    BaseRvAdapter<RecPeople>(context) {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Inflated with no parent, so the inflater does not apply the item root's layout_
        // attributes from XML.
        return Vh(ItemRvBookEndBinding.inflate(inflater, null, false))
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        super.onBindViewHolder(holder, position)
        (holder as Vh).setData(items[position])
    }

    class Vh(binding: ItemRvBookEndBinding) :
        BaseVh<RecPeople, ItemRvBookEndBinding>(binding) {

        companion object {
            const val defaultViewType = 0
        }

        override fun onBindData(data: RecPeople) {
            val b = binding
            val a = context
            Glide.with(a)
                .load(data.book_cover)
                .placeholder(R.mipmap.ic_img_default)
                .error(R.mipmap.ic_img_default)
                .transform(RoundedCornersTransform(cache.dpToPx(5f), CornerType.LEFT))
                .into(b.ivImg)
            b.tvName.text = data.book_name

            // The listener is rebuilt on each bind so that it holds the data of the row now on
            // screen.
            b.root.setOnClickListener(
                ItemClickListener2(
                    6,
                    data,
                    this
                )
            )
        }
    }
}
