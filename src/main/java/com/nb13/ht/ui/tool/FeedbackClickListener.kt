/*
 * Handles the feedback screen's buttons: type 0 closes the screen and any other type submits
 * feedback. Submission needs a selected feedback type and non-empty text, and an empty text box
 * shows a toast instead.
 */
package com.nb13.ht.ui.tool

import android.view.View
import app.util2.AppUtils
import com.nb13.ht.R
import com.nb13.ht.utils.ToastUtils

class FeedbackClickListener(private val activity: FeedbackActivity,private val type:Int) : View.OnClickListener{
    override fun onClick(view: View) {
        when(type){
            0 -> {
                activity.finish()
            }
            else -> {
                // FeedbackTypesRenderer sets feedback to the first rendered type, so it stays null
                // until types have been shown.
                if (activity.feedback == null) {
                    return
                } else {
                    if (
                        activity.getViewBinding().et.text
                            .toString()
                            .isEmpty()
                    ) {

                        ToastUtils.showToast(
                            activity,
                            activity.getString(R.string.feedback_ques_content)
                        )
                    } else {
                        // SubmitFeedback runs through AppUtils.launch, and its result or error
                        // goes to the activity's success or failure callback.
                        AppUtils.launch { activity.SubmitFeedback() }
                            .onSuccess { activity.FeedbackSubmitSuccess(it) }
                            .onError { activity.FeedbackSubmitFailure(it) }
                    }
                }
            }

        }

    }

}
