/*
 * Drives read-aloud end to end under Robolectric. A book is opened from its detail page, the
 * reader's menu starts listening, and BookAudioService is built by hand from the intents the app
 * sends, because Robolectric only records started services. The service and reader controllers are
 * kept in fields so end() can tear both down after each test. Every wait goes through waitFor,
 * which keeps delivering queued service intents while it polls, so commands from the panel, the
 * media button receiver or the noisy broadcast reach the one service instance. Progress is read
 * from the ChapterReader singleton and the service's ttsPlayer.
 */
package com.nb13.ht.service

import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.media.AudioManager
import android.os.Looper
import android.view.KeyEvent
import android.view.MotionEvent
import android.widget.TextView
import app.prefs.AppSettings
import com.nb13.ht.R
import com.nb13.ht.TestKit
import com.nb13.ht.modle.ChapterReader
import com.nb13.ht.ui.MainActivity
import com.nb13.ht.utils.mediabtn.MediaButtonEventReceiver
import com.zalratec.ui.book.BookDetailTest
import com.zalratec.ui.book.ReadActivity
import com.zalratec.ui.book.ReadEndActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.android.controller.ServiceController
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowToast
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
/** A small screen with real text measuring, so that a chapter spans several pages. */
@Config(qualifiers = "w240dp-h240dp")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ListenTest {
    companion object {
        /**
         * Touching TestKit.server before any test makes the shared test server exist before the
         * app sends its first request.
         */
        @BeforeClass @JvmStatic fun start() { TestKit.server }
    }

    private val app get() = shadowOf(RuntimeEnvironment.getApplication())
    /**
     * Null until deliver() sees the first intent for BookAudioService; every later intent reuses
     * this controller.
     */
    private var service: ServiceController<BookAudioService>? = null
    /**
     * Set by listen(); end() takes it through pause, stop and destroy in lifecycle order.
     */
    private var reader: ActivityController<ReadActivity>? = null

    /** Ends the screen and the service as the system would, so the next test starts clean. */
    @After
    fun end() {
        // The ?. chain lets end() run even when a test failed before the reader or the service
        // existed.
        reader?.pause()?.stop()?.destroy()
        service?.destroy()
    }

    /** Hands every intent the app sent to BookAudioService on to it, creating it on the first. */
    private fun deliver() {
        // Drains the queue of started-service intents until it is empty; an intent for any other
        // service is dropped, not put back.
        while (true) {
            val i = app.nextStartedService ?: return
            if (i.component?.className != BookAudioService::class.java.name) continue
            val s = service
            // The first intent goes through create() and then onStartCommand on a new service;
            // each later one reaches the same instance through withIntent.
            if (s == null) service = Robolectric.buildService(BookAudioService::class.java, i).create().startCommand(0, 1)
            else s.withIntent(i).startCommand(0, 1)
        }
    }

    /**
     * Delivery runs before each check because panel taps and broadcasts only queue intents;
     * without it the service would never see them while the condition is polled.
     */
    private fun waitFor(ms: Long = 20_000, done: () -> Boolean) = TestKit.waitUntil(ms) { deliver(); done() }

    /** Opens the book in the reader from its detail page, opens the menu and taps "listen". */
    private fun listen(id: String): ReadActivity {
        val detail = BookDetailTest.open(id)
        assertTrue(TestKit.waitUntil { detail.people != null })
        detail.binding.tvRead.performClick()
        reader = Robolectric.buildActivity(ReadActivity::class.java, app.nextStartedActivity).setup()
        val read = reader!!.get()
        // The menu tap is sent only once the current chapter has pages and the reader reports it
        // is loaded.
        assertTrue(TestKit.waitUntil { ChapterReader.curChapter?.pages?.isNotEmpty() == true && read.isLoaded })
        val v = read.binding.readView
        // A down and an up 20 ms apart at the view's centre make a short tap, which opens the
        // reader menu.
        v.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, v.width / 2f, v.height / 2f, 0))
        v.dispatchTouchEvent(MotionEvent.obtain(0, 20, MotionEvent.ACTION_UP, v.width / 2f, v.height / 2f, 0))
        TestKit.waitUntil { read.binding.readMenu.isShown }
        read.binding.readMenu.binding.rlAudio.performClick()
        // This wait covers two things: the service being built from the listen intent, and the
        // audio panel being shown.
        assertTrue(waitFor { service != null && read.binding.audioMenu.menuIsShow })
        return read
    }

    /** The service's flag is the "pause" event's value: true while paused. */
    private fun paused() = service!!.get().isPlaying

    @Test
    fun afterTheMainScreenLoadedTheConfigReadsTheBookAloudTurningPagesAndChaptersToTheEndAndPausesFromThePanel() {
        AppSettings.baiduTTSSpeed = 15
        Robolectric.buildActivity(MainActivity::class.java).setup()
        // Waits until MainActivity's startup has replaced the stored TTS id, so listening starts
        // with the loaded config.
        assertTrue(TestKit.waitUntil { AppSettings.baiduTTSID != "YOUR_BAIDU_TTS_APP_ID" })
        val read = listen("b2")
        val s = service!!.get()
        // The service must run in the foreground on the read-aloud channel, and a notification on
        // that channel must also be posted.
        assertEquals("channel_read_aloud", shadowOf(s).lastForegroundNotification.channelId)
        val nm = RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        assertTrue(waitFor { shadowOf(nm).allNotifications.any { it.channelId == "channel_read_aloud" } })
        // Reading has begun once some line of the current chapter is marked as read aloud.
        assertTrue(waitFor { !paused() && ChapterReader.curChapter!!.pages.any { p -> p.lines.any { it.isReadAloud } } })

        val play = read.binding.audioMenu.binding.ivPlayStatus
        play.performClick()
        assertTrue(waitFor { paused() })
        // Half a second of main-looper time passes while paused before the second click resumes.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
        play.performClick()
        assertTrue(waitFor { !paused() })

        // The 240dp square screen from @Config makes chapter 0 longer than one page, so the next
        // wait can see read-aloud turn pages inside a chapter before it turns chapters.
        assertTrue(ChapterReader.curChapter!!.pageSize > 1)
        assertTrue(waitFor { ChapterReader.chapterIndex == 0 && ChapterReader.pageIndex > 0 })
        // Once the player is on chapter index 2, its text equals that chapter's whole content; the
        // toast below shows that this is where the book ends.
        assertTrue(waitFor(60_000) { ChapterReader.chapterIndex == 2 && s.ttsPlayer.text == ChapterReader.curChapter?.content })
        // After the last chapter the service stops itself and the audio panel is no longer shown.
        assertTrue(waitFor(60_000) { shadowOf(s).isStoppedBySelf })
        assertFalse(read.binding.audioMenu.menuIsShow)
        // Listening past the last chapter ends with the read-to-the-end toast; only turning pages opens the end page.
        assertTrue(waitFor { ShadowToast.getTextOfLatestToast() == read.getString(R.string.you_read_end) })
        // Draining every started activity checks that none of them is the end page.
        assertTrue(generateSequence { app.nextStartedActivity }.none { it.component?.className == ReadEndActivity::class.java.name })
    }

    @Test
    fun promptIsCountedThenMediaButtonUnplugVoiceNextChapterAndSleepTimerWork() {
        // Notifications are disabled and the prompt counter is set to 2; opening the panel then
        // shows the cache permission dialog and raises the counter to 3.
        shadowOf(RuntimeEnvironment.getApplication().getSystemService(NotificationManager::class.java)).setNotificationsEnabled(false)
        AppSettings.notificationListen = 2
        AppSettings.baiduTTSSpeed = 0
        val read = listen("b1")
        assertTrue(read.cachePermissionDialog.isAdded)
        assertEquals(3, AppSettings.notificationListen)
        assertTrue(waitFor { !paused() })

        val ctx = RuntimeEnvironment.getApplication()
        // Sends a play/pause key-down straight to the app's receiver, as a headset button would;
        // each press flips the paused state.
        fun press() = ctx.sendBroadcast(Intent(Intent.ACTION_MEDIA_BUTTON).setClass(ctx, MediaButtonEventReceiver::class.java)
            .putExtra(Intent.EXTRA_KEY_EVENT, KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_MEDIA_PLAY_PAUSE)))
        press()
        assertTrue(waitFor { paused() })
        press()
        assertTrue(waitFor { !paused() })
        // Unplugging headphones pauses playback, and the panel's play button resumes it.
        ctx.sendBroadcast(Intent(AudioManager.ACTION_AUDIO_BECOMING_NOISY))
        assertTrue(waitFor { paused() })
        read.binding.audioMenu.binding.ivPlayStatus.performClick()
        assertTrue(waitFor { !paused() })

        val menu = read.binding.audioMenu
        menu.binding.speaker.performClick()
        // The second entry in the speaker popup switches the voice; playback resumes with the new
        // type, and the player holds queued audio in bags.
        shadowOf(ctx).latestPopupWindow.contentView.findViewById<TextView>(R.id.text2)!!.performClick()
        assertTrue(waitFor { AppSettings.baiduTTSType == "music_so" && !paused() && service!!.get().ttsPlayer.bags.isNotEmpty() })
        assertEquals(ctx.getString(R.string.pronunciation_2), menu.binding.speaker.text.toString())
        // Next chapter moves to index 1 and restarts reading with that chapter's full content.
        menu.binding.ivNextChapter.performClick()
        assertTrue(waitFor { ChapterReader.chapterIndex == 1 && service!!.get().ttsPlayer.text == ChapterReader.curChapter?.content && !paused() })

        menu.binding.timer.performClick()
        shadowOf(ctx).latestPopupWindow.contentView.findViewById<TextView>(R.id.text2)!!.performClick()
        // Hands the timer's service intent over before the clock is advanced by hand.
        deliver()
        // Worked numbers: after 14 minutes it still plays and shows 01:00 left, so the chosen
        // entry is 15 minutes; one more minute pauses it, and the label returns to the sleep text.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(14))
        assertFalse(paused())
        assertEquals("01:00", menu.binding.timer.text.toString())
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(1))
        assertTrue(waitFor { paused() })
        assertEquals(ctx.getString(R.string.sleep), menu.binding.timer.text.toString())
    }
}
