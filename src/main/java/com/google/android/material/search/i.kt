/*
 * Reacts to edits in a search field by branching on the mode number fixed at construction. Mode 0
 * only toggles a view's visibility as text appears or disappears. Every other mode swaps the
 * search icon and, when the text differs from the current keyword, starts an async lookup whose
 * result goes to a SearchInputUpdater. The callback is cast to the concrete type each mode
 * expects, so a mismatched pairing fails with ClassCastException at the first edit.
 */
package com.google.android.material.search

import android.text.Editable
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.View
import com.nb13.ht.R
import com.nb13.ht.help.CallbackHandler
import com.nb13.ht.help.ScopedTask
import com.nb13.ht.ui.home.EmptyErrorHandler
import com.nb13.ht.ui.home.SearchActivity
import com.nb13.ht.ui.home.SearchDropCoroutine
import com.nb13.ht.ui.home.SearchInputUpdater

/**
 * Text watcher shared by [SearchView] (mode 0) and [SearchActivity] (any other mode).
 */
class i(callback: KeyEvent.Callback, mode: Int) : TextWatcher {

    @JvmField
    val a: Int = mode

    @JvmField
    val b: KeyEvent.Callback = callback

    override fun beforeTextChanged(charSequence: CharSequence?, start: Int, count: Int, after: Int) {}
    override fun onTextChanged(charSequence: CharSequence, start: Int, before: Int, count: Int) {
        when (a) {
            0 -> {
                val view = b as SearchView
                view.k.setVisibility(if (charSequence.length > 0) View.VISIBLE else View.GONE)
            }
            else -> {}
        }
    }

    override fun afterTextChanged(editable: Editable?) {
        when (a) {
            0 -> {}
            else -> {
                val view = b as SearchActivity
                // A set isSearching flag swallows exactly one change and clears itself, so the
                // next edit is handled normally.
                if (view.isSearching) {
                    view.isSearching = false
                    return
                }
                if (editable == null || editable.length == 0) {
                    view.getViewBinding().ivSearch.setImageResource(R.mipmap.ic_search)
                } else {
                    view.getViewBinding().ivSearch.setImageResource(R.mipmap.ic_close2)
                    // When the text equals the current keyword, no new task is started and only
                    // the icon changes.
                    if (view.keyword != editable.toString()) {
                        val keyword = editable.toString()
                        // Start a task for the new keyword and attach its success and error callbacks
                        val task: ScopedTask<*> = ScopedTask.async(block = SearchDropCoroutine(keyword, null))
                        task.successCallback = CallbackHandler(null, SearchInputUpdater(view, null))
                        task.errorCallback = CallbackHandler(null, EmptyErrorHandler(null))
                    }
                }
            }
        }
    }
}
