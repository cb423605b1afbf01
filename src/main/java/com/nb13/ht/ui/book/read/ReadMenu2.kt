/*
 * Builds and drives the reading screen's overlay menu, a FrameLayout that hosts the inflated
 * read_menu_2 layout and switches between a hidden state, a top-bar-only state, a chapter panel
 * and a settings panel through setUiType. setupMenu must run first: it stores the chapter list and
 * the activity holder, wires every control to listener objects keyed by integer codes, and syncs
 * the widgets with ReadBookConfig, ReadSettings and AppSettings. The update* methods share a
 * pattern: they redraw one group of selectable widgets, write the choice into the config, and only
 * when write is true post a LiveEventBus refresh and an analytics event. Brightness follows either
 * the system value or a stored one, and the brightness observer and main-thread handler are
 * released in onDestroy.
 */
package com.nb13.ht.ui.book.read

import android.content.Context
import android.graphics.Color
import android.media.AudioManager
import android.os.Handler
import android.os.Looper
import android.provider.Settings
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import analytics.Analytics
import app.util.AppContextHolder
import app.prefs.AppSettings
import app.prefs.ReadSettings
import app.util.CompatUtils
import com.gyf.immersionbar.BarHide
import com.gyf.immersionbar.ImmersionBar
import com.jeremyliao.liveeventbus.LiveEventBus
import com.nb13.ht.R
import com.nb13.ht.base.ReadSettingsObserver
import com.nb13.ht.data.entities2.Book2
import com.nb13.ht.data.entities2.Chapter3
import com.nb13.ht.databinding.ReadMenu2Binding
import com.nb13.ht.help.ScopedTask
import com.nb13.ht.help.ReadBookConfig
import com.nb13.ht.modle.AppPaths
import com.nb13.ht.modle.ChapterReader
import com.zalratec.ui.book.NotificationPermissionHelper
import com.zalratec.ui.book.ReadActivity
import ads.AdManager
import com.nb13.ht.utils.ToastUtils
import com.nb13.ht.utils.ViewTintUtils
import com.nb13.ht.utils.setGone
import com.nb13.ht.utils.setVisible
import java.io.File

/**
 * Created with or without XML attributes through JvmOverloads; the visible state is the uiType
 * field, and the chapter-dependent methods need setupMenu to have run first.
 */
class ReadMenu2@JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : FrameLayout(context, attrs){

    /**
     * Current display mode as last passed to setUiType: -1, 0, 1 or 2; other values are stored but
     * change no views.
     */
    private var uiType = 0
        private set

    /**
     * 当前UI的类型
     */
    val uitype: Int
        get() = uiType

    /**
     * Assigned only in setupMenu; updateReadProgress and progressToChapterIndex throw
     * UninitializedPropertyAccessException if called before that.
     */
    lateinit var chapterList2: List<Chapter3>
    var activity: FragmentActivity? = null
    val mainHandler = Handler(Looper.getMainLooper())
    /**
     * Hides the menu when run; onDestroy clears every pending callback on mainHandler, which drops
     * this one too.
     */
    val delayRunnable = Runnable { setUiType(0) }
    /**
     * Observer built with a main-looper handler and code 1; setupMenu registers it for the system
     * brightness setting and onDestroy unregisters it.
     */
    private val brightnessObserver = ReadSettingsObserver(this, Handler(Looper.getMainLooper()), 1)
    var readBookHolder: NotificationPermissionHelper? = null

    val TAG = "ReadMenu2"

    /**
     * The layout is inflated with attachToRoot false and then added by hand, so binding.root is a
     * child of this FrameLayout and setGone(root) hides the contents while the FrameLayout stays
     * in the hierarchy.
     */
    val binding: ReadMenu2Binding =
        ReadMenu2Binding.bind(
            LayoutInflater.from(context)
                .inflate(R.layout.read_menu_2, this, false)
                .apply {
                    addView(this)
                }
        )

