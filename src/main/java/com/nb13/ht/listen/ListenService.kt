/*
 * Plays book text aloud through a TtsSynthesizer as a started service, taking commands as intent
 * actions (onStartCommand to executeCommand) and media keys as EventBus events. As the engine's
 * TtsCallback, it relays sentence, seek, state and synthesis events onto ListenEventBus from
 * coroutines in its own scope, and logs analytics for errors and synthesis-mode switches. A custom
 * RemoteViews notification shows title, cover, sleep-timer text and play state, and
 * updateNotification rebuilds it at most once per 500 ms. The sleep timer and the 30-second
 * preload job run in the same scope and only advance while the engine reports it is playing.
 * onCreate registers the receiver, EventBus and media keys, and onDestroy undoes each of them
 * before releasing the engine and cancelling the scope.
 */
package com.nb13.ht.listen

import android.annotation.SuppressLint
import android.app.Notification
import android.app.PendingIntent
import android.app.Service
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.graphics.Bitmap
import android.os.Build
import android.os.IBinder
import android.os.SystemClock
import android.util.Log
import android.view.KeyEvent
import android.view.View
import android.widget.RemoteViews

import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import androidx.core.app.ServiceCompat
import androidx.core.content.ContextCompat

import analytics.Analytics
import com.bumptech.glide.Glide
import com.bumptech.glide.load.MultiTransformation
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.nb13.ht.R
import com.nb13.ht.data.entities2.Book2
import com.nb13.ht.modle.ReaderController
import com.nb13.ht.ui.tool.SplashActivity
import com.qq.wx.offlinevoice.synthesizer.Level
import com.qq.wx.offlinevoice.synthesizer.Speaker
import com.qq.wx.offlinevoice.synthesizer.SynthesisMode
import com.qq.wx.offlinevoice.synthesizer.TtsCallback
import com.qq.wx.offlinevoice.synthesizer.TtsPlaybackState
import com.qq.wx.offlinevoice.synthesizer.TtsStrategy
import com.qq.wx.offlinevoice.synthesizer.TtsSynthesizer
import com.nb13.ht.help.cache.BookCacheManager
import media.MediaKeyEvent
import media.MediaKeyHelper
import settings.UserSettings
import sound.SoundPlayer

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * onBind returns null, so the service is only driven by startService intents and the engine
 * callbacks it implements.
 */
class ListenService:Service(), TtsCallback  {

    /**
     * Set first in onCreate before onStartCommand reads it, then replaced by every full rebuild in
     * updateNotification.
     */
    private lateinit var notification: Notification
    /**
     * Stays null until a START intent carries a Book2; while null, updateNotification posts
     * nothing and analytics use an empty book id.
     */
    private var book: Book2? = null

    /** 播放状态 */
    private var playbackState: TtsPlaybackState = TtsPlaybackState.IDLE
    /** 协程作用域 */
    private val scope = CoroutineScope(ha.y_2.e())
    // 时间
    private var timeText: String = "00:00"

    // 封面
    private var coverBitmap: Bitmap? = null

    // Debounce logic
    /** 通知栏刷新控制 */
    private var notifyThrottled = false
    /**
     * Minimum gap in milliseconds between two real notification builds; calls inside the gap are
     * folded into one deferred rebuild.
     */
    private val notifyIntervalMs = 500L
    /**
     * Uptime of the last real build, measured with SystemClock.uptimeMillis so wall-clock changes
     * do not affect throttling.
     */
    private var lastUpdateTime = 0L

    // Coroutine jobs
    /** 倒计时任务 */
    private var countdownJob: Job? = null
    /** 预加载任务 */
    private var preloadJob: Job? = null

    /** 用于判断合成模式是否切换 */
    private var lastSynthesisMode: SynthesisMode? = null

    /**
     * Cancels the three jobs but not the scope itself; onDestroy cancels the scope later, after
     * the engine is released.
     */
    private fun cancelAllJobs() {
        countdownJob?.cancel()
        preloadJob?.cancel()
        notificationJob?.cancel()
    }

