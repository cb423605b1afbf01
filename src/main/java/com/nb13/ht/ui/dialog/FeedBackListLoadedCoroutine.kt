/*
 * Fills the bug report list. An empty result closes the dialog; otherwise the first item is
 * preselected, then the items and click handler are installed.
 */
package com.nb13.ht.ui.dialog

import com.nb13.ht.data.net.FeedBack

suspend fun BugReportDialog.feedBackListLoadedCoroutine(
    obj: MutableList<FeedBack>
) {

    if (obj.isEmpty()) {
        dismiss()
        return
    }

    val value = this.adapter
    obj[0].choose = true

    feedBack = obj[0]  // 默认选中第一项
    value.addItems(obj)

    this.adapter.setOnItemClickListener(ChooseItemClickListener(this, 0))

}
