/*
 * Shows a short toast from a string resource on the shared ToastUtils toast, creating it once and
 * then only resetting its text and duration; runCatching swallows any failure.
 */
package com.nb13.ht.utils

import android.content.Context
import android.widget.Toast

class ToastResTask(private val context: Context, private val message: Int) : () -> Unit {
    override operator fun invoke() {
        runCatching {
            val toast = ToastUtils.toast
            when {
                // Built with the application context, so the stored toast keeps no reference to
                // the passed context.
                toast == null -> ToastUtils.toast = Toast.makeText(context.applicationContext, context.getText(message), Toast.LENGTH_SHORT)
                else -> {
                    toast.setText(message)
                    toast.duration = Toast.LENGTH_SHORT
                }
            }
            ToastUtils.toast?.show()
        }
    }
}
