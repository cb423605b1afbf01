/*
 * Loads the base class's url into the bound webview once the base data setup has run.
 */
package com.nb13.ht.ui.h5

import com.nb13.ht.base.BaseH5Activity

/**
 * WebView展示页面
 */
class ShowH5Activity : BaseH5Activity() {

    override fun initWebView() {}

    override fun onUrlChanged(url: String) {}

    override fun initData() {
        super.initData()
        binding.webview.loadUrl(url)
    }

}
