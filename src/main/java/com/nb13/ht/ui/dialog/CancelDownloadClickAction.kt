package com.nb13.ht.ui.dialog

import android.widget.ImageView

class CancelDownloadClickAction(private val dialog: DownloadTTSApkDialog) : (ImageView) -> Unit {
    override   fun invoke(view: ImageView) {

        // isStop is set before dismiss, so it is already true when the dialog closes.
        dialog.isStop = true

        android.support.v4.media.b_2.v("opt", "cancel", "read_listen_down_click")
        dialog.dismiss()
    }
}
