/*
 * Returns the Audio folder path under the app's files directory, ending in a separator, and
 * creates the folder if it is missing.
 */
package com.nb13.ht.base

import java.io.File

class AudioDirProvider(private val storage: AppStorage) : () -> String {
    override fun invoke(): String {
        val path = storage.filesPath + File.separator + "Audio" + File.separator
        val file = File(path)
        if (!file.exists()) {
            file.mkdirs()
        }
        return path
    }
}
