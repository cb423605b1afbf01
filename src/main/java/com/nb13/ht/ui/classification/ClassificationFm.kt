/*
 * Shows one channel's classification groups in a single-column staggered grid, as one page of the
 * category pager. loadData uses a cache-then-network pattern: a cached list stored under the
 * request path, type and language is shown first, the network result always overwrites the cache,
 * and that result is only shown when nothing was cached. showList drops every group that has
 * neither marks nor sorts.
 */
package com.nb13.ht.ui.classification

import android.view.View
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.nb13.ht.R
import com.nb13.ht.base.BaseFragment
import com.nb13.ht.data.net.BookApi
import com.nb13.ht.data.net.ClassificationBean
import com.nb13.ht.databinding.FmClassificationBinding
import com.nb13.ht.help.ScopedTask
import com.nb13.ht.ui.adapter.ClassificationRvAdapter
import com.nb13.ht.utils.viewbindingdelegate.viewBinding
import com.nb13.ht.ui.widget.loading.ErrorClickListener
import app.prefs.AppSettings

class ClassificationFm(val isMan: Boolean) : BaseFragment(R.layout.fm_classification) {

    val binding by viewBinding(FmClassificationBinding::bind)

    /**
     * requireContext() throws if the fragment is not attached, so the adapter must first be
     * touched after attachment, as in initView.
     */
    private val adapter by lazy {
        ClassificationRvAdapter(requireContext(), isMan)
    }

    override fun initView(view: View) {
        binding.rv.layoutManager = StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL)
        binding.rv.adapter = adapter
        binding.lfl.setErrorClickListener(object : ErrorClickListener {
            override fun onErrorClick() {
                loadData()
            }
        })
        binding.lfl.setErrorClickListener(object : ErrorClickListener {
            override fun onErrorClick() {
                binding.lfl.show()
                loadData()
            }
        })
    }

    override fun onFirstResume() = loadData()

    fun loadData() {
        var hasCache = false
        // The same mapping, 0 for the male channel and 1 otherwise, is passed to the API below.
        // With isMan true and language "en", the key is sort/index{"type":0,"language":"en"}.
        val sex = if (isMan) 0 else 1
        val c = AppSettings.getLanguageCode()
        val url = "sort/index" + Gson().toJson(mapOf("type" to sex, "language" to c))
        val dataJson = cache.getPref(url)
        if (dataJson.isNotEmpty()) {
            hasCache = true
            val list: List<ClassificationBean> = Gson().fromJson(dataJson, object : TypeToken<List<ClassificationBean>>() {}.type)
            showList(list)
        }
        ScopedTask.async {
            BookApi.getClassifications(if (isMan) 0 else 1)
        }.onSuccess { list ->
            cache.putPref(url, Gson().toJson(list))
            // The loading layer is hidden here on success, whether or not a cached list was
            // already shown.
            binding.lfl.hide()
            if (!hasCache) {
                showList(list)
            }
        }.onError {
            // The error state is shown only when no cached list is already on screen.
            if (!hasCache) {
                binding.lfl.showError(getString(R.string.load_error_retry))
            }
        }
    }

    /**
     * This clears first, so calling it again replaces the list rather than appending. For example,
     * a group with null marks and empty sorts is dropped, while one with any marks is kept.
     */
    fun showList(list: List<ClassificationBean>) {
        adapter.clearItems()
        val showListItem = ArrayList<ClassificationBean>()
        list.forEach {
            if (!it.marks.isNullOrEmpty() || !it.sorts.isNullOrEmpty()) {
                showListItem.add(it)
            }
        }
        adapter.addItems(showListItem)
    }

}
