/*
 * Serves as both the pull-to-refresh listener and the error-view retry listener, and both paths
 * reload from page 0.
 */
package com.nb13.ht.ui.classification

import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshListener
import com.nb13.ht.ui.widget.loading.ErrorClickListener

class RefreshListener(private val activity: BookByClassificationActivity) : OnRefreshListener, ErrorClickListener {

    /**
     * Pull-to-refresh reloads from page 0; the load-more listener appends the next page.
     */
    override fun onRefresh(refreshLayout: RefreshLayout) {
        activity.loadData(false)
    }

    override fun onErrorClick() {
        // Retry first expands the app bar with animation, then reloads.
        activity.getViewBinding().abl.setExpanded(true, true)
        activity.loadData(false)
    }
}
