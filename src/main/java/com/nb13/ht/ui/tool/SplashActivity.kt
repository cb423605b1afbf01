/*
 * Full-screen launch screen. initData starts splashNavigation on the main dispatcher through
 * AppUtils.launch, and the immersion bar setup hides the system bars after the base setup has run.
 */
package com.nb13.ht.ui.tool

import android.annotation.SuppressLint
import android.os.Bundle
import androidx.viewbinding.ViewBinding
import app.util2.AppUtils
import com.gyf.immersionbar.BarHide
import com.gyf.immersionbar.ImmersionBar
import com.nb13.ht.base.BaseActivity
import com.nb13.ht.databinding.ActivitySplashBinding
import kotlinx.coroutines.Dispatchers

/**
 * The lint check for custom splash screens is suppressed for this activity.
 */
@SuppressLint("CustomSplashScreen")
class SplashActivity : BaseActivity<ActivitySplashBinding>() {
    private val binding by lazy(LazyThreadSafetyMode.SYNCHRONIZED, SplashActivityBindingInflater(this, false))


    override fun initData() {
        AppUtils.launch(
            context = Dispatchers.Main, block = { splashNavigation() }
        )
    }

    /**
     * The base setup runs first, and ImmersionBar then applies FLAG_HIDE_BAR on top of it.
     */
    override fun setupImmersionBar(savedInstanceState: Bundle?, isOnCreate: Boolean) {
        super.setupImmersionBar(savedInstanceState, isOnCreate)
        ImmersionBar.with(this)
            .hideBar(BarHide.FLAG_HIDE_BAR)
            .init()
    }

    override fun getViewBinding() = binding
}
