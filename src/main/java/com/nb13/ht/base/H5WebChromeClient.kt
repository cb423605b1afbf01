package com.nb13.ht.base

import android.view.View
import android.webkit.WebChromeClient
import android.webkit.WebView
import com.nb13.ht.databinding.ActivityH5Binding

/**
 * Shows the load progress and the page title; the loading cover goes once the first page is done.
 */
class H5WebChromeClient(private val binding: ActivityH5Binding, private val activity: BaseH5Activity) : WebChromeClient() {

    override fun onProgressChanged(view: WebView?, newProgress: Int) {
        binding.progress.progress = newProgress
        binding.progress.visibility = if (newProgress < 100) View.VISIBLE else View.GONE
        if (newProgress == 100 && activity.isFirstLoad) {
            activity.isFirstLoad = false
            binding.lfl.hide()
        }
    }

    override fun onReceivedTitle(view: WebView?, title: String?) {
        binding.titleBar.tvTitle.text = title
    }
}
