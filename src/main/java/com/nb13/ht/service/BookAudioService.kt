/*
 * Runs book read-aloud as a foreground service. Each incoming Intent action is routed through
 * handleAction to drive the TtsPlayer's synthesizer, a sleep timer, a pause timeout and a custom
 * notification. A "start" intent passes its text through comparison, transformation, model loading
 * and splitting before playback begins. Play state flows back in from the "pause" event bus
 * through PlayStateObserver, which sets isPlaying and redraws the notification. onCreate enters
 * the foreground and authenticates and configures the synthesizer, and onDestroy stops and
 * releases it and clears all pending handler callbacks.
 */
package com.nb13.ht.service

import android.annotation.SuppressLint
import android.app.PendingIntent
import android.content.Intent
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.View
import android.widget.RemoteViews
import androidx.constraintlayout.helper.widget.DispatchRunnable
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import androidx.lifecycle.Observer
import analytics.Analytics
import app.prefs.AppSettings
import app.util2.AppUtils
import com.baidu.tts.chainofresponsibility.logger.LoggerProxy
import com.baidu.tts.client.SpeechSynthesizer
import com.baidu.tts.client.TtsMode
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.jeremyliao.liveeventbus.LiveEventBus
import com.nb13.ht.R
import com.nb13.ht.base.BaseService
import com.nb13.ht.help.cache.BookCacheManager
import com.nb13.ht.modle.ChapterReader
import com.nb13.ht.modle.ContentTransformAction
import com.nb13.ht.modle.DigestCompareAction
import com.nb13.ht.modle.LoadModelAction
import com.nb13.ht.modle.PlaybackCoroutine
import com.nb13.ht.modle.SplitTextAction
import com.nb13.ht.modle.StopSpeakAction
import com.nb13.ht.modle.TtsPlayer
import com.nb13.ht.ui.tool.SplashActivity
import kotlin.jvm.internal.Ref

class BookAudioService : BaseService() {
    /**
     * Sleep timer length in milliseconds: formatRemainingTime divides it by 1000 and each tick is
     * posted one second apart. A value of -1 keeps the tick from being posted.
     */
    var sleepDuration = 0
    /**
     * Milliseconds already counted against sleepDuration; it is reset to 0 whenever a new duration
     * arrives.
     */
    var sleepElapsed = 0
    val ttsPlayer = TtsPlayer()
    val handler = Handler(Looper.getMainLooper())
    /**
     * Used here only to turn the cover's 5 dp corner radius into pixels.
     */
    val cacheManager = BookCacheManager.lock.obtain()
    /**
     * Mirrors the last value from the "pause" event bus and is written by PlayStateObserver;
     * handleAction and updateNotification read it but never set it.
     */
    var isPlaying = false
    val sleepTimerTask = TimerTickTask(this, 1)
    val scheduledTask = DispatchRunnable(this, 27)
    val pauseTimeoutTask = TimerTickTask(this, 0)

    /**
     * Splits the unelapsed sleep time into two zero-padded fields. The milliseconds left become
     * whole seconds; the first field is that count divided by 60 and the second is the remainder.
     * For example, 125000 ms left gives 125 seconds, so "02:05". A disabled timer (-1 with 0
     * elapsed) gives -1/1000 = 0, so "00:00".
     */
    fun formatRemainingTime(): String {
        val remaining = sleepDuration - sleepElapsed
        val time = remaining / 1000
        val hours = time / 60
        val fh = hours.toString()
        var fd = if (hours < 10) "0$fh" else fh
        val minutes = time % 60
        val fm = minutes.toString()
        val fmString = if (minutes < 10) "0$fm" else fm
        return fd + ":" + fmString
    }

