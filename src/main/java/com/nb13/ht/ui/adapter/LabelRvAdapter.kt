/*
 * Binds book entries for the label screen into list rows. Each row loads a cover with rounded left
 * corners and shows the score, sub-category and read and word counts. It also builds up to five
 * tag chips inside a flex container. Tag views are created fresh on each bind and styled with
 * pixel sizes converted once when the adapter is built. A click listener carrying the row's data
 * is set on the row root.
 */
package com.nb13.ht.ui.adapter

import android.view.Gravity
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.nb13.ht.R
import com.app.base.adapter.BaseRvAdapter
import com.app.base.adapter.BaseVh
import com.app.base.adapter.ItemClickListener2
import com.nb13.ht.data.net.RecPeople
import com.nb13.ht.databinding.ItemRvLabelBinding
import com.nb13.ht.ui.label.LabelActivity
import com.nb13.ht.utils.formatCount
import com.nb13.ht.utils.setInvisible
import com.nb13.ht.utils.setVisible
import transform.CornerType
import transform.RoundedCornersTransform

class LabelRvAdapter(context: LabelActivity) :
    BaseRvAdapter<RecPeople>(context) {
    /**
     * Pixel sizes are converted from dp through cache once, when the adapter is constructed, so
     * every bind reuses the same values.
     */
    private val tagHorizontalPadding = cache.dpToPx(6f)
    private val tagVerticalPadding = cache.dpToPx(3f)
    private val tagLeftMargin = cache.dpToPx(8f)

    /**
     * One params instance is shared by every tag TextView. Its margins are set again inside the
     * loop before each assignment.
     */
    private val tagLayoutParams = ViewGroup.MarginLayoutParams(
        ViewGroup.MarginLayoutParams.WRAP_CONTENT,
        ViewGroup.MarginLayoutParams.WRAP_CONTENT
    )

    var sourceText = ""
    var filterText = ""

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return MyVh(
            ItemRvLabelBinding.inflate(
                inflater, parent, false
            )
        )
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        super.onBindViewHolder(holder, position)
        val vh = holder as MyVh
        val data: RecPeople = items[position]
        val b = vh.binding
        val a = context

        Glide.with(a)
            .load(data.book_cover)
            .placeholder(R.mipmap.ic_img_default)
            .error(R.mipmap.ic_img_default)
            .transform(RoundedCornersTransform(cache.dpToPx(5f), CornerType.LEFT))
            .into(b.ivImg)

        // book_score is divided by ten as a float, so a stored 85 shows as 8.5 and 80 shows as 8.0
        // before the score suffix is appended.
        val score = data.book_score.toFloat() / 10
        val bookScore = score.toString() + a.getString(R.string.score)
        b.tvStatus.text = bookScore
        b.tvBookName.text = data.book_name
        b.tvCategory.text = data.cate_sub
        val readPeople = data.read_views.formatCount()
        val status = StringBuilder()
        // When formatCount yields "0", the read count and its " / " separator are left out and
        // only the word count remains. Otherwise the text reads: count, people string, " / ", word
        // count, character string.
        if (readPeople != "0") {
            status.append(readPeople).append(a.getString(R.string.people) + " / ")
        }

        status.append(data.word_size.formatCount()).append(a.getString(R.string.character))
        b.tvWordCount.text = status.toString()


        // A null or empty tag list hides the container. Otherwise the old chips are removed first,
        // because a recycled holder still holds the tag views of an earlier row.
        if (data.book_tag.isNullOrEmpty()) {
            b.flexLabel.setInvisible()
        } else {
            b.flexLabel.setVisible()
            b.flexLabel.removeAllViews()
            var tagList = data.book_tag
            // Only the first five tags are shown. subList returns a view of the original list
            // rather than a copy.
            if (tagList.size > 5) {
                tagList = tagList.subList(0, 5)
            }
            for (item in tagList) {
                val textView = TextView(a)
                // The top margin equals the vertical padding and the left margin spaces the chips
                // apart. The bottom and right margins are zeroed.
                tagLayoutParams.topMargin = tagVerticalPadding
                tagLayoutParams.bottomMargin = 0
                tagLayoutParams.leftMargin = tagLeftMargin
                tagLayoutParams.rightMargin = 0

                textView.layoutParams = tagLayoutParams
                textView.setPadding(
                    tagHorizontalPadding,
                    tagVerticalPadding,
                    tagHorizontalPadding,
                    tagVerticalPadding
                )
                textView.gravity = Gravity.CENTER
                textView.text = item
                textView.textSize = 12f
                textView.isSingleLine = true
                textView.setTextColor(ContextCompat.getColor(a, R.color.c12))
                textView.setBackgroundResource(R.drawable.c13_r2_a50)
                b.flexLabel.addView(textView)
            }
        }

        // A new listener is made on each bind so that a click reports the data of the row
        // currently shown.
        b.root.setOnClickListener(
            ItemClickListener2(
                4,
                this, data
            )
        )
    }

    private class MyVh(binding: ItemRvLabelBinding) :
        BaseVh<RecPeople, ItemRvLabelBinding>(binding)
}
