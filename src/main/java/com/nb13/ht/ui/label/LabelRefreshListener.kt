package com.nb13.ht.ui.label

import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener
import com.nb13.ht.ui.widget.loading.ErrorClickListener

/**
 * Pull-up load-more appends the next page. Error retry reloads from page 0 with the loading state.
 */
class LabelRefreshListener(private val activity: LabelActivity) : OnLoadMoreListener, ErrorClickListener {
    override fun onLoadMore(refreshLayout: RefreshLayout) {
        activity.loadData(true)
    }

    override fun onErrorClick() {
        activity.loadData(false)
    }
}
