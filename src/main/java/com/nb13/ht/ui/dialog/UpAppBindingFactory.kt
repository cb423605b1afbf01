/*
 * Builds the update-app dialog's view binding from a fragment's created view. It looks up five
 * views in order, each lookup running only if the one before succeeded; the binding gets the
 * RelativeLayout root plus the close, go and tips views, and the first missing view is named in
 * the thrown exception.
 */
package com.nb13.ht.ui.dialog

import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBindings
import com.nb13.ht.R
import com.nb13.ht.databinding.DialogUpAppBinding

class UpAppBindingFactory : (Fragment) -> DialogUpAppBinding {
    override fun invoke(fragment: Fragment): DialogUpAppBinding {
        val root = fragment.requireView()
        // id tracks the current lookup, so with iv_1 and iv_close found but tv_go missing, the
        // message names tv_go.
        var id = R.id.iv_1
        val iv1 = ViewBindings.findChildViewById<ImageView?>(root, id)
        if (iv1 != null) {
            id = R.id.iv_close
            val ivClose = ViewBindings.findChildViewById<ImageView?>(root, id)
            if (ivClose != null) {
                id = R.id.tv_go
                val tvGo = ViewBindings.findChildViewById<TextView?>(root, id)
                if (tvGo != null) {
                    id = R.id.tv_tips
                    val tvTips = ViewBindings.findChildViewById<TextView?>(root, id)
                    if (tvTips != null) {
                        id = R.id.tv_title
                        val tvTitle = ViewBindings.findChildViewById<TextView?>(root, id)
                        if (tvTitle != null) {
                            return DialogUpAppBinding(root as RelativeLayout,
                                ivClose,
                                tvGo,
                                tvTips)
                        }
                    }
                }
            }
        }
        throw NullPointerException("Missing required view with ID: ".plus(root.resources.getResourceName(id)))
    }
}
