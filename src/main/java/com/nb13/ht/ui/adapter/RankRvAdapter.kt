/*
 * Binds ranked book rows. The first three positions get medal images and later positions get a
 * number. Each row shows cover, score, name, sub-category, read count, word count and intro, and
 * sets a click listener carrying its data. A count that formats to "0" is hidden instead of shown.
 */
package com.nb13.ht.ui.adapter

import android.content.Context
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.nb13.ht.R
import com.app.base.adapter.BaseRvAdapter
import com.app.base.adapter.BaseVh
import com.app.base.adapter.ItemClickListener2
import com.nb13.ht.data.net.RecPeople
import com.nb13.ht.databinding.ItemRvRankBinding
import com.nb13.ht.utils.formatCount
import com.nb13.ht.utils.setInvisible
import com.nb13.ht.utils.setVisible
import transform.CornerType
import transform.RoundedCornersTransform

class RankRvAdapter(
    context: Context,
    val upContent: String,
    val showDetails: Boolean
) : BaseRvAdapter<RecPeople>(context) {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return MyVh(ItemRvRankBinding.inflate(inflater, parent, false))
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        super.onBindViewHolder(holder, position)
        val vh = holder as MyVh
        val data: RecPeople = items[position]
        val b = vh.binding
        val a = context

        // Every branch sets both the image and the text, because recycled holders keep whatever
        // the previous row left there. Positions 0 to 2 show a medal with blank text. Any later
        // position clears the image and shows a one-based rank, so position 3 reads "4".
        when (position) {
            0 -> {
                b.ivRank.setImageResource(R.mipmap.ic_rank_1)
                b.tvRank.text = ""
            }
            1 -> {
                b.ivRank.setImageResource(R.mipmap.ic_rank_2)
                b.tvRank.text = ""
            }
            2 -> {
                b.ivRank.setImageResource(R.mipmap.ic_rank_3)
                b.tvRank.text = ""
            }
            else -> {
                b.ivRank.setImageResource(0)
                b.tvRank.text = (position + 1).toString()
            }
        }

        Glide.with(a)
            .load(data.book_cover)
            .placeholder(R.mipmap.ic_img_default)
            .error(R.mipmap.ic_img_default)
            .transform(RoundedCornersTransform(cache.dpToPx(5f), CornerType.LEFT))
            .into(b.ivImg)

        // Same scaling as in the label list: a stored 92 shows as 9.2, followed by the score
        // string.
        val score = data.book_score.toFloat()/10
        val bookScore = score.toString() + a.getString(R.string.score)
        b.tvStatus.text = bookScore

        b.tvBookName.text = data.book_name

        b.tvCategory.text = data.cate_sub

        val people = data.read_views.formatCount()
        val peopleBuilder = StringBuilder()
        // Each count view is made visible again when its value is non-zero, since a recycled view
        // may have been hidden by an earlier row whose count was zero.
        if (people != "0") {
            b.tvPeople.setVisible()
            peopleBuilder.append(people).append(a.getString(R.string.people))
            b.tvPeople.text = peopleBuilder.toString()
        } else {
            b.tvPeople.setInvisible()
        }

        val wordCount = data.word_size.formatCount()
        val wordSizeBuilder = StringBuilder()
        if (wordCount != "0") {
            b.tvWordCount.setVisible()
            wordSizeBuilder.append(wordCount).append(a.getString(R.string.character))
            b.tvWordCount.text = wordSizeBuilder.toString()
        } else {
            b.tvWordCount.setInvisible()
        }

        b.tvBookInfo.text = data.book_intro

        b.root.setOnClickListener(
            ItemClickListener2(
                5,
                this,
                data
            )
        )
    }

    private class MyVh(binding: ItemRvRankBinding) :
        BaseVh<RecPeople, ItemRvRankBinding>(binding)
}
