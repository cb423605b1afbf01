package com.zalratec.ui.book

import android.app.Application

import androidx.lifecycle.viewModelScope

import com.nb13.ht.base.BaseViewModel
import com.nb13.ht.base.SuspendBlockRunner
import com.nb13.ht.help.CallbackHandler

import kotlinx.coroutines.Dispatchers

import app.util2.AppUtils

class BookViewModel(application: Application) : BaseViewModel(application) {

    fun loadChapters(
        bookId: String,
        bookSourceList: List<*>?,
        chapterList: List<*>?,
        loadErrorCallback: ((msg: String) -> Unit)?
    ) {
        // LoadChaptersCoroutine takes chapterList before bookSourceList, the reverse of this
        // method's parameter order.
        val c = LoadChaptersCoroutine(bookId, chapterList, bookSourceList, loadErrorCallback)
        // Runs on IO within viewModelScope.
        val task = AppUtils.launchTask(viewModelScope, Dispatchers.IO, t = SuspendBlockRunner(c))
        task.errorCallback = CallbackHandler(null, DownloadErrorHandler(loadErrorCallback))
    }
}
