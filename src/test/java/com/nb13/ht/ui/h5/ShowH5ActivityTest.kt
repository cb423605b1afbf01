/*
 * Tests the web-page screen: it loads the URL passed in "arg1", keeps same-server links inside its
 * WebView, hands other schemes to an outside activity, and lets its back button walk the WebView
 * history before it finishes. The WebView client and the history are driven through Robolectric
 * shadows, not a real page.
 */
package com.nb13.ht.ui.h5

import android.content.Intent
import com.nb13.ht.TestKit
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ShowH5ActivityTest {
    companion object {
        @BeforeClass @JvmStatic fun start() { TestKit.server }
    }

    @Test
    fun showsTheServersPageFollowsLinksInsideHandsOtherSchemesOutAndGoesBackThroughHistory() {
        val privacy = TestKit.server.baseUrl() + "/privacy"
        val intent = Intent(RuntimeEnvironment.getApplication(), ShowH5Activity::class.java).putExtra("arg1", privacy)
        val h5 = Robolectric.buildActivity(ShowH5Activity::class.java, intent).setup().get()
        val web = h5.binding.webview
        assertEquals(privacy, shadowOf(web).lastLoadedUrl)

        val client = shadowOf(web).webViewClient
        // Returning false leaves a link on the same server to load inside the WebView.
        assertFalse(client.shouldOverrideUrlLoading(web, TestKit.server.baseUrl() + "/policy"))
        // Returning true means the client handled the mailto link itself, and the next line checks
        // that it started an activity for that URI.
        assertTrue(client.shouldOverrideUrlLoading(web, "mailto:help@example.com"))
        assertEquals("mailto:help@example.com", shadowOf(h5).nextStartedActivity.dataString)

        // Two pushed entries let the WebView go back, so the first back tap steps through history
        // instead of closing.
        shadowOf(web).pushEntryToHistory(privacy)
        shadowOf(web).pushEntryToHistory(TestKit.server.baseUrl() + "/policy")
        h5.binding.titleBar.ivBack.performClick()
        assertEquals(1, shadowOf(web).goBackInvocations)
        // After one step back the screen stays open. The second tap below finishes it.
        assertFalse(h5.isFinishing)
        h5.binding.titleBar.ivBack.performClick()
        assertTrue(h5.isFinishing)
    }
}
