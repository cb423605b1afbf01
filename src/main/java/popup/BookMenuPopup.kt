package popup

import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import com.nb13.ht.R
import com.nb13.ht.data.entities2.Book2
import com.nb13.ht.utils.ViewTintUtils

/**
 * The shelf menus. kind 0: a book's menu (pin, delete, info); kind 1: the "more" menu (sort, manage,
 * refresh). mode 1 is the reading history, which has no pin, sort or refresh.
 */
class BookMenuPopup(context: Context, mode: Int, kind: Int = 0) {
    val contentView: View = LayoutInflater.from(context)
        .inflate(if (kind == 0) R.layout.popu_book_item_menu else R.layout.popu_book_right_menu, null)
    val popupWindow = PopupWindow(contentView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true)
    private val items = listOf(R.id.tv_1, R.id.tv_2, R.id.tv_3).map { contentView.findViewById<View>(it) }

    init {
        if (mode == 1) {
            items[0].visibility = View.GONE
            if (kind == 1) items[2].visibility = View.GONE
        }
        contentView.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED)
    }

    fun setListener(listener: OnPopupItemClickListener) {
        items.forEachIndexed { index, v -> v.setOnClickListener { listener.onItemClick(index) } }
    }

    fun show(anchor: View, book: Book2) {
        val loc = ViewTintUtils.computePopupPosition(anchor, contentView)
        popupWindow.showAtLocation(anchor, Gravity.TOP or Gravity.END, loc[0], loc[1])
    }
}
