/*
 * Tests the "My" tab of the main screen. Each row there opens a dialog or another screen, and the
 * test checks the preference or file the choice changes. main and my are lazy, so the activity is
 * built and the tab selected on first use in each test. dialog finds the newest dialog with a
 * view, and pick taps one of its rows and then pauses so the choice can take effect.
 */
package com.nb13.ht.ui.home

import android.content.Intent
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.RecyclerView
import app.prefs.AppSettings
import app.prefs.UserPrefs
import com.nb13.ht.R
import com.nb13.ht.TestKit
import com.nb13.ht.base.Shared
import com.nb13.ht.databinding.FmHomeMyBinding
import com.nb13.ht.ui.MainActivity
import com.nb13.ht.ui.h5.ShowH5Activity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.io.File
import java.util.Locale

@RunWith(RobolectricTestRunner::class)
class MyTabTest {
    companion object {
        @BeforeClass @JvmStatic fun start() { TestKit.server }
    }

    /**
     * JUnit creates a new instance for each test, so each test gets its own MainActivity.
     */
    private val main by lazy { Robolectric.buildActivity(MainActivity::class.java).setup().get() }
    private val my by lazy {
        // The "My" tab is the third item of the bottom navigation (index 2).
        main.binding.navView.selectedItemId = main.binding.navView.menu.getItem(2).itemId
        TestKit.waitUntil { main.supportFragmentManager.fragments.any { it is MyFragment && it.isResumed } }
        // It binds the fragment's existing view, so the test drives the same widgets the fragment
        // shows.
        FmHomeMyBinding.bind(main.supportFragmentManager.fragments.first { it is MyFragment }.requireView())
    }

    private fun dialog(): DialogFragment {
        lateinit var d: DialogFragment
        // The last DialogFragment that has a view is the one most recently shown.
        assertTrue(TestKit.waitUntil {
            main.supportFragmentManager.fragments.filterIsInstance<DialogFragment>().lastOrNull { it.view != null }?.also { d = it } != null
        })
        return d
    }

    private fun pick(position: Int) {
        val rv = dialog().requireView().findViewById<RecyclerView>(R.id.rv)
        TestKit.waitUntil { rv.findViewHolderForAdapterPosition(position) != null }
        rv.findViewHolderForAdapterPosition(position)!!.itemView.performClick()
        // The condition never holds, so this call only lets time pass after the tap.
        TestKit.waitUntil(300) { false }
    }

    @Test
    fun genderSwitchReloadsTheDiscoverTabForTheOtherGender() {
        // The test expects sex to be true at start, and picking row 1 sets it to false.
        assertTrue(UserPrefs.sex)
        my.itemContentLike.itemLayout.performClick()
        pick(1)
        assertFalse(UserPrefs.sex)
        val find = main.supportFragmentManager.fragments.filterIsInstance<FindBookFragment>().single()
        // The Discover fragment picks up the change on its own, so the test waits for it instead
        // of asserting at once.
        assertTrue(TestKit.waitUntil { !find.isMale })
        assertEquals(main.getString(R.string.woman), find.binding.tbl.getTabAt(0)!!.text)
        assertEquals(main.getString(R.string.female_book), my.itemContentLike.tvValue.text)
    }

    @Test
    fun languageSwitchRestartsMainInTheOtherLocale() {
        // The test expects language setting 1 at start. Picking row 1 stores 0 and, per the last
        // assertion, a simplified-Chinese locale.
        assertEquals(1, AppSettings.languageSetting)
        my.itemReadLang.itemLayout.performClick()
        pick(1)
        assertEquals(0, AppSettings.languageSetting)
        val next = shadowOf(main).nextStartedActivity
        assertEquals(MainActivity::class.java.name, next.component!!.className)
        assertEquals("main_restart_23053110", next.getStringExtra("arg1"))
        // With CLEAR_TASK set, the restarted MainActivity replaces the whole task.
        assertTrue(next.flags and Intent.FLAG_ACTIVITY_CLEAR_TASK != 0)
        val restarted = Robolectric.buildActivity(MainActivity::class.java, next).setup().get()
        assertEquals(Locale.SIMPLIFIED_CHINESE, restarted.resources.configuration.locales[0])
    }

    @Test
    fun clearCacheAfterConfirmDeletesBookAndApiCaches() {
        my.itemClearCache.itemLayout.performClick()
        // The files are created after the dialog opens and before the confirm, so only the confirm
        // can remove them.
        val book = File(Shared.appStorage.bookDir, "b2/1.nn").apply { parentFile!!.mkdirs(); writeText("x") }
        val api = File(Shared.appStorage.apiDir, "entry").apply { writeText("x") }
        dialog().requireView().findViewById<android.view.View>(R.id.tv_right).performClick()
        // It waits for both files to be gone and for a toast to exist, then checks the toast's
        // text.
        assertTrue(TestKit.waitUntil { !book.exists() && !api.exists() && ShadowToast.getTextOfLatestToast() != null })
        assertEquals(main.getString(R.string.cache_clear_ok), ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun privacyOpensTheWebPageScreen() {
        my.itemPrivacy.itemLayout.performClick()
        val next = shadowOf(main).nextStartedActivity
        assertEquals(ShowH5Activity::class.java.name, next.component!!.className)
        // Only a non-empty URL is checked, not its value.
        assertTrue(next.getStringExtra("arg1")!!.isNotEmpty())
    }
}
