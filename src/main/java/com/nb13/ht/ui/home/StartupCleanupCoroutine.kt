/*
 * Deletes both storage directories when invoked and returns the result of deleting the api
 * directory. The result for the book directory is discarded.
 */
package com.nb13.ht.ui.home

import app.storage.FileUtils
import com.nb13.ht.base.Shared
import kotlinx.coroutines.CoroutineScope

/**
 * 删除书籍目录和 api 目录。
 */
internal class StartupCleanupCoroutine : suspend (CoroutineScope) -> Boolean {
    override suspend operator fun invoke(scope: CoroutineScope): Boolean {
        Shared.appStorage.let {
            val book = it.bookDir
            FileUtils.deletePath(book, true)
            val api = it.apiDir
            val bookDel = FileUtils.deletePath(api, true)
            return bookDel
        }
    }
}
