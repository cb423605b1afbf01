/*
 * Handles a long press on a book item. Type 0 casts to HomeHistoryRvAdapter and its VhBook, and
 * any other type casts to HomeRvAdapter. Either branch passes the listener the item's ivTop view,
 * the book and the holder's current binding position. Passing a mismatched adapter or holder
 * throws ClassCastException.
 */
package ui.home.listeners

import android.view.View
import com.app.base.adapter.BaseRvAdapter
import com.app.base.adapter.BaseVh
import com.nb13.ht.data.entities2.Book2
import com.nb13.ht.ui.adapter.HomeHistoryRvAdapter
import com.nb13.ht.ui.adapter.HomeRvAdapter

class BookLongClickListener(
    val adapter: BaseRvAdapter<*>,
    val viewHolder: BaseVh<*, *>,
    val book: Book2,
    val type: Int
) : View.OnLongClickListener {

    override fun onLongClick(v: View?): Boolean {
        when (type) {
            0 -> longClickShelf(adapter as HomeHistoryRvAdapter, viewHolder as HomeHistoryRvAdapter.VhBook)
            else -> longClickHistory(adapter as HomeRvAdapter, viewHolder as HomeRvAdapter.VhBook)
        }
        // Returning true consumes the long press, so the view does not also deliver a normal
        // click.
        return true
    }

    private fun longClickShelf(adapter: HomeHistoryRvAdapter, vh: HomeHistoryRvAdapter.VhBook) {
        adapter.listener?.showBookOptions(vh.binding.ivTop, book, vh.bindingAdapterPosition)
    }

    private fun longClickHistory(adapter: HomeRvAdapter, vh: HomeRvAdapter.VhBook) {
        adapter.listener?.onBookMenuClick(vh.binding.ivTop, book, vh.bindingAdapterPosition)
        // Only the HomeRvAdapter branch logs analytics, using the book's id.
        analytics.Analytics.logEvent("home_record_edit_show", mapOf("bookid" to book.id))
    }
}
