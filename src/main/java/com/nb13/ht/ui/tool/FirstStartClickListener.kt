/*
 * Handles taps on the first-start screen, with one listener per control, each built with a fixed
 * code. A tap either opens the privacy page in ShowH5Activity or passes a language or gender
 * choice back to the owning FirstStartActivity.
 */
package com.nb13.ht.ui.tool

import android.content.Intent
import android.view.View
import analytics.Analytics
import com.nb13.ht.ui.h5.ShowH5Activity

class FirstStartClickListener(val firstStartActivity: FirstStartActivity, val code: Int) :
        View.OnClickListener {
    override fun onClick(v: View?) {
        val activity = firstStartActivity
        // Code 0 opens the privacy page. Codes 1 and 2 pick traditional and simplified Chinese,
        // code 3 picks man and any other code woman.
        when (code) {
            0 -> {
                // Only the privacy tap logs an analytics event; the language and gender taps send
                // none.
                Analytics.logEvent("newuser_page_click", mapOf("opt" to "policy"))
                val intent = Intent(activity, ShowH5Activity::class.java);
                intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                intent.putExtra("arg1", "https://policy.example/privacy")
                activity.startActivity(intent)
            }
            1 -> {
                activity.setTraditionalChinese(true)
            }
            2 -> {
                activity.setTraditionalChinese(false)
            }
            3 -> {
                activity.setGender(true)
            }
            else -> {
                activity.setGender(false)
            }
        }
    }
}