    /**
     * The menu starts hidden. The title is read from ChapterReader.book here and again in
     * setupMenu, so it is null text if no book is loaded yet.
     */
    init {
        ViewTintUtils.setGone(binding.root)
        ViewTintUtils.setGone(binding.tvChapterLook)
        binding.hsv.isHorizontalScrollBarEnabled = false
        binding.conslBar.tvTitle.text = ChapterReader.book?.book_name
        // Each listener gets a distinct integer code; the same listener class is reused throughout
        // with different codes, so codes must stay unique per control.
        binding.conslBar.ivBack.setOnClickListener(ReadMenuClickListener(this, 0))
        binding.viewBg.setOnClickListener(ReadMenuClickListener(this, 1))
        binding.llSetting.setOnClickListener(ReadMenuClickListener2(0))
        binding.rlChapter.setOnClickListener(ReadMenuClickListener2(1))
        binding.llBt.setOnClickListener(ReadMenuClickListener2(2))
        binding.llBar.setOnClickListener(ReadMenuClickListener2(3))
    }

    /**
     * Position in this list is the button order tvTurning1..4, and the value is what
     * ReadBookConfig.pageAnim stores; for example, button index 0 stores 2 and a stored 3 selects
     * button index 2.
     */
    val pageAnimValues: List<Int> = listOf(2, 0, 3, 1)

    /**
     * Integer.toHexString on an opaque ARGB color gives eight digits, e.g. 0xFFFAF0E0 becomes
     * "#fff0..." style strings with alpha first. These strings are compared with curBgStr and
     * dayBgColor, so both sides must use this same format for indexOf and the night-mode check to
     * match.
     */
    val bgColors: List<String> = listOf(
        "#" + Integer.toHexString(ContextCompat.getColor(context, R.color.c_bg_1)),
        "#" + Integer.toHexString(ContextCompat.getColor(context, R.color.c_bg_2)),
        "#" + Integer.toHexString(ContextCompat.getColor(context, R.color.c_bg_3)),
        "#" + Integer.toHexString(ContextCompat.getColor(context, R.color.c_bg_4)),
        "#" + Integer.toHexString(ContextCompat.getColor(context, R.color.c_bg_5)),
        "#" + Integer.toHexString(ContextCompat.getColor(context, R.color.c_bg_6)),
        "#" + Integer.toHexString(ContextCompat.getColor(context, R.color.c_bg_7))
    )

    /**
     * Parallel to bgColors: entry i is the text and tip color that goes with background i, and
     * setupMenu finds the selected background by matching the current text color against this
     * list.
     */
    val textColors: List<Int> = listOf(
        Color.parseColor("#44341E"),
        Color.parseColor("#243B36"),
        Color.parseColor("#332E2E"),
        Color.parseColor("#243648"),
        Color.parseColor("#3A2128"),
        Color.parseColor("#919499"),
        Color.parseColor("#797B80")
    )

    /**
     * Night mode always yields 20; otherwise it returns the live system value when following the
     * system, or the stored ReadSettings.brightness.
     */
    private fun getSystemBrightness(): Int {
        return if (AppSettings.night) {
            20
        } else {
            if (ReadSettings.brightnessStatus) {
                CompatUtils.getSystemBrightness(context)
            } else {
                ReadSettings.brightness
            }
        }
    }

    /**
     * Maps the stored screen-on type to its label; ids outside -1..3 leave the current text
     * unchanged.
     */
    private fun setScreenLockTypeText(id: Int) {
        binding.run {
            when (id) {
                -1 -> screenSettingText.text = context.getString(R.string.never_turn_off_screen)
                0 -> screenSettingText.text = context.getString(R.string.screen_unspecified)
                1 -> screenSettingText.text = context.getString(R.string.min_5)
                2 -> screenSettingText.text = context.getString(R.string.min_15)
                3 -> screenSettingText.text = context.getString(R.string.min_60)
            }
        }
    }

