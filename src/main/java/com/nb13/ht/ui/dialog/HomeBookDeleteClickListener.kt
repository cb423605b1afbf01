/*
 * Forwards a delete-dialog option tap to its listener: 0 or 1 unchanged, any other index as 2.
 * Without a listener nothing happens.
 */
package com.nb13.ht.ui.dialog

import android.view.View

class HomeBookDeleteClickListener(
    private val dialog: HomeBookDeleteDialog,
    private val index: Int
) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (index) {
            0 -> dialog.clickListener?.onOptionSelected(0)
            1 -> dialog.clickListener?.onOptionSelected(1)
            else -> dialog.clickListener?.onOptionSelected(2)
        }
    }
}
