/*
 * End-to-end Robolectric tests of chapter caching through CacheBookService. Each test instance has
 * its own BookServer, so server edits and stops stay within that test. cacheFromReader walks the
 * real UI to the reader's more menu, picks a range, and builds the service from the intent it
 * started. WorkManager is replaced by an inline one so the download work runs on the calling
 * thread. Tests then wait on the database, the foreground notification and the work's state.
 */
package com.nb13.ht.service

import android.app.Notification
import android.content.Intent
import android.os.SystemClock
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import androidx.work.WorkInfo
import androidx.work.impl.WorkManagerImpl
import com.nb13.ht.R
import com.nb13.ht.TestKit
import com.nb13.ht.data.appDb
import com.nb13.ht.modle.ChapterReader
import com.nb13.ht.ui.MainActivity
import com.nb13.ht.ui.home.HomeBigFragment
import com.nb13.ht.ui.tool.FirstStartActivity
import com.nb13.ht.ui.tool.SplashActivity
import com.nb13.ht.utils.net.Api
import com.zalratec.ui.book.BookDetailActivity
import com.zalratec.ui.book.ReadActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.android.controller.ServiceController
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class CacheBookTest {
    companion object {
        /**
         * Starting the shared server sets api.base_url; setUp then points requests at this
         * instance's own server.
         */
        @BeforeClass @JvmStatic fun start() { TestKit.server }
    }

    private val app get() = RuntimeEnvironment.getApplication()
    /**
     * A field, so each test method, running on a new instance, gets a fresh server.
     */
    private val own = TestKit.newServer()
    private lateinit var wm: WorkManagerImpl
    private lateinit var main: ActivityController<MainActivity>

    @Before fun setUp() {
        // BASE_URL is read on every request, so every later request goes to own.
        Api.Url.BASE_URL = own.baseUrl()
        // Set before any activity runs, so downloads queue on the inline WorkManager.
        wm = TestKit.inlineWorkManager(app)
    }

    /** The next screen the app asked for. */
    private fun next(): Intent {
        // peek does the waiting without taking the intent; nextStartedActivity then removes it
        // from the queue.
        assertTrue(TestKit.waitUntil { shadowOf(app).peekNextStartedActivity() != null })
        return shadowOf(app).nextStartedActivity
    }

    /** Opens the book from its detail page (or the shelf's first book after first start), then picks a range in the reader's more menu, cache; returns the started service. */
    private fun cacheFromReader(bookId: String?, choice: Int): Pair<ReadActivity, ServiceController<CacheBookService>> {
        if (bookId != null) {
            val detail = Robolectric.buildActivity(BookDetailActivity::class.java, Intent(app, BookDetailActivity::class.java).putExtra("arg1", bookId)).setup().get()
            assertTrue(TestKit.waitUntil { detail.people != null })
            detail.binding.tvRead.performClick()
        } else {
            // With every shelf row deleted, the splash is expected to lead to FirstStartActivity.
            appDb.book2Dao.selectAllWithDelete().forEach { appDb.book2Dao.delete(it) }
            Robolectric.buildActivity(SplashActivity::class.java).setup()
            Robolectric.buildActivity(FirstStartActivity::class.java, next()).setup().get().getViewBinding().startButton.performClick()
            // Kept in the field so a test can pause and resume the shelf later.
            main = Robolectric.buildActivity(MainActivity::class.java, next()).setup()
            val rv = (main.get().supportFragmentManager.findFragmentByTag("f0") as HomeBigFragment).homeFragment.binding.rv
            assertTrue(TestKit.waitUntil { rv.findViewHolderForAdapterPosition(0) != null })
            rv.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        }
        val reader = Robolectric.buildActivity(ReadActivity::class.java, next()).setup().get()
        // The menu is used only once the first chapter is loaded.
        assertTrue(TestKit.waitUntil { ChapterReader.curChapter?.position == 0 })
        reader.menuPopupLazy.value.view.findViewById<View>(R.id.tv_1).performClick()
        assertTrue(TestKit.waitUntil { reader.listChooseOneDialog.view != null })
        val rv = reader.listChooseOneDialog.view!!.findViewById<RecyclerView>(R.id.rv)
        assertTrue(TestKit.waitUntil { rv.findViewHolderForAdapterPosition(choice) != null })
        // choice is the adapter position of a range row; with 1 the tests expect every chapter
        // after the first to be cached.
        rv.findViewHolderForAdapterPosition(choice)!!.itemView.performClick()
        val started = shadowOf(app).nextStartedService
        // Flags 0 and start id 1; later starts to the same service pass higher ids.
        return reader to Robolectric.buildService(CacheBookService::class.java, started).create().startCommand(0, 1)
    }

    private fun CacheBookService.lastNotification(): Notification = shadowOf(this).lastForegroundNotification

    @Test
    fun cachesTheRestOfABookThroughTheMenuThenReadsItWithTheServerStopped() {
        val (_, service) = cacheFromReader("b8", 1)
        val rest = appDb.chapter3Dao.queryByBookId("b8")!!.filter { it.book_index > 0 }
        // b8 has four chapters after the first.
        assertEquals(4, rest.size)
        assertTrue(TestKit.waitUntil { rest.all { it.isCached } })
        val done = app.getString(R.string.download_success)
        assertTrue(TestKit.waitUntil(15_000) { service.get().lastNotification().extras.getString(Notification.EXTRA_TEXT) == done })

        // With the server stopped, chapter 3 can only come from the cache; its first two
        // characters are checked against the server's text.
        own.stop()
        ChapterReader.setReadProgress(3, false)
        assertTrue(TestKit.waitUntil { ChapterReader.curChapter?.position == 3 })
        assertTrue(ChapterReader.curChapter!!.content.contains(own.book("b8").chapters[3].text.trim().take(2)))
    }

    @Test
    fun cancelInTheNotificationStopsARunningDownload() {
        // 300 long extra chapters keep the download running long enough to cancel it.
        repeat(300) { own.addChapter("b1", "extra $it", "text $it ".repeat(400)) }
        val (_, service) = cacheFromReader("b1", 2)
        val work = { wm.getWorkInfosByTag("download_bookb1").get().single() }
        assertTrue(TestKit.waitUntil { work().state == WorkInfo.State.RUNNING })
        val cancel = service.get().lastNotification().actions.single().actionIntent
        // Replays the notification's only action on the same service, with start id 2.
        service.withIntent(shadowOf(cancel).savedIntent).startCommand(0, 2)
        assertTrue(shadowOf(service.get()).isStoppedBySelf)
        service.destroy()
        assertTrue(TestKit.waitUntil { work().state == WorkInfo.State.CANCELLED })
        // Fewer than 304 cached means the download stopped before finishing.
        assertTrue(appDb.chapter3Dao.queryByBookId("b1")!!.count { it.isCached } < 304)
    }

    @Test
    fun finishedDownloadsCountOnceAndLeaveRoomWhileAnotherStillRuns() {
        // 1000 long extra chapters keep b1's download running throughout.
        repeat(1000) { own.addChapter("b1", "extra $it", "text $it ".repeat(400)) }
        val (_, service) = cacheFromReader("b1", 2)
        val svc = service.get()
        // Each start goes through CacheBookService.start, then replays the resulting intent with
        // start id n.
        val start = { id: String, n: Int ->
            CacheBookService.start(app, id, id, 1, 2)
            service.withIntent(shadowOf(app).nextStartedService).startCommand(0, n)
        }
        // Books with no row on this device fail at once.
        (1..4).forEach { start("gone$it", it + 1) }
        // pendingCount reaching 4 counts each failed book once.
        assertTrue(TestKit.waitUntil(step = Duration.ofSeconds(1)) { svc.pendingCount == 4 })
        // Another round of the poll loop visits every finished job again.
        val round = SystemClock.uptimeMillis() + 30_000
        // Lets 30 seconds of fake uptime pass in 1-second steps.
        TestKit.waitUntil(step = Duration.ofSeconds(1)) { SystemClock.uptimeMillis() > round }
        assertEquals(WorkInfo.State.RUNNING, wm.getWorkInfosByTag("download_bookb1").get().single().state)
        // Still 4: revisiting finished jobs must not count them again, and the service must not
        // stop while b1 runs.
        assertEquals(4, svc.pendingCount)
        assertFalse(shadowOf(svc).isStoppedBySelf)
        start("gone5", 6)
        // 6 is b1 plus gone1 to gone5: finished jobs stay in the queue, yet a new start is still
        // taken.
        assertEquals(6, svc.downloadQueue.size)
    }

    @Test
    fun cachesTheRestOfABookFirstStartShelvedOpenedFromTheShelfAtOnce() {
        // null takes the first-start path, so main is set.
        val (reader, service) = cacheFromReader(null, 1)
        val done = app.getString(R.string.download_success)
        assertTrue(TestKit.waitUntil(15_000) { service.get().lastNotification().extras.getString(Notification.EXTRA_TEXT) == done })
        // Back on the shelf, the next check finds the book changed on the server; what was cached stays.
        val time = own.touchBook(reader.bookId)
        // Pausing and resuming the shelf triggers its next update check.
        main.pause().resume()
        assertTrue(TestKit.waitUntil { appDb.book2Dao.selectById(reader.bookId).chapterUpdateTime == time })
        val rest = own.book(reader.bookId).chapters.size - 1
        // Every chapter after the first stays cached after the update: the server's count minus
        // one.
        assertEquals(rest, appDb.chapter3Dao.queryByBookId(reader.bookId)!!.count { it.book_index > 0 && it.isCached })
    }
}