    /**
     * Dispatches on the intent's action, with extras read from "p1" and "p2". A null action is
     * treated as an empty string and matches no branch.
     */
    fun handleAction(intent: Intent) {
        val it = intent.action

        val v = it ?: ""

        when (v) {
            "start" -> {
                val text = intent.getStringExtra("p1") ?: ""
                val position = intent.getIntExtra("p2", 0)
                // Empty text skips all preparation and playback, but the pause timeout below is
                // still armed.
                if (text.isNotEmpty()) {
                    val synthesizer = ttsPlayer.synthesizer
                    // Each preparation step runs inside runCatching, so a failure is only logged
                    // and the next step still runs.
                    runCatching(DigestCompareAction(false, ttsPlayer, text, position)).onFailure { Log.e(tag, "\u6bd4\u8f83\u6587\u672c\u662f\u5426\u4e00\u81f4 error", it) }
                    // The Ref lets ContentTransformAction replace the text; if it ends up null,
                    // nothing is stopped, loaded or played.
                    val content = Ref.ObjectRef<String?>()
                    content.element = text
                    runCatching(ContentTransformAction(content, text)).onFailure { Log.e(tag, "LanSwitchUtils.simplified, content: $text", it) }
                    if (content.element != null) {
                        // Current speech is stopped and the model reloaded before the new text and
                        // position are stored on the player.
                        runCatching(StopSpeakAction(ttsPlayer)).onFailure { Log.e(tag, "synthesizer.stop() error $synthesizer", it) }
                        runCatching(LoadModelAction(ttsPlayer)).onFailure { Log.e(tag, "synthesizer.loadModel error", it) }
                        ttsPlayer.text = content.element!!
                        ttsPlayer.position = position
                        val bags = ttsPlayer.bags
                        // Old segments are cleared first, so SplitTextAction fills the list from
                        // this text alone.
                        bags.clear()
                        runCatching(SplitTextAction(content, position, ttsPlayer)).onFailure { Log.e(tag, "splitText error", it) }
                        // If splitting left no segments (including when it failed), playFromStart
                        // is called directly; otherwise PlaybackCoroutine is launched.
                        if (bags.isEmpty()) {
                            content.element!!
                            ttsPlayer.playFromStart()
                        } else {
                            val last = bags.last()
                            last.utteranceId.toInt()
                            content.element!!
                            AppUtils.launch(block = PlaybackCoroutine(ttsPlayer))
                        }
                    }
                }
                // Runs for every "start" intent, so each one restarts the 30-second pause timeout.
                schedulePauseTimeout()
            }
            "page_next", "page_previous", "chapter_next", "chapter_previous", "show_notification" -> {
            }
            "sleep_change" -> {
                // A new duration restarts counting: elapsed time is zeroed and any pending tick is
                // removed before a new one is posted.
                sleepElapsed = 0
                sleepDuration = intent.getIntExtra("p1", 0)
                handler.removeCallbacks(sleepTimerTask)
                if (sleepDuration != -1) {
                    handler.postDelayed(sleepTimerTask, 1000L)
                }else{
                    // With -1 no tick is posted, and "timer" listeners receive an empty label
                    // paired with -1.
                    LiveEventBus.get<Pair<String, Int>>("timer").post(Pair("",-1))
                }
            }
            "pronunciation_change" ->  {
                ttsPlayer.setVoice(intent.getStringExtra("p1")?:"music_sf")
            }
            "speed_change" -> {
                // Defaults to 8 when the extra is absent. Storing it in AppSettings makes onCreate
                // apply the same speed the next time the service is created; volume below works
                // the same way.
                val value = intent.getIntExtra("p1", 8)
                AppSettings.baiduTTSSpeed=value
                ttsPlayer.synthesizer.setParam(SpeechSynthesizer.PARAM_SPEED, value.toString())
            }
            "volume_change" -> {
                val value = intent.getIntExtra("p1", 8)
                AppSettings.baiduTTSVolume=value
                ttsPlayer.synthesizer.setParam(SpeechSynthesizer.PARAM_VOLUME, value.toString())

            }
            "stop_by_setting" -> {
                // Only stops the synthesizer. The service keeps running, and because
                // onStartCommand excludes this action, the notification is not redrawn.
                ttsPlayer.synthesizer.stop()
            }
            "exit" -> {
                stopSelf()
            }
            "pause", "pause_notification" -> {
                // p1 selects the command: 0 plays, 1 pauses, and -1 (sent by the notification
                // button) toggles based on isPlaying. Any other value does nothing. Every pause
                // restarts the timeout.
                when (intent.getIntExtra("p1", -1)) {
                    0 -> {
                        ttsPlayer.playFromStart()
                    }
                    1 -> {
                        ttsPlayer.pausePlayback()
                        schedulePauseTimeout()
                    }
                    -1 -> {
                        if (!isPlaying) {
                            ttsPlayer.playFromStart()
                        } else {
                            ttsPlayer.pausePlayback()
                            schedulePauseTimeout()
                        }
                    }
                }
            }
        }

        // Runs after the branch above and reads isPlaying as it stands then, which handleAction
        // itself never changes.
        if (intent.action == "pause_notification") {
            analytics.Analytics.logEvent("sys_notif_listen_click", mapOf("opt" to if (!isPlaying) "play" else "pause"))
        }
    }

