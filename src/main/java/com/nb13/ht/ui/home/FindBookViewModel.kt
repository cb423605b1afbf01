/*
 * Activity-scoped view model for the find-book page; it holds one private LiveData seeded with a
 * fixed text.
 */
package com.nb13.ht.ui.home

import android.app.Application
import androidx.lifecycle.MutableLiveData
import com.nb13.ht.base.BaseViewModel

class FindBookViewModel(application: Application) : BaseViewModel(application) {
    private val _text = MutableLiveData<String>().apply {
        value = "This is FindBook Fragment"
    }
}
