/*
 * Starts chapter downloads for a book on the IO dispatcher inside viewModelScope.
 * BookChapterDownloader does the work. A thrown error goes to DownloadErrorHandler, which receives
 * the same loadErrorCallback as the downloader, so both report failures through one callback.
 */
package com.zalratec.ui.book

import android.app.Application

import androidx.lifecycle.viewModelScope

import com.nb13.ht.base.BaseViewModel
import com.nb13.ht.data.entities2.Chapter3

import kotlinx.coroutines.Dispatchers

import app.util2.AppUtils

class BookViewModel(application: Application) : BaseViewModel(application) {

    fun loadChapters(
        bookId: String,
        bookSourceList: List<Chapter3>,
        chapterList: List<Int>?,
        loadErrorCallback: ((List<String>) -> Unit)?
    ) {
        // BookChapterDownloader takes chapterList before bookSourceList, the reverse of this
        // method's parameter order.
        val c = BookChapterDownloader(bookId, chapterList, bookSourceList, loadErrorCallback)
        AppUtils.launch(viewModelScope, Dispatchers.IO) { c.download() }
            .onError { DownloadErrorHandler(loadErrorCallback).handle(it) }
    }
}
