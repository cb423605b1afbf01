/*
 * Exercises the reader's menu on real pages: each test opens a book from its detail page into
 * ReadActivity, taps the page centre to bring up the menu, then drives its panels, popups and
 * dialogs. The helpers wrap touch and key input. tapCentre waits for menu state 1, drag sends a
 * down, move and up and waits for the page turn to end, and lines() reads the laid-out lines of
 * the current page. The tests share the app's singletons, such as ReadBookConfig and
 * ChapterReader, and its database. So tests that change stored settings reset or restore them, and
 * the shelf tests each use their own book ids.
 */
package com.nb13.ht.ui.book.read

import android.graphics.drawable.ColorDrawable
import android.os.Looper
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.prefs.ReadSettings
import com.nb13.ht.R
import com.nb13.ht.TestKit
import com.nb13.ht.data.appDb
import com.nb13.ht.data.entities2.Book2
import com.nb13.ht.help.ReadBookConfig
import com.nb13.ht.modle.ChapterReader
import com.nb13.ht.ui.book.read.page.PageView
import com.nb13.ht.ui.book.read.page.delegate.ScrollPageDelegate
import com.nb13.ht.ui.book.read.page.delegate.SimulationPageDelegate
import com.zalratec.ui.book.BookDetailTest
import com.zalratec.ui.book.ReadActivity
import java.io.File
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowPowerManager
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class ReadMenuTest {
    companion object {
        @BeforeClass @JvmStatic fun start() { TestKit.server }
    }

    /** Opens the book from its detail page's "read" button, waits for the first page. */
    private fun openReader(id: String): ReadActivity {
        val detail = BookDetailTest.open(id)
        // The detail page is ready once its people field is set.
        assertTrue(TestKit.waitUntil { detail.people != null })
        detail.binding.tvRead.performClick()
        // The read button only queues the reader's intent; the test builds the activity from it.
        val next = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        val read = Robolectric.buildActivity(ReadActivity::class.java, next).setup().get()
        // Waits until the reader is loaded and the current page has at least one laid-out line, so
        // later layout assertions have content.
        assertTrue(TestKit.waitUntil { read.isLoaded && read.lines().isNotEmpty() })
        return read
    }

    /**
     * Empty until the current page has a text page, so callers can check the size without a null
     * check.
     */
    private fun ReadActivity.lines() = binding.readView.curPage.binding.contentTextView.textPage?.lines ?: emptyList()
    private fun ReadActivity.menu() = binding.readMenu.binding

    private fun ReadActivity.tapCentre() {
        val v = binding.readView
        v.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, v.width / 2f, v.height / 2f, 0))
        v.dispatchTouchEvent(MotionEvent.obtain(0, 20, MotionEvent.ACTION_UP, v.width / 2f, v.height / 2f, 0))
        // Waiting first and then asserting makes a timeout fail here, naming the expected state.
        TestKit.waitUntil { binding.readMenu.uitype == 1 }
        assertEquals(1, binding.readMenu.uitype)
    }

    /** A finger from fromPart to toPart of the width, low on the page, lifting a little. */
    private fun ReadActivity.drag(fromPart: Float, toPart: Float) {
        val v = binding.readView
        // Worked example: on a view 300 px wide, drag(0.98f, 0.2f) goes from x 294 to x 60, a
        // swipe to the left, while y moves from 90% to 80% of the height.
        v.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, v.width * fromPart, v.height * 0.9f, 0))
        v.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_MOVE, v.width * toPart, v.height * 0.8f, 0))
        v.dispatchTouchEvent(MotionEvent.obtain(0, 20, MotionEvent.ACTION_UP, v.width * toPart, v.height * 0.8f, 0))
        // Returns only after any page-turn animation has finished, so the next check sees the
        // settled page.
        TestKit.waitUntil { !isPageTurning() }
    }

    /**
     * Returns whether the activity consumed the key.
     */
    private fun ReadActivity.back() = onKeyDown(KeyEvent.KEYCODE_BACK, KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK))

    @Test
    fun textSizeAndBackgroundReLayThePageAndAreKeptForTheNextOpening() {
        // A new reader's settings and a book no other test here opens (the tests of this class
        // share the app's singletons and database).
        ReadBookConfig.configList[0] = ReadBookConfig.Config()
        ReadSettings.dayBgColor = ""
        var read = openReader("b7")
        read.tapCentre()
        // The default background is the menu's first swatch: the page shows the one the menu marks.
        assertEquals(ContextCompat.getColor(read, R.color.c_bg_1), (read.binding.readView.curPage.background as ColorDrawable).color)
        assertNotNull(read.menu().ivBg1.background)
        read.menu().tvSetting.performClick()
        // Settings opens the second panel, uitype 2.
        assertEquals(2, read.binding.readMenu.uitype)
        val size = ReadBookConfig.textSize
        // lines()[1] needs a second line; its top is the baseline for the size check.
        val top = read.lines()[1].lineTop
        // Forty steps run past the limit, which holds the size at 35; the second line's top then
        // moves down as the lines grow taller.
        repeat(40) { read.menu().tvTextSizeAdd.performClick() }
        assertEquals(35, ReadBookConfig.textSize)
        assertEquals("35", read.menu().tvTextSizeValue.text.toString())
        assertTrue(TestKit.waitUntil { read.lines().size > 1 && read.lines()[1].lineTop > top })
        // One step down leaves 34, the size the saved file and the reopened reader must show.
        read.menu().tvTextSizeReduce.performClick()

        read.menu().ivBg3.performClick()
        val bg3 = ContextCompat.getColor(read, R.color.c_bg_3)
        // The chosen swatch colours the activity's root view.
        assertTrue(TestKit.waitUntil { (read.binding.root.background as ColorDrawable).color == bg3 })

        // 仿真 folds the page away along the finger, onto the next page, and back.
        read.menu().tvTurning1.performClick()
        // tvTurning1 selects the simulation turn.
        assertTrue(read.binding.readView.pageDelegate is SimulationPageDelegate)
        read.menu().viewBg.performClick()
        val pages = read.binding.readView
        // Header plus footer text tells two pages apart.
        fun PageView.label() = binding.tvHeaderLeft.text.toString() + binding.tvFooterLeft.text
        // The next chapter must be loaded so the next page is already filled before its label is
        // read.
        assertTrue(TestKit.waitUntil { ChapterReader.nextChapter != null })
        val (here, next) = pages.curPage.label() to pages.nextPage.label()
        // A swipe leftwards from the right edge turns forward; a swipe rightwards from the left
        // edge turns back to the first page.
        read.drag(0.98f, 0.2f)
        assertEquals(next, pages.curPage.label())
        read.drag(0.02f, 0.8f)
        assertEquals(here, pages.curPage.label())

        read.tapCentre()
        read.menu().tvSetting.performClick()
        read.menu().tvTurning3.performClick()
        // tvTurning3 selects scrolling, which the file stores as pageAnim 3.
        assertTrue(read.binding.readView.pageDelegate is ScrollPageDelegate)

        // Finishing the reader writes the config file; the wait checks that it holds the size, the
        // chosen background and the page animation.
        read.finish()
        val file = File(ReadBookConfig.configFilePath)
        assertTrue(TestKit.waitUntil { file.exists() && file.readText().let { "\"textSize\":34" in it && "f2f2f2" in it && "\"pageAnim\":3" in it } })
        // Clearing the in-memory config makes the reopened reader read its values back from the
        // file.
        ReadBookConfig.configList[0] = ReadBookConfig.Config()
        read = openReader("b7")
        // Size, size label, root background, swatch mark and scroll turn all come back from the
        // file.
        assertEquals(34, ReadBookConfig.textSize)
        assertEquals(bg3, (read.binding.root.background as ColorDrawable).color)
        assertEquals("34", read.menu().tvTextSizeValue.text.toString())
        assertNotNull(read.menu().ivBg3.background)
        assertTrue(read.binding.readView.pageDelegate is ScrollPageDelegate)
        // Puts back the size read before the test so later tests lay out text as before.
        ReadBookConfig.configList[0] = ReadBookConfig.Config().also { it.textSize = size }
    }

    @Test
    fun nightModeTakesTheDarkBackgroundAndDayModeRestoresTheChosenOneThatIsKept() {
        val read = openReader("b2")
        read.tapCentre()
        read.menu().tvSetting.performClick()
        // The swatches map ivBgN to bgColors[N-1], so ivBg4 picks index 3.
        read.menu().ivBg4.performClick()
        // Night mode switches to bgColors[6] and hides follow-system; the second tap returns to
        // day mode, which brings back the chosen swatch and shows follow-system again.
        read.menu().tvTheme.performClick()
        assertEquals(read.binding.readMenu.bgColors[6], ReadBookConfig.durConfig.curBgStr())
        assertEquals(View.GONE, read.menu().tvFollowSystem.visibility)
        read.menu().tvTheme.performClick()
        assertEquals(read.binding.readMenu.bgColors[3], ReadBookConfig.durConfig.curBgStr())
        assertEquals(View.VISIBLE, read.menu().tvFollowSystem.visibility)
        // ivBg3, index 2, is picked in day mode; the reopened reader keeps it.
        read.menu().ivBg3.performClick()
        read.finish()
        openReader("b2")
        assertEquals(read.binding.readMenu.bgColors[2], ReadBookConfig.durConfig.curBgStr())
    }

    @Test
    fun chapterButtonsAndTheSeekBarMoveBetweenChapters() {
        // Chapter titles come from the server's copy of the book.
        val ch = TestKit.server.book("b2").chapters
        val read = openReader("b2")
        read.tapCentre()
        read.menu().tvPreChapter.performClick()
        // On the first chapter, the previous button only shows a toast.
        assertTrue(TestKit.waitUntil { ShadowToast.getTextOfLatestToast() == read.getString(R.string.is_chepter_first) })
        read.menu().tvNextChapter.performClick()
        // The menu's chapter label changes at once; the page header changes once the chapter has
        // loaded.
        assertEquals(ch[1].title, read.menu().tvChapterLook.text.toString())
        assertTrue(TestKit.waitUntil { read.binding.readView.curPage.binding.tvHeaderLeft.text.toString() == ch[1].title })
        val seek = read.menu().seekbar
        // Only onStopTrackingTouch acts on the bar, so the test calls it by hand after setting
        // progress 100, which lands on chapter index 2.
        seek.progress = 100
        shadowOf(seek).onSeekBarChangeListener.onStopTrackingTouch(seek)
        assertTrue(TestKit.waitUntil { read.binding.readView.curPage.binding.tvHeaderLeft.text.toString() == ch[2].title })
        // With no more input, the menu closes itself back to uitype 0; this wait polls in
        // 11-second steps.
        assertTrue(TestKit.waitUntil(step = Duration.ofSeconds(11)) { read.binding.readMenu.uitype == 0 })
    }

    @Test
    fun screenOnTimeAndBrightnessApplyAndAreStored() {
        val read = openReader("b2")
        read.tapCentre()
        read.menu().tvSetting.performClick()
        read.menu().screenSetting.performClick()
        TestKit.waitUntil { shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow?.isShowing == true }
        // The popup's third child is the five-minute entry, stored as screenOnType 1.
        val popup = shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow as popup.ReadSettingsPopup
        (popup.contentView as ViewGroup).getChildAt(2).performClick()
        assertEquals(1, ReadSettings.screenOnType)
        assertEquals(read.getString(R.string.min_5), read.menu().screenSettingText.text.toString())
        // The reader holds a wake lock and releases it once five minutes of main-looper time have
        // passed.
        assertTrue(TestKit.waitUntil { ShadowPowerManager.getLatestWakeLock()?.isHeld == true })
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(5))
        assertFalse(ShadowPowerManager.getLatestWakeLock().isHeld)

        val bar = read.menu().seekbarBrightness
        // Starting to drag the brightness bar turns brightnessStatus off.
        shadowOf(bar).onSeekBarChangeListener.onStartTrackingTouch(bar)
        assertFalse(ReadSettings.brightnessStatus)
        bar.progress = bar.max / 2
        shadowOf(bar).onSeekBarChangeListener.onStopTrackingTouch(bar)
        // Worked numbers: progress max/2 is stored as is and gives a window brightness of
        // (max/2)/max, about 0.5; for an odd max the integer half falls slightly short, which the
        // 0.01 tolerance allows.
        assertEquals(bar.max / 2, ReadSettings.brightness)
        assertEquals(0.5f, read.window.attributes.screenBrightness, 0.01f)
    }

    @Test
    fun volumeKeysTurnPagesOnlyWhileTheSwitchIsOn() {
        val read = openReader("b2")
        read.tapCentre()
        read.menu().tvSetting.performClick()
        read.menu().volumeKeyTurnPageSwitch.isChecked = false
        // false leaves the key to the system; true means the reader consumed it.
        assertFalse(read.onKeyDown(KeyEvent.KEYCODE_VOLUME_DOWN, KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_VOLUME_DOWN)))
        read.menu().volumeKeyTurnPageSwitch.isChecked = true
        assertTrue(read.onKeyDown(KeyEvent.KEYCODE_VOLUME_DOWN, KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_VOLUME_DOWN)))
    }

    @Test
    fun leavingABookOffTheShelfAsksToAddItAndBothAnswersLeave() {
        var read = openReader("b4")
        // Back on a book that is not on the shelf is consumed, and the reader asks first.
        assertTrue(read.back())
        assertTrue(TestKit.waitUntil { read.commConfigDialog.isVisible })
        // tv_right adds b4 to the shelf and leaves.
        read.commConfigDialog.requireView().findViewById<View>(R.id.tv_right).performClick()
        assertTrue(read.isFinishing)
        assertTrue(appDb.book2Dao.selectAll().any { it.id == "b4" })

        read = openReader("b5")
        read.tapCentre()
        // The menu's back arrow asks the same question; tv_left leaves without adding b5.
        read.menu().conslBar.ivBack.performClick()
        assertTrue(TestKit.waitUntil { read.commConfigDialog.isVisible })
        read.commConfigDialog.requireView().findViewById<View>(R.id.tv_left).performClick()
        assertTrue(read.isFinishing)
        assertTrue(appDb.book2Dao.selectAll().none { it.id == "b5" })
    }

    @Test
    fun aFullShelfListsTheLeastRecentlyReadBooksToRemove() {
        // n is the number of books that fills the shelf to 200.
        val n = 200 - appDb.book2Dao.selectBookShelfCount()
        // Worked example: with n = 195, s0 gets last_read_time 1195 and s194 gets 1001, so the ten
        // oldest reads are 1001 to 1010.
        appDb.book2Dao.insert(*Array(n) { Book2(id = "s$it", book_name = "s$it", add_book_shelf_time = 1, last_read_time = 1000L + n - it) })
        val read = openReader("b6")
        read.back()
        assertTrue(TestKit.waitUntil { read.commConfigDialog.isVisible })
        read.commConfigDialog.requireView().findViewById<View>(R.id.tv_right).performClick()
        // Adding b6 to a full shelf fails: the archive dialog opens instead, the reader stays
        // open, and b6 is not saved.
        assertTrue(TestKit.waitUntil { read.archiveFailedDialog.isVisible })
        assertFalse(read.isFinishing)
        val shown = read.archiveFailedDialog.adapter.items.map { it.last_read_time }
        // The dialog lists the ten least recently read books, oldest first.
        assertEquals((1001L..1010L).toList(), shown)
        assertTrue(appDb.book2Dao.selectAll().none { it.id == "b6" })
        val rv = read.archiveFailedDialog.requireView().findViewById<RecyclerView>(R.id.rv)
        // Measures and lays out the list at width w and 400 px high, so view holders exist for the
        // visible rows.
        val lay = { w: Int -> rv.measure(View.MeasureSpec.makeMeasureSpec(w, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY)); rv.layout(0, 0, w, 400) }
        // The first book starts chosen; taken off, it stays off when scrolled away and bound again.
        lay(200)
        rv.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        rv.scrollToPosition(9); lay(200); rv.scrollToPosition(0); lay(200)
        assertEquals(0, read.archiveFailedDialog.adapter.countSelected())
        // Selects the oldest book again as the one to remove.
        rv.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        lay(1200)
        // Confirming removes the 1001 book and adds b6, so the shelf stays at 200 rows, and then
        // the reader finishes.
        read.archiveFailedDialog.requireView().findViewById<View>(R.id.tv_right).performClick()
        assertTrue(TestKit.waitUntil { read.isFinishing })
        val shelf = appDb.book2Dao.selectAll()
        assertTrue(shelf.any { it.id == "b6" } && shelf.none { it.last_read_time == 1001L } && shelf.size == 200)
    }

    @Test
    fun aBugReportFromTheMoreMenuIsRefusedEmptyAndReachesTheServer() {
        val read = openReader("b2")
        read.tapCentre()
        read.menu().conslBar.ivRight.performClick()
        // The more popup is lazy; reading value here returns the instance the click just showed.
        val popup = read.menuPopupLazy.value
        assertTrue(popup.popupWindow.isShowing)
        // tv_2 opens the bug report dialog; its report types arrive from the server.
        popup.view.findViewById<View>(R.id.tv_2).performClick()
        val dialog = read.bugReportDialog
        assertTrue(TestKit.waitUntil { dialog.isVisible && dialog.adapter.items.isNotEmpty() })
        val reports = TestKit.server.reports().size
        // Submitting with no text is refused with a toast and sends nothing.
        dialog.requireView().findViewById<View>(R.id.tv_right).performClick()
        assertTrue(TestKit.waitUntil { ShadowToast.getTextOfLatestToast() == read.getString(R.string.feedback_ques_content) })
        dialog.requireView().findViewById<EditText>(R.id.et_content).setText("typo on page 1")
        dialog.requireView().findViewById<View>(R.id.tv_right).performClick()
        assertTrue(TestKit.waitUntil { TestKit.server.reports().size > reports })
        val r = TestKit.server.reports().last()
        // chapter_id is the 0-based chapterIndex plus one, and report_id is the first listed type,
        // which the test never changes.
        assertEquals(listOf("b2", (ChapterReader.chapterIndex + 1).toString(), "typo on page 1", dialog.adapter.items[0].report_id), listOf(r["book_id"], r["chapter_id"], r["report_content"], r["report_id"]))
        assertTrue(TestKit.waitUntil { ShadowToast.getTextOfLatestToast() == read.getString(R.string.feedback_success) })
        // A successful send closes the dialog.
        assertTrue(TestKit.waitUntil { !dialog.isVisible })
    }

    @Test
    fun reloadingTheCatalogFromTheMoreMenuPicksUpANewChapter() {
        val read = openReader("b9")
        val count = read.chapterList.size
        // The chapters the reader fetches on opening are in first, and the catalog changes only
        // after the menu is open: a chapter fetched after the change reports the new catalog, and
        // the reader then reloads it by itself, which also closes the menu.
        assertTrue(TestKit.waitUntil { read.chapterList.take(4).all { it.isCached } })
        read.tapCentre()
        read.menu().conslBar.ivRight.performClick()
        // The server gains a chapter while the menu is open.
        TestKit.server.addChapter("b9", "new chapter", "new text")
        // tv_3 reloads the catalog from the server.
        read.menuPopupLazy.value.view.findViewById<View>(R.id.tv_3).performClick()
        assertTrue(TestKit.waitUntil { read.chapterList.size == count + 1 && read.isLoaded })
        assertEquals(0, read.binding.readMenu.uitype)
    }
}
