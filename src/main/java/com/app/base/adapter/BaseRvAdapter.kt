/*
 * Keeps a list of items for a RecyclerView and wires row clicks for subclasses that bind the rows.
 * addItems appends and notifies only the inserted range, while setData and clearItems replace or
 * empty the list and refresh everything. The attach and detach callbacks track the current
 * RecyclerView, so the append and clear paths can set its item animator's change duration only
 * while attached. onBindViewHolder attaches a ClickActionListener with action 0, which reads the
 * clicked item from items by position. A subclass that overrides onBindViewHolder keeps this
 * wiring only by calling super.
 */
package com.app.base.adapter

import android.content.Context
import android.view.LayoutInflater
import androidx.recyclerview.widget.RecyclerView
import com.nb13.ht.help.cache.BookCacheManager

abstract class BaseRvAdapter<T>(val context: Context) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Public mutable list that ClickActionListener indexes by position; changing it directly skips
     * every notification, so the adapter methods below are the way to keep the view in sync.
     */
    @JvmField
    val items: ArrayList<T> = ArrayList()

    /**
     * Non-null only between onAttachedToRecyclerView and onDetachedFromRecyclerView, so the
     * animator tweaks in addItems and clearItems do nothing while detached.
     */
    private var recyclerView: RecyclerView? = null

    internal var itemClickListener: ItemClickListener? = null
    protected val inflater: LayoutInflater = LayoutInflater.from(context)
    /**
     * BookCacheManager.getInstance() runs on the first read of cache, not at construction.
     */
    protected val cacheHolder = lazy { BookCacheManager.getInstance() }

    val cache: BookCacheManager get() = cacheHolder.value

    fun setOnItemClickListener(itemClickListener: ItemClickListener) {
        this.itemClickListener = itemClickListener
    }

    // 追加数据并刷新追加的区间
    fun addItems(items: List<T>?) {
        // A null list changes nothing and sends no notification; an empty list notifies a
        // zero-length range.
        if (null == items) {
            return
        }
        recyclerView?.itemAnimator?.changeDuration = 255
        // Read before addAll, because the old size is the position of the first appended row.
        val preSize: Int = this.items.size
        this.items.addAll(items)
        // items here is the argument, so with 10 existing and 5 added, positions 10 to 14 are
        // notified as inserted.
        notifyItemRangeInserted(preSize, items.size)
    }

    // 替换全部数据
    fun setData(items: List<T>?) {
        // Unlike addItems, a null argument still clears the list, leaving the adapter empty.
        this.items.clear()
        items?.let { this.items.addAll(it) }
        notifyDataSetChanged()
    }

    fun clearItems() {
        // On an empty list nothing is touched and no refresh is sent.
        if (items.size > 0) {
            recyclerView?.itemAnimator?.changeDuration = 255
            items.clear()
            notifyDataSetChanged()
        }
    }

    override fun getItemCount(): Int {
        return items.size
    }

    final override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        this.recyclerView = recyclerView
    }

    final override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
        super.onDetachedFromRecyclerView(recyclerView)
        this.recyclerView = null
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        itemClickListener?.let { itemClickListener ->
            holder.itemView.setOnClickListener(ClickActionListener(position, itemClickListener, this@BaseRvAdapter, 0))
        }

        // 长按直接消费事件
        holder.itemView.setOnLongClickListener {
            true
        }
    }

    /**
     * Accepts null, so later binds attach no click listener, though views bound earlier keep their
     * old ClickActionListener.
     */
    fun setMOnItemClickListener(c1: ItemClickListener?) {
        itemClickListener = c1
    }


    // 没用
    fun setMOnItemLongClickListener(itemType: AdapterItemType?) {
    }

    // 没用
    fun setOnItemLongClickListener(listener: AdapterItemType) {
    }

    // 没用
    fun setMOnRvLoadingListener(marker: AdapterMarker?) {
    }

    // 没用
    fun setRvLoadingListener(listener: AdapterMarker) {
    }

}
