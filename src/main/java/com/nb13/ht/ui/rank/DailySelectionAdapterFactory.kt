/*
 * Creates a new DailySelectionRvAdapter for the given activity on each invoke.
 */
package com.nb13.ht.ui.rank

import com.nb13.ht.ui.adapter.DailySelectionRvAdapter

class DailySelectionAdapterFactory(
    private val activity: DailySelectionActivity
) : Function0<DailySelectionRvAdapter> {
    override fun invoke(): DailySelectionRvAdapter {
        return DailySelectionRvAdapter(activity) }
}
