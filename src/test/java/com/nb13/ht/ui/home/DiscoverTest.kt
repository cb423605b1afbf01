/*
 * Tests the Discover tab of the main screen and defines view helpers that other test files import.
 * texts flattens a view into its TextView strings, itemView scrolls a RecyclerView row into
 * existence, and tap/tapItem click a row and read the intent the app started. Tests reach the tab
 * through the bottom navigation, wait for the ViewPager child of the chosen page, and compare
 * every row's text against the server's titles.
 */
package com.nb13.ht.ui.home

import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.tabs.TabLayout
import com.nb13.ht.R
import com.nb13.ht.TestKit
import com.nb13.ht.ui.MainActivity
import com.nb13.ht.ui.findbook.FindChildFragment
import com.nb13.ht.ui.rank.RankActivity
import com.nb13.ht.ui.widget.banner.XBanner
import com.nb13.ht.ui.widget.loading.LoadingFrameLayout
import com.nb13.ht.utils.net.Api
import com.zalratec.ui.book.BookDetailActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * The strings come out depth-first in child order, so a row holding a title TextView followed by a
 * layout with two TextViews gives three strings in that order. Views that are neither TextView nor
 * ViewGroup add nothing.
 */
fun texts(v: View): List<String> = when (v) {
    is TextView -> listOf(v.text.toString())
    is ViewGroup -> (0 until v.childCount).flatMap { texts(v.getChildAt(it)) }
    else -> emptyList()
}

fun itemView(rv: RecyclerView, pos: Int): View {
    // Scrolling first gives the row a bound holder, because findViewHolderForAdapterPosition
    // returns null for positions that are not laid out.
    rv.scrollToPosition(pos)
    TestKit.waitUntil { rv.findViewHolderForAdapterPosition(pos) != null }
    // The wait result is ignored, so a row that never appears fails here with a
    // NullPointerException.
    return rv.findViewHolderForAdapterPosition(pos)!!.itemView
}

/** Taps item [pos] of [rv] (or [child] inside it) and returns the intent the app started. */
fun tap(rv: RecyclerView, pos: Int, child: Int = 0): Intent {
    val v = itemView(rv, pos)
    (if (child != 0) v.findViewById(child) else v).performClick()
    var next: Intent? = null
    // It reads the application's started-activity queue, so it sees starts made from any activity.
    // Each call consumes the intent it returns.
    TestKit.waitUntil { shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity?.also { next = it } != null }
    return next!!
}

/** Taps like [tap]; returns the started activity class and its "arg1". */
fun tapItem(rv: RecyclerView, pos: Int, child: Int = 0) = tap(rv, pos, child).let { it.component!!.className to it.extras?.get("arg1") }

@RunWith(RobolectricTestRunner::class)
class DiscoverTest {
    companion object {
        @BeforeClass @JvmStatic fun start() { TestKit.server }
    }

    private fun discover(): FindBookFragment {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        main.findViewById<BottomNavigationView>(R.id.nav_view).selectedItemId = R.id.menu_home_find
        // Selecting the menu item is not enough to return the fragment, so the test first waits
        // for it to be resumed.
        TestKit.waitUntil { main.supportFragmentManager.fragments.any { it is FindBookFragment && it.isResumed } }
        return main.supportFragmentManager.fragments.first { it is FindBookFragment } as FindBookFragment
    }

    private fun page(f: FindBookFragment, i: Int): View {
        // It waits until a resumed FindChildFragment with a view exists while the ViewPager shows
        // page i.
        TestKit.waitUntil { f.childFragmentManager.fragments.filterIsInstance<FindChildFragment>().any { it.isResumed && it.view != null && f.binding.vp.currentItem == i } }
        val child = f.childFragmentManager.fragments.filterIsInstance<FindChildFragment>().first { it.isResumed }
        val rv = child.requireView().findViewById<RecyclerView>(R.id.rv)
        // More than 5 rows are needed because the tests index up to row 5.
        TestKit.waitUntil { (rv.adapter?.itemCount ?: 0) > 5 }
        return child.requireView()
    }

    /**
     * Every row is scrolled into view in turn, so rows below the screen are read too.
     */
    private fun names(rv: RecyclerView) = (0 until rv.adapter!!.itemCount).flatMap { texts(itemView(rv, it)) }

    @Test
    fun discoverTabShowsItsChannelAndOpensBooksAndLists() {
        val f = discover()
        val rv = page(f, 0).findViewById<RecyclerView>(R.id.rv)
        val shown = names(rv)
        assertTrue(shown.toString(), shown.containsAll(listOf("星港守夜人", "青石剑录", "灶台上的修仙", "北站夜班车")))
        assertTrue(shown.none { it == "雾城档案" || it == "茶园春信" || it == "海边书店" })
        // Row 0 carries the banner, which holds two entries.
        assertEquals(2, itemView(rv, 0).findViewById<XBanner>(R.id.banner).itemCount)

        // Row 1's ll_2 child opens RankActivity with "arg1" true, the male channel this page
        // shows.
        assertEquals(RankActivity::class.java.name to true, tapItem(rv, 1, R.id.ll_2))
        // Row 3 nests its own list of books.
        val daily = itemView(rv, 3).findViewById<RecyclerView>(R.id.rv)
        assertEquals(BookDetailActivity::class.java.name, tapItem(daily, 0).first)
        val (cls, id) = tapItem(rv, 5)
        assertEquals(BookDetailActivity::class.java.name, cls)
        // Row 5 opens one of these four book ids.
        assertTrue(id in listOf("b1", "b2", "b4", "b5"))
    }

    @Test
    fun otherGenderTabShowsTheOtherChannel() {
        val f = discover()
        page(f, 0)
        f.binding.tbl.getTabAt(1)!!.select()
        val shown = names(page(f, 1).findViewById(R.id.rv))
        assertTrue(shown.toString(), shown.containsAll(listOf("茶园春信", "海边书店", "月桂学院", "绣坊谜案")))
        assertTrue(shown.none { it == "星港守夜人" })
    }

    @Test
    fun unreachableServerShowsRetryThatReloads() {
        // Nothing listens on port 1 of the local host, so every request fails.
        Api.Url.BASE_URL = "http://127.0.0.1:1"
        // The finally restores the real server even if opening or waiting throws. Because it runs
        // before the retry, the retry reaches the server.
        val f = try {
            discover().also { f ->
                TestKit.waitUntil { f.childFragmentManager.fragments.any { it.view?.findViewById<LoadingFrameLayout>(R.id.lfl)?.retryText?.isShown == true } }
            }
        } finally { Api.Url.BASE_URL = TestKit.server.baseUrl() }
        val lfl = f.childFragmentManager.fragments.first { it.isResumed }.requireView().findViewById<LoadingFrameLayout>(R.id.lfl)
        assertTrue(lfl.retryText.isShown)
        // Tapping the overlay's container is the retry.
        lfl.container.performClick()
        assertTrue(names(page(f, 0).findViewById(R.id.rv)).contains("星港守夜人"))
    }
}
