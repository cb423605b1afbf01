package com.nb13.ht.service.work

import android.util.Log

internal fun String.logE(tag: String) = Log.e(tag, this)

internal fun String.logI(tag: String) = Log.i(tag, this)

internal fun String.logD(tag: String) = Log.d(tag, this)
