/*
 * Shows the retry error text in the read-end loading layout.
 */
package com.zalratec.ui.book

import com.nb13.ht.R

/**
 * 读完页加载失败的文案展示逻辑。
 */
internal fun ReadEndActivity.showLoadError() {
    getViewBinding().lfl.showError(getString(R.string.load_error_retry))
}
