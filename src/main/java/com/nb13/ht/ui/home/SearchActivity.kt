/*
 * Runs the search screen, which shows hot keywords, search history, typed suggestions or paged
 * results. initData wires four lists and their listeners, enters the idle state and loads hot
 * words, first from a local cache keyed by request path plus parameters, then from the network.
 * Typing asks searchDrop for suggestions; submitting, tapping a keyword or loading more goes
 * through performSearch, which records history and passes searchReturn's reply to the result
 * handlers. setState alone switches the visible sections and the keyboard.
 */
package com.nb13.ht.ui.home

import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import androidx.core.widget.addTextChangedListener
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import analytics.Analytics
import app.prefs.AppSettings
import app.prefs.UserPrefs
import cn.hutool.core.text.CharSequenceUtil
import com.nb13.ht.R
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.nb13.ht.base.AppStorage
import com.nb13.ht.base.BaseActivity
import com.nb13.ht.databinding.ActivitySearchBinding
import com.nb13.ht.help.ScopedTask
import com.nb13.ht.ui.adapter.SearchHotWordRvAdapter
import com.nb13.ht.ui.adapter.SearchInputRvAdapter
import com.nb13.ht.ui.adapter.SearchResultRvAdapter
import com.nb13.ht.utils.net.ResultBodyArrayParser
import com.nb13.ht.utils.net.getRequest
import com.nb13.ht.utils.setGone
import com.nb13.ht.utils.setVisible
import com.nb13.ht.utils.ViewTintUtils
import kotlin.reflect.typeOf
import rxhttp.toAwait
import rxhttp.wrapper.cahce.CacheMode

class SearchActivity : BaseActivity<ActivitySearchBinding>() {

