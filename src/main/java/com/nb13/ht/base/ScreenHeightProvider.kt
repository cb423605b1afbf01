/*
 * Returns the screen height in pixels from the app's resource display metrics. When those metrics
 * are null, it reads the height from the window manager's default display.
 */
package com.nb13.ht.base

import android.content.Context
import android.util.DisplayMetrics
import android.view.WindowManager
import app.util2.AppUtils
import com.nb13.ht.App

val ScreenHeightProvider: () -> Int = {
    val context = AppUtils.getApp<App>()
    val metrics = context.resources.displayMetrics
    metrics?.heightPixels ?: context
        .run {
            (getSystemService(Context.WINDOW_SERVICE) as WindowManager).let {
                // A fresh DisplayMetrics that getMetrics fills in from the default display.
                val dpm = DisplayMetrics()
                it.defaultDisplay.getMetrics(dpm)
                dpm.heightPixels
            }
        }
}
