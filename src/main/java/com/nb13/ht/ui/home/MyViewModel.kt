/*
 * A BaseViewModel for the "My" page; its initializer sets a fixed string on a locally created
 * MutableLiveData.
 */
package com.nb13.ht.ui.home

import android.app.Application
import androidx.lifecycle.MutableLiveData
import com.nb13.ht.base.BaseViewModel

class MyViewModel(application: Application) : BaseViewModel(application) {
    init {
        MutableLiveData<String>().value = "This is My Fragment"
    }
}
