/*
 * Shows a paged book list for one category, filtered by a row of tag chips and a row of sort
 * chips. initData reads the category name, tag list and channel flag from the intent, then builds
 * the tag chips and wires the sort chips, refresh, load-more and app bar listeners before starting
 * the first load. Each chip click, and the helper listener classes, write selectedTag or
 * selectedSort and call loadData(false), which starts again from page 0. Results and errors from
 * BookApi go to BookListSuccessHandler and BookListErrorHandler.
 */
package com.nb13.ht.ui.classification

import android.view.Gravity
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import analytics.Analytics
import com.google.android.flexbox.FlexboxLayout
import com.nb13.ht.R
import com.nb13.ht.base.BaseActivity
import com.nb13.ht.data.net.BookApi
import com.nb13.ht.databinding.ActivityBookByClassificationBinding
import com.nb13.ht.help.ScopedTask
import com.nb13.ht.ui.adapter.SearchResultRvAdapter
import com.nb13.ht.utils.SortOptions.SORT_KEYS
import com.nb13.ht.utils.setGone
import app.prefs.AppSettings
import app.util.AppContextHolder

class BookByClassificationActivity : BaseActivity<ActivityBookByClassificationBinding>() {

    val binding by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        ActivityBookByClassificationBinding.inflate(layoutInflater)
    }

    /**
     * The separate listener classes reach the views through this method, so it must keep returning
     * the same lazily inflated binding.
     */
    override fun getViewBinding(): ActivityBookByClassificationBinding = binding

    val adapter by lazy {
        SearchResultRvAdapter(this, 2)
    }

    //标签文字
    val tabLabels = arrayListOf<String>()

    //选中的标签
    var selectedTag = ""
    /**
     * These start as the same literals that the first analytics event in initData hard-codes. They
     * are only read to build analytics values.
     */
    var selectedTagName = "全部"
    var defaultSortName = "热门"

    //选中的排序
    var selectedSort = ""

    //页码
    var pageIndex = 0

    var isMan = false
    /**
     * This is the key of every "cate_list_show" event, so male and female channel events land
     * under different keys.
     */
    var tabKey = ""


    var categoryName = ""

    override fun initData() {
        val tags = intent.getStringArrayListExtra("arg1") ?: arrayListOf()
        categoryName = intent.getStringExtra("arg2").orEmpty()
        isMan = intent.getBooleanExtra("arg3", false)
        tabKey = if (isMan) "tab_nan" else "tab_nv"

        binding.titleBar.ivBack.setOnClickListener(ToolbarClickListener(this))
        binding.titleBar.tvTitle.text = categoryName
        // With no category name, the screen shows an empty text state and returns before any chip,
        // listener or load is set up.
        if (categoryName.isEmpty()) {
            binding.lfl.showText("")
            return
        }
        // The anchor bar starts hidden. AppBarOffsetListener shows it once the app bar is close to
        // fully collapsed.
        binding.rlAnchorPoint.setGone()
        binding.rlAnchorPoint.setOnClickListener(ToolbarClickListener(this, action = 1))
        binding.lfl.setErrorClickListener(RefreshListener(this))

        if (tags.isNotEmpty()) {
            val px12 = cache.dpToPx(13f)
            val px6 = cache.dpToPx(8f)

            val lp = ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            // The "all" label goes in at index 0, so chip 0 means no tag filter and real tags
            // start at index 1. tabLabels is filled in the same order, so tabLabels[index] is
            // always the label of tags[index].
            tags.add(0, getString(R.string.all))
            tags.forEach {
                //1 为繁体中文
                if (AppSettings.languageSetting == 1) {
                    tabLabels.add(AppContextHolder.chinaToTW(it))
                } else {
                    tabLabels.add(it)
                }
            }
            tags.forEachIndexed { index, tag ->

                val tv = TextView(this)
                lp.topMargin = px6
                lp.bottomMargin = px6
                lp.leftMargin = px6
                lp.rightMargin = px6
                tv.layoutParams = lp
                tv.setPadding(px12, px6, px12, px6)
                tv.gravity = Gravity.CENTER

                // setMinWidth takes raw pixels, so this width is not scaled by screen density.
                tv.minWidth = 55

                tv.text = tabLabels[index]
                tv.textSize = 14f
                tv.isSingleLine = true

                if (index == 0) {
                    //默认选中第一个
                    tv.setTextColor(ContextCompat.getColor(this, R.color.c5))
                    tv.setBackgroundResource(R.drawable.c6_r50)
                } else {
                    tv.setTextColor(ContextCompat.getColor(this, R.color.c12))
                    tv.setBackgroundResource(R.drawable.c18_r50)
                }

                // The listener gets the raw tag to use in the request, and the TextView for its
                // shown label, which may be converted to traditional Chinese.
                tv.setOnClickListener(ItemClickListener(this, index, tag, tv))

                binding.flexClassification.addView(tv)
            }

        }

        // Sort chips map to SORT_KEYS by child position, so binding.flexSort must not hold more children
        // than SORT_KEYS has entries.
        selectedSort = SORT_KEYS[0]
        val count = binding.flexSort.childCount
        for (i in 0 until count) {
            val tv1 = binding.flexSort.getChildAt(i) as TextView
            tv1.setOnClickListener {
                highlightTag(binding.flexSort, i)
                selectedSort = SORT_KEYS[i]
                defaultSortName = tv1.text.toString()
                // A new sort resets to page 0 but keeps the selected tag.
                loadData(false)
                Analytics.logEvent("cate_list_show", mapOf(tabKey to "${categoryName}_${selectedTagName}_${defaultSortName}"))
            }
        }

        binding.srfl.setOnRefreshListener(RefreshListener(this))
        // Load-more uses the default isRefresh = true, so it keeps the loaded items and the
        // current pageIndex.
        binding.srfl.setOnLoadMoreListener { loadData() }
        binding.rv.layoutManager = LinearLayoutManager(this@BookByClassificationActivity)
        binding.rv.adapter = adapter
        binding.abl.addOnOffsetChangedListener(AppBarOffsetListener(this))
        loadData(false)
        Analytics.logEvent("cate_list_show", mapOf(tabKey to "${categoryName}_全部_热门"))
    }

    /** 标签点击 */
    fun highlightTag(flexboxLayout: FlexboxLayout, clickedIndex: Int) {
        val count = flexboxLayout.childCount
        for (i in 0 until count) {
            val tv = flexboxLayout.getChildAt(i) as TextView
            tv.setTextColor(ContextCompat.getColor(this, R.color.c12))
            tv.setBackgroundResource(R.drawable.c18_r50)
        }
        // 再设置点击项的样式
        val clickedView = flexboxLayout.getChildAt(clickedIndex) as TextView
        clickedView.setTextColor(ContextCompat.getColor(this, R.color.c5))
        clickedView.setBackgroundResource(R.drawable.c6_r50)
    }

    /**
     * isRefresh = false means a full reload: clear the items, go back to page 0 and show the
     * loading layer. The default true appends the next page.
     */
    fun loadData(isRefresh: Boolean = true) {
        if (isRefresh.not()) {
            adapter.clearItems()
            pageIndex = 0
            binding.lfl.show()
        }

        // This fallback only affects the label. The request below still sends selectedTag, which
        // is empty when "all" is chosen.
        val tag = selectedTag.ifEmpty {
            getString(R.string.all)
        }
        val sort = when (selectedSort) {
            SORT_KEYS[0] -> {
                //热门
                getString(R.string.hot)
            }
            SORT_KEYS[1] -> {
                //好评
                getString(R.string.public_praise)
            }
            SORT_KEYS[2] -> {
                //完结
                getString(R.string.finish)
            }
            SORT_KEYS[3] -> {
                //新书
                getString(R.string.new_book)
            }
            else -> {
                ""
            }
        }

        // For example, tag "X" with SORT_KEYS[1] shows "X - " followed by the public_praise
        // string. An unknown sort key leaves the part after the dash empty.
        binding.tvAnchorPoint.text = "${tag} - ${sort}"
        ScopedTask.async {
            BookApi.getBooksByCategory(categoryName, selectedTag, selectedSort, pageIndex, isMan)
        }.onSuccess { list ->
            binding.srfl.finishRefresh()
            // The refresh spinner is stopped before the list is handed to the success handler.
            BookListSuccessHandler(this@BookByClassificationActivity)(this, list)
        }.onError {
            BookListErrorHandler(this@BookByClassificationActivity)(this, it)
            // finishRefresh(false) ends the pull-to-refresh with a failed state.
            binding.srfl.finishRefresh(false)
        }
    }

}
