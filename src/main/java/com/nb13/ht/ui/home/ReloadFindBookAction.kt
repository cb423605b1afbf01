/*
 * Callback that rebuilds the find-book fragment's view pager through setupViewPager whenever it is
 * invoked.
 */
package com.nb13.ht.ui.home

class ReloadFindBookAction(fragment: FindBookFragment): (Int) -> Unit {
    private val receiver = fragment

    //重新加载 findbook
    override fun invoke(it: Int) {
        receiver.setupViewPager()
    }

}