    /**
     * index must be 0..6, since bgColors and textColors are indexed directly. Preferences are
     * touched only when byUser is false and write is true: in night mode that only marks the
     * background as changed at night, in day mode it records the color.
     */
    fun updateBgColor(index: Int, byUser: Boolean, write: Boolean) {
        if (!byUser && write && AppSettings.night) {
            ReadSettings.changedBgColorInNightMode = true
        } else if (!byUser && write) {
            // A day pick is what restoreBgSelection brings back when the menu opens next.
            ReadSettings.dayBgColor = bgColors[index]
        }

        binding.run {
            // Clears all seven outlines first so exactly one swatch is marked afterwards.
            ivBg1.setBackgroundResource(0)
            ivBg2.setBackgroundResource(0)
            ivBg3.setBackgroundResource(0)
            ivBg4.setBackgroundResource(0)
            ivBg5.setBackgroundResource(0)
            ivBg6.setBackgroundResource(0)
            ivBg7.setBackgroundResource(0)

            when (index) {
                0 ->ivBg1.setBackgroundResource(R.drawable.cir_c2_w1)
                1 -> ivBg2.setBackgroundResource(R.drawable.cir_c2_w1)
                2 -> ivBg3.setBackgroundResource(R.drawable.cir_c2_w1)
                3 -> ivBg4.setBackgroundResource(R.drawable.cir_c2_w1)
                4 -> ivBg5.setBackgroundResource(R.drawable.cir_c2_w1)
                5 -> ivBg6.setBackgroundResource(R.drawable.cir_c2_w1)
                6 -> ivBg7.setBackgroundResource(R.drawable.cir_c2_w1)
            }

            // The config is saved on every call, including initial syncs with write false; only
            // the refresh broadcast and analytics depend on write.
            ReadBookConfig.durConfig.setCurBg(0, bgColors[index])
            ReadBookConfig.durConfig.setCurTextColor(textColors[index])
            ReadBookConfig.durConfig.setTipColor(textColors[index])
            ReadBookConfig.save()
            if (write) {
                LiveEventBus.get<Boolean>("upConfig").post(true)
                Analytics.onEvent("read_sets_click", mapOf("bg_color" to index))
            }
        }
    }

    /**
     * Index 0 selects the centre weight and 1 the wide weight; any other index highlights neither
     * button and records type 0.
     */
    fun updateTextBold(index: Int, write: Boolean) {
        var type = 0
        binding.run {
            tvTextSizeTypeCentre.setTextColor(ContextCompat.getColor(context, R.color.c2))
            tvTextSizeTypeCentre.background = null
            tvTextSizeTypeWide.setTextColor(ContextCompat.getColor(context, R.color.c2))
            tvTextSizeTypeWide.background = null
            when (index) {
                0 -> {
                    tvTextSizeTypeCentre.setTextColor(ContextCompat.getColor(context, R.color.c5))
                    tvTextSizeTypeCentre.setBackgroundResource(R.drawable.c2_r50)
                    type = 0
                }

                1 -> {
                    tvTextSizeTypeWide.setTextColor(ContextCompat.getColor(context, R.color.c5))
                    tvTextSizeTypeWide.setBackgroundResource(R.drawable.c2_r50)
                    type = 1
                }
            }
        }
        if (write) {
            ReadBookConfig.textBold = type
            LiveEventBus.get<Boolean>("upConfig").post(true)
            // The event value combines weight and size, e.g. bold with textSize 18 logs "bold_18",
            // otherwise "mid_18".
            Analytics.logEvent(
                "read_sets_click",
                mapOf("word_size" to if (ReadBookConfig.textBold == 1) "bold_${ReadBookConfig.textSize}" else "mid_${ReadBookConfig.textSize}")
            )
        }
    }

    /**
     * In night mode the follow-system brightness controls are hidden and the theme button offers
     * day; in day mode the reverse. If activity is null the label text becomes null.
     */
    fun updateNightModeText() {
        if (AppSettings.night) {
            binding.tvFollowSystem.visibility = View.GONE
            binding.ivFollowSystem.visibility = View.GONE
            binding.nightModeLabel.visibility = View.VISIBLE
            binding.tvTheme.text = activity?.getString(R.string.day)
            binding.tvTheme.setCompoundDrawablesRelativeWithIntrinsicBounds(
                0, R.mipmap.ic_read_day, 0, 0)
        } else {
            binding.tvFollowSystem.visibility = View.VISIBLE
            binding.ivFollowSystem.visibility = View.VISIBLE
            binding.nightModeLabel.visibility = View.GONE
            binding.tvTheme.text = activity?.getString(R.string.night)
            binding.tvTheme.setCompoundDrawablesRelativeWithIntrinsicBounds(
                0, R.mipmap.ic_read_night, 0, 0)
        }
    }

