/*
 * Returns the Api folder path under the cache directory, ending in a separator, and creates the
 * folder if it is missing.
 */
package com.nb13.ht.base

import java.io.File

class ApiDirProvider(private val storage: AppStorage) : () -> String {
    override fun invoke(): String {
        val path = storage.cachePath + File.separator + "Api" + File.separator
        val file = File(path)
        if (!file.exists()) {
            file.mkdirs()
        }
        return path
    }
}
