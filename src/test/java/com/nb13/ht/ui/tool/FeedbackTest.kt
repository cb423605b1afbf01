/*
 * Drives the feedback screen end to end under Robolectric against the shared test server.
 * openFromMeTab walks from MainActivity's Me tab to FeedbackActivity and waits for its chips. The
 * first test picks chip 1, submits text and checks what the server recorded. The second points the
 * API at an unreachable address and expects a failure toast while the screen stays open.
 */
package com.nb13.ht.ui.tool

import android.view.View
import com.nb13.ht.R
import com.nb13.ht.TestKit
import com.nb13.ht.ui.MainActivity
import com.nb13.ht.utils.net.Api
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class FeedbackTest {
    companion object {
        /**
         * Touching TestKit.server before any test makes every test in the class share one server,
         * whose reports the assertions read.
         */
        @BeforeClass @JvmStatic fun start() { TestKit.server }
    }

    /** Me tab, feedback: the screen opens with the server's types as chips. */
    private fun openFromMeTab(): FeedbackActivity {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        main.binding.navView.selectedItemId = R.id.menu_home_mine
        assertTrue(TestKit.waitUntil { main.findViewById<View>(R.id.fun_4)?.isShown == true })
        main.findViewById<View>(R.id.fun_4).performClick()
        // The click only records an intent on the main activity's shadow; the test builds
        // FeedbackActivity from that intent itself.
        val feedback = Robolectric.buildActivity(FeedbackActivity::class.java, shadowOf(main).nextStartedActivity).setup().get()
        // More than one child is required because the submit test clicks child 1.
        assertTrue(TestKit.waitUntil { feedback.getViewBinding().flex.childCount > 1 })
        return feedback
    }

    @Test
    fun feedbackSentFromTheMeTabIsRecordedByTheServer() {
        val screen = openFromMeTab()
        val before = TestKit.server.reports().size
        screen.getViewBinding().flex.getChildAt(1).performClick()
        screen.getViewBinding().et.setText("chapter 3 is blank")
        screen.getViewBinding().tvSubmit.performClick()
        assertTrue(TestKit.waitUntil { screen.isFinishing })
        // Dropping the reports counted before the submit ignores earlier tests' reports; single()
        // fails unless exactly one new report arrived.
        val report = TestKit.server.reports().drop(before).single()
        assertEquals("chapter 3 is blank", report["report_content"])
        assertEquals(screen.feedback!!.report_id, report["report_id"])
        assertEquals(screen.getString(R.string.submit_ok), ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun aFailedSubmitOnlyToasts() {
        val screen = openFromMeTab()
        Api.Url.BASE_URL = "http://127.0.0.1:1"
        screen.getViewBinding().et.setText("lost")
        screen.getViewBinding().tvSubmit.performClick()
        assertTrue(TestKit.waitUntil { ShadowToast.getTextOfLatestToast() == screen.getString(R.string.submit_no) })
        assertFalse(screen.isFinishing)
    }
}
