/*
 * Opens BookDetailActivity for books on the shared test server and checks what it shows. open()
 * starts it as a book item does, with the id in the extra arg1, and ReadBookTest reuses it. One
 * test checks the fields against the server's record, toggles the shelf button twice, and opens
 * the bug report dialog from the title bar. The other checks that a book in maintenance shows that
 * state.
 */
package com.zalratec.ui.book

import android.content.Intent
import android.view.View
import com.nb13.ht.R
import com.nb13.ht.TestKit
import com.nb13.ht.data.appDb
import com.nb13.ht.ui.dialog.BugReportDialog
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class BookDetailTest {
    companion object {
        @BeforeClass @JvmStatic fun start() { TestKit.server }

        /** Opens the detail page as a book item does: BookDetailActivity with arg1 = the book id. */
        fun open(id: String): BookDetailActivity = Robolectric.buildActivity(BookDetailActivity::class.java,
            Intent(RuntimeEnvironment.getApplication(), BookDetailActivity::class.java).putExtra("arg1", id)).setup().get()
    }

    @Test
    fun showsServerBookAndAddsThenRemovesItFromTheShelf() {
        val act = open("b1")
        val b = act.binding
        // Both conditions mark a loaded page; the fields below are read only after that.
        assertTrue(TestKit.waitUntil { act.people != null && b.lfl.visibility != View.VISIBLE })
        val book = TestKit.server.book("b1")
        assertEquals(book.name, b.tvTitle.text.toString())
        assertEquals(book.author, b.tvAuthor.text.toString())
        assertEquals(book.cateBig, b.tvSmall1.text.toString())
        assertEquals(act.getString(R.string.serial), b.tvFinish.text.toString())
        // startsWith allows more text after the word count, and only the first 12 characters of
        // the intro are checked.
        assertTrue(b.tvWordSize.text.startsWith(book.words.toString()))
        assertTrue(b.tvIntro.text.startsWith(book.intro.take(12)))

        b.tvAddShelf.performClick()
        assertEquals(act.getString(R.string.in_book_shelf), b.tvAddShelf.text.toString())
        val row = appDb.book2Dao.selectAll().single { it.id == "b1" }
        // Adding stores the row with sync set to 1; removing must make the row vanish from
        // selectAll and restore the button text.
        assertEquals(1, row.sync)
        b.tvAddShelf.performClick()
        assertTrue(appDb.book2Dao.selectAll().none { it.id == "b1" })
        assertEquals(act.getString(R.string.nb_file_add_shelf), b.tvAddShelf.text.toString())

        b.titleBar.ivRight.performClick()
        // The dialog is opened from the title bar's right icon; the wait allows it to be added
        // after the click.
        assertTrue(TestKit.waitUntil { act.supportFragmentManager.fragments.any { it is BugReportDialog && it.isAdded } })
    }

    @Test
    fun maintenanceBookShowsThatStateWithoutShelfOrRead() {
        val act = open("b3")
        assertTrue(TestKit.waitUntil { act.binding.tvTitle.text.toString() == act.getString(R.string.book_maintenance) })
        assertEquals(View.GONE, act.binding.llBt.visibility)
        assertEquals(null, act.people)
    }
}
