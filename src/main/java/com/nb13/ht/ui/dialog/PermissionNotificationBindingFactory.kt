/*
 * Builds the notification-permission dialog binding from a fragment's created view. It finds eight
 * children in a fixed order: openPermission, tip, tip_bg, tip_close, tip_title, tip_title1,
 * tip_title2, tip_topbg. tip_bg is fetched as a RelativeLayout, tip_close and tip_topbg as
 * ImageViews, and the rest as TextViews. A null lookup ends the chain, and the method throws with
 * the resource name held in id. Call it only once the fragment's view exists.
 */
package com.nb13.ht.ui.dialog

import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBindings
import com.nb13.ht.R
import com.nb13.ht.databinding.DialogPermissionNotificationBinding

class PermissionNotificationBindingFactory : (Fragment) -> DialogPermissionNotificationBinding {
    override fun invoke(fragment: Fragment): DialogPermissionNotificationBinding {
        val view = fragment.requireView()
        var id = R.id.openPermission
        val openPermission = ViewBindings.findChildViewById<TextView>(view, id)
        if (openPermission != null) {
            id = R.id.tip
            val tip = ViewBindings.findChildViewById<TextView>(view, id)
            if (tip != null) {
                id = R.id.tip_bg
                val tipBg = ViewBindings.findChildViewById<RelativeLayout>(view, id)
                if (tipBg != null) {
                    id = R.id.tip_close
                    val tipClose = ViewBindings.findChildViewById<ImageView>(view, id)
                    if (tipClose != null) {
                        id = R.id.tip_title
                        val tipTitle = ViewBindings.findChildViewById<TextView>(view, id)
                        if (tipTitle != null) {
                            id = R.id.tip_title1
                            val tipTitle1 = ViewBindings.findChildViewById<TextView>(view, id)
                            if (tipTitle1 != null) {
                                id = R.id.tip_title2
                                val tipTitle2 = ViewBindings.findChildViewById<TextView>(view, id)
                                if (tipTitle2 != null) {
                                    id = R.id.tip_topbg
                                    val tipTopBg = ViewBindings.findChildViewById<ImageView>(view, id)
                                    if (tipTopBg != null) {
                                        // Every child is passed on in lookup order after the root,
                                        // which must be a LinearLayout or the cast throws.
                                        return DialogPermissionNotificationBinding(view as LinearLayout, openPermission, tip, tipBg, tipClose, tipTitle, tipTitle1, tipTitle2, tipTopBg)
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // id holds the first child view that could not be found
        val resourceName = view.resources.getResourceName(id)
        // Example: a layout missing tip_title1 passes five checks and reports tip_title1.
        // tip_title2 and tip_topbg are never looked up.
        throw NullPointerException("Missing required view with ID: $resourceName")
    }
}
