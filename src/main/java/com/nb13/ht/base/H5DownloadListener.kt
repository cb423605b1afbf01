package com.nb13.ht.base

import android.content.Intent
import android.net.Uri
import android.webkit.DownloadListener

/**
 * Hands downloads to whatever app opens the link, as the WebView cannot save them itself.
 */
class H5DownloadListener(private val activity: BaseH5Activity) : DownloadListener {

    override fun onDownloadStart(url: String?, userAgent: String?, contentDisposition: String?, mimetype: String?, contentLength: Long) {
        try {
            activity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
        } catch (ignored: Exception) {
        }
    }
}
