/*
 * Shows the bookshelf as covers in one or more columns, with a trailing add cell and a
 * multi-select mode. While not editing and holding fewer than 200 books, one extra last position
 * gets view type 2 and is bound by VhAdd, which sizes its frame and calls listener.onAddMoreClick
 * on tap; in editing mode the add cell disappears. setSelectMode drives isEditing and rebinds;
 * VhBook reads isEditing and deleteStatus to draw the check icon and to pick MultiClickListener
 * mode 2 or 3. deleteSelected only changes the list and the database, so callers must refresh the
 * view afterwards.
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
import com.nb13.ht.databinding.ItemRvHomeAddBinding
import com.nb13.ht.databinding.ItemRvHomeBookBinding
import com.nb13.ht.utils.ViewTintUtils.createEmptyHolder
import com.nb13.ht.utils.setGone
import com.nb13.ht.utils.setInvisible
import com.nb13.ht.utils.setVisible
import ui.home.listeners.BookLongClickListener
import listeners.HomeEventListener
import ui.home.listeners.MultiClickListener
import com.nb13.ht.utils.roundDecimal
import transform.CornerType
import transform.RoundedCornersTransform

class HomeRvAdapter(context: Context, activity: FragmentActivity, val spanCount: Int) :
    BaseRvAdapter<Book2>(context) {

    var isEditing = false
    val activity: Activity
    @JvmField
    var listener: HomeEventListener? = null
    val itemWidth: Double

    init {
        this.activity = activity
        // A single column divides the margin-reduced width by 3.5 and VhBook also fixes the width;
        // other counts divide by 3. With 942 px available that is about 269.1 or 314.0.
        itemWidth = when (spanCount) {
            1 -> {
                (Shared.appStorage.width - cache.dpToPx(46F)).toDouble() / 3.5
            }

            else -> {
                (Shared.appStorage.width - cache.dpToPx(46F)).toDouble() / 3
            }
        }
    }

    /**
     * Status -1 toggles editing, 0 enters it with selections cleared, 1 leaves it; other values
     * only rebind.
     */
    fun setSelectMode(status: Int) {
        when (status) {
            -1 -> isEditing = ! isEditing
            0 -> {
                for (i in items) i.deleteStatus = 0
                // In single-span editing the first book starts selected; binding only shows it.
                if (spanCount == 1) items.firstOrNull()?.deleteStatus = 1
                isEditing = true
            }

            1 -> isEditing = false
        }
        notifyDataSetChanged()
    }

    fun deleteSelected() {
        // Returns early when nothing is marked, skipping the scan and the database calls.
        if (countSelected() <= 0) return
        items.removeIf {
            if (it.deleteStatus == 1) {
                // A marked book whose lookup returns null gets no shelf change but is still
                // removed from the list.
                appDb.book2Dao.selectByIdInDel(it.id)?.changeBookShelf(-1L)
            }
            it.deleteStatus == 1
        }
    }

    fun countSelected(): Int {
        return items.count { it.deleteStatus == 1 }
    }

    /**
     * Not editing, 5 books give 6 positions, the sixth being the add cell; from 200 books on there
     * is no add cell.
     */
    override fun getItemCount(): Int {
        return when (isEditing) {
            true -> items.size
            else -> when {
                items.size < 200 -> items.size + 1
                else -> items.size
            }
        }
    }

    override fun getItemViewType(position: Int): Int {
        return when (isEditing) {
            true -> 1
            else -> when {
                // Under 200 books the last position, itemCount - 1, equals items.size and is past
                // the list, so it must not be bound as a book.
                items.size < 200 && position == itemCount - 1 -> 2
                else -> 1
            }
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        @Suppress("UNCHECKED_CAST")
        val item = holder as BaseVh<Book2?, ItemRvHomeBookBinding>
        when (item.itemViewType) {
            1 -> item.setData(items[position])
            else -> item.setData(null)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            1 -> {
                ItemRvHomeBookBinding.inflate(inflater).run { VhBook(this) }
            }

            2 -> {
                ItemRvHomeAddBinding.inflate(inflater).run { VhAdd(this) }
            }

            else -> createEmptyHolder(parent)
        }
    }

    fun setListener(li: HomeEventListener) {
        listener = li
    }

    inner class VhAdd(binding: ItemRvHomeAddBinding) : BaseVh<Book2, ItemRvHomeAddBinding>(binding) {

        /**
         * All of the add cell's setup runs here rather than in onBindData, and it returns false.
         */
        override fun shouldToggleVisibility(): Boolean {
            val b = binding
            b.viewFrame.apply {
                val params = layoutParams
                params.height = (itemWidth / 0.66216).toInt()
                layoutParams = params
            }

            // The listener is read at tap time, so one set later through setListener still takes
            // effect.
            b.root.setOnClickListener { listener?.onAddMoreClick() }
            return false
        }
    }

    inner class VhBook(binding: ItemRvHomeBookBinding) : BaseVh<Book2, ItemRvHomeBookBinding>(binding) {

        override fun onBindData(book: Book2) {
            val b = binding
            b.viewFrame.apply {
                val params = layoutParams
                params.height = (itemWidth / 0.66216).toInt()
                // Only a single column fixes the width; other span counts keep the width from the
                // inflated layout.
                when (spanCount) {
                    1 -> params.width = itemWidth.toInt()
                    else -> {}
                }
                layoutParams = params
            }
            Glide.with(context).load(book.book_cover).placeholder(R.mipmap.ic_img_default)
                .error(R.mipmap.ic_img_default).transform(RoundedCornersTransform(cache.dpToPx(5F), CornerType.ALL))
                .into(b.ivImg)
            when (book.new_update) {
                1 -> b.tvUpdate.setVisible()
                else -> b.tvUpdate.setInvisible()
            }
            when {
                // Any positive top_time marks the book as pinned.
                book.top_time > 0 -> b.ivTop.setVisible()
                else -> b.ivTop.setInvisible()
            }
            b.tvName.text = book.book_name
            when (book.last_read_chapter) {
                - 1 -> b.tvSchedule.text = context.getString(R.string.un_read)
                else -> {
                    // For example, index 9 of 10 chapters gives 100.0; index 10 of 10 would give
                    // 110.0, which is capped to 100.0.
                    var d = ((book.last_read_chapter + 1) * 100.0 / book.chapter_num).roundDecimal()
                    if (d > 100.0) d = 100.0
                    b.tvSchedule.text =
                        String.format(context.getString(R.string.read_y), d.toString()) + "%"
                    // A finished book hides the update badge even when new_update is 1.
                    if (d == 100.0) b.tvUpdate.setInvisible()
                }
            }
            // A locked book overrides cover, name and progress, and its badge is set gone rather
            // than invisible.
            if (book.locked == 1) {
                Glide.with(context).load(R.mipmap.ic_img_default).transform(
                    RoundedCornersTransform(cache.dpToPx(5F), CornerType.ALL)
                ).into(b.ivImg)
                b.tvName.text = context.getString(R.string.locked)
                b.tvSchedule.text = "-"
                b.tvUpdate.setGone()
            }
            when (this@HomeRvAdapter.isEditing) {
                true -> {
                    b.llSelect.setVisible()
                    when (book.deleteStatus) {
                        // An unselected book is shown as unselected; binding does not change the model.
                        0 -> b.ivSelect.setImageResource(R.mipmap.ic_un_choose)

                        else -> b.ivSelect.setImageResource(R.mipmap.ic_choose)
                    }
                    b.root.setOnClickListener(
                        MultiClickListener(book, b, this@HomeRvAdapter, 2)
                    )
                }

                else -> {
                    b.llSelect.setInvisible()
                    b.root.setOnClickListener(
                        MultiClickListener(book, this, this@HomeRvAdapter, 3)
                    )
                }
            }
            // The long-press handler is attached in both modes, always with mode 1.
            b.root.setOnLongClickListener(
                BookLongClickListener(this@HomeRvAdapter, this, book, 1)
            )
        }
    }
}
