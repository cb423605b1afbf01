/*
 * Builds the screen-on menu in code as a vertical list of five rows, each paired with a
 * screenOnType value. The current value is coloured c2 and the others c12. A tap writes the value
 * to ReadSettings, then tells the listener and dismisses, so the listener already sees the new
 * setting. show measures the content and places the list above the anchor, aligned to its end.
 */
package popup

import android.content.Context
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.PopupWindow
import android.widget.TextView
import androidx.core.content.ContextCompat
import app.prefs.ReadSettings
import callback.ScreenLockCallback
import com.nb13.ht.R

/**
 * Screen-on choices under the reader menu's screen setting; the pick is stored in
 * ReadSettings.screenOnType and passed to the listener.
 */
class ReadSettingsPopup(context: Context) : PopupWindow(context) {
    private var listener: ScreenLockCallback? = null

    init {
        val list = LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            setBackgroundResource(R.drawable.c5_r8)
        }
        val pad = (12 * context.resources.displayMetrics.density).toInt()
        // The pairs are -1 for never off, 0 for unspecified, and 1, 2 and 3 for 5, 15 and 60
        // minutes.
        listOf(
            -1 to R.string.never_turn_off_screen, 0 to R.string.screen_unspecified,
            1 to R.string.min_5, 2 to R.string.min_15, 3 to R.string.min_60
        ).forEach { (type, text) ->
            list.addView(TextView(context).apply {
                setText(text)
                setPadding(pad * 2, pad, pad * 2, pad)
                // The highlight is chosen once, at construction, from the setting as it stood
                // then.
                setTextColor(ContextCompat.getColor(context, if (type == ReadSettings.screenOnType) R.color.c2 else R.color.c12))
                setOnClickListener {
                    ReadSettings.screenOnType = type
                    listener?.onScreenLockChanged(type)
                    dismiss()
                }
            })
        }
        contentView = list
        width = ViewGroup.LayoutParams.WRAP_CONTENT
        height = ViewGroup.LayoutParams.WRAP_CONTENT
        isFocusable = true
        isOutsideTouchable = true
        // A null background leaves the rounded list drawable as the only visible frame.
        setBackgroundDrawable(null)
    }

    fun setListener(listener: ScreenLockCallback) {
        this.listener = listener
    }

    fun show(anchor: View) {
        contentView.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED)
        // The negative y offset lifts the drop-down from below the anchor to above it. For
        // example, a 48px anchor and a 300px list give -348.
        showAsDropDown(anchor, 0, -anchor.height - contentView.measuredHeight, Gravity.END)
    }
}
