package com.app.base.adapter

import android.os.Handler
import com.nb13.ht.utils.UiThreads

/**
 * Gets the handler from UiThreads on every call and keeps no state.
 */
object MainHandlerSupplier : () -> Handler {
    override fun invoke(): Handler = UiThreads.mainHandler()
}
