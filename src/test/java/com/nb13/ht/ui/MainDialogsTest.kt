/*
 * Starts MainActivity against the shared test server, finds the dialog fragment it shows for the
 * server's app info, and clicks through it. shown() polls the fragment manager for the first
 * fragment of the wanted type whose view exists, so its views can be queried at once. The update
 * test changes the server's latest version and restores it in finally, because the server outlives
 * each test.
 */
package com.nb13.ht.ui

import android.content.Intent
import android.content.pm.PackageInfo
import android.view.View
import android.widget.TextView
import app.prefs.AppSettings
import com.nb13.ht.R
import com.nb13.ht.TestKit
import com.nb13.ht.ui.dialog.CommentDialog
import com.nb13.ht.ui.dialog.DeleteAppDialog
import com.nb13.ht.ui.dialog.UpAppDialog
import com.nb13.ht.ui.tool.FeedbackActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The dialogs MainActivity opens from the server's app info: update, rate, old app. */
@RunWith(RobolectricTestRunner::class)
class MainDialogsTest {
    companion object {
        @BeforeClass @JvmStatic fun start() { TestKit.server }
    }

    /**
     * Returns null if no such fragment gets a view within the wait; the callers' !! then fail the
     * test at that point.
     */
    private inline fun <reified T : androidx.fragment.app.DialogFragment> shown(main: MainActivity): T? {
        var d: T? = null
        // also copies each poll's result into d, so one lambda both tests for the fragment and
        // keeps it.
        TestKit.waitUntil { main.supportFragmentManager.fragments.filterIsInstance<T>().firstOrNull { it.view != null }.also { d = it } != null }
        return d
    }

    @Test
    fun newerVersionShowsAnUnclosableUpdateDialogWhoseButtonRoutesByUpType() {
        // Tells the server a newer version is out. The assertions below check that the dialog it
        // brings has no close icon, cannot be cancelled, and offers "update now".
        TestKit.server.setLatestVersion(300, "3.0.0", 4, false)
        try {
            val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
            val dialog = shown<UpAppDialog>(main)!!
            assertNotEquals(View.VISIBLE, dialog.requireView().findViewById<View>(R.id.iv_close).visibility)
            assertFalse(shadowOf(dialog.dialog).isCancelable)
            assertEquals(main.getString(R.string.up_now), dialog.requireView().findViewById<TextView>(R.id.tv_go).text.toString())
            dialog.requireView().findViewById<View>(R.id.tv_go).performClick()
            val next = shadowOf(main).nextStartedActivity
            assertEquals(Intent.ACTION_VIEW, next.action)
            // With this up type, the go button opens the server's download link through
            // ACTION_VIEW.
            assertEquals(TestKit.server.baseUrl() + "/download/app.apk", next.dataString)
        } finally {
            // Restores the version info the other tests run with, even when an assertion failed.
            TestKit.server.setLatestVersion(210, "2.1.0", 0, true)
        }
    }

    @Test
    fun threeStarsInTheRateDialogOpenFeedback() {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val dialog = shown<CommentDialog>(main)!!
        // Three stars followed by go send the user to FeedbackActivity, and lastCommentTime
        // becomes -1.
        dialog.requireView().findViewById<View>(R.id.iv_star_3).performClick()
        dialog.requireView().findViewById<View>(R.id.tv_go).performClick()
        assertEquals(FeedbackActivity::class.java.name, shadowOf(main).nextStartedActivity.component!!.className)
        assertEquals(-1L, AppSettings.lastCommentTime)
    }

    @Test
    fun anInstalledOldPackageListedByTheServerGetsTheOldAppDialog() {
        // Installs a package the server lists as an old app; its name is the message the dialog
        // shows.
        shadowOf(RuntimeEnvironment.getApplication().packageManager)
            .installPackage(PackageInfo().apply { packageName = "com.example.oldreader" })
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        assertEquals("com.example.oldreader", shown<DeleteAppDialog>(main)!!.message)
    }
}
