/*
 * Adds the loaded items to the daily selection list and hides the loading frame, or shows the
 * no-books text when the list is empty.
 */
package com.nb13.ht.ui.rank

import com.nb13.ht.R
import com.nb13.ht.data.net.RecPeople

suspend fun recPeopleLoadedHandler(activity: DailySelectionActivity, items: List<RecPeople>) {
    if (items.isEmpty()) {
        activity.getViewBinding().lfl.showText(activity.getString(R.string.search_no_book))
    } else {
        activity.adapter.value.addItems(items)
        activity.adapter.value.isFullWidth = activity.isMale
        activity.getViewBinding().lfl.hide()
    }
}
