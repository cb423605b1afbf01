// Stand-in for com.litao.slider.NiftySlider (not served here): a SeekBar with the slider members
// the app calls; the value is the progress (0..android:max), and the touch-stop listeners run when
// the user lets go of the thumb.
package com.litao.slider

import android.content.Context
import android.util.AttributeSet
import android.widget.SeekBar

class NiftySlider @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : SeekBar(context, attrs) {
    private val touchStopListeners = mutableListOf<(NiftySlider) -> Unit>()

    var isTracking = false
        private set

    var value: Float
        get() = progress.toFloat()
        set(v) = setValue(v, false)

    init {
        setOnSeekBarChangeListener(object : OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {}

            override fun onStartTrackingTouch(seekBar: SeekBar) {
                isTracking = true
            }

            override fun onStopTrackingTouch(seekBar: SeekBar) {
                isTracking = false
                touchStopListeners.forEach { it(this@NiftySlider) }
            }
        })
    }

    fun setValue(v: Float, animated: Boolean) = setProgress(v.toInt(), animated)

    fun addOnSliderTouchStopListener(listener: (NiftySlider) -> Unit) {
        touchStopListeners += listener
    }
}
