package com.nb13.ht.ui.rank

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.nb13.ht.R
import com.nb13.ht.base.BaseFragment
import com.nb13.ht.databinding.FmRankBinding
import com.nb13.ht.help.ScopedTask
import com.nb13.ht.ui.adapter.RankRvAdapter
import kotlinx.coroutines.c0_2

/**
 * One rank list page. Loading starts on first resume, not in initView.
 */
class RankFm(
    private val rank_id: String,
    private val upcontent: String,
    private val isUp: Boolean
) : BaseFragment(R.layout.fm_rank) {

    private val binding by c0_2.I(this, FmRankBinding::bind)
    private val adapter by lazy { RankRvAdapter() }
    private var loadJob: ScopedTask? = null

    override fun initView(view: View) {
        binding.run {
            recyclerView.layoutManager = LinearLayoutManager(requireContext())
            recyclerView.adapter = adapter
            // Tapping the error state reruns the whole load.
            loadingLayout.setErrorClickListener { loadData() }
        }
    }

    private fun loadData() {
        // Shows loading first, so a retry from the error state resets the view.
        binding.loadingLayout.show()
        
        val task = ScopedTask.async {
            loadRankPeople(this@RankFm)
        }
        task.onSuccess { onRecPeopleLoaded(this@RankFm, it) }
        task.onError { onLoadFailed(this@RankFm) }
        // Kept so onDestroyView can cancel it. A later loadData replaces the reference.
        loadJob = task
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cancels the pending load when the view goes away, since its callbacks use the view
        // binding.
        loadJob?.cancel()
    }

    override fun onFirstResume() {
        loadData()
    }
}
