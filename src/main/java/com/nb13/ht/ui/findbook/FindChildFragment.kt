/*
 * Shows a list of book recommendations for one of two modes, picked by childMode, in one vertical
 * column. initView connects the error button and pull-to-refresh to FindChildRefreshListener,
 * which calls loadRecommendations again. On first resume the loading view is shown and loading
 * starts. loadRecommendations shows any saved JSON at once, then fetches from the network and
 * saves the result. showRecommendations turns the response into typed rows for the adapter.
 */
package com.nb13.ht.ui.findbook

import android.view.View
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.google.gson.Gson
import com.nb13.ht.R
import com.nb13.ht.base.VMBaseFragment
import com.nb13.ht.data.net.FindBookBean
import com.nb13.ht.databinding.FmFindChildBinding
import com.nb13.ht.help.ScopedTask
import com.nb13.ht.ui.adapter.FindBookRvAdapter
import com.nb13.ht.utils.net.getRequest
import com.nb13.ht.utils.viewbindingdelegate.viewBinding
import app.prefs.AppSettings
import com.nb13.ht.utils.net.toAwaitResultData
import rxhttp.wrapper.cahce.CacheMode

class FindChildFragment(private val childMode: Boolean) :
    VMBaseFragment<FindChildViewModel>(R.layout.fm_find_child) {
    override val viewModel by viewModels<FindChildViewModel>()

    private val binding by viewBinding(FmFindChildBinding::bind)
    /**
     * Lazy because requireContext needs the fragment to be attached. The adapter is first built
     * here in initView.
     */
    private val adapter by lazy {
        FindBookRvAdapter(requireContext(), childMode)
    }

    override fun initView(view: View) {
        binding.lfl.setErrorClickListener(FindChildRefreshListener(this))
        binding.srfl.setOnRefreshListener(FindChildRefreshListener(this))

        // One span with orientation 1, the VERTICAL constant, so rows stack in a single column.
        binding.rv.layoutManager = StaggeredGridLayoutManager(1, 1)
        binding.rv.adapter = adapter
    }

    override fun onFirstResume() {
        binding.lfl.show()

        loadRecommendations()
    }

    /**
     * Builds rows in a fixed order: banner (1), a row with no data (2), a title (3), daily picks
     * (4), another title (3), then one type-5 row per rec_people entry. A null rec_people adds no
     * type-5 rows. Old items are replaced, not appended.
     */
    fun showRecommendations(bean: FindBookBean) {
        val list = ArrayList<FindBookBean>()

        list += FindBookBean(1, rec_banner = bean.rec_banner)
        list += FindBookBean(2)
        list += FindBookBean(3, rv3Title = getString(R.string.daily_recommend))
        list += FindBookBean(4, rec_daily = bean.rec_daily)
        list += FindBookBean(3, rv3Title = getString(R.string.every_one_read))

        for (x in bean.rec_people ?: emptyList()) {
            list += FindBookBean(itemType = 5, recPeople = x)
        }

        adapter.clearItems()
        adapter.addItems(list)

        binding.lfl.hide()
        binding.srfl.isRefreshing = false
    }

    fun loadRecommendations() {
        var cacheOk = false

        // The key joins the path with JSON of the same parameters the request sends. So each mode
        // and language pair gets its own entry, for example childMode true gives type 0.
        val urlCache = "store/rec/home" +
            Gson().toJson(mapOf("type" to (if (childMode) 0 else 1), "language" to AppSettings.getLanguageCode()))

        val cacheJson = cache.getPref(urlCache)
        // A non-empty saved value is parsed and shown right away, which also hides the loading
        // view and stops the spinner.
        if (cacheJson.isNotEmpty()) {
            cacheOk = true

            val bean = Gson().fromJson(cacheJson, FindBookBean::class.java)
            showRecommendations(bean)
        }

        ScopedTask.async {
            getRequest(
                "store/rec/home",
                mapOf("type" to (if (childMode) 0 else 1), "language" to AppSettings.getLanguageCode()),
                false,
                false,
                CacheMode.REQUEST_NETWORK_FAILED_READ_CACHE
            ).toAwaitResultData<FindBookBean>().await()
        }.onSuccess { bean ->
            cache.putPref(urlCache, Gson().toJson(bean))

            // Once the saved copy is on screen, fresh data only updates the saved copy and appears
            // on the next load.
            if (!cacheOk) {
                showRecommendations(bean)
            }
        }.onError {
            // With a saved copy on screen, a failed request leaves that content in place.
            if (!cacheOk) {
                binding.lfl.showError(getString(R.string.load_error_retry))
                binding.srfl.isRefreshing = false
            }
        }
    }
}
