/*
 * Shows reading-history books as a grid of covers with read progress and a multi-select mode for
 * removing them. setSelectMode sets isEditing and rebinds every row; VhBook reads isEditing and
 * each Book2's deleteStatus to draw the check mark and to pick the MultiClickListener mode, 0
 * while editing and 1 otherwise. removeSelected drops rows whose deleteStatus is 1, deleting their
 * history through book2Dao, and countSelected reports how many are marked. Every position has view
 * type 1.
 */
package com.nb13.ht.ui.adapter

import android.app.Activity
import android.content.Context
import android.view.ViewGroup

import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.nb13.ht.R
import com.nb13.ht.base.Shared
import com.app.base.adapter.BaseRvAdapter
import com.app.base.adapter.BaseVh
import com.nb13.ht.data.entities2.Book2
import com.nb13.ht.data.appDb
import com.nb13.ht.databinding.ItemRvHomeBookBinding
import com.nb13.ht.utils.ViewTintUtils.createEmptyHolder
import com.nb13.ht.utils.setInvisible
import com.nb13.ht.utils.setVisible
import ui.home.listeners.BookLongClickListener
import listeners.SelectionListener
import ui.home.listeners.MultiClickListener
import com.nb13.ht.utils.roundDecimal
import transform.CornerType
import transform.RoundedCornersTransform

class HomeHistoryRvAdapter(context: Context, activity: FragmentActivity) :
    BaseRvAdapter<Book2>(context) {

    /**
     * Read by VhBook during binding, so a change shows only after a notify, which setSelectMode
     * and removeSelected both issue.
     */
    var isEditing = false
    val activity: Activity
    @JvmField
    var listener: SelectionListener? = null
    val itemWidth: Double

    init {
        this.activity = activity
        // Screen width less a 46dp margin, split over three columns; if dpToPx(46F) returns 138, a
        // width of 1080 gives 314.0.
        itemWidth = (Shared.appStorage.width - cache.dpToPx(46F)).toDouble() / 3
    }

    /**
     * Status -1 toggles editing, 0 enters it with every selection cleared, 1 leaves it; any other
     * value changes nothing but still rebinds all rows.
     */
    fun setSelectMode(status: Int) {
        when (status) {
            -1 -> isEditing = ! isEditing
            0 -> {
                // The loop body is only the reset; isEditing is set once, after the loop.
                for (i in items) i.deleteStatus = 0;isEditing = true
            }

            1 -> isEditing = false
        }
        notifyDataSetChanged()
    }

    fun removeSelected() {
        // The predicate deletes each marked book's history in the database before removeIf drops
        // it from the list; also returns the boolean unchanged, so the removal test is just
        // deleteStatus == 1.
        items.removeIf { (it.deleteStatus == 1).also { del -> if (del) appDb.book2Dao.deleteHisByBookId(it.id) } }
        notifyDataSetChanged()
    }

    fun countSelected(): Int {
        return items.count { it.deleteStatus == 1 }
    }

    override fun getItemCount(): Int = this.items.size

    /**
     * With a single type, the createEmptyHolder branch below is not reached by this adapter's own
     * types.
     */
    override fun getItemViewType(position: Int): Int = 1

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast holds because type 1, the only type reported, always builds a VhBook.
        @Suppress("UNCHECKED_CAST")
        (holder as BaseVh<Book2, ItemRvHomeBookBinding>).setData(items[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            1 -> VhBook(ItemRvHomeBookBinding.inflate(inflater))
            else -> createEmptyHolder(parent)
        }
    }

    fun setListener(li: SelectionListener) {
        listener = li
    }

    inner class VhBook(binding: ItemRvHomeBookBinding) : BaseVh<Book2, ItemRvHomeBookBinding>(binding) {

        override fun onBindData(book: Book2) {
            val b = binding
            b.viewFrame.apply {
                val params = layoutParams
                // Height is width divided by 0.66216, about 1.51 times as tall; an itemWidth of
                // 314.0 gives 474.
                params.height = (itemWidth / 0.66216).toInt()
                layoutParams = params
            }
            Glide.with(context).load(book.book_cover).placeholder(R.mipmap.ic_img_default)
                .error(R.mipmap.ic_img_default).transform(RoundedCornersTransform(cache.dpToPx(5F), CornerType.ALL))
                .into(b.ivImg)
            // History rows never show the update badge or the pin.
            b.tvUpdate.setInvisible()
            b.ivTop.setInvisible()
            b.tvName.text = book.book_name
            // A last_read_chapter of -1 means the book was never opened.
            when (book.last_read_chapter) {
                - 1 -> b.tvSchedule.text = context.getString(R.string.un_read)
                else -> {
                    // As on the home shelf, last_read_chapter is zero-based, so one is added. For
                    // example, index 29 of 120 chapters gives 25.0 before roundDecimal.
                    val d = ((book.last_read_chapter + 1) * 100.0 / book.chapter_num).roundDecimal()
                    b.tvSchedule.text =
                        String.format(context.getString(R.string.read_y), d.toString()) + "%"
                }
            }
            // A locked book overrides the cover, name and progress set above; the second Glide
            // load replaces the first request on the same view.
            if (book.locked == 1) {
                Glide.with(context).load(R.mipmap.ic_img_default).transform(
                    RoundedCornersTransform(cache.dpToPx(5F), CornerType.ALL)
                ).into(b.ivImg)
                b.tvName.text = context.getString(R.string.locked)
                b.tvSchedule.text = "-"
            }
            when (this@HomeHistoryRvAdapter.isEditing) {
                true -> {
                    b.llSelect.setVisible()
                    when (book.deleteStatus) {
                        0 -> b.ivSelect.setImageResource(R.mipmap.ic_un_choose)
                        else -> b.ivSelect.setImageResource(R.mipmap.ic_choose)
                    }
                    b.root.setOnClickListener(
                        MultiClickListener(book, b, this@HomeHistoryRvAdapter, 0)
                    )
                }

                else -> {
                    b.llSelect.setInvisible()
                    b.root.setOnClickListener(
                        MultiClickListener(book, this, this@HomeHistoryRvAdapter, 1)
                    )
                }
            }
            // The long-press handler is attached in both modes, always with mode 0.
            b.root.setOnLongClickListener(
                BookLongClickListener(
                    this@HomeHistoryRvAdapter, this, book, 0
                )
            )
        }
    }

}
