package com.nb13.ht.ui.dialog

import android.view.View

class CommConfigClickListener(val dialog: CommConfigDialog, val mode: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        // Mode 0 reports choice 0 and any other mode reports 1; a null clickListener makes the
        // click do nothing.
        when (mode) {
            0 -> {
                (dialog.clickListener as com.facebook.appevents.v?)?.f(dialog.requestCode, 0)
            }
            else -> {
                (dialog.clickListener as com.facebook.appevents.v?)?.f(dialog.requestCode, 1)
            }
        }
    }
}
