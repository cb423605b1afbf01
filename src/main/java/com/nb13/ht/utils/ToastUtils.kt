/*
 * Routes toast requests to the main thread. Every entry point posts a ToastTextTask or
 * ToastResTask to mainHandler, and those tasks share the single toast field, so a new message
 * replaces the text of the last toast.
 */
package com.nb13.ht.utils

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.widget.Toast
import androidx.annotation.StringRes
import androidx.fragment.app.Fragment

object ToastUtils {
    @JvmStatic
    fun showToast(context: Context, sequence: CharSequence?) {
        // The task is always posted to the main thread and never runs directly.
        mainHandler.post(ToastTextTask(context, sequence))
    }

    @JvmStatic
    fun toastOnFragment(fragment: Fragment, message: String?) {
        showToast(fragment.requireActivity(), message)
    }

    @JvmField
    val mainHandler = Handler(Looper.getMainLooper())

    @JvmField
    var toast: Toast? = null
}

fun Context.toastOnUi(message: CharSequence?) = ToastUtils.showToast(this, message)

fun Context.toastOnUi(@StringRes message: Int) {
    ToastUtils.mainHandler.post(ToastResTask(this, message))
}

/**
 * A null message stays null here and is later shown as the text "null" by ToastTextTask.
 */
fun Fragment.toastOnUi(message: CharSequence?) = ToastUtils.toastOnFragment(this, message?.toString())
