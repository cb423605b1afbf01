/*
 * Item click callback plus two empty marker interfaces for adapters.
 */
package com.app.base.adapter

interface ItemClickListener {
    fun onItemClick(position: Int, data: Any)
}

interface AdapterItemType

interface AdapterMarker
