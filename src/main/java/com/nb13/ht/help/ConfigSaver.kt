/*
 * Serializes ReadBookConfig.configList to JSON with Gson, then deletes the config file and
 * recreates it with that JSON.
 */
package com.nb13.ht.help

import com.nb13.ht.utils.GsonExtensions
import app.storage.FileUtils
import kotlinx.coroutines.CoroutineScope

/**
 * 保存配置
 */
suspend fun CoroutineScope.saveConfig() {
    synchronized(this) {
        val json = GsonExtensions.getGson().toJson(ReadBookConfig.configList)
        FileUtils.deletePath(ReadBookConfig.configFilePath, true)
        val configFile = FileUtils.getOrCreateFile(ReadBookConfig.configFilePath)
        configFile.writeText(json)
    }
}
