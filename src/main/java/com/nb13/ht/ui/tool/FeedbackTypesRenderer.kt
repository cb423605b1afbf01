/*
 * Turns the loaded feedback types into pill-shaped TextViews inside the flex container. It marks
 * the first one as selected and stores it as the activity's current feedback, then wires the
 * submit button. Each view gets a ClickActionListener carrying its index and type.
 */
package com.nb13.ht.ui.tool

import kotlinx.coroutines.CoroutineScope
import android.view.Gravity
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.app.base.adapter.ClickActionListener
import com.nb13.ht.R
import com.nb13.ht.data.net.FeedBack

class FeedbackTypesRenderer(private val activity: FeedbackActivity) : suspend (CoroutineScope, List<FeedBack>) -> Unit {
    override suspend fun invoke(scope: CoroutineScope, types: List<FeedBack>) = render(types)

    suspend fun render(types: List<FeedBack>) {

        // An empty list closes the screen.
        if (types.isEmpty()) {
            activity.finish()
        }
        // The same dp values serve as both margins and padding: 16 dp horizontally and 9 dp
        // vertically.
        val rightLeftMargin = activity.cache.dp2px(16.0f)
        val topBottomMargin = activity.cache.dp2px(9.0f)
        var index = 0
        // A value of -2 is WRAP_CONTENT for width and height. This single params object is filled
        // in and assigned to every view.
        val ll = ViewGroup.MarginLayoutParams(-2, -2)

        types.forEach {

            val tv = TextView(activity)
            ll.topMargin = topBottomMargin
            ll.bottomMargin = topBottomMargin
            ll.leftMargin = rightLeftMargin
            ll.rightMargin = rightLeftMargin
            tv.layoutParams = ll
            tv.setPadding(rightLeftMargin, topBottomMargin, rightLeftMargin, topBottomMargin)
            tv.gravity = Gravity.CENTER
            tv.minWidth = 55
            tv.text = it.report_name
            tv.textSize = 16f
            tv.isSingleLine = true

            // With three types, only index 0 gets c5 text and the c6_r50 background and becomes
            // activity.feedback. Indices 1 and 2 get c2 and c18_r50.
            if (index == 0) {
                activity.feedback = it
                tv.setTextColor(ContextCompat.getColor(activity, R.color.c5))
                tv.setBackgroundResource(R.drawable.c6_r50)
            } else {
                tv.setTextColor(ContextCompat.getColor(activity, R.color.c2))
                tv.setBackgroundResource(R.drawable.c18_r50)
            }

            tv.setOnClickListener(ClickActionListener(index, activity, it, 5))
            activity.getViewBinding().flex.addView(tv)
            index++
        }

        // The submit button is wired after the loop with FeedbackClickListener type 1, the submit
        // path.
        activity.getViewBinding().tvSubmit.setOnClickListener(FeedbackClickListener(activity, 1))
    }


}
