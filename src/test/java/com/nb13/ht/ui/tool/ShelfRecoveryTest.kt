/*
 * Checks the two ways a shelf code reaches the app: a deep link opened in
 * DispatcherDpLinkActivity, and clipboard text read when MainActivity starts. One test stores a
 * shelf on the server for a device id and accepts the SyncBookDialog that the link opens. The
 * other checks that a bad code, or the device's own code, opens no dialog, and that a copied code
 * keeps being offered until it is cancelled.
 */
package com.nb13.ht.ui.tool

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Intent
import android.net.Uri
import android.provider.Settings
import app.prefs.AppSettings
import com.nb13.ht.R
import com.nb13.ht.TestKit
import com.nb13.ht.data.appDb
import com.nb13.ht.ui.MainActivity
import com.nb13.ht.ui.dialog.SyncBookDialog
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.net.HttpURLConnection
import java.net.URL
import java.net.URLEncoder

@RunWith(RobolectricTestRunner::class)
class ShelfRecoveryTest {
    companion object {
        @BeforeClass @JvmStatic fun start() { TestKit.server }
    }

    /** Past onboarding, with no code stored by an earlier test (a code that yields none falls back to it). */
    @Before fun pastOnboarding() {
        // Any nonzero value works here; SplashActivityTest expects 0 on the path that sends a
        // first-time user to onboarding.
        AppSettings.firstUseTime = 1L
        AppSettings.appSyncBook = ""
    }

    private fun openLink(code: String) = Robolectric.buildActivity(
        DispatcherDpLinkActivity::class.java, Intent(Intent.ACTION_VIEW, Uri.parse("zhuixiaos://qhqyza/$code"))
    ).setup().get()

    @Test
    fun aDeepLinkCodeWhoseShelfTheServerHoldsPutsThoseBooksOnTheShelf() {
        val data = URLEncoder.encode("""[{"book_id":"b9","chapter":"2","type":0},{"book_id":"b7","chapter":"0","type":0}]""", "UTF-8")
        (URL(TestKit.server.baseUrl() + "/store/mark").openConnection() as HttpURLConnection).run {
            requestMethod = "POST"; doOutput = true
            // Posts the shelf as form fields, with the JSON list URL-encoded; reading the response
            // makes the request complete before the link is opened.
            outputStream.use { it.write("dev_id=olddevice42&data=$data".toByteArray()) }
            inputStream.close()
        }
        val link = openLink("a4*q2zolddevice42")
        // single() requires that exactly one SyncBookDialog has been added by the time setup
        // returns.
        val dialog = link.supportFragmentManager.fragments.filterIsInstance<SyncBookDialog>().single()
        assertTrue(TestKit.waitUntil { dialog.view != null })
        dialog.requireView().findViewById<android.view.View>(R.id.tv_right).performClick()
        // The wait allows the books to land on the shelf some time after the click; each book must
        // show as in the shelf via selectByIdInDel.
        assertTrue(TestKit.waitUntil { listOf("b9", "b7").all { appDb.book2Dao.selectByIdInDel(it)?.isInBookShelf() == true } })
    }

    @Test
    fun aMalformedOrOwnCodeOpensNoDialogAndACopiedCodeIsOfferedUntilCancelled() {
        val link = openLink("abcd12olddevice42")
        assertTrue(link.supportFragmentManager.fragments.none { it is SyncBookDialog })
        assertTrue(link.isFinishing)

        val app = RuntimeEnvironment.getApplication()
        Settings.Secure.putString(app.contentResolver, Settings.Secure.ANDROID_ID, "a1b2c3d4")
        // The clip joins the copied-code prefix with this device's own id from getCacheAndroidId2,
        // so prompt() must find no dialog.
        app.getSystemService(ClipboardManager::class.java).setPrimaryClip(ClipData.newPlainText("", "a4*q2z" + AppSettings.getCacheAndroidId2()))
        fun prompt(): SyncBookDialog? {
            val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
            // A condition that is never true makes waitUntil run its full 1000 ms timeout, which
            // gives MainActivity time to check the clipboard.
            TestKit.waitUntil(1_000) { false }
            return main.supportFragmentManager.fragments.filterIsInstance<SyncBookDialog>().firstOrNull()
        }
        assertNull(prompt())

        app.getSystemService(ClipboardManager::class.java).setPrimaryClip(ClipData.newPlainText("", "a4*q2zolddevice42"))
        // tv_left cancels; the next start must not offer the same clip, although it is still on
        // the clipboard.
        prompt()!!.requireView().findViewById<android.view.View>(R.id.tv_left).performClick()
        assertNull(prompt())
    }
}
