/*
 * Shows the category index as two pager tabs: the current channel first and the other channel
 * second, each one a ClassificationFm. loadCategories reads a cached category bean stored under
 * the request path plus the language code. On a cache hit it sets up the pager at once and does
 * not show the network result, which only refreshes the cache for a later visit. Without a cache,
 * the pager is built when the request succeeds, and a failure shows the retry state, which calls
 * loadCategories again. Chip clicks inside the pages arrive as events handled by
 * CategoryClickHandler.
 */
package com.nb13.ht.ui.classification

import android.content.Context
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import analytics.Analytics
import com.google.android.material.tabs.TabLayout
import com.google.gson.Gson
import com.nb13.ht.R
import com.nb13.ht.base.BaseActivity
import com.nb13.ht.data.net.BigSmallCategoryBean
import com.nb13.ht.data.net.BookApi
import com.nb13.ht.databinding.ActivityClassificationBinding
import com.nb13.ht.help.ScopedTask
import com.nb13.ht.utils.observeEvent
import com.nb13.ht.ui.widget.loading.ErrorClickListener
import app.prefs.AppSettings

class ClassificationActivity : BaseActivity<ActivityClassificationBinding>() {

    val binding by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        ActivityClassificationBinding.inflate(layoutInflater)
    }

    override fun getViewBinding(): ActivityClassificationBinding {
        return binding
    }

    /**
     * This flag is read from the intent and decides the tab order, the tab titles and which
     * channel each page shows.
     */
    var isMan = false

    override fun initView() {
        // Opens the book list or the tag list for the clicked chip.
        observeEvent("classification_click05312001", observer = CategoryClickHandler(this))
    }

    override fun initData() {
        isMan = intent.getBooleanExtra("arg1", false)
        binding.titleBar.ivBack.setOnClickListener {
            finish()
        }

        binding.titleBar.tvTitle.text = getString(R.string.book_classification)
        // The loading layer stays up until setupViewPager hides it.
        binding.lfl.show()

        binding.lfl.setErrorClickListener(object : ErrorClickListener {
            override fun onErrorClick() {
                loadCategories()
            }
        })
        loadCategories()
        // Sends "nan" for the male channel and "nv" otherwise.
        Analytics.logEvent("cate_index_show", mapOf("tab" to if (isMan) "nan" else "nv"))
    }

    /**
     * Within one loadCategories call this runs at most once: either on a cache hit or after a
     * successful request, never both.
     */
    fun setupViewPager() {
        // With only two pages this keeps both fragments alive. Under
        // BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT, only the page that is showing is resumed.
        binding.vp.offscreenPageLimit = 2
        binding.vp.adapter = VpAd(this, supportFragmentManager)
        binding.tbl.setupWithViewPager(binding.vp)
        binding.tbl.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab?) {
                // Tab 1 is always the other channel. With isMan true it is the female page, so
                // "cate_woman_show" is logged.
                if (tab?.position == 1) {
                    if (isMan) {
                        Analytics.logEvent("cate_woman_show")
                    } else {
                        Analytics.logEvent("cate_man_show")
                    }
                }
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {
            }

            override fun onTabReselected(tab: TabLayout.Tab?) {
            }
        })
        binding.lfl.hide()
    }

    inner class VpAd(context: Context, fm: FragmentManager) : FragmentStatePagerAdapter(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
        /**
         * Titles follow the same order as getItem, so position 0 is always the current channel.
         */
        private val mTitles = if (isMan) listOf(context.getString(R.string.man), context.getString(R.string.woman)) else listOf(context.getString(R.string.woman), context.getString(R.string.man))

        override fun getCount(): Int {
            return 2
        }

        override fun getPageTitle(position: Int): CharSequence {
            return mTitles[position]
        }

        override fun getItem(position: Int): Fragment {
            //第一页为当前频道，第二页为另一频道
            return ClassificationFm(if (position == 0) isMan else isMan.not())
        }
    }

    var categoryBean: BigSmallCategoryBean? = null

    fun loadCategories() {
        var hasCache = false
    	val c = AppSettings.getLanguageCode()
        // The cache key includes the language. With the code "en", the key is
        // sort/min{"language":"en"}, so each language keeps its own cached categories.
        val url = "sort/min" + Gson().toJson(mapOf("language" to c))
        val dataJson = cache.getPref(url)
        // Only a non-empty stored string counts as a cache hit.
        if (dataJson.isNotEmpty()) {
            hasCache = true
            categoryBean = Gson().fromJson(dataJson, BigSmallCategoryBean::class.java)
            setupViewPager()
        }
        ScopedTask.async {
            BookApi.getCategories()
        }.onSuccess { bean ->
            cache.putPref(url, Gson().toJson(bean))
            // When cached data is already on screen, the fresh result is stored but not shown.
            if (!hasCache) {
                categoryBean = bean
                setupViewPager()
            }
        }.onError {
            // Errors are silent when cached data is already showing.
            if (!hasCache) {
                binding.lfl.showError(getString(R.string.load_error_retry))
            }
        }
    }
}
