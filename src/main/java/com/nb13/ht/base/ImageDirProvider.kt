/*
 * Returns the Image folder path under the app's files directory, ending in a separator, and
 * creates the folder if it is missing.
 */
package com.nb13.ht.base

import java.io.File

class ImageDirProvider(private val storage: AppStorage) : () -> String {
    override fun invoke(): String {
        val path = storage.filesPath + File.separator + "Image" + File.separator
        val file = File(path)
        if (!file.exists()) {
            file.mkdirs()
        }
        return path
    }
}