    /**
     * Inflated on first use; getViewBinding returns this same instance, so every view touched here
     * belongs to it.
     */
    val binding by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        ActivitySearchBinding.inflate(layoutInflater)
    }

    /**
     * Holds the hot keywords: it is attached to rvHot, filled by showResults and loadInitialData,
     * and its clicks go to SearchKeywordClickListener with 2.
     */
    private val historyAdapter by lazy {
        SearchHotWordRvAdapter(this)
    }

    private val hotWordAdapter by lazy {
        SearchHotWordRvAdapter(this)
    }

    val inputAdapter by lazy {
        SearchInputRvAdapter(this)
    }

    val resultAdapter by lazy {
        SearchResultRvAdapter(this, 1)
    }

    /**
     * Full hot-keyword list; once it is non-empty, loadInitialData only pages through it locally
     * and never requests again.
     */
    private val results = arrayListOf<String>()
    var keyword = ""
    var state = STATE_IDLE
        private set

    /**
     * Copied from the isMan intent extra, default false; it picks request type 0 when true and 1
     * otherwise.
     */
    private var isMan = false

    /* 搜索结果 */
    var isSearching = false
    var resultOffset = 0

    /* 热门关键字当前展示的部分 (0:前10个/1:其余) */
    private var resultPage = 0

    override fun initData() {

        isMan = intent.getBooleanExtra("isMan", false)
        binding.rvHot.layoutManager = GridLayoutManager(this, 2)
        binding.rvHot.adapter = historyAdapter

        binding.rvHistory.layoutManager = GridLayoutManager(this, 2)
        binding.rvHistory.adapter = hotWordAdapter

        binding.rvWord.layoutManager = LinearLayoutManager(this)
        binding.rvWord.adapter = inputAdapter

        binding.rvSearch.layoutManager = LinearLayoutManager(this)
        binding.rvSearch.adapter = resultAdapter
        //返回键
        binding.ivBack.setOnClickListener {
            finish()
        }
        //换一批热门关键字
        binding.tvHotRefresh.setOnClickListener {
            loadInitialData()
        }
        //清除历史记录
        binding.tvHistoryClear.setOnClickListener {
            UserPrefs.setSearchHistory(arrayListOf())
            refreshHistory()
        }
        //搜索结果加载更多
        binding.srfl.setEnableRefresh(false)
        // Refresh is disabled just above, so this is the only swipe action: it re-runs the current
        // keyword with isHistory true, leaving history and resultOffset untouched.
        binding.srfl.setOnLoadMoreListener {
            performSearch(keyword, true)
        }
        //清除输入的搜索文字
        binding.ivSearch.setOnClickListener {
            binding.etBack.setText(null)
            // Clearing the text already makes the watcher enter STATE_IDLE; keyword is kept, so
            // retyping the last keyword requests no suggestions.
            setState(STATE_IDLE)
        }

        //点击热门关键字更新输入框和搜索结果
        historyAdapter.setOnItemClickListener(SearchKeywordClickListener(this, 2))

        //点击历史记录更新输入框和搜索结果
        hotWordAdapter.setOnItemClickListener(SearchKeywordClickListener(this, 0))

        inputAdapter.setOnItemClickListener(SearchKeywordClickListener(this, 1))

        //输入框点击状态
        setState(STATE_IDLE)
        // Runs after setState because setState hides llHotSearch and only loadInitialData or
        // showResults shows it again.
        loadInitialData()

        //搜索框文字变化监听
        binding.etBack.addTextChangedListener(afterTextChanged = {
            if (it.isNullOrEmpty()) setState(STATE_IDLE) else setState(STATE_INPUT)
            binding.ivSearch.setImageResource(if (it.isNullOrEmpty()) R.mipmap.ic_search else R.mipmap.ic_close2)
            // Typed text, not text set by a search, asks for suggestions.
            if (isSearching) isSearching = false
            else if (!it.isNullOrEmpty() && it.toString() != keyword) {
                val word = it.toString()
                // The reply is applied only if the box still holds the same word, so after typing
                // a then ab, a late reply for a is dropped.
                ScopedTask.async { searchDrop(word) }.onSuccess { if (binding.etBack.text.toString() == word) updateSearchInput(it) }.onError { emptyErrorHandler(it) }
            }
        })
        //搜索框监听
        binding.etBack.setOnEditorActionListener { v, actionId, event ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH || (event?.keyCode == KeyEvent.KEYCODE_ENTER && event.action == KeyEvent.ACTION_DOWN)) {
                // Fires on the keyboard's search action or on Enter's down event only, so one key
                // press submits once.
                performSearch(binding.etBack.text.toString(), false)
            }
            return@setOnEditorActionListener false
        }

        Analytics.logEvent("search_show", mapOf())

    }

    //展示热门关键字
    private fun showResults(strings: List<String>) {
        results.clear()
        results.addAll(strings)
        // Shows at most the first ten words; resetting resultPage makes the next refresh show the
        // rest.
        historyAdapter.setData(if (results.size > 10) results.subList(0, 10) else results)
        binding.llHotSearch.visibility = View.VISIBLE
        resultPage = 0
    }

    //刷新搜索历史
    fun refreshHistory() {
        hotWordAdapter.clearItems()
        val searchHistory = UserPrefs.getSearchHistory2()
        if (searchHistory.isEmpty()) {
            binding.tvHistoryClear.setGone()
        } else {
            binding.tvHistoryClear.setVisible()
            hotWordAdapter.setData(searchHistory.toMutableList())
        }
    }

    //输入框点击状态切换
    fun setState(state: Int) {
        // Everything is hidden first, then at most one section returns: suggestions for
        // STATE_INPUT, results for STATE_RESULT, none for STATE_IDLE; llHotSearch is never
        // reopened here.
        this.state = state
        binding.run {
            lfl.hide()
            llHotSearch.visibility = View.GONE
            rvWord.visibility = View.GONE
            srfl.visibility = View.GONE
            when (state) {
                STATE_IDLE -> {
                    AppStorage.mainHandler.postDelayed({
                        etBack.requestFocus()
                        (ViewTintUtils.getSystemService2("input_method") as InputMethodManager).showSoftInput(etBack, 0)
                    }, 500L)
                }
                STATE_INPUT -> {
                    rvWord.visibility = View.VISIBLE
                    AppStorage.mainHandler.postDelayed({
                        etBack.requestFocus()
                        (ViewTintUtils.getSystemService2("input_method") as InputMethodManager).showSoftInput(etBack, 0)
                    }, 200L)
                }
                STATE_RESULT -> {
                    srfl.visibility = View.VISIBLE
                    (ViewTintUtils.getSystemService2("input_method") as InputMethodManager)
                        .hideSoftInputFromWindow(etBack.windowToken, 0)
                }
            }
        }
    }

    //返回键监听处理
    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Back goes through ivBack's click listener, which finishes the activity; returning
            // true stops the default back handling.
            binding.ivBack.performClick()
            return true
        }
        return super.onKeyDown(keyCode, event)
    }

    //页面再次展现时
    override fun onResume() {
        super.onResume()
        // Re-applying STATE_RESULT on return hides the keyboard and loading frame again without
        // touching the results.
        if (state == STATE_RESULT) {
            setState(STATE_RESULT)
        }
    }

    override fun getViewBinding() = binding

    //热门关键字加载
    fun loadInitialData() {
        historyAdapter.clearItems()
        if (results.isEmpty()) {
            //热门词汇
            var cacheOk = false
            val params = mapOf("type" to if (isMan) 0 else 1, "language" to AppSettings.getLanguageCode())
            // For isMan true the key is the path followed by {"type":0,"language":...} with the
            // current language code, so each gender and language is cached apart.
            val apiKey = "store/rec/search-words" + Gson().toJson(params)
            val cache = cache.getPref(apiKey)
            if (cache.isNotEmpty()) {
                cacheOk = true
                val words: List<String> = Gson().fromJson(cache, object : TypeToken<List<String>>() {}.type)
                showResults(words)
            }
            /*热门搜索列表*/
            ScopedTask.async {
                getRequest(
                    "store/rec/search-words",
                    mapOf("type" to if (isMan) 0 else 1, "language" to AppSettings.getLanguageCode()),
                    false,
                    true,
                    CacheMode.READ_CACHE_FAILED_REQUEST_NETWORK
                ).toAwait(ResultBodyArrayParser<String>(typeOf<String>())).await()
            }.onSuccess { newResults ->
                //写入缓存
                this@SearchActivity.cache.putPref(apiKey, Gson().toJson(newResults))
                // The reply always refreshes the cache but replaces the screen only when nothing
                // was cached, so cached words stay shown.
                if (!cacheOk) {
                    showResults(newResults)
                }
            }.onError {
                if (!cacheOk) {
                    binding.llHotSearch.visibility = View.GONE
                }
            }
        } else { // 之前加载过
            binding.llHotSearch.visibility = View.VISIBLE
            // With 15 words the first refresh shows words 10 to 14 and the next 0 to 9; with ten
            // or fewer both branches show the whole list.
            if (resultPage == 0) { /* 切换到其余的热门关键字 */
                historyAdapter.setData(if (results.size > 10) results.subList(10, results.size) else results)
                resultPage = 1
            } else {/* 切换到前10个热门关键字 */
                historyAdapter.setData(if (results.size > 10) results.subList(0, 10) else results)
                resultPage = 0
            }
        }
        refreshHistory()
    }

    //更新搜索历史
    fun performSearch(keyword: String, isHistory: Boolean) {
        // CharSequenceUtil.isEmpty rejects only null or zero-length text, so whitespace-only text
        // goes on.
        if (CharSequenceUtil.isEmpty(keyword)) return
        if (!isHistory) {
            // 避免点击联想搜索直接结束
            if (this.keyword == keyword) {
                // Repeating the current keyword restores text and the results view without a
                // request; setState follows setText because the watcher switches to STATE_INPUT on
                // non-empty text.
                binding.etBack.setText(keyword)
                binding.etBack.setSelection(keyword.length)
                setState(STATE_RESULT)
                return
            }

            resultOffset = 0
            resultAdapter.clearItems()
            val searchKeywords = UserPrefs.getSearchHistory2()
            // History keeps the trimmed word, newest first: from [a, b, c], searching b gives [b,
            // a, c] and searching d gives [d, b, a, c].
            val searchWord = keyword.trim()
            if (searchKeywords.isEmpty()) {
                // 首次搜索添加
                searchKeywords.add(searchWord)
                UserPrefs.setSearchHistory(searchKeywords)
            } else if (searchKeywords.contains(searchWord)) {
                // 如果已经存在, 删除并加到第一位
                searchKeywords.remove(searchWord)
                searchKeywords.add(0, searchWord)
                UserPrefs.setSearchHistory(searchKeywords)
            } else {
                // 加到第一位
                searchKeywords.add(0, searchWord)
                UserPrefs.setSearchHistory(searchKeywords)
            }
        }

        // keyword is set before setText so the watcher sees equal text and skips a suggestion
        // lookup; the request uses this untrimmed keyword.
        this.keyword = keyword
        binding.etBack.setText(keyword)
        binding.etBack.setSelection(keyword.length)
        binding.lfl.hide()

        // Pages of 20 from search/return; load-more calls this again with isHistory true.
        ScopedTask.async { searchReturn(keyword, this@SearchActivity) }
            .onSuccess { handleSearchResult(keyword, it) }
            .onError { handleSearchError(it) }
    }

    companion object {
        private const val STATE_IDLE = 0 // 初始
        private const val STATE_INPUT = 1 // 输入
        private const val STATE_RESULT = 2 // 搜索结果
    }
}
