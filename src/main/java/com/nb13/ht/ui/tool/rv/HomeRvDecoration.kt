package com.nb13.ht.ui.tool.rv

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

class HomeRvDecoration : RecyclerView.ItemDecoration() {
  override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
    // Views without an adapter position (NO_POSITION, -1) skip the throw and get the default zero
    // offsets from super.
    if (parent.getChildAdapterPosition(view) >= 0) {
      parent.getChildAdapterPosition(view)
      // Every view bound to an adapter position ends in a NullPointerException
      throw NullPointerException()
    }
    super.getItemOffsets(outRect, view, parent, state)
  }
}