    /**
     * Each index also picks a fixed analytics label; pageAnim is written even when write is false,
     * and only the event bus post and analytics wait for write.
     */
    fun updatePageAnim(index: Int, write: Boolean) {
        val type: String
        binding.run {
            tvTurning1.setTextColor(ContextCompat.getColor(context, R.color.c2))
            tvTurning1.background = null
            tvTurning2.setTextColor(ContextCompat.getColor(context, R.color.c2))
            tvTurning2.background = null
            tvTurning3.setTextColor(ContextCompat.getColor(context, R.color.c2))
            tvTurning3.background = null
            tvTurning4.setTextColor(ContextCompat.getColor(context, R.color.c2))
            tvTurning4.background = null
            when (index) {
                0 -> {
                    type = "模拟翻书"
                    tvTurning1.setTextColor(ContextCompat.getColor(context, R.color.c5))
                    tvTurning1.setBackgroundResource(R.drawable.c2_r50)
                }

                1 -> {
                    type = "左右覆盖"
                    tvTurning2.setTextColor(ContextCompat.getColor(context, R.color.c5))
                    tvTurning2.setBackgroundResource(R.drawable.c2_r50)
                }

                2 -> {
                    type = "上下滚动"
                    tvTurning3.setTextColor(ContextCompat.getColor(context, R.color.c5))
                    tvTurning3.setBackgroundResource(R.drawable.c2_r50)
                }

                3 -> {
                    type = "左右滑动"
                    tvTurning4.setTextColor(ContextCompat.getColor(context, R.color.c5))
                    tvTurning4.setBackgroundResource(R.drawable.c2_r50)
                }

                else ->{
                    type = "左右覆盖"
                }
            }
        }
        // Uses the same index as the button order, so index 3 stores pageAnimValues[3] = 1.
        ReadBookConfig.pageAnim = pageAnimValues[index]
        if (write) {
            LiveEventBus.get<Int>("up_page_anim_2306011701").post(0)
            Analytics.onEvent("read_sets_click", mapOf("turn_type" to type))
        }
    }

    /**
     * 更新显示
     */
    fun setUiType(f:Int) {
        // Sets the stored mode first, so uitype reflects the request even for modes without a
        // branch.
        uiType = f
        binding.run {
            when (f) {
                -1 -> {
                    ViewTintUtils.setVisible(root)
                    ViewTintUtils.setVisible(llBar)
                    conslBar.ivRight.setGone()
                    ViewTintUtils.setGone(llSetting)
                    ViewTintUtils.setGone(rlChapter)
                    ViewTintUtils.setGone(llBt)
                }
                // Chapter panel mode refreshes the seekbar, so chapterList2 must already be set.
                1 -> {
                    ViewTintUtils.setVisible(root)
                    ViewTintUtils.setVisible(llBar)
                    conslBar.ivRight.setVisible()
                    ViewTintUtils.setGone(llSetting)
                    ViewTintUtils.setVisible(rlChapter)
                    ViewTintUtils.setVisible(llBt)
                    updateReadProgress()
                }

                2 -> {
                    ViewTintUtils.setVisible(root)
                    ViewTintUtils.setVisible(llBar)
                    conslBar.ivRight.setVisible()
                    ViewTintUtils.setVisible(llSetting)
                    ViewTintUtils.setGone(rlChapter)
                    ViewTintUtils.setVisible(llBt)
                }
                // Hiding the menu also re-hides the navigation bar through ImmersionBar, but only
                // when a readBookHolder was supplied.
                0 -> {
                    ViewTintUtils.setGone(root)

                    readBookHolder?.run {
                        val immersionBar = ImmersionBar.with(this.activity)
                        immersionBar.hideBar(BarHide.FLAG_HIDE_NAVIGATION_BAR)
                        immersionBar.init()
                    }
                }
            }
        }
    }

