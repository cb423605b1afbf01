package com.nb13.ht.ui.label

import listener.RefreshListener
import refresh.RefreshLayout
import widget.ErrorClickListener

/**
 * Pull-to-refresh appends the next page. Error retry reloads from page 0 with the loading state.
 */
class LabelRefreshListener(private val activity: LabelActivity) : RefreshListener, ErrorClickListener {
    override fun onRefresh(refreshLayout: RefreshLayout) {
        activity.loadData(true)
    }

    override fun onRetry() {
        activity.loadData(false)
    }
}
