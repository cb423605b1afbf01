/*
 * Abstract adapter base for non-null items of type ITEM bound through a ViewBinding type VB, using
 * ItemViewHolder as its holder. Every RecyclerView.Adapter override it declares is final, so
 * subclasses cannot replace holder creation, binding, counting or view types. When attached to a
 * RecyclerView with a GridLayoutManager, it replaces that manager's span lookup, leaving other
 * layout managers untouched.
 */
package com.app.base.adapter

import android.os.Handler
import android.os.Looper
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding

abstract class RecyclerAdapter<ITEM : Any, VB : ViewBinding> : RecyclerView.Adapter<ItemViewHolder>() {

    final override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        if (recyclerView.layoutManager is GridLayoutManager) {
            (recyclerView.layoutManager as GridLayoutManager).spanSizeLookup =
                object : GridLayoutManager.SpanSizeLookup() {
                    // Every position gets one span whatever its view type, so with spanCount 4
                    // each row holds four items.
                    override fun getSpanSize(position: Int): Int {
                        getItemViewType(position)
                        return 1
                    }
                }
        }
    }

    final override fun getItemViewType(position: Int): Int {
        throw NullPointerException()
    }

    final override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder {
        throw NullPointerException()
    }

    final override fun onViewAttachedToWindow(holder: ItemViewHolder) {
        super.onViewAttachedToWindow(holder)
        holder.layoutPosition
        throw NullPointerException()
    }

    final override fun onBindViewHolder(holder: ItemViewHolder, position: Int) {
    }

    final override fun onBindViewHolder(holder: ItemViewHolder, position: Int, payloads: MutableList<Any>) {
        holder.layoutPosition
        throw NullPointerException()
    }

    final override fun getItemCount(): Int {
        throw NullPointerException()
    }

    companion object {
        private val handler by lazy { Handler(Looper.getMainLooper()) }
    }
}
