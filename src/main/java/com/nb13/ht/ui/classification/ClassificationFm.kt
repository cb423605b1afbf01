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
import com.nb13.ht.help.Coroutine
import com.nb13.ht.ui.adapter.ClassificationRvAdapter
import com.nb13.ht.utils.viewbindingdelegate.bindView
import loading.ErrorClickListener
import app.prefs.AppSettings

class ClassificationFm(private val isMan: Boolean) : BaseFragment(R.layout.fm_classification) {

    private val binding by bindView<FmClassificationBinding>()

    private val adapter by lazy {
        ClassificationRvAdapter(requireContext())
    }

    override fun initView(view: View) {
        binding.c.layoutManager = StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL)
        binding.c.adapter = adapter
        binding.b.setErrorClickListener(object : ErrorClickListener {
            override fun onErrorClick() {
                loadData()
            }
        })
        binding.b.setErrorClickListener(object : ErrorClickListener {
            override fun onErrorClick() {
                binding.b.show()
                loadData()
            }
        })
    }

    override fun loadData() {
        var hasCache = false
        // 0 selects the male channel and 1 the female one. The same value goes into the cache key
        // and the request.
        val sex = if (isMan) 0 else 1
        val c = AppSettings.getLanguageCode()
        // With language "en" and the male channel the key is sort/index{"type":0,"language":"en"}.
        val url = "sort/index" + Gson().toJson(mapOf("type" to sex, "language" to c))
        val dataJson = getCache().getPref(url)
        if (dataJson.isNotEmpty()) {
            hasCache = true
            // The cached list is displayed immediately. A later network success is stored but not
            // redrawn.
            val list: List<ClassificationBean> = Gson().fromJson(dataJson, object : TypeToken<List<ClassificationBean>>() {}.type)
            showList(list)
        }
        Coroutine.async {
            BookApi.getClassifications(if (isMan) 0 else 1)
        }.onSuccess { list ->
            getCache().putPref(url, Gson().toJson(list))
            if (!hasCache) {
                showList(list)
            }
        }.onError {
            // The error state is shown even when a cached list is already on screen.
            binding.b.showError()
        }
    }

    private fun showList(list: List<ClassificationBean>) {
        adapter.clearItems()
        val showListItem = ArrayList<ClassificationBean>()
        // Categories with neither marks nor sorts are left out.
        list.forEach {
            if (!it.marks.isNullOrEmpty()) {
                showListItem.add(it)
            }
            if (!it.sorts.isNullOrEmpty()) {
                showListItem.add(it)
            }
        }
        adapter.addItems(showListItem)
    }

}