    // Helper to launch scoped coroutines
    private fun execute(block: suspend () -> Unit) {
        // Every relay to ListenEventBus goes through here, so engine callbacks return at once and
        // never wait for the emit to finish.
        scope.launch {
            block()
        }
    }

    /** 听书引擎 */
    internal val tts: TtsSynthesizer by lazy {
        // Built on first access, with this service passed as the callback; ONLINE_PREFERRED is
        // chosen only when online TTS is both enabled and available, and any other combination
        // falls back to OFFLINE_ONLY.
        val userSettings = UserSettings
        val synthesizer = TtsSynthesizer(this, userSettings.ttsPrefs, this)
        synthesizer.setSpeed(userSettings.speed)
        if (userSettings.onlineTtsEnabled && userSettings.onlineTtsAvailable) {
            synthesizer.setStrategy(TtsStrategy.ONLINE_PREFERRED)
        } else {
            synthesizer.setStrategy(TtsStrategy.OFFLINE_ONLY)
        }
        synthesizer
    }


    /** 通知间隔控制 */
    private var notificationJob: Job? = null

    /**
     * Holds total and remaining milliseconds; CountdownState(0, 0) means no timer is running.
     */
    private var timerState: CountdownState = CountdownState(0, 0)

    private fun handleCallState(state: Int) {}

    private fun registerPhoneStateListener() {}

    private fun unregisterPhoneStateListener() {}

    override fun onBind(intent: Intent?): IBinder? = null

