/*
 * Base activity for web pages. It reads the URL from the arg1 extra, finishes at once if that is
 * missing, and wires the WebView's settings, cookies, clients, download listener and long-press
 * listener for subclasses. The binding is inflated lazily once, so getViewBinding and later uses
 * share one view tree.
 */
package com.nb13.ht.base

import android.webkit.CookieManager
import android.webkit.WebSettings
import com.nb13.ht.databinding.ActivityH5Binding

abstract class BaseH5Activity : BaseActivity<ActivityH5Binding>() {

    companion object {
        const val DEFAULT_FLAG2 = 0
    }

    val binding by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        ActivityH5Binding.inflate(layoutInflater)
    }

    var url = ""
    var isFirstLoad = true

    abstract fun initWebView()
    final override fun getViewBinding(): ActivityH5Binding = binding
    abstract fun onUrlChanged(url: String)

    override fun initData() {
        url = intent.getStringExtra("arg1") ?: ""
        if (url.isEmpty()) {
            finish()
            return
        }
        binding.titleBar.ivBack.setOnClickListener {
            // Back moves through WebView history only while the current page differs from the
            // starting URL. On the start page, or with no history, it closes the activity.
            if (binding.webview.canGoBack() && !binding.webview.url.isNullOrEmpty() && binding.webview.url != url) {
                binding.webview.goBack()
            } else {
                finish()
            }
        }
        val view = binding
        val settings = view.webview.settings
        // JavaScript and DOM storage are enabled, while HTTP content on HTTPS pages is blocked.
        settings.mixedContentMode = WebSettings.MIXED_CONTENT_NEVER_ALLOW
        settings.javaScriptEnabled = true
        settings.domStorageEnabled = true
        settings.cacheMode = WebSettings.LOAD_DEFAULT
        val cookieManager = CookieManager.getInstance()
        cookieManager.setAcceptCookie(true)
        val webView = view.webview
        val isJavaScriptEnabled = true
        // Third-party cookies are accepted for this WebView only.
        cookieManager.setAcceptThirdPartyCookies(webView, isJavaScriptEnabled)
        val webChromeClient = H5WebChromeClient(view, this)
        view.webview.webChromeClient = webChromeClient
        val webViewClient = H5WebViewClient(this, settings)
        view.webview.webViewClient = webViewClient
        val downloadListener = H5DownloadListener(this)
        view.webview.setDownloadListener(downloadListener)
        val imageLongClickListener = ImageLongClickListener(view, this)
        view.webview.setOnLongClickListener(imageLongClickListener)
    }
}
