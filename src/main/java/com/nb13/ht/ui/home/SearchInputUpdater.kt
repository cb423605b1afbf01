package com.nb13.ht.ui.home

suspend fun SearchActivity.updateSearchInput(list: List<String>) {
    // Clearing first makes the list hold only the latest suggestions.
    inputAdapter.value.clearItems()
    inputAdapter.value.addItems(list)
    detectInputVisibility(1)
}
