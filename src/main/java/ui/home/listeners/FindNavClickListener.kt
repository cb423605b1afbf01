/*
 * Handles clicks on the find-tab navigation entries. Type 0 opens ClassificationActivity, type 1
 * opens RankActivity, and any other value opens DailySelectionActivity. Each branch reads the
 * holder's isFullWidth flag, logs "home_find_click" with an opt string chosen by that flag, and
 * starts the activity with the same flag as the "arg1" extra.
 */
package ui.home.listeners

import analytics.Analytics
import android.content.Intent
import android.view.View
import com.nb13.ht.ui.adapter.FindBookVh2
import com.nb13.ht.ui.classification.ClassificationActivity
import com.nb13.ht.ui.rank.DailySelectionActivity
import com.nb13.ht.ui.rank.RankActivity

class FindNavClickListener(
    val viewHolder: FindBookVh2,
    val type: Int
) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (type) {
            0 -> {
                val isNan = viewHolder.isFullWidth
                // For example, isFullWidth true gives "tab_nan_cate" and false gives
                // "tab_nv_cate".
                val opt = if (isNan) "tab_nan_cate" else "tab_nv_cate"
                Analytics.logEvent("home_find_click", mapOf("opt" to opt))
                val ctx = viewHolder.context
                ctx.startActivity(
                    Intent(ctx, ClassificationActivity::class.java).apply {
                        // The holder's context may not be an Activity, and starting an activity
                        // from such a context needs FLAG_ACTIVITY_NEW_TASK.
                        addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                        putExtra("arg1", isNan)
                    }
                )
            }

            1 -> {
                val isNan = viewHolder.isFullWidth
                // Same pattern as the category branch, with the "rank" suffix.
                val opt = if (isNan) "tab_nan_rank" else "tab_nv_rank"
                Analytics.logEvent("home_find_click", mapOf("opt" to opt))
                val ctx = viewHolder.context
                ctx.startActivity(
                    Intent(ctx, RankActivity::class.java).apply {
                        addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                        putExtra("arg1", isNan)
                    }
                )
            }

            else -> {
                val isNan = viewHolder.isFullWidth
                // The fallback branch covers every type other than 0 and 1.
                val opt = if (isNan) "tab_nan_pop_select" else "tab_nv_pop_select"
                Analytics.logEvent("home_find_click", mapOf("opt" to opt))
                val ctx = viewHolder.context
                ctx.startActivity(
                    Intent(ctx, DailySelectionActivity::class.java).apply {
                        addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                        putExtra("arg1", isNan)
                    }
                )
            }
        }
    }
}
