package com.nb13.ht.ui.tool

import android.content.Intent
import android.view.View
import com.nb13.ht.ui.h5.ShowH5Activity

class FirstStartClickListener(val firstStartActivity: FirstStartActivity, val code: Int) :
        View.OnClickListener {
    override fun onClick(v: View?) {
        val activity = firstStartActivity
        // Code 0 opens the privacy page. Codes 1 and 2 set gender true and false. Code 3 enables
        // traditional Chinese, and any other code disables it.
        when (code) {
            0 -> {
                analysis("newuser_page_click", mapOf("opt" to "policy"))
                val intent = Intent(activity, ShowH5Activity::class.java);
                intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                intent.putExtra("arg1", "https://policy.example/privacy")
                activity.startActivity(intent)
            }
            1 -> {
                activity.setGender(true)
            }
            2 -> {
                activity.setGender(false)
            }
            3 -> {
                activity.setTraditionalChinese(true)
            }
            else -> {
                activity.setTraditionalChinese(false)
            }
        }
    }
}
