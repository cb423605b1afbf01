/*
 * Fills the read-end recommendation list, or shows a no-results message when the list is empty.
 */
package com.zalratec.ui.book

import com.nb13.ht.R
import com.nb13.ht.data.net.RecPeople

/**
 * 展示读完推荐列表，空时显示"无结果"文案。
 */
internal fun ReadEndActivity.showRecPeople(list: List<RecPeople>) {
    // The loading layout is hidden only when there are items to show.
    if (list.isEmpty()) {
        getViewBinding().lfl.showText(getString(R.string.search_no_book))
    } else {
        adapter.value.addItems(list)
        getViewBinding().lfl.hide()
    }
}
