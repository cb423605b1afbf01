/*
 * Base activity that fixes the startup sequence for its subclasses. onCreate applies the saved
 * language to the default locale and resources, configures the system bars, sets the subclass
 * binding as content, then calls initView and initData in that order. A restore from saved state
 * instead finishes every tracked activity and service and relaunches the launch intent in a fresh
 * task. Between onStart and onStop, a content observer watches the system screen brightness. Each
 * instance is also a main-thread coroutine scope that is cancelled in onDestroy.
 */
package com.nb13.ht.base

import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.provider.Settings
import android.view.MenuItem
import android.view.inputmethod.InputMethodManager
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.helper.widget.DispatchRunnable
import androidx.viewbinding.ViewBinding
import com.gyf.immersionbar.ImmersionBar
import com.gyf.immersionbar.OSUtils
import com.nb13.ht.help.ActivityTracker
import com.nb13.ht.help.cache.BookCacheManager
import com.zalratec.ui.book.ReadActivity
import com.nb13.ht.utils.ViewTintUtils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import app.prefs.AppSettings
import app.util.CompatUtils
import java.util.Locale

abstract class BaseActivity<VB : ViewBinding> : AppCompatActivity(), CoroutineScope by MainScope() {

    companion object {
        const val DEFAULT_FLAG = 0
    }

    val tag: String = this.javaClass.name

    val cache: BookCacheManager by lazy { BookCacheManager.getInstance() }
    /**
     * Built with a main-looper Handler, so its change callbacks run on the UI thread. It is
     * registered in onStart and unregistered in onStop, and those two calls must stay paired.
     */
    val iterator: ReadSettingsObserver = ReadSettingsObserver(
        this,
        Handler(Looper.getMainLooper()),
        0
    )

    /**
     * Called once in onCreate after the bars are set up, and its root becomes the content view.
     * Subclasses that reach views later should return a cached instance.
     */
    abstract fun getViewBinding(): VB

    open fun setupImmersionBar(savedInstanceState: Bundle?, supportActionBar: Boolean) {
        val immersionBar = ImmersionBar.with(this)
        immersionBar.barParams.statusBarDarkFont = supportActionBar
        // Alpha 0.2 only when the flag is set and neither the OS nor the SDK level supports it natively
        if (supportActionBar && !OSUtils.isMIUI6Later() && !OSUtils.isFlymeOS4Later() && Build.VERSION.SDK_INT < 23) {
            immersionBar.barParams.statusBarAlpha = 0.2f
        } else {
            immersionBar.barParams.statusBarAlpha = 0.0f
        }
        immersionBar.barParams.navigationBarDarkIcon = false
        immersionBar.barParams.navigationBarAlpha = 0.0f
        immersionBar.init()
        window.decorView.post(DispatchRunnable(this, 26))
    }

    open fun initView() {
    }

    open fun initData() {
    }

    final override fun onCreate(savedInstanceState: Bundle?) {
        if (savedInstanceState != null) {
            // Recreated from saved state: close all tracked activities and services and relaunch the app
            savedInstanceState.clear()
            for (activity in ActivityTracker.activities) {
                val nativeActivity = activity.get()
                if (nativeActivity != null) {
                    nativeActivity.finish()
                }
            }
            for (pendingService in ActivityTracker.pending) {
                val activityService = pendingService.get()
                if (activityService != null) {
                    activityService.stopSelf()
                }
            }
            finish()

            // The !! throws if the package declares no launch intent.
            val intent =
                baseContext.packageManager.getLaunchIntentForPackage(baseContext.packageName)!!
            // CLEAR_TASK together with NEW_TASK empties the existing task, so the relaunched entry
            // activity starts at its root.
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            startActivity(intent)
            // super.onCreate must still run before returning, or the framework throws
            // SuperNotCalledException.
            super.onCreate(savedInstanceState)
            return
        }
        super.onCreate(savedInstanceState)
        try {
            val setting = AppSettings.languageSetting
            // Setting 0 selects simplified Chinese and 1 selects traditional Chinese. Any other
            // value keeps the device default.
            val locale = when (setting) {
                0 -> Locale.SIMPLIFIED_CHINESE
                1 -> Locale.TRADITIONAL_CHINESE
                else -> Locale.getDefault()
            }
            Locale.setDefault(locale)
            val resources = resources
            val configuration = resources.configuration
            configuration.setLocale(locale)
            // Resources are updated before setContentView, so the layout inflated below uses the
            // chosen locale.
            resources.updateConfiguration(configuration, resources.displayMetrics)
        } catch (e: Throwable) {
            // Any failure is only printed, and startup continues with the previous locale.
            e.printStackTrace()
        }
        // Dark status bar text is always requested here.
        setupImmersionBar(savedInstanceState, true)
        val viewBinding = getViewBinding()

        setContentView(viewBinding.root)
        initView()
        initData()
    }

    override fun onDestroy() {
        // Cancelling before super stops pending main-scope work before the view hierarchy is torn
        // down.
        cancel()
        super.onDestroy()
    }

    /**
     * 当支持主菜单和 Action Bar 时，如果有 Back 键，按下时会返回
     */
    final override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            supportFinishAfterTransition()
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onPause() {
        super.onPause()
        /**
         * 控制软件盘
         */
        val view = window.decorView
        val inputMethodManager = ViewTintUtils.getSystemService2(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        // Hides any open soft keyboard whenever the activity leaves the foreground.
        inputMethodManager.hideSoftInputFromWindow(view.windowToken, 0)

    }

    override fun onResume() {
        super.onResume()
        if (CompatUtils.getSystemBrightness(this) > 255) {
            // Within this code the flag is only ever set to true, never cleared.
            AppSettings.brightnessValueOver255 = true
            CompatUtils.getSystemBrightness(this)
        }
        // This is an exact class match, so subclasses of ReadActivity still get brightness
        // applied.
        if (javaClass == ReadActivity::class.java) {
            return
        }
        CompatUtils.applyActivityBrightness(this)
    }

    final override fun onStart() {
        super.onStart()
        val uri = Settings.System.getUriFor(Settings.System.SCREEN_BRIGHTNESS)
        contentResolver.apply {
            // Passing true also reports changes to URIs below the brightness setting.
            registerContentObserver(uri, true, iterator)
        }
    }

    final override fun onStop() {
        super.onStop()
        val iterator = this.iterator
        val uri = this.contentResolver
        uri.unregisterContentObserver(iterator)
    }
}
