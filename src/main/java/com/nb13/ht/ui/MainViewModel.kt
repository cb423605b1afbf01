/*
 * Holds one MutableLiveData of strings on top of the base view model.
 */
package com.nb13.ht.ui

import android.app.Application
import androidx.lifecycle.MutableLiveData
import com.nb13.ht.base.BaseViewModel

class MainViewModel(application: Application): BaseViewModel(application) {

    val liveData = MutableLiveData<String>()

}
