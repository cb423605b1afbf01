/*
 * ViewModel base that gives subclasses a BookCacheManager fetched lazily on first access.
 */
package com.nb13.ht.base

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import com.nb13.ht.help.cache.BookCacheManager

open class BaseViewModel(application: Application) : AndroidViewModel(application) {


    val cache: BookCacheManager by lazy { BookCacheManager.getInstance() }
}
