/*
 * Shows the fragment's ivMore button at position 0 and hides it at any other position.
 */
package com.nb13.ht.ui.home

import com.nb13.ht.utils.ViewTintUtils

class MoreButtonVisibilityToggle(private val fragment: HomeBigFragment) : (Int) -> Unit {
    override fun invoke(position: Int) {
        if (position == 0) {
            ViewTintUtils.setVisible(fragment.binding.ivMore)
        } else {
            ViewTintUtils.setInvisible(fragment.binding.ivMore)
        }
    }
}
