/*
 * Shows the load_error_retry text in the error state of fm.binding.lfl, whatever error is passed
 * in.
 */
package com.nb13.ht.ui.classification

import com.nb13.ht.R

/**
 * 当网络加载分类列表失败时展示错误提示。
 */
class ShowLoadErrorAction(private val fm: ClassificationFm) {
    operator fun invoke(e: Throwable?) {
        fm.binding.lfl.showError(fm.getString(R.string.load_error_retry))
    }
}
