/*
 * Runnable that shows the soft keyboard on etBack when a handler runs it; both kind values make
 * the same call.
 */
package com.nb13.ht.ui.home

import com.nb13.ht.databinding.ActivitySearchBinding
import com.nb13.ht.utils.ViewTintUtils

class ShowKeyboardTask(private val binding: ActivitySearchBinding, private val kind: Int) : Runnable {
    override fun run() {
        when (kind) {
            0 -> {
                ViewTintUtils.showKeyboard(binding.etBack)
            }
            else -> {
                ViewTintUtils.showKeyboard(binding.etBack)
            }
        }
    }
}
