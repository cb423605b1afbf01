package com.nb13.ht.ui.test

import android.view.View
import android.view.ViewGroup
import com.nb13.ht.R

/**
 * Wires the in-page preview of the delete-old-app popup: its close and go buttons take the preview off the page.
 */
object PopupDeleteAppManager2 {
    fun bind(root: View) {
        val remove = View.OnClickListener { (root.parent as? ViewGroup)?.removeView(root) }
        root.findViewById<View>(R.id.iv_close).setOnClickListener(remove)
        root.findViewById<View>(R.id.tv_go).setOnClickListener(remove)
    }
}
