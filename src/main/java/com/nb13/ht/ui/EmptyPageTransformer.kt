/*
 * Page transformer that leaves every page as ViewPager2 laid it out, applying no effect.
 */
package com.nb13.ht.ui

import android.view.View
import androidx.viewpager2.widget.ViewPager2

class EmptyPageTransformer: ViewPager2.PageTransformer {

    override fun transformPage(page: View, position: Float) {
    }

}
