package com.nb13.ht.ui.dialog

import android.view.View

class CommDialogClickListener(val dialog: CommConfigDialog, val mode: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        // Mode 0 reports choice 0 and any other mode reports 1; a null clickListener makes the
        // click only close the dialog.
        when (mode) {
            0 -> {
                dialog.clickListener?.onChoose(0)
            }
            else -> {
                dialog.clickListener?.onChoose(1)
            }
        }
        dialog.dismiss()
    }
}
