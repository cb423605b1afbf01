package expandable

import android.graphics.drawable.Drawable
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View
import com.nb13.ht.ui.widget.ExpandableTextView

/**
 * The expand/collapse button of [view]: drawn in the button colour and size, a tap flips the state.
 */
class ExpandClickSpan(
    private val view: ExpandableTextView,
    val text: String,
    val icon: Drawable?,
    private val paint: TextPaint
) : ClickableSpan() {
    override fun onClick(widget: View) {
        view.isExpanded = !view.isExpanded
        view.updateText(true)
    }

    override fun updateDrawState(ds: TextPaint) {
        ds.color = view.expandCollapseTextColor
        ds.textSize = paint.textSize
        ds.isUnderlineText = false
    }
}
