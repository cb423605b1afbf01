/*
 * Shows short text on the shared ToastUtils toast, creating it on first use and otherwise reusing
 * it; runCatching swallows failures.
 */
package com.nb13.ht.utils

import android.content.Context
import android.widget.Toast

class ToastTextTask(private val context: Context, private val message: CharSequence?) : () -> Unit {
    override operator fun invoke() {
        runCatching {
            val toast = ToastUtils.toast
            when {
                // A null message becomes the literal text "null" through Kotlin's nullable
                // toString.
                toast == null -> ToastUtils.toast = Toast.makeText(context.applicationContext, message.toString(), Toast.LENGTH_SHORT)
                else -> {
                    toast.setText(message.toString())
                    toast.duration = Toast.LENGTH_SHORT
                }
            }
            ToastUtils.toast?.show()
        }
    }
}
