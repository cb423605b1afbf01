/*
 * Moves the binding's pager to the given page index.
 */
package com.nb13.ht.ui

import com.nb13.ht.databinding.ActivityMainBinding

class PageSwitchFunction(private val binding: ActivityMainBinding): (Int) -> Unit {

    override fun invoke(t: Int) {
        binding.vp.setCurrentItem(t)
    }
}
