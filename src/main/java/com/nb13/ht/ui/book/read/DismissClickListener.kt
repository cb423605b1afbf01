/*
 * Closes the given PopupWindow on click; every kind value leads to the same dismiss() call, so
 * kind does not change behavior.
 */
package com.nb13.ht.ui.book.read

import android.view.View
import android.widget.PopupWindow

class DismissClickListener(private val window: PopupWindow, private val kind: Int) : View.OnClickListener {

    override fun onClick(view: View?) {
        when (kind) {
            0 -> {
                window.dismiss()
            }

            1 -> {
                window.dismiss()
            }

            else -> {
                window.dismiss()
            }
        }
    }
}
