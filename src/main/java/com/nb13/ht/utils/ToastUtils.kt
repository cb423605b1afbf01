package com.nb13.ht.utils

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.widget.Toast
import androidx.fragment.app.Fragment

object ToastUtils {
    @JvmStatic
    fun showToast(context: Context, sequence: CharSequence?) {
        // The task is always handed to UiThreads.runOnUi and never runs directly.
        UiThreads.runOnUi(ToastTextTask(context, sequence))
    }

    @JvmStatic
    fun Fragment.toastOnFragment(message: String?) {
        // requireActivity() throws if the fragment is not attached.
        showToast(requireActivity(), message)
    }

    @JvmField
    val mainHandler = Handler(Looper.getMainLooper())

    /**
     * Shared by both toast tasks, so only one toast instance exists at a time.
     */
    @JvmField
    var toast: Toast? = null
}
