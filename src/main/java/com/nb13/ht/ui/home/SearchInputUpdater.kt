package com.nb13.ht.ui.home

suspend fun SearchActivity.updateSearchInput(list: List<String>) {
    // Clearing first makes the list hold only the latest suggestions.
    inputAdapter.clearItems()
    inputAdapter.addItems(list)
    setState(1)
}
