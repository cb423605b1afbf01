/*
 * Binds RecPeople search results into search rows: the cover with rounded left corners, score,
 * name, subcategory, reader and word counts, and intro. onCreateViewHolder inflates each row into
 * MyVh. onBindViewHolder fills the row from items and attaches an ItemClickListener2 tagged 7 that
 * carries the item.
 */
package com.nb13.ht.ui.adapter

import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.nb13.ht.R
import com.nb13.ht.base.BaseActivity
import com.app.base.adapter.BaseRvAdapter
import com.app.base.adapter.BaseVh
import com.app.base.adapter.ItemClickListener2
import com.nb13.ht.data.net.RecPeople
import com.nb13.ht.databinding.ItemRvSearchBookBinding

import com.nb13.ht.utils.formatCount

import transform.CornerType
import transform.RoundedCornersTransform

class SearchResultRvAdapter(act: BaseActivity<*>, val viewType: Int) : BaseRvAdapter<RecPeople>(act) {

    var keyword = ""
    var category = ""
    class MyVh(binding: ItemRvSearchBookBinding) : BaseVh<RecPeople, ItemRvSearchBookBinding>(binding)

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        super.onBindViewHolder(holder, position)
        /**
         * The cast relies on onCreateViewHolder, which here always returns MyVh.
         */
        holder as MyVh
        val item = items[position]

        val binding = holder.binding

        Glide.with(context).load(item.book_cover).placeholder(R.mipmap.ic_img_default).error(R.mipmap.ic_img_default)
            .transform(RoundedCornersTransform(cache.dp2px(5F), CornerType.LEFT)).into(binding.ivImg)
        /**
         * book_score is divided by 10, so a stored 85 shows as 8.5 followed by the score label.
         */
        binding.tvStatus.text = "${item.book_score / 10f}${context.getString(R.string.score)}"
        binding.tvBookName.text = item.book_name
        binding.tvCategory.text = item.cate_sub
        val read = item.read_views.formatCount()
        val sb = StringBuilder()
        /**
         * When formatCount gives "0", the reader part and its separator are dropped, leaving only
         * the word count.
         */
        if (read != "0") {
            sb.append(read)
            sb.append(context.getString(R.string.people) + " / ")
        }
        sb.append("${item.word_size.formatCount()}${context.getString(R.string.character)}")
        binding.tvWordCount.text = sb.toString()
        binding.tvBookInfo.text = item.book_intro
        val listener = ItemClickListener2(7, this, item)
        binding.root.setOnClickListener(listener)

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = ItemRvSearchBookBinding.inflate(inflater, parent, false)
        return MyVh(binding)
    }
}
