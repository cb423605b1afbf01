/*
 * Handles clicks on the read-end page. Kind 0 only closes the page. Any other kind logs an event,
 * opens MainActivity with its task cleared, and then closes the page.
 */
package com.zalratec.ui.book

import android.content.Intent
import android.view.View
import analytics.Analytics
import com.nb13.ht.ui.MainActivity

internal class ReadEndClickListener(
    private val activity: ReadEndActivity,
    private val kind: Int,
) : View.OnClickListener {
    override fun onClick(view: View) {
        when (kind) {
            // Closes this page only and returns to whatever is below it on the back stack.
            0 -> activity.finish()
            else -> {
                // This is logged before navigation, so the event is sent even if starting
                // MainActivity throws.
                Analytics.logEvent("read_enpage_click", mapOf("back" to "back"))
                val intent = Intent(activity, MainActivity::class.java).apply {
                    if ("main_go_23060701" != "main_go_23060701") {
                        addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    }
                    // CLEAR_TASK takes effect only together with NEW_TASK.
                    addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
                    putExtra("arg1", "main_go_23060701")
                }
                activity.startActivity(intent)
                activity.finish()
            }
        }
    }
}
