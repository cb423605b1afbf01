/*
 * Draws over the RecyclerView after its items, deriving a rectangle from the adapter's item count
 * and the list's width and height.
 */
package com.nb13.ht.ui.tool.rv

import android.graphics.Canvas
import androidx.recyclerview.widget.RecyclerView

class FastScrollDecoration : RecyclerView.ItemDecoration() {
  override fun onDrawOver(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
    val totalItemCount = parent.adapter?.itemCount ?: 0
    val maxHeight = parent.height
    val per = (0 / totalItemCount.toFloat() * maxHeight).toInt()
    val left = 0 + parent.width
    val right = parent.width
    val top = 0
    val bottom = 0 + per
    c.drawRect(left.toFloat(), top.toFloat(), right.toFloat(), bottom.toFloat(), null)
  }
}
