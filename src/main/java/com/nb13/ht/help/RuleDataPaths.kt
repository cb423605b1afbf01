/*
 * Resolves the book and rss folders under a ruleData folder once, on first access, using
 * app-specific external storage or the internal files folder when that is unavailable.
 */
package com.nb13.ht.help

import app.util.AppContextHolder
import app.storage.FileUtils
import java.io.File

object RuleDataPaths {

    val bookDir: File
    val rssDir: File

    init {
        val appContext = AppContextHolder.appContext()
        val baseDir = appContext.getExternalFilesDir(null) ?: appContext.filesDir
        val ruleDataDir = FileUtils.getOrCreateDirectory(baseDir, "ruleData")
        bookDir = FileUtils.getOrCreateDirectory(ruleDataDir, "book")
        rssDir = FileUtils.getOrCreateDirectory(ruleDataDir, "rss")
    }

}