    /**
     * Removing before posting keeps at most one timeout queued, so every call restarts the full 30
     * seconds.
     */
    fun schedulePauseTimeout() {
        handler.removeCallbacks(pauseTimeoutTask)
        handler.postDelayed(pauseTimeoutTask, 30 * 1000L)
    }

    /**
     * Rebuilds the custom notification from the current book, sleep time and play state. It
     * returns without doing anything when notifications are disabled or ChapterReader has no book.
     */
    @SuppressLint("MissingPermission")
    fun updateNotification() {
        val notificationManager =  NotificationManagerCompat.from(this)!!
        val areNotificationsEnabled = notificationManager.areNotificationsEnabled()
        if (!areNotificationsEnabled) return
        val book = ChapterReader.book ?: return
        @SuppressLint("RemoteViewLayout") val rv = RemoteViews(packageName, R.layout.notifica_book_audio)
        rv.setTextViewText(R.id.tv_title, book.book_name)
        val time = formatRemainingTime()
        rv.setTextViewText(R.id.tv_time, time)
        // The remaining sleep time is hidden when it reads "00:00", which covers both an expired
        // and a disabled timer.
        rv.setViewVisibility(R.id.tv_time, if (time == "00:00") View.GONE else View.VISIBLE)
        rv.setImageViewResource(R.id.iv_status, if (isPlaying) R.mipmap.ic_audio_pause else R.mipmap.ic_audio_play)
        val intent = Intent(this, BookAudioService::class.java).apply {
            action = "pause_notification"
            putExtra("p1", -1)
        }
        // FLAG_UPDATE_CURRENT with request code 1000 refreshes the same service PendingIntent on
        // each call. From Android 12 on, the platform requires a mutability flag, so
        // FLAG_IMMUTABLE is added.
        val intent3: PendingIntent?= if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) PendingIntent.getService(this, 1000, intent, PendingIntent.FLAG_UPDATE_CURRENT + PendingIntent.FLAG_IMMUTABLE ) else PendingIntent.getService(this, 1000, intent, PendingIntent.FLAG_UPDATE_CURRENT)

        rv.setOnClickPendingIntent(R.id.iv_status, intent3)
        val intent4 =Intent(this, SplashActivity::class.java)
        intent4.putExtra("arg3","p3")

