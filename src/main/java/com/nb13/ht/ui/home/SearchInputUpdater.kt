package com.nb13.ht.ui.home

suspend fun SearchActivity.updateSearchInput(list: List<String>) {
    // A late answer must not cover the results of a search made meanwhile.
    if (state == 2) return
    // Clearing first makes the list hold only the latest suggestions.
    inputAdapter.clearItems()
    inputAdapter.addItems(list)
    setState(1)
}
