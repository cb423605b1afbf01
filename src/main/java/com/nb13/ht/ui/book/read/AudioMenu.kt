/*
 * A FrameLayout panel that drives read-aloud playback of the current chapter and shows its
 * controls, voice, speed, sleep timer and volume. Playback changes reach BookAudioService as
 * intents carrying an action string and an optional "p1" extra, and startPlayback hands the
 * chapter content and page index to AppUtils.playAudio. The state field (-1, 0 or 1), set only
 * through updateMenuState, decides whether the root view and the settings panel are visible.
 * init(activity) must be called after construction: it stores the activity that exitAudio needs
 * and subscribes LiveEventBus channels to handler objects bound to this menu.
 */
package com.nb13.ht.ui.book.read

import ads.AdManager
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.media.AudioManager
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.SeekBar
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Observer
import analytics.Analytics
import com.nb13.ht.R
import com.nb13.ht.databinding.AudioMenuVer2Binding
import com.nb13.ht.modle.ChapterReader
import com.nb13.ht.service.BookAudioService
import com.nb13.ht.utils.ToastUtils
import com.nb13.ht.utils.ViewTintUtils
import com.nb13.ht.utils.setThrottledClick
import com.jeremyliao.liveeventbus.LiveEventBus
import kotlin.jvm.internal.Ref
import app.prefs.AppSettings
import sound.SoundPlayer
import app.util2.AppUtils

class AudioMenu @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {
    private val TAG = "AudioMenu"

    /**
     * Inflated with attachToParent true, so the layout's views become children of this FrameLayout
     * during construction.
     */
    val binding = AudioMenuVer2Binding.inflate(LayoutInflater.from(context), this, true)

    /**
     * -1 hides the whole view, 0 hides only the settings panel while the view stays visible, and 1
     * shows both. menuIsShow is true for 0 and 1.
     */
    var state = -1
        private set
    var bookId = ""
        private set
    /**
     * Set only by init; exitAudio(0) reads it, so an exit before init throws
     * UninitializedPropertyAccessException.
     */
    lateinit var activity: FragmentActivity
    var listener: ReadMenuCallback? = null
        private set
    var sleepEnabled = false
    /**
     * Sent as the "time" field of every read_listen_show event; -1 is the same no-timer value that
     * setSleepTime checks for.
     */
    var sleepMinutes = -1
    val audioManager by lazy(AudioManagerFactory)

    /**
     * Used both as the IntentFilter action and as the check in onReceive, so the receiver reacts
     * to this broadcast alone.
     */
    val ACTION_VOLUME = "android.media.VOLUME_CHANGED_ACTION"

