/*
 * Deletes a book's cache folder, named after its id, and then its chapter rows from both chapter
 * tables.
 */
package com.nb13.ht.help.cache

import com.nb13.ht.base.Shared
import com.nb13.ht.data.appDb
import com.nb13.ht.data.entities2.Book2
import java.io.File

class DeleteBookCacheTask(private val saveBook: Book2) {
    suspend fun execute() {
        //删除文件夹的
        val id = saveBook.id
        val cachePath = File("${Shared.cacheDir}/$id")
        if (cachePath.exists()) {
            runCatching {
                // Bottom-up order deletes files before the folders that hold them, so each folder
                // is empty when its turn comes. Failures are not raised.
                cachePath.walkBottomUp().fold(true) { res, file ->
                    (file.delete() || !file.exists()) && res
                }
            }
        }
        //删除数据库相关
        appDb.chapter2Dao.deleteByBookId(saveBook.id)
        appDb.chapter3Dao.deleteByBookId(saveBook.id)
    }
}
