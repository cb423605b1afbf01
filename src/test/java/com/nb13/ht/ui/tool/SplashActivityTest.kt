/*
 * Times the splash for a first-time user on Robolectric's paused main looper. Nothing has started
 * after 900 ms, but after 1100 ms FirstStartActivity has started and the splash is finishing, so
 * the delay lies between those bounds.
 */
package com.nb13.ht.ui.tool

import app.prefs.AppSettings
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import android.os.Looper
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class SplashActivityTest {

    @Test
    fun firstTimeUserIsSentToOnboardingAfterTheSplashDelay() {
        // The onboarding path needs firstUseTime to be 0; the test stops here otherwise.
        assertEquals(0L, AppSettings.firstUseTime)
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(900))
        assertNull(shadowOf(splash).nextStartedActivity)

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200))
        assertEquals(FirstStartActivity::class.java.name, shadowOf(splash).nextStartedActivity.component!!.className)
        assertTrue(splash.isFinishing)
    }
}
