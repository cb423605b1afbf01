/*
 * Shows a paged list for a tag and gender received as intent extras arg1 and arg2, fetched from
 * the tag/list endpoint. initData validates the extras, wires the back button, sort options,
 * load-more and error retry, then loads the first page. loadData(false) clears the list, resets
 * page to 0 and shows the loading state, while loadData(true) appends the next page. page counts
 * the pages appended so far and sets the request offset.
 */
package com.nb13.ht.ui.label

import analytics.Analytics
import android.widget.TextView
import androidx.core.view.forEachIndexed
import androidx.recyclerview.widget.LinearLayoutManager
import rxhttp.wrapper.cahce.CacheMode
import com.nb13.ht.R
import com.nb13.ht.base.BaseActivity
import com.app.base.adapter.ClickActionListener
import com.nb13.ht.data.net.RecPeople
import com.nb13.ht.databinding.ActivityLabelBinding
import com.nb13.ht.help.ScopedTask
import com.nb13.ht.ui.adapter.LabelRvAdapter
import com.nb13.ht.utils.SortOptions
import com.nb13.ht.utils.net.ResultBodyArrayParser
import com.nb13.ht.utils.net.getRequest
import rxhttp.toAwait
import app.prefs.AppSettings
import app.util.AppContextHolder

class LabelActivity: BaseActivity<ActivityLabelBinding>() {
    private val binding by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        ActivityLabelBinding.inflate(layoutInflater)
    }

    private val adapter by lazy { LabelRvAdapter(this) }
    var tags: String = ""
    private var gender: String = ""
    var type: String = ""
    private var page: Int = 0
    var tabName: String = "tab_nan"
    var labelTitle: String = ""

    override fun getViewBinding(): ActivityLabelBinding = binding

    override fun initData() {
        tags = intent.getStringExtra("arg1") ?: ""
        gender = intent.getStringExtra("arg2") ?: ""
        // Any gender other than male, including an empty one, maps to tab_nv.
        tabName = if (gender == "male") {
            "tab_nan"
        } else {
            "tab_nv"
        }
        // The return is needed because finish() does not stop this method; without it, views would
        // be wired and a request sent.
        if (tags.isEmpty() || gender.isEmpty()) {
            finish()
            return
        }

        binding.titleBar.ivBack.setOnClickListener {
            finish()
        }
        binding.titleBar.tvTitle.text = tags

        val lm = LinearLayoutManager(this)
        binding.recyclerView.layoutManager = lm
        binding.recyclerView.adapter = adapter

        type = SortOptions.SORT_KEYS[DEFAULT_INDEX]
        // Every flexSort child is cast to TextView, so any other view type there throws
        // ClassCastException.
        binding.flexSort.forEachIndexed { index, view ->
            val tv = view as TextView
            tv.setOnClickListener(ClickActionListener(index, this, tv, 4))
        }

        binding.refreshLayout.setOnLoadMoreListener(LabelRefreshListener(this))
        binding.stateLayout.setErrorClickListener(LabelRefreshListener(this))

        loadData(false)

        labelTitle = "${tags}_热门"
        Analytics.logEvent("tag_list_show", mapOf(
            "tab" to tabName,
            "title" to "${tags}_热门"
        ))
    }

    fun loadData(isRefresh: Boolean) {
        if (!isRefresh) {
            adapter.clearItems()
            page = 0
            binding.stateLayout.show()
        }
        ScopedTask.async {
            // start is page * PAGE_SIZE, so page 2 gives start 40 with limit 20. The cache mode
            // falls back to cached data when the network call fails.
            getRequest(
                "tag/list",
                hashMapOf(
                    // 0 for male, 1 for any other gender
                    "gender" to if (gender == "male") 0 else 1,
                    "type" to type,
                    "tags" to AppContextHolder.convertText(tags),
                    "start" to (page * PAGE_SIZE),
                    "limit" to PAGE_SIZE,
                    "language" to AppSettings.getLanguageCode()
                ),
                false,
                false,
                CacheMode.REQUEST_NETWORK_FAILED_READ_CACHE
            )
                .toAwait(ResultBodyArrayParser<RecPeople>(AppContextHolder.createType(RecPeople::class, false)))
                .await()
        }.onSuccess {
            binding.refreshLayout.finishLoadMore()
            binding.stateLayout.hide()
            // An empty result shows the no-result text only on the first page; on later pages,
            // page and the list stay unchanged.
            if (it.isEmpty()) {
                if (page == 0) {
                    binding.stateLayout.showText(getString(R.string.search_no_book))
                }
            } else {
                // Load-more stays enabled only after a full page; a result of 13 items, for
                // example, turns it off.
                binding.refreshLayout.setEnableLoadMore(it.size >= PAGE_SIZE)
                adapter.addItems(it)
                adapter.filterText = tabName
                adapter.sourceText = labelTitle
                // page grows only on a non-empty result, so the next call asks for the following
                // offset.
                page++
            }
        }.onError {
            binding.refreshLayout.finishLoadMore()
            // A failed later page only ends the load-more state; page is unchanged, so the next
            // pull retries the same offset.
            if (page == 0) {
                binding.stateLayout.showError(getString(R.string.load_error_retry))
            }
        }
    }

    companion object {
        private const val DEFAULT_INDEX = 0
        private const val PAGE_SIZE = 20
    }
}
