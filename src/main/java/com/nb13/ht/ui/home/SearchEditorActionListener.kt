/*
 * Runs a search with the query field's current text when the keyboard's search action fires.
 */
package com.nb13.ht.ui.home

import android.view.KeyEvent
import android.view.inputmethod.EditorInfo
import android.widget.TextView

class SearchEditorActionListener(private val activity: SearchActivity) : TextView.OnEditorActionListener {
    override fun onEditorAction(v: TextView, actionId: Int, event: KeyEvent?): Boolean {
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            activity.performSearch(activity.binding.etBack.text.toString(), false)
        }
        // Returns true for every action, so the event counts as handled even when no search ran.
        return true
    }
}