        val intent5: PendingIntent? = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) PendingIntent.getActivity(this, 1001, intent4, PendingIntent.FLAG_UPDATE_CURRENT + PendingIntent.FLAG_IMMUTABLE ) else PendingIntent.getActivity(this, 1001, intent4, PendingIntent.FLAG_UPDATE_CURRENT)
        // The same RemoteViews serves as both the collapsed and the expanded content; tapping the
        // body opens SplashActivity.
        val notification = NotificationCompat.Builder(this, "channel_read_aloud").setSmallIcon(R.mipmap.ic_launcher_ntf)
            .setOngoing(true)
            .setContent(rv)
            .setCustomContentView(rv)
            .setCustomBigContentView(rv)
            .setContentIntent(intent5)
            .build()!!
        // The cover loads asynchronously, is cropped and rounded, and is delivered to
        // NotificationCoverTarget together with rv and the built notification. Nothing in this
        // method posts the notification itself.
        Glide.with(this).asBitmap().transform(CenterCrop(), RoundedCorners(cacheManager.dpToPx(5f))).load(book.book_cover).into(NotificationCoverTarget(rv,this,notification))


    }
    /**
     * Enters the foreground at once with a plain placeholder notification, then connects the
     * synthesizer to ttsPlayer's listener and to the credentials in AppSettings. If MIX-mode
     * authentication fails, 0 is posted on "exit_error" and the model files, parameters and
     * initTts are skipped; the "pause" observer is registered either way.
     */
    override fun onCreate() {
        super.onCreate()
        val notification = NotificationCompat.Builder(this, "channel_read_aloud").setContentTitle(getString(R.string.app_name)).setContentText(getString(R.string.audio_init_ing))
            .setAutoCancel(true).setOngoing(false).setVisibility(NotificationCompat.VISIBILITY_PUBLIC).build()!!
        startForeground(-1122392, notification)
        LoggerProxy.printable(false)
        val synthesizer = ttsPlayer.synthesizer
        synthesizer.setContext(this)
        synthesizer.setSpeechSynthesizerListener(ttsPlayer.listener)
        synthesizer.setAppId(AppSettings.baiduTTSID)
        synthesizer.setApiKey(AppSettings.baiduTTSKey, AppSettings.baiduTTSSecret)
        // The !! throws if no voice type is stored.
        ttsPlayer.setVoice(AppSettings.baiduTTSType!!)
        val mode = TtsMode.MIX
        val authInfo = synthesizer.auth(mode)
        if (!authInfo.isSuccess) {
            LiveEventBus.get<Int>("exit_error").post(0)
        } else {
            // Model files and the stored volume and speed are set before initTts; pitch is fixed
            // at "5".
            synthesizer.setParam(SpeechSynthesizer.PARAM_TTS_TEXT_MODEL_FILE, ttsPlayer.textModelFile)
            synthesizer.setParam(SpeechSynthesizer.PARAM_TTS_SPEECH_MODEL_FILE, ttsPlayer.speechModelFile)
            synthesizer.setParam(SpeechSynthesizer.PARAM_VOLUME, AppSettings.baiduTTSVolume.toString())
            synthesizer.setParam(SpeechSynthesizer.PARAM_SPEED, AppSettings.baiduTTSSpeed.toString())
            synthesizer.setParam(SpeechSynthesizer.PARAM_PITCH, "5")
            synthesizer.setParam(SpeechSynthesizer.PARAM_MIX_MODE, SpeechSynthesizer.MIX_MODE_HIGH_SPEED_NETWORK)
            synthesizer.setAudioStreamType(2)
            synthesizer.initTts(mode)
        }
        val playStateObserver = PlayStateObserver(this)
        // Registered with this service as lifecycle owner, so its delivery is tied to the
        // service's lifecycle.
        LiveEventBus.get("pause", Boolean::class.java)
            .observe(this, Observer(playStateObserver))
        Analytics.logEvent("sys_notif_listen_show", null)
    }
    /**
     * Clears segments and stops speech before release, and posts true on "pause" in between. The
     * final removeCallbacksAndMessages(null) also drops anything else still queued on the handler.
     */
    override fun onDestroy() {
        super.onDestroy()
        ttsPlayer.bags.clear()
        val synthesizer = ttsPlayer.synthesizer
        synthesizer.stop()
        LiveEventBus.get<Boolean>("pause").post(true)
        synthesizer.release()
        handler.removeCallbacks(sleepTimerTask)
        handler.removeCallbacks(scheduledTask)
        handler.removeCallbacks(pauseTimeoutTask)
        handler.removeCallbacksAndMessages(null)
    }
    /**
     * Every intent with a non-null action goes through handleAction. The notification is redrawn
     * afterwards except for the listed actions, which include plain "pause" but not
     * "pause_notification".
     */
    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        intent?.run {
            action?.run {
                handleAction(intent)
                if (action !in listOf("pause", "start", "stop_by_setting", "pronunciation_change", "volume_change", "speed_change")) {
                    updateNotification()
                }
            }
        }
        return super.onStartCommand(intent, flags, startId)
    }

    companion object {
        const val defaultCode = 0x00
    }
}