    override fun onCreate() {
        super.onCreate()
        // Placeholder notification showing the initializing text; it exists before the first
        // command so the service always has something to show.
        notification = NotificationCompat.Builder(this, "channel_read_aloud")
            .setOngoing(false)
            .setContentTitle(getString(R.string.app_name))
            .setContentText(getString(R.string.audio_init_ing))
            .setAutoCancel(true)
            .setVisibility(NotificationCompat.VISIBILITY_PUBLIC)
            .build()
        com.facebook.appevents.i.q(this, -1122392, notification)
        // Exported so UPDATE_NOTIFICATION broadcasts sent from other components also refresh the
        // notification; the matching unregister is in onDestroy.
        ContextCompat.registerReceiver(this, updateReceiver, receiverFilter, ContextCompat.RECEIVER_EXPORTED)
        EventBus.getDefault().register(this)
        MediaKeyHelper.register(this)
    }
    /**
     * A null intent runs no command. START_NOT_STICKY lets the system leave the service dead after
     * killing it instead of restarting it with a null intent.
     */
    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        com.facebook.appevents.i.q(this, -1122392, notification)
        intent?.let {
            executeCommand(it)
            updateNotification()
        }
        return START_NOT_STICKY
    }
    /**
     * Jobs are cancelled first so a pending throttled rebuild cannot post the notification again
     * after it has been cancelled here.
     */
    override fun onDestroy() {
        super.onDestroy()
        // 1. 取消所有协程任务 Job
        cancelAllJobs()
        // 2.结束前台服务状态
        notificationManager.cancel(-1122392)
        ServiceCompat.stopForeground(this@ListenService, 1)
        // 3.注销其他广播
        unregisterReceiver(updateReceiver)

        // 4.注销媒体按键监听
        MediaKeyHelper.unregister(this)
        // Must match the register in onCreate; otherwise the default bus keeps a reference to the
        // destroyed service and keeps delivering key events to it.
        EventBus.getDefault().unregister(this)

        // 5. 释放音频相关对象
        // 释放TTS实例
        try { tts.release() } catch (_: Throwable) {}
        // 释放其他对象
        coverBitmap = null
        // Done last, so any execute call made after this point launches nothing.
        scope.cancel()
    }

    private val notificationManager by lazy { NotificationManagerCompat.from(this) }


    /**
     * Reacts only to the update action; broadcasts with any other action are ignored.
     */
    private val updateReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            if (intent?.action == "com.wbydq.txtreader.action.UPDATE_NOTIFICATION") {
                updateNotification()
            }
        }
    }
    private val receiverFilter = IntentFilter().apply {
        addAction("com.wbydq.txtreader.action.UPDATE_NOTIFICATION")
    }

    override fun onError(errorMessage: String) {
        super.onError(errorMessage)
    }

    /**
     * Acts only when initialization reports an error. It emits a stop event with ErrorReason and
     * stops the service from the coroutine, then logs a local-failure event.
     */
    override fun onInitialized(error: Throwable?) {
        error?.let {
            execute {
                ListenEventBus.emit(ListenStopEvent(ErrorReason("TTS初始化失败")))
                (stopSelf())
            }
            // chapter_id is last_read_chapter + 1 as text, for example 4 gives "5"; with no book,
            // toString on the null result gives "null".
            val eventParams = mapOf(
                Pair("error","tts_local_fail"),
                Pair("book_id",book?.id?:""),
                Pair("chapter_id",book?.let { it.last_read_chapter+1 }.toString()),
                Pair("error_cont",error.message)
            )
            Analytics.logEvent("read_listen_fail_local",eventParams)
        }
    }

    override fun onLog(
        level: Level,
        message: String
    ) {
        super.onLog(level, message)
    }

    override fun onPaused() {
        super.onPaused()
    }

    override fun onResumed() {
        super.onResumed()
    }

    override fun onSeekComplete(
        sentenceIndex: Int,
        sentence: String,
        startPos: Int,
        endPos: Int
    ) {
        super.onSeekComplete(sentenceIndex, sentence, startPos, endPos)
        // Relays the seek result so listeners can move their highlight to the sentence the engine
        // landed on.
        execute { ListenEventBus.emit(SeekCompleteEvent(sentenceIndex, sentence, startPos, endPos)) }
    }

    override fun onSentenceComplete(
        index: Int,
        sentence: String
    ) {
        super.onSentenceComplete(index, sentence)
    }

    override fun onSentenceProgressChanged(
        sentenceIndex: Int,
        sentence: String,
        progress: Int,
        char: String,
        startPos: Int,
        endPos: Int
    ) {
        // Relays per-character progress with the sentence's start and end positions in the text.
        execute { ListenEventBus.emit(SentenceProgressEvent(sentenceIndex, sentence, progress, char, startPos, endPos)) }
    }

    override fun onSentenceStart(
        sentenceIndex: Int,
        sentence: String,
        totalSentences: Int,
        mode: SynthesisMode,
        startPos: Int,
        endPos: Int,
        triggerReason: String?
    ) {
        ListenLog.d("onSentenceStart index:$sentenceIndex sentence:$sentence")
        // A mode change counts as a switch unless the new mode is ONLINE and the g0_2 check on the
        // trimmed sentence passes; changes to any other mode always count.
        if (lastSynthesisMode != mode &&
            (!com.qq.wx.offlinevoice.synthesizer.g0_2.a(com.qq.wx.offlinevoice.synthesizer.g0_2.b(sentence.trim()))
                    || mode != SynthesisMode.ONLINE)
        ) {
            // The first mode seen is only stored. For example null to OFFLINE is silent, OFFLINE
            // to ONLINE logs "local_online", and ONLINE to OFFLINE logs "online_local".
            if (lastSynthesisMode != null) {
                Analytics.logEvent(
                    "read_listen_tts_vary",
                    mapOf("opt" to if (mode == SynthesisMode.ONLINE) "local_online" else "online_local")
                )
            }
            lastSynthesisMode = mode
        }

        execute { ListenEventBus.emit(SentenceStartEvent(sentenceIndex, sentence, totalSentences, mode, startPos, endPos, triggerReason)) }
    }

    /**
     * Stores the state for the notification log line, relays it, then refreshes the notification
     * on the main dispatcher so the play or pause icon follows the engine.
     */
    override fun onStateChanged(newState: TtsPlaybackState) {
        playbackState = newState
        execute { ListenEventBus.emit(PlaybackStateEvent(newState)) }
        scope.launch(Dispatchers.Main) {
            updateNotification()
        }
    }

    /*全部播放完*/
    override fun onSynthesisComplete() {
        execute { ListenEventBus.emit(SynthesisCompleteEvent) }
    }

    /**
     * Both branches send the same parameters; only the event name differs, chosen by whether the
     * failing sentence used ONLINE mode.
     */
    override fun onSynthesisError(
        sentence: String?,
        mode: SynthesisMode,
        errorCode: Int?,
        errorMessage: String?
    ) {
        super.onSynthesisError(sentence, mode, errorCode, errorMessage)
        if(mode== SynthesisMode.ONLINE){
            val eventParams = mapOf(
                Pair("error","${errorCode}_${errorMessage}"),
                Pair("book_id",book?.id?:""),
                Pair("chapter_id",book?.let { it.last_read_chapter+1 }.toString()),
                Pair("error_cont",sentence)
            )
            Analytics.logEvent("read_listen_fail_online",eventParams)
        }else{
            val eventParams = mapOf(
                Pair("error","${errorCode}_${errorMessage}"),
                Pair("book_id",book?.id?:""),
                Pair("chapter_id",book?.let { it.last_read_chapter+1 }.toString()),
                Pair("error_cont",sentence)
            )
            Analytics.logEvent("read_listen_fail_local",eventParams)
        }
    }

    override fun onSynthesisStart() {
        super.onSynthesisStart()
        execute { ListenEventBus.emit(SynthesisStartEvent) }
    }

    /**
     * Both timeout overloads end the service the same way when the system's foreground time limit
     * is reached.
     */
    override fun onTimeout(startId: Int, fgsType: Int) {
        super.onTimeout(startId, fgsType)
        stopSelf()
    }
    override fun onTimeout(startId: Int) {
        super.onTimeout(startId)
        stopSelf()
    }

    /** 暂停/播放状态 */
    private fun isPlaying() = tts.isPlaying.value
    /** 处理媒体按钮 */
    private fun handleKeyEvent(keyCode: Int) {
        // PLAY_PAUSE and the headset hook toggle. STOP is treated as a pause, not tts.stop, so
        // playback can resume at the same point. NEXT and PREVIOUS change chapters through
        // ReaderController.
        when (keyCode) {
            KeyEvent.KEYCODE_MEDIA_PLAY_PAUSE,
            KeyEvent.KEYCODE_HEADSETHOOK -> {
                if (isPlaying()) tts.pause()
                else resumeIfNeeded()
            }
            KeyEvent.KEYCODE_MEDIA_PLAY -> {
                resumeIfNeeded()
            }
            KeyEvent.KEYCODE_MEDIA_PAUSE,
            KeyEvent.KEYCODE_MEDIA_STOP -> {
                tts.pause()
            }
            KeyEvent.KEYCODE_MEDIA_NEXT -> {
                ReaderController.nextChapter(true, true)
            }
            KeyEvent.KEYCODE_MEDIA_PREVIOUS -> {
                ReaderController.previousChapter(true,false,true)
            }
        }
    }
    /**
     * Key events arrive on the EventBus registered in onCreate and are handled on the main thread;
     * the method name does not reflect what it handles.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onChangeNight(ev: MediaKeyEvent) {
        handleKeyEvent(ev.keyCode)
    }
    /**
     * Unknown or null actions fall through the when and do nothing; onStartCommand still refreshes
     * the notification afterwards.
     */
    private fun executeCommand(intent: Intent) {
        when (intent.action) {
            "com.wbydq.txtreader.action.START" -> {
                // Missing text becomes empty, so the book is still stored but nothing is spoken
                // and no preload is scheduled.
                val text = intent.getStringExtra("text") ?: ""
                val beginIndex = intent.getIntExtra("beginIndex", 0)
                val newBook = intent.getSerializableExtra("book") as? Book2
                // Without a Book2 the service reports ErrorReason and stops, and the previous book
                // is kept.
                if (newBook == null) {
                    execute { ListenEventBus.emit(ListenStopEvent(ErrorReason("书籍信息为空"))) }
                    stopSelf()
                    return
                }else{
                    // The cover is reloaded only when its URL changes; the old bitmap is cleared
                    // first, so the default image shows until the new one arrives.
                    if(book?.book_cover != newBook.book_cover){
                        coverBitmap = null
                        loadBookCover(newBook.book_cover)
                    }
                }
                book = newBook
                if (text.isNotEmpty()) {
                    tts.speak(text, beginIndex, false)
                    preloadIfNeeded()
                }
            }
            "com.wbydq.txtreader.action.PAUSE" -> {
                tts.pause()
            }
            "com.wbydq.txtreader.action.RESUME" ->{
                resumeIfNeeded()
            }
            "com.wbydq.txtreader.action.STOP" -> {
                tts.stop()
            }
            "com.wbydq.txtreader.action.SEEK_TO" -> {
                // The default of -1 means a missing position is ignored rather than seeking to
                // sentence 0.
                val position = intent.getIntExtra("position", -1)
                if (position >= 0) {
                    tts.seekToSentence(position)
                }
            }
            "com.wbydq.txtreader.action.EXIT" -> {
                // Removes the notification together with foreground state before stopping, and
                // listeners get ExitReason rather than an error.
                execute { ListenEventBus.emit(ListenStopEvent(ExitReason)) }
                ServiceCompat.stopForeground(this, ServiceCompat.STOP_FOREGROUND_REMOVE)
                stopSelf()
            }
            "com.wbydq.txtreader.action.TOGGLE" -> {
                // The logged opt is read before toggling, so a click while playing logs "pause".
                if (intent.getBooleanExtra("from_notification", false)) {
                    Analytics.logEvent(
                        "sys_notif_listen_click",
                        mapOf("opt" to if (isPlaying()) "pause" else "play")
                    )
                }

                if (isPlaying()) {
                    tts.pause()
                } else {
                    resumeIfNeeded()
                }
            }
            "com.wbydq.txtreader.action.CHANGE_SPEED" -> {
                // A missing or non-positive speed leaves the rate unchanged, but a paused engine
                // is still resumed.
                val speed = intent.getFloatExtra("speed", -1f)
                if (speed > 0) {
                    tts.setSpeed(speed)
                }
                if (!isPlaying()) {
                    resumeIfNeeded()
                }
            }
            "com.wbydq.txtreader.action.CHANGE_SPEAKER" -> {
                // The engine voice changes only when the model name maps to a Speaker; unknown
                // names change nothing and do not resume.
                val name = intent.getStringExtra("speakerName")
                val speaker = Speaker.fromModelName(name)
                if (speaker != null) {
                    tts.setVoice(speaker)
                    if(!isPlaying()) resumeIfNeeded()
                }
            }
            "com.wbydq.txtreader.action.SET_TIMER" -> {
                // A missing duration arrives as 0 and clears any running timer.
                val duration = intent.getLongExtra("duration", 0L)
                setTimer(duration)
            }
            "com.wbydq.txtreader.action.SET_USER_ONLINE_TTS_AVAILABLE"->{
                val isAvailable = intent.getBooleanExtra("isAvailable",false)
                // Online is preferred only when the reported availability and the user setting are
                // both true; otherwise the engine is forced offline.
                if(isAvailable&& UserSettings.onlineTtsEnabled){
                    tts.setStrategy(TtsStrategy.ONLINE_PREFERRED)
                }else{
                    tts.setStrategy(TtsStrategy.OFFLINE_ONLY)
                }
                if(!isPlaying()) resumeIfNeeded()
            }
        }
    }

    private fun loadBookCover(coverUrl: String?) {
        // Loads the cover as a bitmap with two transformations, one of them 5 dp rounded corners,
        // and hands the result to CoverTarget bound to this service.
        Glide.with(this).asBitmap().load(coverUrl).apply(
            RequestOptions().transform(MultiTransformation(
                com.bumptech.glide.load.resource.bitmap.h_2(),
                RoundedCorners(BookCacheManager.getInstance().dpToPx(5f))
            ))
        ).into(CoverTarget(this))
    }

    /**
     * Preload logic: 30s delay
     */
    private fun preloadIfNeeded() {
        // Each call restarts the 30-second wait, so repeated starts or resumes schedule only one
        // preload.
        preloadJob?.cancel()
        preloadJob = scope.launch {
            delay(30000L)
            // The preload runs only if the engine is still playing when the wait ends. It
            // broadcasts PRELOAD_DATA and asks ReaderController to preload with 4 and false.
            if (isPlaying()) {
                sendBroadcast(Intent("com.wbydq.txtreader.action.PRELOAD_DATA"))
                ReaderController.preload(this@ListenService, 4,false)
            } else {
                Log.d("TtsService", "预加载取消，TTS未播放")
            }
        }
    }
    private fun resumeIfNeeded() {
        // Loads the current chapter first when no content is loaded, so resuming after the content
        // is gone has text to read.
        if(ReaderController.loadedContent==null){
            ReaderController.loadChapter(ReaderController.chapterIndex,true)
        }

        // The broadcast is sent even when the engine is already playing; resume and the preload
        // restart happen only when it is not.
        sendBroadcast(Intent("com.wbydq.txtreader.action.NOTIFICATION_TOGGLE_PLAY"))
        if (!isPlaying()) {
            tts.resume()
            preloadIfNeeded()
        }
    }

    /**
     * Any running countdown is cancelled first, so only one timer ever ticks.
     */
    private fun setTimer(durationMs: Long) {
        countdownJob?.cancel()
        // Zero or negative durations clear the timer, hide the time text in the notification and
        // tell listeners with a (0, 0) state.
        if(durationMs <=0L){
            timerState = CountdownState(0, 0)
            timeText = "00:00"
            updateNotification()
            execute { ListenEventBus.emit(CountdownEvent(timerState)) }
            return
        }

        timerState = CountdownState(durationMs, durationMs)
        timeText = timerState.toTimeText()
        updateNotification()

        execute { ListenEventBus.emit(CountdownEvent(timerState)) }

        // Ticks once per second while playing and waits without counting while paused. For
        // example, 3000 ms counts 2000, 1000, then 0 over three playing seconds, then pauses,
        // resets and plays the countdown sound.
        var remaining = durationMs
        countdownJob = scope.launch {
            delay(1000L) // Accurate 1s delay
            while (true) {
                if (!isPlaying()) {
                    delay(1000L)
                    continue
                }
                remaining -= 1000L
                timerState = CountdownState(timerState.total, remaining)
                timeText = timerState.toTimeText()
                updateNotification()

                execute { ListenEventBus.emit(CountdownEvent(timerState)) }
                // At zero, listeners first see the state with remaining 0, then the reset (0, 0)
                // state.
                if (remaining <= 0L) {
                    tts.pause()
                    timerState = CountdownState(0, 0)
                    execute { ListenEventBus.emit(CountdownEvent(timerState)) }
                    SoundPlayer.getInstance().playCountdown(this@ListenService)
                    break
                }
                delay(1000L) // Accurate 1s delay
            }
        }
    }

    /**
     * Updates notification with debounce logic
     */
    @SuppressLint("MissingPermission")
    private fun updateNotification() {
        // Nothing is built when the user has turned notifications off; the state is still logged.
        val notificationsEnabled = NotificationManagerCompat.from(this).areNotificationsEnabled()
        ListenLog.d("听书通知栏更新 pause:${playbackState} 权限开启:${notificationsEnabled}")
        if (!notificationsEnabled) return
        val currentTime = SystemClock.uptimeMillis()
        val elapsed = currentTime - lastUpdateTime
        // Calls inside the interval schedule a single rebuild for the rest of the gap, for example
        // a last build at 1000 ms and a call at 1200 ms give a rebuild at about 1500. Further
        // calls while notifyThrottled is set are dropped.
        if (elapsed < notifyIntervalMs) {
            if (!notifyThrottled) {
                notifyThrottled = true
                val delayMs = notifyIntervalMs - elapsed
                notificationJob?.cancel()
                notificationJob = scope.launch {
                    delay(delayMs)
                    notifyThrottled = false
                    updateNotification()
                }
            }
            return
        }
        // Stamped before the book check, so a call with no book still starts a new interval.
        lastUpdateTime = currentTime

        val book = book ?: return
        val time = timeText
        val remoteViews = RemoteViews(packageName, R.layout.notifica_book_audio).apply {
            setTextViewText(R.id.tv_title, app.util.AppContextHolder.chinaToTW(book.book_name))
            setTextViewText(R.id.tv_time, time)
            // The time view is hidden whenever the text is "00:00", which is the value a cleared
            // timer leaves.
            setViewVisibility(R.id.tv_time, if(time=="00:00") View.GONE else View.VISIBLE)
            val bitmap = coverBitmap
            if (bitmap != null) setImageViewBitmap(R.id.iv, bitmap)
            else setImageViewResource(R.id.iv, R.mipmap.ic_img_default)

            setImageViewResource(R.id.iv_status,  if(isPlaying()) R.mipmap.ic_audio_play else R.mipmap.ic_audio_pause)
            // The play button sends TOGGLE back to this service with from_notification set, so the
            // click is counted before toggling; request code 1000 keeps it apart from the open-app
            // intent.
            val toggleIntent = Intent(this@ListenService, ListenService::class.java).apply {
                action = "com.wbydq.txtreader.action.TOGGLE"
                putExtra("from_notification", true)
            }
            val toggleFlags = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
            } else {
                PendingIntent.FLAG_UPDATE_CURRENT
            }
            val togglePendingIntent = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                PendingIntent.getService(this@ListenService, 1000, toggleIntent, toggleFlags)
            } else {
                PendingIntent.getService(this@ListenService, 1000, toggleIntent, toggleFlags)
            }
            setOnClickPendingIntent(R.id.iv_status, togglePendingIntent)

            // Tapping the notification body opens SplashActivity with arg3 set to true, under
            // request code 1001.
            val openAppIntent = Intent(this@ListenService, SplashActivity::class.java).apply {
                putExtra("arg3", true)
            }
            val openPendingIntent = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                    PendingIntent.getActivity(
                        this@ListenService, 1001,
                        openAppIntent, PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
                    )
            } else {
                    PendingIntent.getActivity(
                        this@ListenService, 1001,
                        openAppIntent, PendingIntent.FLAG_UPDATE_CURRENT
                    )
            }

            // The same RemoteViews serves as content, custom and big content view, and the
            // notification is ongoing, unlike the placeholder from onCreate.
            val builder = NotificationCompat.Builder(this@ListenService, "channel_read_aloud")
                .setSmallIcon(R.mipmap.ic_launcher_ntf)
                .setOngoing(true)
                .setContent(this)
                .setCustomContentView(this)
                .setCustomBigContentView(this)
                .setContentIntent(openPendingIntent)
            notification = builder.build()
            // Uses the same id that onCreate posts with and onDestroy cancels, so each rebuild
            // replaces the one visible notification.
            notificationManager.notify(-1122392, notification)
            // The show event is logged once per service instance, on the first notification
            // actually posted.
            if(!notificationShown){
                notificationShown = true
                Analytics.logEvent("sys_notif_listen_show",null)
            }
        }
    }
    /**通知栏是否已经展示 */
    var notificationShown = false
}
