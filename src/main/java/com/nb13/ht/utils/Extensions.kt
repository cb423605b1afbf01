package com.nb13.ht.utils

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.os.SystemClock
import android.view.View
import kotlin.math.roundToLong

/** Counts from 10000 up are shown in units of 万 with one decimal, e.g. 12345 gives "1.2万". */
fun Int.formatCount(): String = if (this < 10000) toString() else "${this / 1000 / 10.0}万"

/** Rounds to one decimal place. */
fun Double.roundDecimal(): Double = (this * 10).roundToLong() / 10.0

/** Clicks that come within intervalMs of the last handled one are dropped. */
fun View.setThrottledClick(intervalMs: Long, action: (View) -> Unit) {
    var last = -intervalMs
    setOnClickListener {
        val now = SystemClock.elapsedRealtime()
        if (now - last >= intervalMs) {
            last = now
            action(it)
        }
    }
}

fun Context.copyText(text: String) {
    (getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager).setPrimaryClip(ClipData.newPlainText(null, text))
}
