/*
 * Binds the recPeople entry of a FindBookBean into one book card: a cover with rounded left
 * corners and a default image on load or error, a finished or serial badge, the name, the
 * category, a line joining reader count and word count, and the intro. When recPeople is null
 * nothing is set, so a reused holder keeps whatever it showed before. A tap on the card passes
 * recPeople to ItemClickListener2 with code 3.
 */
package com.nb13.ht.ui.adapter

import androidx.core.content.ContextCompat

import com.bumptech.glide.Glide
import com.nb13.ht.R
import com.app.base.adapter.BaseVh
import com.app.base.adapter.ItemClickListener2
import com.nb13.ht.data.net.FindBookBean
import com.nb13.ht.databinding.ItemRvFindBook5Binding
import transform.CornerType
import transform.RoundedCornersTransform

/**
 * The isMale flag is stored but not read inside onBindData.
 */
class FindBookVh5(
    binding: ItemRvFindBook5Binding,
    val isMale: Boolean
) : BaseVh<FindBookBean, ItemRvFindBook5Binding>(binding) {

    override fun onBindData(data: FindBookBean) {
        val recPeople = data.recPeople
        if (recPeople != null) {
            val b = binding
            Glide.with(context).load(recPeople.book_cover).placeholder(R.mipmap.ic_img_default).error(R.mipmap.ic_img_default).transform(RoundedCornersTransform(cache.dpToPx(5F), CornerType.LEFT)).into(b.coverImage)
            // Only an is_finish of 1 gets the finished badge; 0 and any other value fall to the
            // serial badge.
            when (recPeople.is_finish) {
                1 -> {
                    b.statusText.text = context.getString(R.string.finish)
                    b.statusText.setTextColor(ContextCompat.getColor(context, R.color.c11))
                    b.statusText.setBackgroundResource(R.drawable.c11_r50_w1)
                }
                else -> {
                    b.statusText.text = context.getString(R.string.serial)
                    b.statusText.setTextColor(ContextCompat.getColor(context, R.color.c4))
                    b.statusText.setBackgroundResource(R.drawable.c4_r50_w1)
                }
            }
            b.bookNameText.text = recPeople.book_name
            b.categoryText.text = recPeople.cate_sub

            // read_views is compared as a string, so only an exact count of zero drops the reader
            // segment.
            val people = recPeople.read_views.toString()

            val text = buildString {
                if (people != "0") {
                    append(people)
                    append(context.getString(R.string.people) + " / ")
                }
            }

            // For example, read_views 1200 and word_size 350000 give "1200", the people string, "
            // / ", then "350000" and the character string; with read_views 0 the line starts at
            // the word count.
            val readViews = text + recPeople.word_size.toString() + context.getString(R.string.character)

            b.wordCountText.text = readViews
            b.bookInfoText.text = recPeople.book_intro

            b.root.setOnClickListener(ItemClickListener2(3, this, recPeople))
        }
    }
}
