/*
 * Web view client for BaseH5Activity pages. It turns automatic image loading back on once a page
 * finishes, and decides which URLs the web view loads itself. URLs starting with http stay in the
 * web view. Other schemes are reported to the activity and then handed to the system as
 * ACTION_VIEW intents.
 */
package com.nb13.ht.base

import android.content.Intent
import android.net.Uri
import android.os.Build
import android.text.TextUtils
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.annotation.RequiresApi

class H5WebViewClient(private val activity: BaseH5Activity, private val settings: WebSettings
) : WebViewClient() {

    override fun onPageFinished(webView: WebView?, url: String?) {
        super.onPageFinished(webView, url)
        // Switched on only when it is currently off.
        if (!settings.loadsImagesAutomatically) {
            settings.loadsImagesAutomatically = true
        }
    }

    @RequiresApi(Build.VERSION_CODES.M)
    override fun onReceivedError(view: WebView?, request: WebResourceRequest?, error: WebResourceError?) {
        super.onReceivedError(view, request, error)
        if (request != null && Build.VERSION.SDK_INT >= 23) {
            request.isForMainFrame
            error?.description.toString()
        }
    }

    override fun shouldOverrideUrlLoading(view: WebView?, url: String): Boolean {
        // An empty URL returns false, so the web view handles it as usual.
        if (TextUtils.isEmpty(url)) return false
        try {
            // The http prefix also covers https, so both load in the web view; a URL such as
            // mailto:x goes on to onUrlChanged.
            if (url.startsWith("http") || url.startsWith("https")) return false
            activity.onUrlChanged(url)
        } catch (e: Exception) {
            e.message
            // If onUrlChanged throws, the URL is consumed and no intent is started.
            return true
        }
        // True is returned whether or not an activity was started, so the web view never loads
        // these schemes itself.
        return try {
            val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
            view?.context?.startActivity(intent)
            true
        } catch (ignored: Exception) {
            true
        }
    }
}
