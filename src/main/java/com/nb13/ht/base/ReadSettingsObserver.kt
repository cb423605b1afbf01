/*
 * Content observer that reacts to a change in one of two modes. Mode 0 reapplies the activity
 * brightness through CompatUtils, but not when the target's class is exactly ReadActivity. Any
 * other mode refreshes ReadMenu2's brightness, and only while ReadSettings.brightnessStatus is
 * set. The target must be a BaseActivity in mode 0 and a ReadMenu2 otherwise, or the cast throws.
 */
package com.nb13.ht.base

import android.database.ContentObserver
import android.os.Handler
import android.view.KeyEvent
import app.prefs.ReadSettings
import app.util.CompatUtils
import com.nb13.ht.ui.book.read.ReadMenu2
import com.zalratec.ui.book.ReadActivity

class ReadSettingsObserver(private val target: KeyEvent.Callback, handler: Handler?, private val mode: Int
) : ContentObserver(handler) {
    override fun onChange(selfChange: Boolean) {

        when (mode) {
            0 -> {
                super.onChange(selfChange)
                // Exact class comparison, so a subclass of ReadActivity still gets the brightness
                // applied.
                if (target::class.java == ReadActivity::class.java) return
                CompatUtils.applyActivityBrightness(target as BaseActivity<*>)
            }

            else -> {
                super.onChange(selfChange)
                if (ReadSettings.brightnessStatus) {
                    (target as ReadMenu2).updateBrightness(false, true)
                }
            }
        }

    }
}
