/*
 * Base fragment whose onViewCreated runs initData before initView, and which calls onFirstResume
 * only on its first onResume. It is a main-thread coroutine scope that is cancelled in onDestroy.
 */
package com.nb13.ht.base

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import com.nb13.ht.help.cache.BookCacheManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel

abstract class BaseFragment(layoutId: Int) : Fragment(layoutId), CoroutineScope by MainScope() {

    @JvmField
    val tag: String = this.javaClass.simpleName
    val cache: BookCacheManager by lazy { BookCacheManager.getInstance() }

    /**
     * Never reset, so a fragment whose view is recreated does not get onFirstResume again.
     */
    var started = false

    abstract fun initView(view: View)

    protected open fun initData() {}

    open fun onFirstResume() {}

    final override fun onDestroy() {
        cancel()
        super.onDestroy()
    }

    final override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initData()
        initView(view)
    }

    override fun onResume() {
        if (!started) {
            started = true
            onFirstResume()
        }
        super.onResume()
    }
}
