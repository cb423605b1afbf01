/*
 * On each call, builds a new RankRvAdapter from the fragment's context, upContent and isUp.
 */
package com.nb13.ht.ui.rank

import com.nb13.ht.ui.adapter.RankRvAdapter

class RankAdapterFactory(private val fm: RankFm) : () -> RankRvAdapter {

    override fun invoke(): RankRvAdapter = RankRvAdapter(
        fm.requireContext(),
        fm.upContent,
        fm.isUp
    )
}
