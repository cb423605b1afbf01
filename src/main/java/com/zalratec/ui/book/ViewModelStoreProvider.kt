package com.zalratec.ui.book

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

class ViewModelStoreProvider(
    private val activity: ComponentActivity,
) : () -> ViewModelStore {
    /**
     * Read from the activity on every call, not cached here.
     */
    override fun invoke(): ViewModelStore = activity.viewModelStore
}
