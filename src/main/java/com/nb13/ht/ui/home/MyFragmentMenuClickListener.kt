/*
 * Handles taps on the my-page menu rows, where the position fixed at construction picks the
 * action. Most actions log a home_mine_click event and then open one of the fragment's dialogs, an
 * activity or a share chooser.
 */
package com.nb13.ht.ui.home

import android.content.Intent
import android.view.View
import com.nb13.ht.R
import com.nb13.ht.ui.h5.ShowH5Activity
import com.nb13.ht.ui.tool.FeedbackActivity
import analytics.Analytics
import app.prefs.AppSettings

internal class MyFragmentMenuClickListener(
    private val fragment: MyFragment,
    private val position: Int,
) : View.OnClickListener {
    override fun onClick(v: View) {
        // Position 0 does nothing, and any position above 6 or below 0 falls to the night-mode
        // branch.
        when (position) {
            0 -> {
                // no action
            }
            1 -> {
                //gender
                Analytics.logEvent("home_mine_click", mapOf("opt" to "gender"))
                // Dialogs are shown on the activity's fragment manager with the tag MyFragment, so
                // each branch needs the fragment attached, since requireActivity throws otherwise.
                fragment.genderDialog.show(fragment.requireActivity().supportFragmentManager,"MyFragment")
            }
            2 -> {
                //language
                Analytics.logEvent("home_mine_click", mapOf("opt" to "lang"))
                fragment.languageDialog.show(
                    fragment.requireActivity().supportFragmentManager,
                    "MyFragment"
                )
            }
            3 -> {
                //feedback
                Analytics.logEvent("home_mine_click", mapOf("opt" to "feedback"))
                fragment.startActivity(Intent(fragment.requireContext(), FeedbackActivity::class.java))
            }
            4 -> {
                //share
                val shareTitle = AppSettings.shareTitle ?: ""
                val pkg = AppSettings.sharePkg ?: ""
                // A null or empty stored title falls back to the share_app_content string, and a
                // null or empty package falls back to a fixed id. The title and the store link are
                // joined by a newline.
                val body = shareTitle.ifEmpty { fragment.getString(R.string.share_app_content) }+"\nhttps://play.google.com/store/apps/details?id=${pkg.ifEmpty { "YOUR_APP_PACKAGE" }}"
                try {
                    val sendIntent = Intent()
                    sendIntent.action = Intent.ACTION_SEND
                    sendIntent.putExtra(Intent.EXTRA_TEXT, body)
                    sendIntent.type = "text/plain"
                    // The body also serves as the chooser title. A launch failure is only printed,
                    // and the share event below is logged either way.
                    fragment.startActivity(Intent.createChooser(sendIntent, body))
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                Analytics.logEvent("home_mine_click", mapOf("opt" to "share"))
            }
            5 -> {
                //privacy
                Analytics.logEvent("home_mine_click", mapOf("opt" to "privacy"))
                fragment.startActivity(Intent(fragment.requireContext(), ShowH5Activity::class.java).also {
                    it.putExtra("arg1", "https://privacy.example/policy")
                })
            }
            6 -> {
                //cache
                Analytics.logEvent("home_mine_click", mapOf("opt" to "cache"))
                fragment.commConfigDialog.show(fragment.requireActivity().supportFragmentManager,"MyFragment")
            }
            else -> {
                //night
                Analytics.logEvent("home_mine_click", mapOf("opt" to "night"))
                fragment.dayNightDialog.show(fragment.requireActivity().supportFragmentManager,"MyFragment")
            }
        }
    }


}
