/*
 * Sets the day view's visibility from the saved night setting; the Boolean argument is not read.
 */
package com.nb13.ht.ui

import android.view.View
import com.nb13.ht.databinding.ActivityMainBinding
import app.prefs.AppSettings

class DayVisibilityFunction(private val binding: ActivityMainBinding): (Boolean) -> Unit {

    override fun invoke(t: Boolean) {
        binding.day.visibility = if (AppSettings.night) View.VISIBLE else View.GONE
    }
}
