/*
 * Handles clicks on the search screen, with kind choosing the action. Kind 0 backs out of state 2
 * to state 0 and reloads, or finishes from any other state. Kind 1 reloads and logs a search_click
 * event, kind 2 clears stored search history and redraws it, and any other kind clears the query
 * field.
 */
package com.nb13.ht.ui.home

import analytics.Analytics
import android.view.View
import com.nb13.ht.base.AppStorage
import app.prefs.UserPrefs

class SearchClickListener(private val activity: SearchActivity, val kind: Int) : View.OnClickListener {
    override fun onClick(v: View) {
        when (kind) {
            0 -> {
                if (activity.state == 2) {
                    activity.binding.etBack.setText("")
                    activity.setState(0)
                    activity.loadInitialData()
                } else {
                    activity.finish()
                }
            }
            1 -> {
                activity.loadInitialData()
                // The event carries the current keyword and a fixed refresh value.
                Analytics.logEvent("search_click", mapOf(
                    "key" to activity.keyword,
                    "refresh" to "更新",
                ))
            }
            2 -> {
                // Setting the stored history to null clears it before refreshHistory redraws the
                // list.
                UserPrefs.searchHistory = null
                activity.refreshHistory()
            }
            else -> {
                // Empty input does nothing. Otherwise ShowKeyboardTask runs 200 ms after the text is
                // cleared.
                val isEmpty = activity.binding.etBack.text.isNullOrEmpty()
                if (!isEmpty) {
                    activity.binding.etBack.setText("")
                    AppStorage.mainHandler.postDelayed(
                        ShowKeyboardTask(activity.binding, 1),
                        200L
                    )
                }
            }
        }
    }
}
