/*
 * Click listener tied to a SelectActionBar that branches on dir into three cases: 0, 1 and any
 * other value.
 */
package com.nb13.ht.ui.widget

import android.view.View

class SelectActionBarClickListener(private val actionBar: SelectActionBar, private val dir: Int) : View.OnClickListener {
    // None of the buttons performs an action
    override fun onClick(v: android.view.View) {
        when (dir) {
            0 -> {
            }
            1 -> {
            }
            else -> {
            }
        }
    }
}
