/*
 * An empty result shows a no-results text; otherwise the items go to the adapter and loading is
 * hidden.
 */
package com.nb13.ht.ui.rank

import com.nb13.ht.R
import com.nb13.ht.data.net.RecPeople

fun RankFm.onRanksLoaded(list: List<RecPeople>) {
    if (list.isEmpty()) {
        binding.loadingLayout.showText(getString(R.string.search_no_book))
    } else {
        adapter.value.addItems(list)
        binding.loadingLayout.hide()
    }
}
