package com.nb13.ht.base

import com.tencent.mmkv.MMKV

/**
 * Process-wide holder of the app storage, set once by App.initialize before anything reads it.
 */
object Shared {
    lateinit var appStorage: AppStorage
    val cacheDir: String get() = appStorage.apiDir
    val store: MMKV get() = appStorage.configKv
}
