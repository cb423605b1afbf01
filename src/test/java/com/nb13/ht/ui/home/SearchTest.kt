/*
 * Tests the search screen, reached as a user would: from the Discover tab's search bar to the
 * SearchActivity intent, which is then built. It covers hot words, typed keywords with
 * suggestions, search history kept in UserPrefs, the search/clear icon, the empty and no-match
 * states, and paging of a large result. results waits for the result list and keeps only known
 * titles, and icon reads which drawable resource the end icon shows.
 */
package com.nb13.ht.ui.home

import android.content.Intent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import app.prefs.AppSettings
import app.prefs.UserPrefs
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.nb13.ht.R
import com.nb13.ht.TestKit
import com.nb13.ht.ui.MainActivity
import com.nb13.ht.ui.classification.loadsPage2
import com.nb13.ht.ui.rank.shownNames
import com.nb13.ht.ui.widget.loading.LoadingFrameLayout
import com.nb13.ht.utils.net.Api
import com.zalratec.ui.book.BookDetailActivity
import kotlinx.coroutines.runBlocking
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

/**
 * These are the titles the test server holds. Filtering by them drops any other text a result row
 * shows.
 */
private val BOOKS = listOf("星港守夜人", "青石剑录", "雾城档案", "灶台上的修仙", "北站夜班车", "茶园春信", "海边书店", "月桂学院", "绣坊谜案")

@RunWith(RobolectricTestRunner::class)
class SearchTest {
    companion object {
        @BeforeClass @JvmStatic fun start() { TestKit.server }
    }

    /** Simplified script: the app then queries with the server's own tag and category names. */
    @Before fun simplified() { AppSettings.languageSetting = 0 }

    /** Main screen -> Discover tab -> the search bar, as a person taps it. */
    private fun openSearch(): SearchActivity {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        main.findViewById<BottomNavigationView>(R.id.nav_view).selectedItemId = R.id.menu_home_find
        TestKit.waitUntil { main.supportFragmentManager.fragments.any { it is FindBookFragment && it.isResumed } }
        (main.supportFragmentManager.fragments.first { it is FindBookFragment } as FindBookFragment).binding.rlBarAnchor.performClick()
        var next: Intent? = null
        // The started intent is captured so that the activity is built from what the search bar
        // sent.
        assertTrue(TestKit.waitUntil { shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity?.also { next = it } != null })
        assertEquals(SearchActivity::class.java.name, next!!.component!!.className)
        return Robolectric.buildActivity(SearchActivity::class.java, next).setup().get()
    }

    private fun results(a: SearchActivity): List<String> {
        val rv = a.findViewById<RecyclerView>(R.id.rv_search)
        // Results count only once their container is shown and the list has rows.
        assertTrue(TestKit.waitUntil { a.findViewById<View>(R.id.srfl).isShown && (rv.adapter?.itemCount ?: 0) > 0 })
        return shownNames(rv).filter { it in BOOKS }
    }

    /** The resource the search/clear icon at the end of the box shows. */
    private fun icon(a: SearchActivity) = shadowOf(a.findViewById<ImageView>(R.id.iv_search).drawable).createdFromResId

    @Test
    fun hotWordAndTypedKeywordFindTheirBooksAndJoinTheHistory() {
        // Clearing history first makes the later history assertions independent of earlier tests.
        UserPrefs.searchHistory = ""
        val a = openSearch()
        assertEquals(R.mipmap.ic_search, icon(a))
        val hot = a.findViewById<RecyclerView>(R.id.rv_hot)
        assertTrue(TestKit.waitUntil { (hot.adapter?.itemCount ?: 0) > 0 })
        // The hot word is found by its text, not by position.
        val i = (0 until hot.adapter!!.itemCount).first { texts(itemView(hot, it)) == listOf("星港守夜人") }
        itemView(hot, i).performClick()
        assertEquals(listOf("星港守夜人"), results(a))

        val et = a.findViewById<EditText>(R.id.et_back)
        et.setText("青石")
        // Any text in the box turns the end icon into a clear icon.
        assertEquals(R.mipmap.ic_close2, icon(a))
        val words = a.findViewById<RecyclerView>(R.id.rv_word)
        assertTrue(TestKit.waitUntil { words.isShown && (words.adapter?.itemCount ?: 0) > 0 })
        assertEquals(listOf("青石剑录"), shownNames(words))
        // The IME search action runs the typed search.
        et.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        // The wait result is ignored, because the next line asserts the same thing.
        TestKit.waitUntil { results(a) == listOf("青石剑录") }
        assertEquals(listOf("青石剑录"), results(a))
        // A suggestion answer that arrives after the results leaves them on screen
        runBlocking { a.updateSearchInput(listOf("青石剑录")) }
        assertTrue(a.findViewById<View>(R.id.srfl).isShown)
        // History is newest first: the typed keyword, then the hot word searched before it.
        assertEquals(listOf("青石", "星港守夜人"), UserPrefs.getSearchHistory2())
        // The first result opens book detail with "arg1" equal to "b2".
        assertEquals(BookDetailActivity::class.java.name to "b2", tapItem(a.findViewById(R.id.rv_search), 0))

        // Tapping the clear icon empties the box and brings the search icon back.
        a.findViewById<View>(R.id.iv_search).performClick()
        assertEquals(R.mipmap.ic_search, icon(a))
        // Calling it directly rebuilds the history list from the stored history.
        a.loadInitialData()
        assertEquals(listOf("青石", "星港守夜人"), shownNames(a.findViewById(R.id.rvHistory)))
        a.findViewById<View>(R.id.tvHistoryClear).performClick()
        assertEquals(emptyList<String>(), UserPrefs.getSearchHistory2())
    }

    @Test
    fun emptyKeywordStartsNothingNoMatchShowsTheEmptyStateAndManyMatchesComeInPages() {
        UserPrefs.searchHistory = ""
        val a = openSearch()
        // The paging server is set after the screen opens, so the hot words came from the main
        // server and only the searches below go to the paging one.
        Api.Url.BASE_URL = TestKit.pages.baseUrl()
        val et = a.findViewById<EditText>(R.id.et_back)
        et.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        // The condition never holds. This gives an empty search time to start anything before the
        // checks.
        TestKit.waitUntil(500) { false }
        // Neither the results nor the loading overlay appear, and nothing is saved to history.
        assertFalse(a.findViewById<View>(R.id.srfl).isShown || a.findViewById<View>(R.id.lfl).isShown)
        assertEquals(emptyList<String>(), UserPrefs.getSearchHistory2())

        et.setText("不存在的书")
        // Suggestions show even for a keyword no book matches.
        assertTrue(TestKit.waitUntil { a.findViewById<View>(R.id.rv_word).isShown })
        et.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        val lfl = a.findViewById<LoadingFrameLayout>(R.id.lfl)
        // No match is the message state, not the error state with retry.
        assertTrue(TestKit.waitUntil { lfl.messageText.isShown && !lfl.retryText.isShown })
        assertEquals(a.getString(R.string.search_no_book), lfl.messageText.text.toString())
        assertEquals(0, a.findViewById<RecyclerView>(R.id.rv_search).adapter!!.itemCount)

        et.setText("灯塔日志")
        et.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        assertTrue(TestKit.waitUntil { a.findViewById<View>(R.id.srfl).isShown })
        // This keyword matches the 23 titles with the shared prefix, which arrive as 20 and then
        // 3.
        loadsPage2(a.findViewById(R.id.rv_search))
    }
}