    /**
     * Maps the current chapter to a 0..100 position by truncation, e.g. chapter index 99 of 250
     * gives 39.6, shown as 39.
     */
    fun updateReadProgress() {
        binding.seekbar.progress = (100.0 * ChapterReader.chapterIndex / chapterList2.size).toInt()
    }

    /**
     * 设置阅读菜单数据
     */
    fun setupMenu(book: Book2?, chapterList2: List<Chapter3>, activity: ReadActivity, readbook:NotificationPermissionHelper?, initByPage: Boolean) {
        this.chapterList2 = chapterList2
        this.readBookHolder = readbook
        if (initByPage) {
            binding.run {
                // The brightness seekbar range is set before updateBrightness below writes a
                // progress value into it.
                seekbarBrightness.max = CompatUtils.getMaxBrightness(context)
                conslBar.run {
                    tvTitle.text = ChapterReader.book?.book_name
                    updateReadProgress()

                    ivRight.setImageResource(R.drawable.ic_more)
                    ivRight.setOnClickListener(ReadMenuClickListener(this@ReadMenu2, 2))
                }

                tvDirectory.setOnClickListener(ReadMenuClickListener(this@ReadMenu2, 9))
                updateNightModeText()
                tvTheme.setOnClickListener(ReadMenuClickListener(this@ReadMenu2, 18))
                tvSetting.setOnClickListener(ReadMenuClickListener(this@ReadMenu2, 19))

                // The dot stays visible until AppSettings.clickAudioDot is set.
                viewAudioDot.visibility = if (AppSettings.clickAudioDot) View.INVISIBLE else View.VISIBLE
                AppContextHolder.setClickListener(rlAudio, AudioDotClickLambda(this@ReadMenu2, binding))

                seekbar.setOnSeekBarChangeListener(ChapterSeekBarListener(this@ReadMenu2, binding))
                tvPreChapter.setOnClickListener(ChapterSwitchClickListener(binding, this@ReadMenu2 , 0))
                tvNextChapter.setOnClickListener(ChapterSwitchClickListener(binding, this@ReadMenu2 , 1))

                CompatUtils.getSystemBrightness(context)
                // -1 marks a brightness never stored; it is replaced with the current effective
                // value before the widgets are synced.
                if (ReadSettings.brightness == -1) {
                    ReadSettings.brightness = getSystemBrightness()
                }
                // byUser false leaves the follow-system flag as it is; setProgress true moves the
                // seekbar to match the brightness applied.
                updateBrightness(false, true)

                tvFollowSystem.setOnClickListener(ReadMenuClickListener(this@ReadMenu2, 20))
                ivFollowSystem.setOnClickListener(ReadMenuClickListener(this@ReadMenu2, 21))
                seekbarBrightness.setOnSeekBarChangeListener(BrightnessSeekListener(this@ReadMenu2,1))

                tvTextSizeValue.text = "${ReadBookConfig.textSize}"
                tvTextSizeReduce.setOnClickListener(ReadSettingsClickListener(binding, 4))
                tvTextSizeAdd.setOnClickListener(ReadSettingsClickListener(binding, 5))

                // 字体粗细
                updateTextBold(ReadBookConfig.textBold, false)
                tvTextSizeTypeCentre.setOnClickListener(ReadMenuClickListener(this@ReadMenu2, 3))
                tvTextSizeTypeWide.setOnClickListener(ReadMenuClickListener(this@ReadMenu2, 4))

                // 行间距
                tvRowSpaceValue.text = "${ReadBookConfig.lineSpacingExtra}"
                llRowSpaceReduce.setOnClickListener(ReadSettingsClickListener(binding, 0))
                llRowSpaceAdd.setOnClickListener(ReadSettingsClickListener(binding, 1))

                // 页面四边距
                tvPaddingValue.text = "${ReadBookConfig.paddingLeft}"
                llPaddingReduce.setOnClickListener(ReadSettingsClickListener(binding, 2))
                llPaddingAdd.setOnClickListener(ReadSettingsClickListener(binding, 3))

                // 背景颜色
                textColors.forEachIndexed { _index, _textColor ->
                    if (_textColor == ReadBookConfig.durConfig.curTextColor()) {
                        updateBgColor(_index, false, false)
                    }
                }
                ivBg1.setOnClickListener(ReadMenuClickListener(this@ReadMenu2, 5))
                ivBg2.setOnClickListener(ReadMenuClickListener(this@ReadMenu2, 6))
                ivBg3.setOnClickListener(ReadMenuClickListener(this@ReadMenu2, 7))
                ivBg4.setOnClickListener(ReadMenuClickListener(this@ReadMenu2, 8))
                ivBg5.setOnClickListener(ReadMenuClickListener(this@ReadMenu2, 10))
                ivBg6.setOnClickListener(ReadMenuClickListener(this@ReadMenu2, 11))
                ivBg7.setOnClickListener(ReadMenuClickListener(this@ReadMenu2, 12))

                // 选择翻页方式
                pageAnimValues.forEachIndexed { _index, _pageAnim ->
                    if (ReadBookConfig.pageAnim == _pageAnim) {
                        updatePageAnim(_index, false)
                    }
                }

                tvTurning1.setOnClickListener(ReadMenuClickListener(this@ReadMenu2, 13))
                tvTurning2.setOnClickListener(ReadMenuClickListener(this@ReadMenu2, 14))
                tvTurning3.setOnClickListener(ReadMenuClickListener(this@ReadMenu2, 15))
                tvTurning4.setOnClickListener(ReadMenuClickListener(this@ReadMenu2, 16))

                // 音量键滚动翻页
                volumeKeyTurnPageSwitch.isChecked = ReadSettings.volumeKeyTurnPage
                volumeKeyTurnPageSwitch.setOnCheckedChangeListener(ReadMenuCheckListener())

                // 屏幕常亮
                setScreenLockTypeText(ReadSettings.screenOnType)
                screenSetting.setOnClickListener(ReadMenuClickListener(this@ReadMenu2, 17))

                // 如果是夜间模式， 则选择dayly bg color
                if (AppSettings.night && !ReadSettings.changedBgColorInNightMode) {
                    if (ReadBookConfig.durConfig.curBgStr() != bgColors.last()) {
                        ReadSettings.dayBgColor = ReadBookConfig.durConfig.curBgStr()
                        updateBgColor(6, byUser = true, write = true)
                    }
                } else {
                    // restoreBgSelection leaves a background changed in night mode as it is.
                    restoreBgSelection()
                }

                // Registration goes through the activity field, not the activity parameter, so it
                // happens only if that field was set beforehand.
                this@ReadMenu2.activity?.contentResolver?.registerContentObserver(
                    Settings.System.getUriFor(Settings.System.SCREEN_BRIGHTNESS),
                    true,
                    brightnessObserver
                )
            }
        }
        setUiType(0)
    }

