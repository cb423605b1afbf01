/*
 * Builds the download dialog's binding from a fragment's existing view. All seven child IDs must
 * be present, or a NullPointerException naming the missing resource is thrown. Only the close
 * icon, progress bar, download text and progress text are kept. They are cast together with the
 * RelativeLayout root into the binding, and a view of the wrong widget type throws
 * ClassCastException.
 */
package com.nb13.ht.ui.dialog

import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import com.nb13.ht.databinding.DialogDownloadBinding

class DialogDownloadBinder : (Fragment) -> DialogDownloadBinding {
    override fun invoke(fragment: Fragment): DialogDownloadBinding {
        // requireView throws if the fragment has not created its view yet, so invoke this only
        // after view creation.
        val rootView = fragment.requireView()
        var closeView: android.view.View
        var progressBar: android.view.View
        var downloadText: android.view.View
        var progressText: android.view.View
        var id: Int
        id = com.nb13.ht.R.id.iv_1
        // iv_1 is checked only for presence and is not stored in the binding. tv_tips and tv_title
        // below are treated the same way, so removing any of them from the layout still breaks
        // binding.
        ViewBindings.findChildViewById<ImageView>(rootView, id) ?: return@invoke rootView.resources.getResourceName(id).let { throw NullPointerException("Missing required view with ID: $it") }
        id = com.nb13.ht.R.id.iv_close
        // Each lookup reuses id, so the error message always names the view that was just looked
        // up, for example …:id/iv_close.
        closeView = ViewBindings.findChildViewById(rootView, id) ?: return@invoke rootView.resources.getResourceName(id).let { throw NullPointerException("Missing required view with ID: $it") }
        id = com.nb13.ht.R.id.pb
        progressBar = ViewBindings.findChildViewById(rootView, id) ?: return@invoke rootView.resources.getResourceName(id).let { throw NullPointerException("Missing required view with ID: $it") }
        id = com.nb13.ht.R.id.tv_download
        downloadText = ViewBindings.findChildViewById(rootView, id) ?: return@invoke rootView.resources.getResourceName(id).let { throw NullPointerException("Missing required view with ID: $it") }
        id = com.nb13.ht.R.id.tv_progress
        progressText = ViewBindings.findChildViewById(rootView, id) ?: return@invoke rootView.resources.getResourceName(id).let { throw NullPointerException("Missing required view with ID: $it") }
        id = com.nb13.ht.R.id.tv_tips
        ViewBindings.findChildViewById<TextView>(rootView, id) ?: return@invoke rootView.resources.getResourceName(id).let { throw NullPointerException("Missing required view with ID: $it") }
        id = com.nb13.ht.R.id.tv_title
        ViewBindings.findChildViewById<TextView>(rootView, id) ?: return@invoke rootView.resources.getResourceName(id).let { throw NullPointerException("Missing required view with ID: $it") }
        // The argument order must match DialogDownloadBinding's constructor: root, close, progress
        // bar, download text, progress text.
        return@invoke DialogDownloadBinding((rootView as RelativeLayout), (closeView as ImageView), (progressBar as ProgressBar), (downloadText as TextView), (progressText as TextView),)
    }
}
