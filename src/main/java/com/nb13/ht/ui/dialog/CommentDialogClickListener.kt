/*
 * Handles each click in the rating dialog, where mode picks the action: 0 closes and logs, 1 to 5
 * set star ratings 0 to 4, and any other value submits. Submitting needs a chosen rating; rating
 * 4, shown as five stars, starts the in-app review flow, while lower ratings open
 * FeedbackActivity, both logged with star as rating plus one.
 */
package com.nb13.ht.ui.dialog

import analytics.Analytics
import android.content.Intent
import android.view.View
import com.nb13.ht.R
import com.nb13.ht.ui.tool.FeedbackActivity
import com.nb13.ht.utils.ToastUtils
import app.prefs.AppSettings

class CommentClickListener(
    val dialog: CommentDialog,
    val mode: Int,
) : View.OnClickListener {
    override fun onClick(view: View) {
        when (mode) {
            0 -> {
                dialog.dismiss()
                Analytics.logEvent("dig_praise_click",
                    mapOf("opt" to "close"))
            }
            1 -> { dialog.setRating(0) }
            2 -> { dialog.setRating(1) }
            3 -> { dialog.setRating(2) }
            4 -> { dialog.setRating(3) }
            5 -> { dialog.setRating(4) }
            else -> {
                // -1 means no star is chosen yet; the dialog stays open and only a toast is shown.
                if (dialog.mStarRating == -1) {
                    ToastUtils.toastOnFragment(dialog,
                        dialog.getString(R.string.ple_click_star))
                    return
                }
                // Set only on a rated submit, before either branch runs.
                AppSettings.lastCommentTime = -1L
                if (dialog.mStarRating == 4) {
                    val task = dialog.reviewManager.value.requestReviewFlow()
                    task.addOnCompleteListener(androidx.core.view.inputmethod.ForwardingCallback(dialog, 23))
                    // 五分好评
                    Analytics.logEvent("dig_praise_click",
                        mapOf("opt" to "open_gp", "star" to dialog.mStarRating + 1))
                } else {
                    dialog.startActivity(Intent(dialog.requireContext(), FeedbackActivity::class.java))
                    // 1,2,3,4分反馈
                    Analytics.logEvent("dig_praise_click",
                        mapOf("opt" to "feedback", "star" to dialog.mStarRating + 1))
                }
                dialog.dismiss()
            }
        }
    }
}
