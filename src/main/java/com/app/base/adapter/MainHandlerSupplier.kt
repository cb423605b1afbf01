package com.app.base.adapter

import android.os.Handler
import com.nb13.ht.utils.ToastUtils

/**
 * Gets the handler from ToastUtils on every call and keeps no state.
 */
object MainHandlerSupplier : () -> Handler {
    override fun invoke(): Handler = ToastUtils.mainHandler
}
