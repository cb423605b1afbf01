/*
 * Subclasses DiffUtil.Callback, the contract DiffUtil queries for old and new list sizes, item
 * identity, content equality and change payloads while it computes list updates.
 */
package com.app.base.adapter

import androidx.recyclerview.widget.DiffUtil

class ItemsDiffCallback : DiffUtil.Callback() {
    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        throw NullPointerException()
    }

    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        throw NullPointerException()
    }

    override fun getChangePayload(oldItemPosition: Int, newItemPosition: Int): Any? {
        throw NullPointerException()
    }

    override fun getNewListSize(): Int {
        throw NullPointerException()
    }

    override fun getOldListSize(): Int {
        throw NullPointerException()
    }
}
