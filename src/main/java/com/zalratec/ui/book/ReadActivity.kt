/*
 * Runs the book-reading screen. initData wires a screen wake lock, a media session and headset
 * receivers, resolves the book from the in-memory cache entry and the local database, and starts
 * loadBook. loadBook loads the config and chapter list, then hands off to the init, error and
 * loading lambdas. ChapterReader is shared state: its chapter fields are cleared on entry and
 * exit, and its view points back at this activity. onResume starts the read-time clock and the
 * screen-on timer; onPause adds up read time, saves progress and releases the wake lock. Key and
 * media-button events turn pages or drive the audio panel, and page changes can show interstitial
 * ads.
 */
package com.zalratec.ui.book

import ads.AdManager
import analytics.Analytics
import android.app.PendingIntent
import android.content.BroadcastReceiver
import android.content.ComponentName
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.IntentFilter
import android.graphics.Color
import android.media.AudioManager
import android.media.RemoteControlClient
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.PowerManager
import android.support.v4.media.session.MediaSessionCompat
import android.view.KeyEvent
import android.view.View
import android.view.WindowManager
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import com.gyf.immersionbar.BarHide
import com.gyf.immersionbar.ImmersionBar
import com.jeremyliao.liveeventbus.LiveEventBus
import com.nb13.ht.base.VMBaseActivity
import com.nb13.ht.data.appDb
import com.nb13.ht.data.entities2.Book2
import com.nb13.ht.data.entities2.Chapter3
import com.nb13.ht.data.net.RecPeople
import com.nb13.ht.databinding.ActivityReadBinding
import com.nb13.ht.help.AppConfig
import com.nb13.ht.help.ScopedTask
import com.nb13.ht.help.ReadBookConfig
import com.nb13.ht.modle.ChapterLoadedAction
import com.nb13.ht.modle.ChapterReader
import com.nb13.ht.modle.ReadBookCallBack
import com.nb13.ht.service.BookAudioService
import com.nb13.ht.ui.book.read.page.PageFlipCallback
import com.nb13.ht.ui.book.read.page.PageTouchCallback
import com.nb13.ht.ui.book.read.page.PageView
import com.nb13.ht.ui.book.read.page.provider.ChapterProvider
import com.nb13.ht.ui.dialog.ArchiveFailedDialog
import com.nb13.ht.ui.dialog.CachePermissionDialog
import com.nb13.ht.ui.dialog.ChapterDialog
import com.nb13.ht.ui.dialog.CommConfigDialog
import com.nb13.ht.ui.dialog.CommConfigHandler
import com.nb13.ht.ui.dialog.ListChooseOneDialog
import com.nb13.ht.utils.setGone
import com.nb13.ht.utils.mediabtn.MediaButtonEvent
import com.nb13.ht.utils.mediabtn.MediaButtonEventReceiver
import com.nb13.ht.utils.mediabtn.MediaButtonUtils
import com.nb13.ht.utils.mediabtn.MySessionCallback
import com.nb13.ht.utils.observeEvent
import com.nb13.ht.utils.setVisible
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import paging.PageDirection
import app.prefs.ReadSettings
import app.prefs.UserPrefs
import app.util.CompatUtils

/**
 * Implements the page, reader, touch and dialog-dismiss callbacks, so page views, dialogs and the
 * reader can call back into this one activity.
 */
