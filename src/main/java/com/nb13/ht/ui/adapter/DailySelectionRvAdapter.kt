/*
 * Shows the daily selection list, one book card per RecPeople entry. Each card loads the cover
 * with rounded left corners, labels the book finished or serial with matching colours and
 * background, and builds a readers and word count line. A tap on the card is reported through
 * ItemClickListener2 with the value 2, this holder and the bound item.
 */
package com.nb13.ht.ui.adapter

import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.nb13.ht.R
import com.app.base.adapter.BaseRvAdapter
import com.app.base.adapter.BaseVh
import com.app.base.adapter.ItemClickListener2
import com.nb13.ht.data.net.RecPeople
import com.nb13.ht.databinding.ItemRvFindBook5Binding
import com.nb13.ht.ui.rank.DailySelectionActivity
import transform.CornerType
import transform.RoundedCornersTransform

class DailySelectionRvAdapter(context: DailySelectionActivity) : BaseRvAdapter<RecPeople>(context) {

    /**
     * Read only when a holder is created and passed on as that holder's isMale, so a later change
     * affects only holders created afterwards.
     */
    var isFullWidth: Boolean = false

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Inflated with the parent but not attached, so the card's layout params are resolved
        // against the RecyclerView.
        return Vh(ItemRvFindBook5Binding.inflate(inflater, parent, false), isFullWidth)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        holder as Vh
        holder.setData(items[position])
    }

    class Vh(binding: ItemRvFindBook5Binding, val isMale: Boolean) :
        BaseVh<RecPeople, ItemRvFindBook5Binding>(binding) {

        companion object {
            const val VIEW_TYPE = 0
        }

        override fun onBindData(item: RecPeople) {
            with(binding) {
                // The default image shows while loading and when loading fails; corners are
                // rounded by 5 dp converted to pixels, on the left side only.
                Glide.with(context).load(item.book_cover)
                    .placeholder(R.mipmap.ic_img_default)
                    .error(R.mipmap.ic_img_default)
                    .transform(
                        RoundedCornersTransform(
                            cache.dpToPx(5f),
                            CornerType.LEFT
                        )
                    )
                    .into(coverImage)
                // Only is_finish equal to 1 counts as finished; any other value gets the serial
                // label and c4 colours.
                if (item.is_finish == 1) {
                    statusText.text = context.getString(R.string.finish)
                    statusText.setTextColor(ContextCompat.getColor(context, R.color.c11))
                    statusText.setBackgroundResource(R.drawable.c11_r50_w1)
                } else {
                    statusText.text = context.getString(R.string.serial)
                    statusText.setTextColor(ContextCompat.getColor(context, R.color.c4))
                    statusText.setBackgroundResource(R.drawable.c4_r50_w1)
                }
                bookNameText.text = item.book_name
                categoryText.text = item.cate_sub
                val sb = StringBuilder()
                // The reader count and separator are skipped when its text is "0": 1200 readers
                // and 35000 words give "1200", people, " / ", "35000", character, while 0 readers
                // give just "35000" and character.
                if (item.read_views.toString() != "0") {
                    sb.append(item.read_views)
                    sb.append(context.getString(R.string.people) + " / ")
                }
                sb.append(item.word_size)
                sb.append(context.getString(R.string.character))
                wordCountText.text = sb.toString()
                bookInfoText.text = item.book_intro

                // The listener is rebuilt on each bind so a recycled card reports the item it
                // currently shows.
                rootLayout.setOnClickListener(
                    ItemClickListener2(
                        2,
                        this@Vh,
                        item
                    )
                )
            }
        }
    }

}
