/*
 * Robolectric tests for the classification screen, the per-category book list and the tag list,
 * driven through real views and the intents they start. The top-level helpers are shared with
 * other test files: drag builds one touch gesture out of eleven events, and loadsPage2 checks that
 * a list on the paging server grows from 20 to 23 rows. Inside the class, groups waits for the
 * resumed ClassificationFm's rows, chip finds one chip in a row, and list waits for rows and reads
 * their names. Tests that page point Api.Url.BASE_URL at TestKit.pages before they open their
 * screen.
 */
package com.nb13.ht.ui.classification

import android.content.Intent
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.prefs.AppSettings
import com.nb13.ht.R
import com.nb13.ht.TestKit
import com.nb13.ht.ui.home.itemView
import com.nb13.ht.ui.home.tap
import com.nb13.ht.ui.home.tapItem
import com.nb13.ht.ui.home.texts
import com.nb13.ht.ui.label.LabelActivity
import com.nb13.ht.ui.rank.open
import com.nb13.ht.ui.rank.retryAfterError
import com.nb13.ht.ui.rank.shownNames
import com.nb13.ht.ui.widget.loading.LoadingFrameLayout
import com.nb13.ht.utils.net.Api
import com.zalratec.ui.book.BookDetailActivity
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

/** A finger dragged [dy] pixels over [v] (negative: up, past the end of a list). */
fun drag(v: View, dy: Float) {
    // The shared down time t makes every event part of one gesture, which starts at the centre of
    // the view.
    val x = v.width / 2f; val y = v.height / 2f; val t = SystemClock.uptimeMillis()
    // Event i is stamped 20 ms after the down and moved dy*i/10 from the centre, so dy = -300
    // moves up in ten steps of 30 px and ends 300 px above the centre at t + 200 ms.
    fun ev(action: Int, i: Int) = v.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 20L, action, x, y + dy * i / 10, 0))
    ev(MotionEvent.ACTION_DOWN, 0)
    (1..10).forEach { ev(MotionEvent.ACTION_MOVE, it) }
    // The UP lands at the last MOVE position, so the gesture ends where the drag stopped.
    ev(MotionEvent.ACTION_UP, 10)
}

/** [rv] (on [TestKit.pages]) shows 20 books; dragged up at its end it grows to all 23 (told to the list as inserted rows), none twice. */
fun loadsPage2(rv: RecyclerView) {
    // The first page on the paging server holds exactly 20 books.
    assertTrue(TestKit.waitUntil { rv.adapter?.itemCount == 20 })
    // Scrolling to row 19 puts the list at its end, so the drag below pulls past the last row and
    // not through the rows.
    itemView(rv, 19)
    var inserted = 0
    // The observer is registered only after page 1 is shown, so it counts just the rows page 2
    // adds. A full reload would not reach onItemRangeInserted, so the count of 3 (20 + 3 = 23)
    // proves the rows were added as an insert.
    rv.adapter!!.registerAdapterDataObserver(object : RecyclerView.AdapterDataObserver() {
        override fun onItemRangeInserted(positionStart: Int, itemCount: Int) { inserted += itemCount }
    })
    // The drag goes to the list's parent, the view that handles pulling past either end, and not
    // to the list itself.
    drag(rv.parent as View, -300f)
    assertTrue(TestKit.waitUntil { rv.adapter!!.itemCount == 23 })
    assertEquals(3, inserted)
    // 23 distinct names with this prefix means no book appears twice and none is missing.
    assertEquals(23, shownNames(rv).filter { it.startsWith("灯塔日志") }.toSet().size)
}

@RunWith(RobolectricTestRunner::class)
class ListsTest {
    companion object {
        /**
         * It only reads TestKit.server, so whatever that first access does happens once per class,
         * before any test opens a screen.
         */
        @BeforeClass @JvmStatic fun start() { TestKit.server }
    }

    /** Simplified script: the app then queries with the server's own tag and category names. */
    @Before fun simplified() { AppSettings.languageSetting = 0 }

