package com.nb13.ht.ui

import android.content.Context
import android.content.Intent
import android.view.KeyEvent
import androidx.core.view.inputmethod.ForwardingCallback
import androidx.lifecycle.ViewModelLazy
import androidx.viewpager2.widget.ViewPager2
import app.prefs.AppSettings
import com.nb13.ht.base.BaseActivity
import com.nb13.ht.databinding.ActivityMainBinding
import com.nb13.ht.help.ScopedTask
import com.nb13.ht.ui.home.FindBookFragment
import com.nb13.ht.ui.home.HomeBigFragment
import com.nb13.ht.ui.home.MyFragment
import com.nb13.ht.utils.observeEvent

/**
 * Main screen: shelf, find and me pages in a pager driven by the bottom navigation.
 */
class MainActivity : BaseActivity<ActivityMainBinding>() {

    val binding by lazy(LazyThreadSafetyMode.SYNCHRONIZED, ActivityBindingFactory(this, false))

    val viewModel by ViewModelLazy(
        MainViewModel::class, ActivityViewModelStoreProvider(this),
        ViewModelFactoryProvider(this), ActivityCreationExtrasProvider(null, this)
    )

    val commentDialog = lazy(CommentDialogFactory)
    val upAppDialog = lazy(UpAppDialogProvider)
    val deleteAppDialog = lazy(DeleteAppDialogFactory)
    val syncBookDialog = lazy(SyncBookDialogProvider)

    override fun getViewBinding() = binding

    override fun initView() {
        binding.vp.adapter = HomeVp(
            listOf(HomeBigFragment(), FindBookFragment(), MyFragment()), supportFragmentManager, lifecycle
        )
        binding.vp.isUserInputEnabled = false
        binding.vp.offscreenPageLimit = 2
        binding.vp.setPageTransformer(EmptyPageTransformer())
        binding.vp.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                binding.navView.menu.getItem(position).isChecked = true
            }
        })
        binding.navView.setOnItemSelectedListener(ForwardingCallback(this, 0))
        DayVisibilityFunction(binding).invoke(AppSettings.night)
    }

    override fun initData() {
        if (AppSettings.firstUseTime <= 0) AppSettings.firstUseTime = System.currentTimeMillis()
        viewModel.liveData.observe(this, FunctionObserver(ActivityMessageFunction(this)))
        observeEvent<Int>("viewpager_change23053103", observer = PageSwitchFunction(binding))
        observeEvent<Boolean>("nightModeChange", observer = DayVisibilityFunction(binding))
        handleIntent(intent)
        ScopedTask.async(this, block = AppInfoCoroutine)
            .onSuccess(ServiceConfigCoroutine(this))
            .onError(ConfigErrorCoroutine(this))
        ScopedTask.async(this, block = RegisterDeviceCoroutine).onError(RequestErrorCoroutine(this))
        binding.root.post(MainActionRunnable(this, 0))
        binding.root.post(MainActionRunnable(this, 1))
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        handleIntent(intent)
    }

    // From the read-end page "back to store" opens find; a language restart returns to me.
    private fun handleIntent(intent: Intent?) {
        when (intent?.getStringExtra("arg1")) {
            "main_go_23060701" -> binding.vp.setCurrentItem(1, false)
            "main_restart_23053110" -> binding.vp.setCurrentItem(2, false)
        }
    }

    // Back keeps the app alive in the background instead of closing the main screen.
    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            moveTaskToBack(true)
            return true
        }
        return super.onKeyDown(keyCode, event)
    }

    companion object {
        fun start(context: Context, reason: String) {
            context.startActivity(Intent(context, MainActivity::class.java).apply {
                addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
                putExtra("arg1", reason)
            })
        }
    }
}