class ReadActivity : VMBaseActivity<ActivityReadBinding, BookViewModel>(),
    PageFlipCallback,
    ReadBookCallBack,
    PageTouchCallback,
    DialogInterface.OnDismissListener {

    override val viewModel by viewModels<BookViewModel>()

    /**
     * Inflated once on first access; getViewBinding returns this same instance, so every view
     * reference in the class points at one layout.
     */
    val binding by lazy { ActivityReadBinding.inflate(layoutInflater) }

    /**
     * Counts onPageChanged calls since the last interstitial attempt. It keeps growing while no ad
     * is ready, so the next qualifying page change retries.
     */
    private var adCounter = 0
    /**
     * Read from AdManager once, on first use, and then fixed for the life of the activity.
     */
    private val adThreshold: Long by lazy { AdManager.getAdThreshold() }
    val commConfigDialog by lazy {
        CommConfigDialog()
    }

    override fun getViewBinding(): ActivityReadBinding {
        return binding
    }

    /**
     * Built once on first access through the initializer passed to lazy. onPause dismisses it if
     * it is showing.
     */
    val bugReportDialog by lazy(BugReportDialogFactory2(this))

    val listChooseOneDialog by lazy {
        ListChooseOneDialog()
    }

    /**
     * Null until initData creates it, so every use below goes through safe calls.
     */
    private var wakeLock: PowerManager.WakeLock? = null

    val mainHandler = Handler(Looper.getMainLooper())

    val cachePermissionDialog by lazy {
        CachePermissionDialog()
    }

    /**
     * Assigned in initData. doBackFun and the confirm handler in onResume read it, so they must
     * not run before initData.
     */
    lateinit var book2: Book2
    var bookId = ""

    var chapterDialog: ChapterDialog? = null
    var chapterIndex = 0
    var chapterList: List<Chapter3> = ArrayList()
    /**
     * -1 means no chapter has been marked as shown yet.
     */
    var shownChapterIndex = -1
    var pageAnimMode = 1
    /**
     * False while loadBook is running. The error-retry click and doBackFun branch on it, reloading
     * the whole book or only the chapter content.
     */
    var isLoaded = false
    private val isFirstLoad = true

    fun isPageTurning(): Boolean {
        return getViewBinding().readView.isTurning
    }

    val archiveFailedDialog by lazy {
        ArchiveFailedDialog()
    }

    private var lastResumeTime = 0L

    /**
     * loadBook flips this with getAndSet, so while it is true every further loadBook call returns
     * at once.
     */
    val loadingStarted = AtomicBoolean(false)

    /**
     * Kept as a Lazy object rather than a delegate, so callers can ask isInitialized() without
     * forcing the menu popup into existence.
     */
    val menuPopupLazy = lazy(ReadActivityLazyInitializer(this))

    /**
     * Covers the per-minute tick as well as manual clock and time-zone changes, so the clock shown
     * on the page never lags.
     */
    private val timeFilter = IntentFilter().apply {
        addAction(Intent.ACTION_TIME_TICK)
        addAction(Intent.ACTION_TIME_CHANGED)
        addAction(Intent.ACTION_TIMEZONE_CHANGED)
    }

    // 时间变化时刷新页面上显示的时间
    private val timeReceiver = object : BroadcastReceiver() {
        // All three pages are refreshed, not just the visible one, so a turned-to page already
        // shows the current time.
        override fun onReceive(context: Context?, intent: Intent?) {
            when (intent?.action) {
                Intent.ACTION_TIME_TICK,
                Intent.ACTION_TIME_CHANGED,
                Intent.ACTION_TIMEZONE_CHANGED -> {
                    with(getViewBinding().readView) {
                        curPage.upTime()
                        prevPage.upTime()
                        nextPage.upTime()
                    }
                }
            }
        }
    }

    /**
     * Also called again from onNewIntent, so each step must tolerate running twice in the same
     * activity.
     */
    override fun initData() {


        // 获取系统 PowerManager 服务
        val powerManager = getSystemService(Context.POWER_SERVICE) as PowerManager

        // 定义要使用的Wake Lock类型和标签
        val wakeLockLevelAndFlags = PowerManager.SCREEN_BRIGHT_WAKE_LOCK
        // Only created here. resetScreenTimer acquires it on resume, and releaseWakeLock drops it
        // on pause.
        wakeLock = powerManager.newWakeLock(wakeLockLevelAndFlags, "MyApp:ScreenTimeoutLock")

        // 注册事件特定代码
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
        val context = applicationContext
        // 初始化 MediaSession
        MediaButtonUtils.init(context)
        // Set only once and then shared through MediaButtonUtils by the session and the pre-O
        // audio manager path.
        if (MediaButtonUtils.RAC_NAME == null) {
            MediaButtonUtils.RAC_NAME =
                ComponentName(context, MediaButtonEventReceiver::class.java.name)
        }
        // From Android 12 a PendingIntent must state its mutability, so FLAG_IMMUTABLE is added
        // only there.
        val flag = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
        } else {
            PendingIntent.FLAG_UPDATE_CURRENT
        }
        // 创建PendingIntent，注意使用FLAG_UPDATE_CURRENT来确保每次都能更新Intent中的信息。
        val mediaButtonIntent =
            Intent(context, MediaButtonEventReceiver::class.java).apply {
                action = Intent.ACTION_MEDIA_BUTTON
            }

        // Request code 0 with the same intent maps to one PendingIntent, which FLAG_UPDATE_CURRENT
        // refreshes rather than duplicates.
        val pendingIntent = PendingIntent.getBroadcast(
            context,
            0,
            mediaButtonIntent, flag
        )


        // The session receives media buttons through both the receiver component and the
        // PendingIntent. MySessionCallback handles the session's callbacks.
        MediaButtonUtils.mediaSession =
            MediaSessionCompat(
                context,
                "com.wbydq.txtreader",
                MediaButtonUtils.RAC_NAME,
                pendingIntent
            )
        val mySessionCallback = MySessionCallback(context)
        MediaButtonUtils.mediaSession?.setCallback(mySessionCallback)
        MediaButtonUtils.mediaSession?.setMediaButtonReceiver(pendingIntent)
        // A media session must be active before the system routes media-button presses to it.
        MediaButtonUtils.mediaSession?.isActive = true
        // 耳机拔出时暂停朗读
        MediaButtonUtils.noiseReceiver = object : BroadcastReceiver() {
            override fun onReceive(context: Context?, intent: Intent?) {
                if (intent?.action == AudioManager.ACTION_AUDIO_BECOMING_NOISY) {
                    LiveEventBus.get("pause", Boolean::class.java).post(true)
                }
            }
        }
        // 对于低版本API，还需要注册RemoteControlClient
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            if (MediaButtonUtils.audioManager == null) {
                MediaButtonUtils.audioManager =
                    context.getSystemService(Context.AUDIO_SERVICE) as AudioManager
            }
            MediaButtonUtils.audioManager?.registerMediaButtonEventReceiver(MediaButtonUtils.RAC_NAME)
            val remoteControlClient = RemoteControlClient(pendingIntent)
            remoteControlClient.setTransportControlFlags(
                RemoteControlClient.FLAG_KEY_MEDIA_PREVIOUS or
                        RemoteControlClient.FLAG_KEY_MEDIA_PLAY or
                        RemoteControlClient.FLAG_KEY_MEDIA_PLAY_PAUSE or
                        RemoteControlClient.FLAG_KEY_MEDIA_PAUSE or
                        RemoteControlClient.FLAG_KEY_MEDIA_NEXT or
                        RemoteControlClient.FLAG_KEY_MEDIA_RATING
            )
            MediaButtonUtils.audioManager?.registerRemoteControlClient(remoteControlClient)
        }

        // 注册广播接收器以监听耳机插拔事件
        val filter = IntentFilter(AudioManager.ACTION_AUDIO_BECOMING_NOISY)
        // Registered on the application context rather than on the activity.
        ContextCompat.registerReceiver(
            context,
            MediaButtonUtils.noiseReceiver,
            filter, ContextCompat.RECEIVER_EXPORTED
        )

        // readGuide stays false until the overlay is tapped. From then on the overlay is hidden at
        // once on every start.
        val firsTips = ReadSettings.readGuide
        // The guide overlay shows until it is tapped away once.
        if (!firsTips) {
            getViewBinding().guide.root.setVisible()
            getViewBinding().guide.root.setOnClickListener {
                getViewBinding().guide.root.setGone()
                ReadSettings.readGuide = true
            }
            // Logged on every start while the guide is still untapped, not just the first one.
            Analytics.logEvent(
                "read_first_tips_show", emptyMap()
            )
        } else {
            getViewBinding().guide.root.setGone()
        }

        // Chapter state from a previously opened book is cleared before this book loads, and the
        // reader is pointed at this activity.
        ChapterReader.prevChapter = null
        ChapterReader.curChapter = null
        ChapterReader.nextChapter = null
        ChapterReader.chapters = null
        ChapterReader.view = this


        // Precondition: the "ht_book_id" entry must be a RecPeople or a Book2. Any other value,
        // null included, fails the cast below.
        val cache = cache
        val value = cache.memoryCache["ht_book_id"]
        bookId = when (value) {
            is RecPeople -> value._id
            else -> (value as Book2).id
        }
        // A database row wins when one exists. Otherwise a cached Book2 is inserted and used,
        // while a RecPeople is converted to a Book2 without being inserted here. Example: a local
        // row with new_update 1 is written back with 0, so the flag is cleared once.
        book2 = when (val localBook =
            appDb.book2Dao.selectByIdInDel(bookId)) {
            null -> {
                if (value is Book2) {
                    appDb.book2Dao.insert(value)
                    value
                } else {
                    Book2()
                        .convertByRecPeople(value as RecPeople, false, true)
                }
            }

            else -> {
                localBook.apply {
                    if (new_update == 1) {
                        appDb.book2Dao
                            .update(this.apply {
                                new_update = 0
                            })
                    }
                }
            }
        }
        // A failed chapter list loads the book again; a failed chapter loads its content again.
        getViewBinding().loadingLayout.setErrorClickListener {
            if (!isLoaded) loadBook(true) else {
                getViewBinding().loadingLayout.hide()
                ChapterReader.preloadAround(false, "retry")
            }
        }

        // The reading menu keeps a reference to this activity, and the audio panel is initialised
        // with it, before the first load starts.
        getViewBinding().readMenu.activity = this
        getViewBinding().audioMenu.init(this)

        loadBook(true)
        // Uses the current config's background colour string; Color.parseColor throws on a string
        // it cannot parse.
        getViewBinding().root.setBackgroundColor(
            Color.parseColor(ReadBookConfig.durConfig.curBgStr())
        )
        with(getViewBinding().bottomBanner) {
            AdManager.showBannerAd(this)
        }
        ContextCompat.registerReceiver(
            this,
            timeReceiver,
            timeFilter,
            ContextCompat.RECEIVER_EXPORTED
        )
        // The collect body is empty, so the flow is only kept running; lifecycleScope cancels it
        // when the activity is destroyed.
        lifecycleScope.launch {
            AdManager.getAds(this@ReadActivity).collect {

            }
        }

    }


    /**
     * Each event key is observed with a small lambda object that holds this activity and does the
     * real work.
     */
    override fun initView() {

        observeEvent<Boolean>("upConfig") {
            ApplyReadConfigLambda(this).invoke(it)
        }

        // The mode is stored before being applied, so later reads of pageAnimMode see the new
        // value.
        observeEvent<Int>("up_page_anim_2306011701") {
            pageAnimMode = it
            PageAnimLambda(this).invoke(it)
        }

        observeEvent<Unit>("screenLockChange") {
            ResetScreenTimerLambda(this).invoke(it)
        }

        observeEvent<Unit>("refresh_chapter_list") {
            LoadBookLambda(this).invoke(it)
        }
    }

    /**
     * Applies the screen brightness setting, then hides the navigation bar on top of the base bar
     * setup.
     */
    override fun setupImmersionBar(configuration: Bundle?, isConfigurationChanged: Boolean) {
        super.setupImmersionBar(configuration, isConfigurationChanged)
        CompatUtils.applyActivityBrightness(this)
        ImmersionBar.with(this).hideBar(
            BarHide.FLAG_HIDE_NAVIGATION_BAR
        ).init()

    }

    /**
     * Counts every call, even for the same index, but only a change to a different index after the
     * first page can show an ad. An ad needs the counter above adThreshold, an interstitial
     * object, no earlier show (time ≤ 0) or at least 100000 ms since it, and isReady. Example:
     * with threshold 5, the sixth page change from a real page qualifies. The counter resets only
     * in the ready branch, even if canShowInterstitial then refuses.
     */
    fun onPageChanged(index: Int) {
        if (ChapterReader.isExternallyControlled) {
            return
        }
        adCounter++
        if (lastPageIndex != index && lastPageIndex != -1) {
            if (adCounter > adThreshold) {
                // 插屏广告已就绪且距上次展示已超过间隔
                val ready = if (AdManager.interstitial != null) {
                    val lastTime = AdManager.lastInterstitialTime
                    if (lastTime <= 0L || lastTime + 100000 <= System.currentTimeMillis()) {
                        AdManager.interstitial!!.isReady
                    } else {
                        false
                    }
                } else {
                    false
                }

                if (ready && !AdManager.isShowingInterstitial) {
                    val interstitial = AdManager.interstitial
                    if (interstitial != null) {
                        if (interstitial.isReady) {
                            if (AdManager.canShowInterstitial()) {
                                AdManager.interstitial!!.showAd(this, "")
                                // Loading right after showing prepares the next interstitial.
                                AdManager.interstitial?.loadAd()
                            }
                        } else {
                            AdManager.loadInterstitial(this)
                        }
                    } else {
                        AdManager.loadInterstitial(this)
                    }
                    adCounter = 0 // 重置计数器
                }
            }
        }
        // 更新lastPageIndex
        lastPageIndex = index
    }

    /**
     * -1 marks that no page has been seen yet, so the first page change can never trigger an ad.
     */
    private var lastPageIndex = -1

    /**
     * init is passed through to applyReadConfig and the follow-up lambdas. The loading overlay is
     * shown and isLoaded is cleared before the work starts. The block loads the config before the
     * chapter list, and its result reaches the init lambda on success. onFinally runs the loading
     * lambda either way.
     */
    fun loadBook(init: Boolean) {
        if (loadingStarted.getAndSet(true)) {
            return
        }
        with(getViewBinding().loadingLayout) {
            visibility = View.VISIBLE
            loadPreche(0, true)
        }
        isLoaded = false
        ChapterReader.fontCut = ""
        ScopedTask.async {
            ReadBookConfig.init()
            loadChapterList(this@ReadActivity)
        }.onSuccess {
            applyReadConfig(init)
            ReadInitLambda(this@ReadActivity, init).invoke(this, it)
        }.onError {
            ReadErrorLambda(this@ReadActivity).invoke(this, it)
        }.onFinally {
            ReadLoadingLambda(init, this@ReadActivity).invoke(this)
        }
    }

    /**
     * A stored touch slop of 0 means use the view's own slopSquare. The adapter is updated before
     * the pages redraw background, content and time. On first load, chapters around the position
     * are preloaded; later changes only redraw the current content.
     */
    fun applyReadConfig(init: Boolean) {
        with(getViewBinding()) {
            val value = AppConfig.pageTouchSlop
            readView.touchSlop = if (value == 0) readView.slopSquare else value
            readView.onAbsTouchResult()
            ChapterProvider.upAdapter()
            readView.curPage.upBg()
            readView.prevPage.upBg()
            readView.nextPage.upBg()
            readView.curPage.upContent()
            readView.prevPage.upContent()
            readView.nextPage.upContent()
            readView.curPage.upTime()
            readView.prevPage.upTime()
            readView.nextPage.upTime()
            if (init) {
                ChapterReader.preloadAround(false, "UP_CONFIG")
            } else {
                readView.refreshContent()
            }
        }
        getViewBinding().root.setBackgroundColor(
            Color.parseColor(ReadBookConfig.durConfig.curBgStr())
        )
    }

    /**
     * jumpToPosition runs in a launched coroutine, so this callback returns before the jump has
     * finished.
     */
    override fun upContent(relativePosition: Int, resetPageOffset: Boolean) {
        launch { jumpToPosition(relativePosition, resetPageOffset, null) }
    }

    override fun refreshContent() {
        launch { refreshRead() }
    }

    override fun showActionMenu() {
        getViewBinding().readMenu.setUiType(1)
    }

    /**
     * Re-applies the hidden navigation bar after any dialog using this listener closes.
     */
    override fun onDismiss(dialog: DialogInterface) {
        ImmersionBar.with(this).hideBar(BarHide.FLAG_HIDE_NAVIGATION_BAR).init()

    }

    /**
     * Posts one release of the wake lock after the delay. resetScreenTimer clears the handler
     * first, so only one such release is pending at a time.
     */
    private fun scheduleScreenOff(delayInMillis: Long) {
        val secondsRemaining = delayInMillis / 1000
        timerHandler.postDelayed(
            {
                releaseWakeLock()
            }, delayInMillis
        )
    }

    private val timerHandler = Handler(Looper.getMainLooper())

    /**
     * Also drops any pending scheduled release, so a later resetScreenTimer starts from a clean
     * handler.
     */
    fun releaseWakeLock() {
        // 释放wakelock资源
        if (wakeLock?.isHeld == true) {
            wakeLock?.release()
        }
        timerHandler.removeCallbacksAndMessages(null)
    }

    // 按屏幕常亮设置重新计时
    fun resetScreenTimer() {
        timerHandler.removeCallbacksAndMessages(null)
        if (wakeLock?.isHeld == true) {
            wakeLock?.release()
        }
        val screenTimeout = ReadSettings.screenOnType
        wakeLock?.acquire()
        when (screenTimeout) {
            -1 -> scheduleScreenOff(2147483647L)
            0 -> {
                timerHandler.removeCallbacksAndMessages(null)
                wakeLock?.release()
            }

            1 -> scheduleScreenOff(300000L)
            2 -> scheduleScreenOff(900000L)
            3 -> scheduleScreenOff(3600000L)
        }
    }

    // 累计本次阅读时长
    private fun accumulateReadTime() {
        val currentTimeMillis = System.currentTimeMillis()
        val elapsed = currentTimeMillis - lastResumeTime
        if (elapsed in 1L..80000000L) {
            UserPrefs.readTime = UserPrefs.readTime + elapsed
        }
        lastResumeTime = currentTimeMillis
    }

    /**
     * Read time is added before the shared reader state is cleared. The listeners are cleared so
     * ChapterReader no longer calls into this destroyed activity.
     */
    override fun onDestroy() {
        super.onDestroy()
        MediaButtonUtils.init(this)

        accumulateReadTime()

        ChapterReader.prevChapter = null
        ChapterReader.curChapter = null
        ChapterReader.nextChapter = null

        val readView = getViewBinding().readView

        readView.pageDelegate?.onDestroy()
        PageView.release(readView.curPage)
        getViewBinding().readMenu.onDestroy()

        mainHandler.removeCallbacks(refreshRunnable)
        mainHandler.removeCallbacksAndMessages(null)
        ChapterReader.readAloudListener = null
        ChapterReader.loadListener = null
        ChapterReader.contentListener = null
        ChapterReader.pageListener = null
        // Cleared only if it still points here, because a newer reading activity may already have
        // replaced it.
        if (ChapterReader.view === this) {
            ChapterReader.view = null
        }
        AdManager.banner?.onDestroy()
        // 反注册事件特定代码
        EventBus.getDefault().unregister(this)
        // unregisterReceiver throws IllegalArgumentException for a receiver that is not
        // registered, so any error here is ignored.
        try {
            unregisterReceiver(timeReceiver)
        } catch (_: Throwable) {
        }
    }

    /**
     * Delivered on the main thread. Media buttons are ignored unless the audio panel is showing.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMediaBtnReceive(eventMediaButton: MediaButtonEvent) {
        if (!getViewBinding().audioMenu.menuIsShow) {
            return
        }
        when (eventMediaButton.keyCode) {
            KeyEvent.KEYCODE_HEADSETHOOK,
            KeyEvent.KEYCODE_MEDIA_PLAY_PAUSE,
            KeyEvent.KEYCODE_MEDIA_PLAY,
            KeyEvent.KEYCODE_MEDIA_PAUSE -> getViewBinding().audioMenu.playOrPause()

            // As the panel's buttons do: a chapter changed here is read aloud from its start
            KeyEvent.KEYCODE_MEDIA_NEXT -> if (ChapterReader.moveToNextChapter(true, true)) readNewChapterAloud()
            KeyEvent.KEYCODE_MEDIA_PREVIOUS -> if (ChapterReader.moveToPrevChapter(true, false, true)) readNewChapterAloud()
        }
    }

    /**
     * Reloads chapters around the new chapterIndex; the callback's ChapterLoadedAction carries the
     * read-aloud request for that chapter.
     */
    private fun readNewChapterAloud() =
        ChapterReader.preloadChapters(ChapterReader.chapterIndex, callback = { ChapterLoadedAction(true, false, null) })

    override fun onResume() {
        super.onResume()
        // The start of this reading session, used by accumulateReadTime; it is also saved to the
        // cache.
        lastResumeTime = System.currentTimeMillis()
        val cache = cache
        cache.saveReadTime(lastResumeTime)

        // Posted rather than run directly, so the page refresh happens after resume finishes.
        // onPause and onDestroy remove it.
        mainHandler.post(refreshRunnable)

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            window.setDecorFitsSystemWindows(false)
        }
        window.decorView.systemUiVisibility =
            View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
        window.clearFlags(
            WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS or
                    WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION
        )
        window.addFlags(0x80000000.toInt())

        // 为弹窗底部留出导航栏的高度
        val fragment = listChooseOneDialog
        val resources = resources
        // Pads the list dialog by the navigation bar height plus 22 px, but only once its view
        // exists.
        val navigationBarHeight = resources.getDimensionPixelSize(
            resources.getIdentifier("navigation_bar_height", "dimen", "android")
        )
        val view = fragment.view
        if (view != null) {
            view.setPadding(0, 0, 0, navigationBarHeight + 22)
        }

        // Both listeners are set again on every resume.
        commConfigDialog.setOnDismissListener {

            ImmersionBar.with(this).hideBar(BarHide.FLAG_HIDE_NAVIGATION_BAR).init()
        }

        // Example: confirming (1) with changeBookShelf returning 0 maps to 1, which falls to else
        // and finishes. A nonzero return maps to -3 and shows the archive-failed dialog. -2 asks
        // for cache permission, and 3 opens the bug report.
        commConfigDialog.setOnClickListener(CommConfigHandler(this, 0) {
            // Confirm (1) adds the book to the shelf, a full shelf gives -3; any other code leaves.
            when (if (it == 1 && book2.changeBookShelf(System.currentTimeMillis()) != 0) -3 else it) {
                -2 -> {
                    cachePermissionDialog.show(supportFragmentManager, "cachePermissionDialog")
                }

                -3 -> {
                    archiveFailedDialog.show(supportFragmentManager, "ArchiveFailedDialog")
                }

                3 -> {
                    bugReportDialog.show(supportFragmentManager, "bugReportDialog")
                }
                else -> finish()
            }

        })

        // A back action left pending in ChapterReader is replayed once the activity is resumed.
        if (ChapterReader.backPending) {
            ChapterReader.backPending = false
            doBackFun()
        }
        // While the audio panel is showing, BookAudioService is asked to show its notification
        // again; any exception from startService is ignored.
        if (getViewBinding().audioMenu.menuIsShow) {
            try {
                val intent = Intent(this, BookAudioService::class.java)
                intent.action = "show_notification"
                startService(intent)
            } catch (e: Exception) {
            }
        }
        // Runs last, so the wake lock is acquired only after the rest of the resume work.
        resetScreenTimer()
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        when (keyCode) {
            KeyEvent.KEYCODE_BACK -> {
                // Consumes back when doBackFun handles it; otherwise back falls through to the
                // default.
                return if (doBackFun()) true else super.onKeyDown(keyCode, event)

            }

            KeyEvent.KEYCODE_SPACE -> {
                getViewBinding().readView.pageDelegate?.onKeyPressOrTouch(PageDirection.NEXT)
                return true
            }

            KeyEvent.KEYCODE_PAGE_UP -> {
                getViewBinding().readView.pageDelegate?.onKeyPressOrTouch(PageDirection.PREV)
                return true
            }

            KeyEvent.KEYCODE_PAGE_DOWN -> {
                getViewBinding().readView.pageDelegate?.onKeyPressOrTouch(PageDirection.NEXT)
                return true
            }

            // With the audio panel showing, false lets the system change the volume. Otherwise a
            // handled turn consumes the key, and an unhandled one falls through to super.
            KeyEvent.KEYCODE_VOLUME_UP -> {
                if (getViewBinding().audioMenu.menuIsShow) {
                    return false
                }
                if (turnPage(PageDirection.PREV)) {
                    return true
                }
            }

            KeyEvent.KEYCODE_VOLUME_DOWN -> {
                if (getViewBinding().audioMenu.menuIsShow) {
                    return false
                }
                if (turnPage(PageDirection.NEXT)) {
                    return true
                }
            }
        }
        return super.onKeyDown(keyCode, event)
    }

    // 未加入书架时拦截返回，弹出退出提示
    fun doBackFun(): Boolean {
        if (!book2.isInBookShelf()) {
            if (ChapterReader.exitDialogEnabled && isLoaded) {
                with(getViewBinding()) {
                    if (!audioMenu.menuIsShow
                        && !audioMenu.timerShowing
                        && !listChooseOneDialog.isVisible
                        && !archiveFailedDialog.isVisible
                        && readMenu.uitype != 2
                        && chapterDialog?.isVisible != true
                    ) {
                        commConfigDialog.showDialog(1, supportFragmentManager, "ReadActivity")
                        return true
                    }
                }
                if (ChapterReader.pendingExit) {
                    ChapterReader.pendingExit = false
                }
                return true
            }
        }
        return false
    }

    /**
     * The setting must be on and the audio panel hidden. isCancel is cleared before the key press
     * so the turn is not treated as cancelled.
     */
    private fun turnPage(x: PageDirection): Boolean {
        if (ReadSettings.volumeKeyTurnPage
            && !getViewBinding().audioMenu.menuIsShow
        ) {

            getViewBinding().readView.pageDelegate?.apply {
                isCancel = false
            }
            getViewBinding().readView.pageDelegate?.apply {
                onKeyPressOrTouch(x)
            }
            return true
        }
        return false
    }

    /**
     * Refreshes only the current page, through refreshContentDur.
     */
    private val refreshRunnable = Runnable {
        with(getViewBinding()) {
            readView.curPage.refreshContentDur()
        }
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        // A null intent leaves the screen as it is; any other intent reruns the whole setup in
        // initData.
        if (intent == null) {
            return
        }
        //重新初始化
        initData()
    }

    override fun onPause() {
        super.onPause()
        // Checks the lazy dialog's own Dialog, so a bug-report dialog that is not showing is left
        // alone.
        bugReportDialog.let {
            val isShowing = it.dialog?.isShowing ?: false
            if (isShowing) {
                it.dismiss()
            }
        }
        // Read time is added before lastResumeTime is zeroed, so a later call in onDestroy cannot
        // count the paused period.
        accumulateReadTime()
        lastResumeTime = 0L
        // Reading progress and the cache are saved on every pause, not only on exit.
        ChapterReader.saveReadProgress()
        cache.save()

        mainHandler.removeCallbacks(refreshRunnable)

        // Releasing here also cancels any scheduled release; onResume acquires the lock again
        // through resetScreenTimer.
        releaseWakeLock()

    }

}