    /**
     * It polls until a resumed ClassificationFm with a view has a list with at least one row, and
     * captures that list through also. The assertTrue makes a timeout fail the test instead of
     * leaving rv uninitialised.
     */
    private fun groups(a: ClassificationActivity): RecyclerView {
        lateinit var rv: RecyclerView
        assertTrue(TestKit.waitUntil {
            val fm = a.supportFragmentManager.fragments.filterIsInstance<ClassificationFm>().firstOrNull { it.isResumed && it.view != null }
            (fm?.requireView()?.findViewById<RecyclerView>(R.id.rv)?.also { rv = it }?.adapter?.itemCount ?: 0) > 0
        })
        return rv
    }

    /**
     * The row is the first one whose first text equals group. Its nested R.id.rv holds the chips,
     * and the chip is the first position whose only text is chip. Either first throws when nothing
     * matches, which fails the test.
     */
    private fun chip(rows: RecyclerView, group: String, chip: String): Pair<RecyclerView, Int> {
        val row = (0 until rows.adapter!!.itemCount).map { itemView(rows, it) }.first { texts(it).first() == group }
        val chips = row.findViewById<RecyclerView>(R.id.rv)
        return chips to (0 until chips.adapter!!.itemCount).first { texts(itemView(chips, it)) == listOf(chip) }
    }

    /**
     * It waits for at least one row, then reads the text of every row.
     */
    private fun list(rv: RecyclerView): List<String> {
        assertTrue(TestKit.waitUntil { (rv.adapter?.itemCount ?: 0) > 0 })
        return shownNames(rv)
    }

    @Test
    fun categoryChipOpensTheBookListOfThatCategory() {
        // The second argument becomes the intent's "arg1" channel flag.
        val rows = groups(open(ClassificationActivity::class.java, true))
        // The groups are compared by each row's first text, in list order.
        assertEquals(listOf("科幻", "武侠", "悬疑", "玄幻", "都市"), (0 until rows.adapter!!.itemCount).map { texts(itemView(rows, it)).first() })
        // In this group, a chip has the same name as its group.
        val (chips, pos) = chip(rows, "武侠", "武侠")
        val intent = tap(chips, pos)
        assertEquals(BookByClassificationActivity::class.java.name, intent.component!!.className)
        // The tapped intent is launched unchanged, so the test checks exactly what the chip sends.
        val books = Robolectric.buildActivity(BookByClassificationActivity::class.java, intent).setup().get()
        assertTrue(list(books.findViewById(R.id.rv)).contains("青石剑录"))
    }

    /** Opened as CategoryClickHandler does for a big category (its sub-categories, its name, the channel), with 23 books in it. */
    @Test
    fun categoryBookListPagesReloadsForEachSortAndTagAndOpensDetail() {
        Api.Url.BASE_URL = TestKit.pages.baseUrl()
        // Per the doc comment, "arg1" holds the sub-category list, "arg2" the category name and
        // "arg3" the channel flag.
        val intent = Intent(RuntimeEnvironment.getApplication(), BookByClassificationActivity::class.java)
            .putStringArrayListExtra("arg1", arrayListOf("星际")).putExtra("arg2", "科幻").putExtra("arg3", true)
        val books = Robolectric.buildActivity(BookByClassificationActivity::class.java, intent).setup().get()
        val rv = books.findViewById<RecyclerView>(R.id.rv)
        loadsPage2(rv)
        // After page 2, the list is scrolled back to row 0 so the pull-down below starts at the
        // top.
        itemView(rv, 0)
        drag(books.findViewById(R.id.srfl), 400f)   // pulled down at the top: page 1 again
        // Exactly 20 rows means the refresh replaced the list with page 1 and did not append to
        // it.
        assertTrue(TestKit.waitUntil { rv.adapter!!.itemCount == 20 })
        val lfl = books.findViewById<LoadingFrameLayout>(R.id.lfl)
        // Every sort view in flex_sort is clicked, then the child at index 1 of
        // flex_classification, in that order.
        val chips = books.findViewById<ViewGroup>(R.id.flex_sort).let { s -> List(s.childCount) { s.getChildAt(it) } } +
            books.findViewById<ViewGroup>(R.id.flex_classification).getChildAt(1)
        for (c in chips) {
            c.performClick()
            // Each click ends in one of two states: rows shown with the loading overlay hidden, or
            // the overlay's message shown for an empty result.
            assertTrue(TestKit.waitUntil { (rv.adapter!!.itemCount > 0 && lfl.visibility != View.VISIBLE) || lfl.messageText.isShown })
            // In neither state may the request have failed into the retry view.
            assertFalse(lfl.retryText.isShown)
            // None of the 23 is finished: that sort shows the empty message
            if (c.id == R.id.tv_finish) assertEquals(books.getString(R.string.search_no_book), lfl.messageText.text.toString())
        }
        // The classification chip is clicked last, and it leaves a first page of 20 rows.
        assertEquals(20, rv.adapter!!.itemCount)
        // The first row opens book detail with "arg1" equal to "p1".
        assertEquals(BookDetailActivity::class.java.name to "p1", tapItem(rv, 0))
    }

