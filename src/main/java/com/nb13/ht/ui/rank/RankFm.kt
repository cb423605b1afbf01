/*
 * Shows one rank list. initView sets up the list and a retry click, onFirstResume starts the first
 * load, and onDestroyView cancels the task kept in loadJob; results go to onRanksLoaded or
 * onRanksFailed.
 */
package com.nb13.ht.ui.rank

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.nb13.ht.R
import com.nb13.ht.base.BaseFragment
import com.nb13.ht.databinding.FmRankBinding
import com.nb13.ht.help.ScopedTask
import com.nb13.ht.ui.adapter.RankRvAdapter
import com.nb13.ht.utils.viewbindingdelegate.viewBinding

class RankFm(
    val rankId: String,
    val upContent: String,
    val isUp: Boolean
) : BaseFragment(R.layout.fm_rank) {

    val binding by viewBinding(FmRankBinding::bind)
    /**
     * RankAdapterFactory builds the adapter only when value is first read, in initView.
     */
    val adapter = lazy(RankAdapterFactory(this))
    private var loadJob: ScopedTask<*>? = null

    override fun initView(view: View) {
        binding.run {
            recyclerView.layoutManager = LinearLayoutManager(requireContext())
            recyclerView.adapter = adapter.value
            loadingLayout.setErrorClickListener { loadData() }
        }
    }

    fun loadData() {
        // Loading is shown first, and the error view's click calls this method again to retry.
        binding.loadingLayout.show()
        
        val task = ScopedTask.async {
            fetchRanks()
        }
        task.onSuccess { onRanksLoaded(it) }
        task.onError { onRanksFailed(it) }
        loadJob = task
    }

    override fun onDestroyView() {
        super.onDestroyView()
        loadJob?.cancel()
    }

    override fun onFirstResume() {
        loadData()
    }
}
