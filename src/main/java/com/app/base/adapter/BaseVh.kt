/*
 * Wraps a ViewBinding as a RecyclerView holder. setData stores the item, hides the root for a null
 * item and shows it otherwise unless shouldToggleVisibility returns false, then passes non-null
 * items to onBindData.
 */
package com.app.base.adapter

import android.content.Context
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.nb13.ht.help.cache.BookCacheManager

abstract class BaseVh<T, BD : ViewBinding>(bindingP: BD) : RecyclerView.ViewHolder(bindingP.root) {
    val binding: BD = bindingP
    val context: Context by lazy { bindingP.root.context }
    val cache by lazy { BookCacheManager.getInstance() }

    @JvmField
    var data: T? = null

    fun setData(itemData: T?) {
        data = itemData
        if (shouldToggleVisibility()) {
            if (null == itemData) {
                binding.root.visibility = View.GONE
            } else {
                binding.root.visibility = View.VISIBLE
            }
        }
        // A null item still overwrites data but skips onBindData, so the views keep what the
        // previous item bound.
        itemData ?: return
        onBindData(itemData)
    }

    protected open fun onBindData(data: T & Any) {
    }

    protected open fun shouldToggleVisibility() = true
}
