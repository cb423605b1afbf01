/*
 * Tests the shelf and history pages of the home screen against the Book2 table. open replaces the
 * table's contents with the given books, launches MainActivity and waits until the shelf lists
 * them all. The tests then drive the long-press menu, the "more" popup, the confirm dialog and the
 * batch-delete dialog, and check both the rows shown and the rows left in appDb.
 */
package com.nb13.ht.ui.home

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.prefs.AppSettings
import com.app.base.adapter.BaseVh
import com.nb13.ht.R
import com.nb13.ht.TestKit
import com.nb13.ht.data.appDb
import com.nb13.ht.data.entities2.Book2
import com.nb13.ht.databinding.ItemRvHomeBookBinding
import com.nb13.ht.ui.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ShelfTest {
    companion object {
        @BeforeClass @JvmStatic fun start() { TestKit.server }
    }

    /**
     * Assigned in open, so every test must call open before it uses home or big.
     */
    private lateinit var big: HomeBigFragment
    private val home get() = big.homeFragment

    /** Books [ids] on the shelf, the later ones read more recently and further (the first unread), then the main screen. */
    private fun open(vararg ids: String) {
        // Every row selectAllWithDelete returns is deleted, so only the books passed in remain.
        appDb.book2Dao.selectAllWithDelete().forEach { appDb.book2Dao.delete(it) }
        ids.forEachIndexed { i, id ->
            val b = TestKit.server.book(id)
            // Book i gets last_read_time 1000 + i and last_read_chapter i - 1. For open("b1",
            // "b2"), b1 gets 1000 and -1 (expected to show as unread), b2 gets 1001 and 0, and b2
            // is listed first as the more recently read.
            appDb.book2Dao.insert(Book2(id = id, book_name = b.name, chapter_num = b.chapters.size, add_book_shelf_time = 1L,
                last_read_time = 1000L + i, chapterUpdateTime = b.timeUpdate, novelUpdateTime = b.timeLast, last_read_chapter = i - 1))
        }
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        big = main.supportFragmentManager.findFragmentByTag("f0") as HomeBigFragment
        // Besides the row count, it waits for AppSettings.shelfLastUpTime to be non-empty.
        assertTrue(TestKit.waitUntil { AppSettings.shelfLastUpTime!!.isNotEmpty() && home.adapter.items.size == ids.size })
    }

    private fun items(rv: RecyclerView, n: Int): List<ItemRvHomeBookBinding> {
        // It waits for holders at positions 0 to n-1, then casts each one to the shared view
        // holder to reach its item binding.
        TestKit.waitUntil { (0 until n).all { rv.findViewHolderForAdapterPosition(it) != null } }
        return (0 until n).map { @Suppress("UNCHECKED_CAST") (rv.findViewHolderForAdapterPosition(it) as BaseVh<*, ItemRvHomeBookBinding>).binding }
    }

    private fun shelf() = items(home.binding.rv, home.adapter.items.size)
    private fun names(list: List<ItemRvHomeBookBinding>) = list.map { it.tvName.text.toString() }
    private fun name(id: String) = TestKit.server.book(id).name
    /**
     * The confirm dialog is shown asynchronously, so the tap waits for it to be showing.
     */
    private fun confirm() {
        TestKit.waitUntil { home.configDialog.dialog?.isShowing == true }
        home.configDialog.dialog!!.findViewById<View>(R.id.tv_right)!!.performClick()
    }

    @Test
    fun twoBooksListedThenPinnedFirstAndDeletedThroughTheItemMenu() {
        open("b1", "b2")
        assertEquals(listOf(name("b2"), name("b1")), names(shelf()))
        assertEquals(listOf("已读 33.3%", "未读"), shelf().map { it.tvSchedule.text.toString() })

        // A long press on a row opens the item menu (lazyFirst), whose tv_1 pins the book.
        shelf()[1].root.performLongClick()
        home.lazyFirst.value.contentView.findViewById<View>(R.id.tv_1)!!.performClick()
        TestKit.waitUntil { names(shelf()).first() == name("b1") }
        assertEquals(listOf(name("b1"), name("b2")), names(shelf()))
        // The pinned row, b1, now comes first and shows the top marker.
        assertEquals(View.VISIBLE, shelf()[0].ivTop.visibility)

        shelf()[1].root.performLongClick()
        // The same menu's tv_2 asks to delete, and the deletion happens only after the confirm.
        home.lazyFirst.value.contentView.findViewById<View>(R.id.tv_2)!!.performClick()
        confirm()
        assertTrue(TestKit.waitUntil { names(shelf()) == listOf(name("b1")) })
        assertEquals(listOf("b1"), appDb.book2Dao.selectAll().map { it.id })
    }

    @Test
    fun batchDeleteRemovesTheSelectedBook() {
        open("b1", "b2")
        big.binding.ivMore.performClick()
        // The "more" popup's tv_2 switches the shelf into batch-delete mode.
        home.lazySecond.value.contentView.findViewById<View>(R.id.tv_2)!!.performClick()
        assertTrue(TestKit.waitUntil { home.deleteDialog.dialog?.isShowing == true })
        // Row 1 is b1, the older book, so only b2 should remain.
        shelf()[1].root.performClick()
        home.deleteDialog.binding.ll2.performClick()
        confirm()
        assertTrue(TestKit.waitUntil { names(shelf()) == listOf(name("b2")) })
        assertEquals(listOf("b2"), appDb.book2Dao.selectAll().map { it.id })
    }

    @Test
    fun refreshMarksTheBookTheServerChanged() {
        open("b1", "b2")
        assertEquals(listOf(View.INVISIBLE, View.INVISIBLE), shelf().map { it.tvUpdate.visibility })
        // Changing b1 on the server is what the refresh below must notice.
        TestKit.server.touchBook("b1")
        big.binding.ivMore.performClick()
        // tv_3 in the "more" popup refreshes the shelf from the server.
        home.lazySecond.value.contentView.findViewById<View>(R.id.tv_3)!!.performClick()
        assertTrue(TestKit.waitUntil { shelf().map { it.tvUpdate.visibility } == listOf(View.INVISIBLE, View.VISIBLE) })
        // Only b1's stored new_update flag is set to 1.
        assertEquals(listOf(1, 0), listOf("b1", "b2").map { appDb.book2Dao.selectById(it).new_update })
    }

    @Test
    fun historyListsReadBooksNewestFirstAndDeletesASelectedOne() {
        // Three books give history an order of b4, b2, b1 by last_read_time.
        open("b1", "b2", "b4")
        big.binding.tbl.getTabAt(1)!!.select()
        val history = big.historyFragment
        assertTrue(TestKit.waitUntil { history.isResumed && history.adapter.items.size == 3 })
        val rv = history.requireView().findViewById<RecyclerView>(R.id.rv)!!
        assertEquals(listOf(name("b4"), name("b2"), name("b1")), names(items(rv, 3)))

        big.binding.ivMore.performClick()
        history.historyDialogLazy2.value.contentView.findViewById<View>(R.id.tv_2)!!.performClick()
        assertTrue(TestKit.waitUntil { history.deleteDialog.dialog?.isShowing == true })
        // Row 1 is b2, the middle book, and deleting it must keep the order of the other two.
        items(rv, 3)[1].root.performClick()
        history.deleteDialog.binding.ll2.performClick()
        assertTrue(TestKit.waitUntil { history.adapter.items.size == 2 })
        assertEquals(listOf(name("b4"), name("b1")), names(items(rv, 2)))
        // selectByLastRead returns the same newest-first order the list shows.
        assertEquals(listOf("b4", "b1"), appDb.book2Dao.selectByLastRead().map { it.id })
    }
}
