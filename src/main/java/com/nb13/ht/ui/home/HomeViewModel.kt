/*
 * A BaseViewModel for the home screen; its initializer sets a fixed string on a locally created
 * MutableLiveData.
 */
package com.nb13.ht.ui.home

import android.app.Application
import androidx.lifecycle.MutableLiveData
import com.nb13.ht.base.BaseViewModel

class HomeViewModel(application: Application) : BaseViewModel(application) {
    init {
        MutableLiveData<String>().value = "This is Home Fragment"
    }
}