    @Test
    fun tagChipOpensTheLabelListOfThatTag() {
        val rows = groups(open(ClassificationActivity::class.java, false))
        val (chips, pos) = chip(rows, "言情", "甜宠")
        val intent = tap(chips, pos)
        assertEquals(LabelActivity::class.java.name, intent.component!!.className)
        val label = Robolectric.buildActivity(LabelActivity::class.java, intent).setup().get()
        val rv = label.findViewById<RecyclerView>(R.id.rv)
        val female = listOf("茶园春信", "海边书店", "月桂学院", "绣坊谜案")
        // Of the four titles used for the other channel, only these two carry this tag.
        assertEquals(listOf("茶园春信", "海边书店").sorted(), list(rv).filter { it in female }.sorted())
        assertEquals(BookDetailActivity::class.java.name, tapItem(rv, 0).first)
    }

    @Test
    fun tagListLoadsItsSecondPageAndShowsItsEmptyMessage() {
        Api.Url.BASE_URL = TestKit.pages.baseUrl()
        // "arg1" is the tag and "arg2" the channel, sent as a string here.
        val intent = Intent(RuntimeEnvironment.getApplication(), LabelActivity::class.java).putExtra("arg1", "灯塔").putExtra("arg2", "male")
        val label = Robolectric.buildActivity(LabelActivity::class.java, intent).setup().get()
        loadsPage2(label.findViewById(R.id.rv))
        // tv_finish is the sort that, per the comment in the previous test, matches none of the 23
        // books.
        label.findViewById<View>(R.id.tv_finish).performClick()
        val lfl = label.findViewById<LoadingFrameLayout>(R.id.lfl)
        assertTrue(TestKit.waitUntil { lfl.messageText.isShown })
        assertEquals(label.getString(R.string.search_no_book), lfl.messageText.text.toString())
    }

    /** Then the other channel's groups (categories cached, its groups not) fail and are retried: the loading overlay goes. */
    @Test
    fun classificationRetriesAfterTheServerWasUnreachable() {
        // The first open uses the male channel, and its overlay is on the activity.
        val a = retryAfterError({ open(ClassificationActivity::class.java, true) }) { it.findViewById(R.id.lfl) }
        assertTrue(groups(a).adapter!!.itemCount > 0)
        // In this view the overlay belongs to the resumed ClassificationFm's binding. It is null
        // until such a fragment exists, so retryAfterError keeps polling.
        val shown = { b: ClassificationActivity -> b.supportFragmentManager.fragments.filterIsInstance<ClassificationFm>().firstOrNull { it.isResumed }?.binding?.lfl }
        val b = retryAfterError({ open(ClassificationActivity::class.java, false) }, shown)
        assertTrue(groups(b).adapter!!.itemCount > 0)
        // After the retry succeeds, the fragment's overlay must end up GONE and not merely hidden.
        assertTrue(TestKit.waitUntil { shown(b)!!.visibility == View.GONE })
    }
}
