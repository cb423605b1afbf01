/*
 * A LinearLayout callback that ignores its argument and does nothing.
 */
package com.nb13.ht.ui.book.read

import android.widget.LinearLayout

object LinearLayoutNoOp : (LinearLayout) -> Unit {
    override fun invoke(it: LinearLayout) {}
}
