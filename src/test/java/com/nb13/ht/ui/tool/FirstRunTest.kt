/*
 * Follows a fresh install from splash through onboarding into the main screen, then starts the
 * splash again, under Robolectric with the shared test server. next() follows each screen change:
 * it waits for the shadow to record a started activity and takes it. The checks cover the
 * onboarding choices, the three books added to the shelf, the home list showing them, each bottom
 * tab resuming only its own page, and the second splash going straight to MainActivity.
 */
package com.nb13.ht.ui.tool

import android.app.Activity
import android.content.Intent
import androidx.fragment.app.Fragment
import app.prefs.AppSettings
import app.prefs.UserPrefs
import com.nb13.ht.R
import com.nb13.ht.TestKit
import com.nb13.ht.data.appDb
import com.nb13.ht.ui.MainActivity
import com.nb13.ht.ui.adapter.HomeRvAdapter
import com.nb13.ht.ui.home.FindBookFragment
import com.nb13.ht.ui.home.HomeBigFragment
import com.nb13.ht.ui.home.MyFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class FirstRunTest {
    companion object {
        @BeforeClass @JvmStatic fun start() { TestKit.server }
    }

    private fun next(from: Activity): Intent {
        // The start can come later than the click, so the test waits with peek, which leaves the
        // intent in place; nextStartedActivity then removes it, so the following call sees the
        // next start.
        assertTrue(TestKit.waitUntil { shadowOf(from).peekNextStartedActivity() != null })
        return shadowOf(from).nextStartedActivity
    }

    @Test
    fun firstStartOnboardsPutsRecommendedBooksOnTheShelfAndSecondStartSkipsIt() {
        // Deletes every row that selectAllWithDelete returns, so the later count of three holds
        // only books that onboarding added.
        appDb.book2Dao.selectAllWithDelete().forEach { appDb.book2Dao.delete(it) }
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        val first = Robolectric.buildActivity(FirstStartActivity::class.java, next(splash)).setup().get()
        val ui = first.getViewBinding()
        ui.layoutSimplified.performClick()
        ui.layoutWoman.performClick()
        assertEquals(0, AppSettings.languageSetting)
        assertFalse(UserPrefs.sex)
        ui.startButton.performClick()

        val toMain = next(first)
        assertEquals(MainActivity::class.java.name, toMain.component!!.className)
        val shelf = appDb.book2Dao.selectAll()
        assertEquals(3, shelf.size)
        // After layoutWoman, which leaves UserPrefs.sex false, no shelved book may have the server
        // role "male".
        assertTrue(shelf.all { TestKit.server.book(it.id).role != "male" })

        val main = Robolectric.buildActivity(MainActivity::class.java, toMain).setup().get()
        // The cast fails unless HomeBigFragment is registered under the tag "f0".
        val home = (main.supportFragmentManager.findFragmentByTag("f0") as HomeBigFragment).homeFragment
        val rv = home.binding.rv
        assertTrue(TestKit.waitUntil { rv.findViewHolderForAdapterPosition(2) is HomeRvAdapter.VhBook })
        val shown = (0..2).map { (rv.findViewHolderForAdapterPosition(it) as HomeRvAdapter.VhBook).binding.tvName.text.toString() }
        // The names are compared as sets, so the order of positions 0 to 2 does not matter, only
        // that they hold exactly the shelf's names.
        assertEquals(shelf.map { it.book_name }.toSet(), shown.toSet())

        val pages = listOf(R.id.menu_home_find to FindBookFragment::class.java, R.id.menu_home_mine to MyFragment::class.java,
            R.id.menu_home_home to HomeBigFragment::class.java)
        for ((item, page) in pages) {
            main.binding.navView.selectedItemId = item
            // Each tab is first waited for; then it must be the only resumed page among the three,
            // so a page left resumed after a switch fails the test.
            assertTrue(TestKit.waitUntil { resumed(main, pages).any { page.isInstance(it) } })
            assertEquals(listOf(page), resumed(main, pages).map { it.javaClass })
        }

        val again = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        assertEquals(MainActivity::class.java.name, next(again).component!!.className)
    }

    /**
     * Counts only resumed fragments whose exact class is one of the page classes; subclasses and
     * other fragments are left out.
     */
    private fun resumed(main: MainActivity, pages: List<Pair<Int, Class<*>>>): List<Fragment> =
        main.supportFragmentManager.fragments.filter { f -> f.isResumed && pages.any { it.second == f.javaClass } }
}
