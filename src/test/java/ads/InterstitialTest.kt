/*
 * Robolectric tests of interstitial ads against the shared book server: one on returning to the
 * app from the background, one on page turns in the reader. fresh resets static ad state that
 * lives across tests in one JVM, so each test starts as a cold app: the loaded interstitial, the
 * last show time, the fake fill flag and ActivityTracker's started count. Both tests drive
 * activities by hand, poll with TestKit.waitUntil, and judge results by log lines under the
 * Analytics and TradPlus tags.
 */
package ads

import android.content.Intent
import android.view.MotionEvent
import app.prefs.AppSettings
import com.nb13.ht.TestKit
import com.nb13.ht.help.ActivityTracker
import com.nb13.ht.ui.MainActivity
import com.nb13.ht.ui.tool.SplashActivity
import com.zalratec.ui.book.BookDetailActivity
import com.zalratec.ui.book.ReadActivity
import com.tradplus.ads.open.interstitial.TPInterstitial
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLog
import org.robolectric.shadows.ShadowSystemClock
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class InterstitialTest {
    companion object {
        /**
         * Touching TestKit.server starts the shared server and sets api.base_url before any
         * activity starts.
         */
        @BeforeClass @JvmStatic fun start() { TestKit.server }
    }

    @Before
    fun fresh() {
        AdManager.interstitial = null
        AdTiming.lastTime = 0
        // No ad fill until a test asks for it.
        TPInterstitial.fill = false
        // activities of earlier tests in this JVM were never stopped
        ActivityTracker::class.java.getDeclaredField("startedCount").apply { isAccessible = true }.setInt(null, 0)
    }

    @Test
    fun theFirstReturnFromTheBackgroundShowsTheReturnToAppInterstitial() {
        TPInterstitial.fill = true
        val main = Robolectric.buildActivity(MainActivity::class.java).setup()
        // The return ad needs an interstitial loaded before the app goes to the background.
        assertTrue(TestKit.waitUntil { AdManager.isInterstitialReady() })
        main.pause().stop()
        // The return from stop must make MainActivity start SplashActivity.
        main.restart().start().resume()
        val next = shadowOf(main.get()).nextStartedActivity
        assertEquals(SplashActivity::class.java.name, next.component!!.className)

        val splash = Robolectric.buildActivity(SplashActivity::class.java, next).create()
        // Not task root, so the splash looks like a screen on top of a running task, as on a real
        // return.
        shadowOf(splash.get()).setIsTaskRoot(false)
        splash.start().resume()
        assertTrue(TestKit.waitUntil { splash.get().isFinishing })
        // Success is read from the analytics log: a tg_insert_back_show line carrying result=ok.
        assertTrue(ShadowLog.getLogsForTag("Analytics").any { it.msg.startsWith("tg_insert_back_show") && "result=ok" in it.msg })
    }

    @Test
    @Config(instrumentedPackages = ["ads", "app.ads2", "com.zalratec.ui.book"]) // their System.currentTimeMillis() on Robolectric's clock
    fun pageTurnsPastTheServersThresholdShowOneInterstitialPer100Seconds() {
        // Serves switch_insert_page 1 for the config fetch at startup; the finally block restores
        // 50 because later tests share this server.
        TestKit.server.setConfig("switch_insert_page", 1)
        try {
            Robolectric.buildActivity(MainActivity::class.java).setup()
            assertTrue(TestKit.waitUntil { AppSettings.turnPageAd == 1L })
        } finally {
            TestKit.server.setConfig("switch_insert_page", 50)
        }
        TPInterstitial.fill = true
        val detail = Robolectric.buildActivity(BookDetailActivity::class.java, Intent(RuntimeEnvironment.getApplication(),
            BookDetailActivity::class.java).putExtra("arg1", "b2")).setup().get()
        assertTrue(TestKit.waitUntil { detail.people != null })
        // The tap on read starts ReadActivity, which is built next from that intent.
        detail.binding.tvRead.performClick()
        val read = Robolectric.buildActivity(ReadActivity::class.java, shadowOf(detail).nextStartedActivity).setup().get()
        // Counts shows by TradPlus log lines, so the number is cumulative over the whole test.
        val shows = { ShadowLog.getLogsForTag("TradPlus").count { it.msg.startsWith("interstitial showAd") } }
        fun turn(xPart: Float) {
            val v = read.binding.readView
            // xPart is the tap's x as a fraction of the readView width; for example, 0.9 on a
            // 1000px view taps at x 900. Down and up are 20ms apart in event time.
            v.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, v.width * xPart, v.height / 2f, 0))
            v.dispatchTouchEvent(MotionEvent.obtain(0, 20, MotionEvent.ACTION_UP, v.width * xPart, v.height / 2f, 0))
            // The result is ignored: a turn that does not settle within 3 seconds just lets the
            // next tap go.
            TestKit.waitUntil(3_000) { !read.isPageTurning() }
        }
        assertTrue(TestKit.waitUntil { read.binding.readView.curPage.binding.contentTextView.textPage?.lines?.isNotEmpty() == true })
        ShadowSystemClock.advanceBy(Duration.ofSeconds(100)) // the fake clock starts near 0, not at an epoch time
        repeat(8) { turn(0.9f) }
        // Eight forward turns in one window give exactly one show.
        assertEquals(1, shows())
        repeat(8) { turn(0.1f) }
        // Backward turns in the same window add no show.
        assertEquals(1, shows())
        // Another 100 seconds opens the next window, so forward turns bring a second show.
        ShadowSystemClock.advanceBy(Duration.ofSeconds(100))
        repeat(8) { turn(0.9f) }
        assertEquals(2, shows())
    }
}
