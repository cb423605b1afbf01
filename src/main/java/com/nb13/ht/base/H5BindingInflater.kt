/*
 * Inflates the activity_h5 layout by hand and wraps it in an ActivityH5Binding, as a factory the
 * activity can invoke. The root must be a ConstraintLayout holding the app bar, loading frame,
 * progress bar and web view. If any of these is missing, creation stops with a
 * NullPointerException naming that view's resource. When setContentView is true, the new root also
 * becomes the activity's content view.
 */
package com.nb13.ht.base

import android.view.View
import android.webkit.WebView
import android.widget.ProgressBar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.app.ComponentActivity
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import com.nb13.ht.R
import com.nb13.ht.databinding.ActivityH5Binding
import com.nb13.ht.databinding.InlcudeAppBarBinding
import com.nb13.ht.ui.widget.loading.LoadingFrameLayout

class H5BindingInflater(private val activity: ComponentActivity, private val setContentView: Boolean) : () -> ViewBinding {

    override fun invoke(): ViewBinding {
        val requireId = R.layout.activity_h5
        // Inflated with no parent, so the view is attached only through setContentView or by the
        // caller.
        val inflate = activity.layoutInflater.inflate(requireId, null, false)
        // Arguments follow the binding constructor: root, app bar binding, loading frame, progress
        // bar, then web view.
        return ActivityH5Binding(
            inflate as ConstraintLayout,
            InlcudeAppBarBinding.bind(
                ViewBindings.findChildViewById<View>(
                    inflate, R.id.consl_bar
                ) ?: throw NullPointerException("Missing required view with ID: ${inflate.resources.getResourceName(R.id.consl_bar)}")
            ),
            ViewBindings.findChildViewById<LoadingFrameLayout>(inflate, R.id.lfl) ?: throw NullPointerException("Missing required view with ID: ${inflate.resources.getResourceName(R.id.lfl)}"),
            ViewBindings.findChildViewById<ProgressBar>(inflate, R.id.progress) ?: throw NullPointerException("Missing required view with ID: ${inflate.resources.getResourceName(R.id.progress)}"),
            ViewBindings.findChildViewById<WebView>(inflate, R.id.webview) ?: throw NullPointerException("Missing required view with ID: ${inflate.resources.getResourceName(R.id.webview)}")
        ).apply {
            // When false, the caller must attach root itself.
            if (setContentView) {
                activity.setContentView(root)
            }
        }
    }
}
