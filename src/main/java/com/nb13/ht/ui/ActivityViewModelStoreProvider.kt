/*
 * Returns the activity's ViewModelStore on each call, so any ViewModel obtained through it is kept
 * in that store.
 */
package com.nb13.ht.ui

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

class ActivityViewModelStoreProvider(private val activity: ComponentActivity) :
    () -> ViewModelStore {

    override fun invoke(): ViewModelStore {
        return activity.viewModelStore
    }
}