    /**
     * Registered on attach and unregistered on detach, so the seekbar follows the system volume
     * only while the view is in a window.
     */
    private val observer = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent?) {
            if (intent?.action == ACTION_VOLUME) {
                updateVolume()
            }
        }
    }

    init {

        // A tap on the background moves to state 0: the settings panel is hidden, the view stays,
        // and a show event is logged.
        binding.viewBg.setOnClickListener {
            updateMenuState(0)
        }

        // swallows clicks so they do not reach the views below the panel
        binding.llSetting.setThrottledClick(500L) {
        }

        binding.ivPlayStatus.setThrottledClick(500L) {
            // Each click builds a new handler bound to this menu and invokes it with the clicked
            // view.
            PausePlaybackClick(this)(binding.ivPlayStatus)
        }

        binding.ivPreviousChapter.setThrottledClick(500L) {
            PrevChapterClick(this)(binding.ivPreviousChapter)
        }


        binding.ivNextChapter.setThrottledClick(500L) {
            NextChapterClick(this)(binding.ivNextChapter)
        }

        binding.ivPreviousPage.setThrottledClick(500L) {
            PrevPageClick(this)(binding.ivPreviousPage)
        }

        binding.ivNextPage.setThrottledClick(500L) {
            // Unlike the other click handlers, this one is also given the binding.
            NextPageClick(this, binding)(binding.ivNextPage)
        }

        // restart is false, so only the label is filled from settings; a speed event is still
        // logged on each construction.
        setSpeed(false)

        // Stored voice "music_so" gives 2, "music_stw" 3, "music_st" 4; any other value, null
        // included, gives 1.
        val ttsType = when (AppSettings.getBaiduTTSType2()) {"music_so"->2; "music_stw"->3; "music_st"->4; else -> 1 }
        // fromUser false only sets the label; the !! requires the stored voice setting to be
        // non-null here.
        setPronunciation(ttsType, AppSettings.getBaiduTTSType2()!!, false)

        // The three buttons share one listener class and differ only by the integer code passed
        // in.
        binding.speaker.setOnClickListener(AudioMenuClickListener(this, 1))

        binding.timer.setOnClickListener(AudioMenuClickListener(this, 2))

        binding.speed.setOnClickListener(AudioMenuClickListener(this, 3))

        binding.tvExit.setThrottledClick(500L) {
            exitAudio(0)
        }

        // The range matches the music stream's 0..max, so progress equals the stream volume index
        // one to one.
        binding.seekbarVolume.max = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC)
        updateVolume()

        binding.seekbarVolume.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {

            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                // updateVolume sets progress in code, which also fires this callback; returning
                // here avoids writing back the value just read.
                if (!fromUser) {
                    return
                }

                // Flags 0 changes the volume without showing the system volume UI.
                audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, progress, 0)
            }

            override fun onStartTrackingTouch(seekBar: SeekBar) {}

            override fun onStopTrackingTouch(seekBar: SeekBar) {}
        })

        // The view starts gone and appears through startPlayback or updateMenuState.
        updateMenuState(-1)

    }

    // type 0: closed by the user, 1: reached the end of the book, 2: TTS failed to load
    private fun exitAudio(type: Int) {
        when (type) {
            0 -> AdManager.showInterstitial(activity, 2)
            1 -> {
                ToastUtils.showToast(context, context.getString(R.string.you_read_end))
                SoundPlayer.getInstance().playFinishSound(context)
            }
            2 -> ToastUtils.showToast(context, context.getString(R.string.tts_load_error))
        }

        // Sent for every exit type; any exception from startService is dropped, so the menu still
        // hides and the listener is still notified.
        try {
            val intent = Intent(context, BookAudioService::class.java)
            intent.action = "exit"
            context.startService(intent)
        } catch (e: Exception) {
        }

        updateMenuState(-1)

        // Removes the read-aloud spans from every page of the current chapter so no highlight is
        // left after exit.
        val chapter = ChapterReader.curChapter
        if (chapter != null) {
            for (page in chapter.pages) {
                page.removePageAloudSpan()
            }
        }

        listener?.onExit()

        // The type is folded into the value, e.g. type 1 logs "exit_1".
        Analytics.logEvent("read_listen_click", mapOf("exit" to "exit_$type"))
    }

    fun startPlayback(resetSleep: Boolean) {
        // Only the label is reset; notifyService is false, so the service is not told.
        if (resetSleep) {
            setSleepTime(-1, false)
        }

        val life = ChapterReader.curChapter
        if (life != null) {
            val url: String = life.content
            // Int.MAX_VALUE marks an unset position, which is replaced by the chapter's
            // lastReadLength before playing.
            if (ChapterReader.pageIndex == Int.MAX_VALUE) {
                ChapterReader.pageIndex = life.lastReadLength
            }
            AppUtils.playAudio(context, ChapterReader.pageIndex, url)
        }

        // The menu is shown with its settings panel even when no chapter is loaded and nothing was
        // played.
        updateMenuState(1)
    }

    fun setPronunciation(type: Int, pronunciation: String, fromUser: Boolean) {
        when (type) {
            1 -> binding.speaker.setText(context.getString(R.string.pronunciation_1))
            2 -> binding.speaker.setText(context.getString(R.string.pronunciation_2))
            3 -> binding.speaker.setText(context.getString(R.string.pronunciation_3))
            4 -> binding.speaker.setText(context.getString(R.string.pronunciation_4))
            else -> binding.speaker.setText(context.getString(R.string.pronunciation_1))
        }

        if (fromUser) {
            // Picking the voice already stored skips the restart but is still logged; otherwise
            // the service is reset, told the new voice, and playback restarts from the current
            // page index.
            if (AppSettings.getBaiduTTSType2() != pronunciation) {
                AppUtils.resetAudioService(context)
                try {
                    val intent = Intent(context, BookAudioService::class.java)
                    intent.action = "pronunciation_change"
                    intent.putExtra("p1", pronunciation)
                    context.startService(intent)
                } catch (e: Exception) {
                }
                startPlayback(false)
            }

            Analytics.logEvent("read_listen_click", mapOf("sound" to pronunciation))
        }

    }

    /**
     * The speed is read from AppSettings rather than passed in, so a caller changing speed must
     * store it before calling.
     */
    fun setSpeed(restart: Boolean) {
        val speed = AppSettings.getBaiduTTSSpeed2()
        binding.speed.text = "${speed}"

        Analytics.logEvent("read_listen_click", mapOf("speed" to "$speed"))

        // Same restart order as a voice change: reset, send the new speed, then play again from
        // the current page index.
        if (restart) {
            AppUtils.resetAudioService(context)
            try {
                val intent = Intent(context, BookAudioService::class.java)
                intent.action = "speed_change"
                intent.putExtra("p1", speed)
                context.startService(intent)
            } catch (e: Exception) {
            }
            startPlayback(false)
        }
    }

    /**
     * Values other than -1, 0 and 1 only change state; visibility stays as it was and menuIsShow
     * reads true.
     */
    fun updateMenuState(v: Int){
        state = v
        when (v) {
            0 -> {
                // The root is not made visible here, so going from -1 straight to 0 leaves the
                // whole view gone.
                ViewTintUtils.setInvisible(binding.llSetting)
                Analytics.logEvent("read_listen_show", mapOf("speed" to binding.speed.text.toString(), "sound" to AppSettings.getBaiduTTSType2(), "time" to sleepMinutes, "bookid" to bookId))
            }
            1 -> {
                ViewTintUtils.setVisible(binding.root)
                ViewTintUtils.setVisible(binding.llSetting)
                Analytics.logEvent("read_listen_show", mapOf("speed" to binding.speed.text.toString(), "sound" to AppSettings.getBaiduTTSType2(), "time" to sleepMinutes, "bookid" to bookId))
            }
            -1 -> {
                ViewTintUtils.setGone(binding.llSetting)
                ViewTintUtils.setGone(binding.root)
            }
        }
    }

    /**
     * With notifyService false only the view is touched; the service keeps its own timer.
     */
    fun setSleepTime(minutes: Int, notifyService: Boolean){
        if (notifyService) {
            try {
                val intent = Intent(context, BookAudioService::class.java)
                intent.action = "sleep_change"
                intent.putExtra("p1", minutes)
                context.startService(intent)
            } catch (e: Exception) {
            }
        }

        // Only -1 resets the label text and color; other values leave the label unchanged here.
        if (minutes == -1) {
            binding.timer.text = context.getString(R.string.sleep)
            binding.timer.setTextColor(ContextCompat.getColor(context, R.color.c21))
        }
    }

    fun updateVolume() {
        val volume = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC)
        binding.seekbarVolume.progress = volume
        // Selected while the volume is above zero, which drives the low-volume icon's state.
        binding.ivVolumeLow.isSelected = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC) > 0
    }

    fun playOrPause() {
        // With no chapter loaded, the reading progress for the current chapter index is loaded
        // before the "pause" intent is sent.
        if (ChapterReader.curChapter == null) {
            ChapterReader.setReadProgress(ChapterReader.chapterIndex, true)
        }
        try {
            val intent = Intent(context, BookAudioService::class.java)
            intent.action = "pause"
            intent.putExtra("p1", -1)
            context.startService(intent)
        } catch (e: Exception) {
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // RECEIVER_EXPORTED lets this receiver get the volume broadcast, which the system sends
        // rather than this app.
        ContextCompat.registerReceiver(context, observer, IntentFilter().apply {
            addAction(ACTION_VOLUME)
        }, ContextCompat.RECEIVER_EXPORTED)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        context.unregisterReceiver(observer)
    }

    fun setBookId(id: String) {
        bookId = id
    }

    fun setListener(l: ReadMenuCallback) {
        listener = l
    }

    /**
     * True for 0 and 1 alike, so it does not tell whether the settings panel is visible.
     */
    val menuIsShow: Boolean get() = state != -1

    /** A popup of this menu is up (the menu hides itself meanwhile). */
    val timerShowing: Boolean get() = state != -1 && visibility != VISIBLE

    /**
     * Showing clears the sleep label and starts playback, which leaves the menu in state 1.
     */
    fun setShowing(show: Boolean) = if (show) startPlayback(true) else updateMenuState(-1)

    /**
     * Observers are bound to the activity's lifecycle; calling this again adds a second set of
     * observers.
     */
    fun init(activity: FragmentActivity) {
        this.activity = activity
        LiveEventBus.get<Boolean>("pause").observe(activity, Observer(PlayPauseToggle(this)))
        LiveEventBus.get<Int>("update_aloud_span").observe(activity, Observer(PageAloudUpdater(this)))
        // The holder is created once here, so its value persists between page_turn events.
        LiveEventBus.get<Int>("page_turn").observe(activity, Observer(PageAloudHighlighter(this, Ref.ObjectRef<String>().apply { element = "" })))
        LiveEventBus.get<Int>("chapter_turn").observe(activity, Observer(ChapterEndFallback(this)))
        LiveEventBus.get<Int>("exit_error").observe(activity, Observer(MenuAction2Click(this)))
        LiveEventBus.get<Pair<*, *>>("timer").observe(activity, Observer(SleepTimeUpdater(this)))
    }

    companion object {

        const val DEFAULT_INDEX = 0

        /**
         * Gives outside handlers access to the private exitAudio; e.g. type 2 shows the TTS load
         * error toast and then exits.
         */
        fun handleMenuAction(menu: AudioMenu, type: Int) = menu.exitAudio(type)

    }
}
