/*
 * Tests the rank and daily-selection screens for each channel, and defines helpers that the
 * classification and search tests also use. open starts an activity with the channel flag in
 * "arg1". shownNames reads every row's text. retryAfterError opens a screen against an unreachable
 * address, waits for the retry view, points the app back at the test server and taps retry. MALE
 * and FEMALE are the two channels' titles, and each test checks one channel's books appear and
 * none of the other's.
 */
package com.nb13.ht.ui.rank

import android.app.Activity
import android.content.Intent
import androidx.recyclerview.widget.RecyclerView
import com.nb13.ht.R
import com.nb13.ht.TestKit
import com.nb13.ht.ui.home.itemView
import com.nb13.ht.ui.home.tapItem
import com.nb13.ht.ui.home.texts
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

private val MALE = listOf("星港守夜人", "青石剑录", "灶台上的修仙", "北站夜班车")
private val FEMALE = listOf("茶园春信", "海边书店", "月桂学院", "绣坊谜案")

/** Opens [cls] as the Discover tab's nav row does (arg1 = the tab's gender). */
fun <T : Activity> open(cls: Class<T>, isMale: Boolean): T =
    Robolectric.buildActivity(cls, Intent(RuntimeEnvironment.getApplication(), cls).putExtra("arg1", isMale)).setup().get()

/**
 * With no adapter yet, the count is 0 and the result is an empty list.
 */
fun shownNames(rv: RecyclerView) = (0 until (rv.adapter?.itemCount ?: 0)).flatMap { texts(itemView(rv, it)) }

/** Opens a screen while the server can't be reached, checks its retry state, then retries against the server. */
fun <T : Activity> retryAfterError(open: () -> T, lfl: (T) -> LoadingFrameLayout?): T {
    // Nothing listens on port 1 of the local host, so the screen's first load fails.
    Api.Url.BASE_URL = "http://127.0.0.1:1"
    // The finally restores the test server even if opening or the retry wait throws, and it runs
    // before the retry tap.
    val a = try { open().also { a -> assertTrue(TestKit.waitUntil { lfl(a)?.retryText?.isShown == true }) } }
    finally { Api.Url.BASE_URL = TestKit.server.baseUrl() }
    // The overlay must be non-null by now, because the wait above already saw its retry text.
    lfl(a)!!.container.performClick()
    return a
}

@RunWith(RobolectricTestRunner::class)
class RankAndDailyTest {
    companion object {
        @BeforeClass @JvmStatic fun start() { TestKit.server }
    }

    private fun rankList(a: RankActivity): RecyclerView {
        // It polls until a resumed RankFm with a view has a list with rows, and captures that
        // list.
        lateinit var rv: RecyclerView
        assertTrue(TestKit.waitUntil {
            val fm = a.supportFragmentManager.fragments.filterIsInstance<RankFm>().firstOrNull { it.isResumed && it.view != null }
            fm?.requireView()?.findViewById<RecyclerView>(R.id.rv)?.also { rv = it }?.adapter?.itemCount ?: 0 > 0
        })
        return rv
    }

    @Test
    fun rankTabsShowTheChannelBooksAndTheSexToggleSwitchesIt() {
        val a = open(RankActivity::class.java, true)
        val names = shownNames(rankList(a))
        assertTrue(names.toString(), names.containsAll(MALE) && names.none { it in FEMALE })
        // More than one tab means the rank categories loaded, not only the first list.
        assertTrue(a.getViewBinding().tabLayout.tabCount > 1)
        assertEquals(BookDetailActivity::class.java.name, tapItem(rankList(a), 0).first)

        // tv_sex switches the screen to the other channel.
        a.findViewById<android.view.View>(R.id.tv_sex).performClick()
        // While the fragments are being replaced, rankList can fail its assertion, so runCatching
        // treats that as "not yet". The result is ignored, and the next line reads the list again.
        TestKit.waitUntil { runCatching { shownNames(rankList(a)).any { it in FEMALE } }.getOrDefault(false) }
        val other = shownNames(rankList(a))
        assertTrue(other.toString(), other.containsAll(FEMALE) && other.none { it in MALE })
    }

    @Test
    fun rankRetriesAfterTheServerWasUnreachable() {
        // Opened for the female channel, so after the retry the list must hold the female titles.
        val a = retryAfterError({ open(RankActivity::class.java, false) }) { it.findViewById(R.id.lfl) }
        assertTrue(shownNames(rankList(a)).containsAll(FEMALE))
    }

    @Test
    fun dailySelectionListsTheChannelAndOpensDetail() {
        // false opens the female channel, so no male title may appear.
        val a = open(DailySelectionActivity::class.java, false)
        val rv = a.findViewById<RecyclerView>(R.id.rv)
        assertTrue(TestKit.waitUntil { (rv.adapter?.itemCount ?: 0) > 0 })
        val names = shownNames(rv)
        assertTrue(names.toString(), names.containsAll(FEMALE) && names.none { it in MALE })
        assertEquals(BookDetailActivity::class.java.name, tapItem(rv, 0).first)
    }

    @Test
    fun dailySelectionRetriesAfterTheServerWasUnreachable() {
        // This time the male channel is opened, so the retried list must hold the male titles.
        val a = retryAfterError({ open(DailySelectionActivity::class.java, true) }) { it.findViewById(R.id.lfl) }
        val rv = a.findViewById<RecyclerView>(R.id.rv)
        assertTrue(TestKit.waitUntil { (rv.adapter?.itemCount ?: 0) > 0 })
        assertTrue(shownNames(rv).containsAll(MALE))
    }
}
