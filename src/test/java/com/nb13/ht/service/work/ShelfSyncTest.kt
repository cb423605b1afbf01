/*
 * Checks that the detail page's shelf button is mirrored on the test server. WorkManager is made
 * inline so the sync work runs inside the test. ANDROID_ID is fixed so the server's marks can be
 * looked up under the id the app caches.
 */
package com.nb13.ht.service.work

import android.content.Intent
import android.provider.Settings
import app.prefs.AppSettings
import com.nb13.ht.TestKit
import com.nb13.ht.data.appDb
import com.zalratec.ui.book.BookDetailActivity
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class ShelfSyncTest {
    companion object {
        @BeforeClass @JvmStatic fun start() { TestKit.server }
    }

    @Test
    fun addingAndRemovingAShelfBookIsMirroredInTheServerMarks() {
        val app = RuntimeEnvironment.getApplication()
        TestKit.inlineWorkManager(app)
        Settings.Secure.putString(app.contentResolver, Settings.Secure.ANDROID_ID, "a1b2c3d4")
        // The book id goes in the arg1 extra; the page is ready once its people field is set.
        val detail = Robolectric.buildActivity(BookDetailActivity::class.java, Intent(app, BookDetailActivity::class.java).putExtra("arg1", "b4")).setup().get()
        assertTrue(TestKit.waitUntil { detail.people != null })
        // Reads the type the server recorded for b4 under the app's device id, or null before any
        // sync.
        val mark = { TestKit.server.marks(AppSettings.getCacheAndroidId2())["b4"]?.get("type")?.toString() }

        // The first click puts b4 on the shelf: the server records type 0 and the local row gets
        // sync 0.
        detail.binding.tvAddShelf.performClick()
        assertTrue(TestKit.waitUntil { mark() == "0" && appDb.book2Dao.selectByIdInDel("b4")?.sync == 0 })

        // The second click takes it off: the server records type 1 and the local row, found among
        // deleted rows, is no longer on the shelf.
        detail.binding.tvAddShelf.performClick()
        assertTrue(TestKit.waitUntil { mark() == "1" && appDb.book2Dao.selectByIdInDel("b4")?.isInBookShelf() == false })
    }
}