    /**
     * Reapplies the remembered day background. A null dayBgColor falls back to swatch 0; a stored
     * color not in bgColors leaves everything as is. Nothing happens once a background was changed
     * in night mode.
     */
    fun restoreBgSelection() {
        // 恢复白天模式的背景颜色
        if (!ReadSettings.changedBgColorInNightMode) {
            val prevIndex = ReadSettings.dayBgColor?.run { bgColors.indexOf(this) } ?: 0
            if (prevIndex == -1) {
                return
            }
            updateBgColor(prevIndex, byUser = true, write = true)
        }
    }

    /**
     * Call when the host is torn down, so the observer and any queued delayRunnable do not outlive
     * the view.
     */
    fun onDestroy() {
        activity?.contentResolver?.unregisterContentObserver(brightnessObserver)
        mainHandler.removeCallbacksAndMessages(null)
    }

    // 将进度百分比换算为章节下标
    fun progressToChapterIndex(progress: Int): Int {
        val menu = this
        var index = (menu.chapterList2.size * 1.0 / 100 * progress).toInt()

        if (index >= menu.chapterList2.size) {
            index = menu.chapterList2.size - 1
        }

        if (index <= 0) {
            return 0
        } else {
            return index
        }
    }

    // 检查语音合成资源文件
    fun checkSpeechData() {
        val menu = this
        val file = File(AppPaths.ttsPath +
            "bd_etts_common_speech_yyjw_mand_eng_high_am-mix_v3.0.0_20170512.dat")
        if (file.exists() && file.length() > 102400) {
            // The interstitial is shown whenever activity is set, independent of whether a holder
            // exists.
            menu.activity?.run { AdManager.showInterstitial(this, 2) }
            menu.readBookHolder?.run {
                val ret = ChapterReader.curChapter?.content.isNullOrEmpty()
                val readActivity = this.activity
                // Reading aloud starts only when the current chapter has content; the notification
                // and volume checks below run either way.
                if (!ret) {
                    readActivity.binding.readView.setStatus(0)
                    readActivity.binding.audioMenu.setBookId(readActivity.bookId)
                    readActivity.binding.audioMenu.setShowing(true)
                }

                // Enabled notifications reset the prompt counter to 0; while disabled, the dialog
                // is shown only while the counter is below 3.
                if (NotificationManagerCompat.from(readActivity).areNotificationsEnabled()) {
                    AppSettings.notificationListen = 0
                } else if (AppSettings.notificationListen < 3) {
                    readActivity.pageAnimMode = 2
                    readActivity.cachePermissionDialog.showAndTrack(2, readActivity.supportFragmentManager, NotificationPermissionHelper::class.java.simpleName)
                }
                val audioManager = (readActivity.getSystemService(Context.AUDIO_SERVICE) as AudioManager)
                // Music stream volume as a fraction of its maximum, e.g. 1 of 15 gives about
                // 0.067, which triggers the low-volume toast below 0.1.
                val gradient = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC).toFloat() / audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC).toFloat()

                // 声音太低
                if (gradient < 0.1f) {
                    ToastUtils.showToast(readActivity, readActivity.getString(R.string.voice_is_too_low))
                }
                Analytics.logEvent("read_menu_click_more", mapOf("opt" to "cache"))
            }
            return
        }
        ScopedTask.async { TtsUnzipTask(menu).invoke(this) }
            .onSuccess { TtsInitLambda(menu).invoke(this, it) }
            .onError { TtsErrorLambda(menu).invoke(this, it) }
        return
    }

    /**
     * byUser true toggles follow-system and ignores the brightness argument. Otherwise brightness
     * -1 means use the effective value. While following the system, the effective value from
     * getSystemBrightness is applied instead of mbrightness.
     */
    fun updateBrightness(byUser: Boolean, setProgress: Boolean = false, brightness: Int = -1)  {
        val menu = this
        val mbrightness: Int
        if (byUser) {
            ReadSettings.brightnessStatus = !ReadSettings.brightnessStatus
            // Read after the toggle, so it reflects the new mode: switching follow-system on
            // yields the system value, or 20 at night.
            mbrightness = menu.getSystemBrightness()
        } else {
            mbrightness = if (brightness == -1 ) menu.getSystemBrightness() else brightness
        }

        menu.binding.run {
            if (ReadSettings.brightnessStatus) {
                ivFollowSystem.setImageResource(R.mipmap.ic_read_select)
                // Brightness is applied to the window only when activity is set; the icon and
                // seekbar still update without it.
                menu.activity?.let {
                    CompatUtils.setBrightness(menu.getSystemBrightness(), it, it.localClassName)
                }
                if (setProgress) {
                    seekbarBrightness.progress = menu.getSystemBrightness()
                }
            } else {
                ivFollowSystem.setImageResource(R.mipmap.ic_read_select_un)
                menu.activity?.let {
                    CompatUtils.setBrightness(mbrightness, it, it.localClassName)
                }
                if (setProgress) {
                    seekbarBrightness.progress = mbrightness
                }
            }
        }
    }

    companion object{
        const val DEFAULT_VALUE = 0

        @JvmStatic
        fun updateScreenLockText(menu: ReadMenu2, id: Int) {
            menu.setScreenLockTypeText(id)
        }
    }
}
