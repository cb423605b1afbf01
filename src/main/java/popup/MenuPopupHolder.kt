/*
 * Inflates the reader's more-menu layout into a focusable, wrap-content PopupWindow. It is
 * measured once up front, so callers can read its size to place it before showing. setListener
 * maps the three rows to indices.
 */
package popup

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import com.nb13.ht.R

/**
 * The reader's "more" menu: item 0 caches chapters, 1 reports a problem, 2 refreshes the catalog.
 */
class MenuPopupHolder(activity: Activity) {
    val view: View = activity.layoutInflater.inflate(R.layout.popu_book_read_book, null)
    val popupWindow = PopupWindow(view, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true)

    init {
        view.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED)
    }

    fun setListener(listener: OnPopupItemClickListener) {
        // The index follows list order, so tv_1 gives 0; a tap does not dismiss the popup here.
        listOf(R.id.tv_1, R.id.tv_2, R.id.tv_3).forEachIndexed { index, id ->
            view.findViewById<View>(id).setOnClickListener { listener.onItemClick(index) }
        }
    }
}
