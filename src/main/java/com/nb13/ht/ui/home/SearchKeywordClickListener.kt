/*
 * Runs a search when a keyword item is clicked, after casting the model to String. The type given
 * at construction decides how the search box and keyword are refilled and which analytics event is
 * logged.
 */
package com.nb13.ht.ui.home

import app.prefs.AppSettings
import app.util.AppContextHolder
import com.app.base.adapter.ItemClickListener
import analytics.Analytics

internal class SearchKeywordClickListener(
    private val activity: SearchActivity,
    private val type: Int,
) : ItemClickListener {

    override fun onItemClick(position: Int, model: Any) {
        when (type) {
            // Every type casts the model to String, so a non-string item throws
            // ClassCastException.
            0 -> handleKeyword(model as String)
            1 -> handleKeyword(model as String)
            else -> handleKeyword(model as String)
        }
    }

    fun handleKeyword(q: String) {
        when (type) {
            0 -> {
                activity.keyword = ""
                // The keyword is cleared before performSearch. Only when languageSetting is 1 is
                // it then set to the chinaToTW form, which is shown in etBack with the cursor at
                // its end.
                activity.performSearch(q, false)
                Analytics.logEvent("search_click", mapOf("key" to q))
                if (AppSettings.languageSetting == 1) {
                    val v = AppContextHolder.chinaToTW(q)
                    activity.isSearching = true
                    activity.binding.etBack.setText(v)
                    activity.binding.etBack.setSelection(v.length)
                    activity.keyword = v
                }
            }
            // Type 1 puts the raw text into etBack and keyword, with no analytics and no
            // conversion.
            1 -> {
                activity.performSearch(q, false)
                activity.binding.etBack.setText(q)
                activity.binding.etBack.setSelection(q.length)
                activity.keyword = q
            }
            else -> {
                activity.keyword = ""
                activity.performSearch(q, false)
                Analytics.logEvent("search_hotkey_click", mapOf("key" to q))
                if (AppSettings.languageSetting == 1) {
                    val v = AppContextHolder.chinaToTW(q)
                    activity.isSearching = true
                    activity.binding.etBack.setText(v)
                    activity.binding.etBack.setSelection(v.length)
                    activity.keyword = v
                }
            }
        }
    }
}
