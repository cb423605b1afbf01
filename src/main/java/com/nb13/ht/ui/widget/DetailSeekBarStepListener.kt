/*
 * Click listener that moves a DetailSeekBar's inner seek bar one step and passes the new progress
 * to its callback, if one is set.
 */
package com.nb13.ht.ui.widget

import android.view.View

class DetailSeekBarStepListener(private val seekBar: DetailSeekBar, private val direction: Int) : View.OnClickListener {
    // Direction 0 steps the progress up, any other value steps it down
    override fun onClick(v: android.view.View) {
        when (direction) {
            0 -> seekBar.apply {
                binding.seekBar.progress++
                callback?.invoke(binding.seekBar.progress)
            }
            else -> seekBar.apply {
                binding.seekBar.progress--
                callback?.invoke(binding.seekBar.progress)
            }
        }
    }
}
