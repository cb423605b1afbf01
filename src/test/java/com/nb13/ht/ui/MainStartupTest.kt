/*
 * Starts MainActivity with a fixed ANDROID_ID and checks two things. Startup registers the device
 * with the test server, which records language zh_tw under the id the app caches. A back key
 * press, sent as down then up, leaves the activity running.
 */
package com.nb13.ht.ui

import android.provider.Settings
import android.view.KeyEvent
import app.prefs.AppSettings
import com.nb13.ht.TestKit
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class MainStartupTest {
    companion object {
        @BeforeClass @JvmStatic fun start() { TestKit.server }
    }

    @Test
    fun startupRegistersTheDeviceAndBackKeepsTheMainScreen() {
        Settings.Secure.putString(RuntimeEnvironment.getApplication().contentResolver, Settings.Secure.ANDROID_ID, "a13f")
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // Registration happens in the background, so the wait allows up to 30 seconds.
        assertTrue(TestKit.waitUntil(30_000) { TestKit.server.devices()[AppSettings.getCacheAndroidId2()]?.get("language") == "zh_tw" })
        main.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK))
        main.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK))
        assertFalse(main.isFinishing)
    }
}
