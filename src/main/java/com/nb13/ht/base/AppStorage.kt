/*
 * Holds app-wide storage: the absolute files and cache paths, three named MMKV stores, and lazily
 * measured screen size and folder paths. The folder providers read filesPath or cachePath from
 * this instance, so they only work once init has set those paths.
 */
package com.nb13.ht.base

import android.os.Handler
import android.os.Looper
import app.util2.AppUtils
import com.nb13.ht.App
import com.tencent.mmkv.MMKV

class AppStorage {

    companion object {
        val mainHandler: Handler = Handler(Looper.getMainLooper())
    }

    /**
     * Screen size is measured on the first read of width or height and then kept.
     */
    private val widthPx = lazy(ScreenWidthProvider)
    private val heightPx = lazy(ScreenHeightProvider)
    val filesPath: String
    val cachePath: String
    val configKv: MMKV
    val bookSettingKv: MMKV
    val userKv: MMKV
    val width: Int get() = widthPx.value
    val height: Int get() = heightPx.value
    /**
     * Each folder path is built and created only on first access, then cached for this instance.
     */
    val bookDir by lazy(BookDirProvider(this))
    val downloadDir by lazy(DownloadDirProvider(this))
    val imageDir by lazy(ImageDirProvider(this))
    val audioDir by lazy(AudioDirProvider(this))
    val apiDir by lazy(ApiDirProvider(this))

    init {
        val app = AppUtils.getApp<App>()
        filesPath = app.filesDir!!.absolutePath
        cachePath = app.cacheDir!!.absolutePath
        // MMKV has to be initialized before mmkvWithID can open the named stores below.
        MMKV.initialize(app)
        configKv = MMKV.mmkvWithID("app_config")
        bookSettingKv = MMKV.mmkvWithID("book_setting")
        userKv = MMKV.mmkvWithID("app_user")
    }
}
