/*
 * Reads books from the test server in ReadActivity, reached as a user does through the read button
 * on the detail page. Helpers drive the reader: touch sends a tap or a swipe across readView and
 * waits for the page to settle, turnTo repeats one gesture until a chapter header shows, and
 * openCatalog opens the chapter list and lays it out by hand. The main test pages forward and
 * back, jumps through the catalog, reopens at the saved chapter and reads on to ReadEndActivity.
 * The other test stops a private server and expects the error state.
 */
package com.zalratec.ui.book

import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.nb13.ht.R
import com.nb13.ht.TestKit
import com.nb13.ht.data.appDb
import com.nb13.ht.modle.ChapterReader
import com.nb13.ht.ui.MainActivity
import com.nb13.ht.utils.net.Api
import app.util.AppContextHolder
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import android.widget.TextView

@RunWith(RobolectricTestRunner::class)
class ReadBookTest {
    companion object {
        @BeforeClass @JvmStatic fun start() { TestKit.server }
    }

    private val app get() = shadowOf(RuntimeEnvironment.getApplication())

    /** Opens the book's detail page and taps "read", then starts the ReadActivity it asked for. */
    private fun openReader(id: String): ActivityController<ReadActivity> {
        val detail = BookDetailTest.open(id)
        assertTrue(TestKit.waitUntil { detail.people != null })
        detail.binding.tvRead.performClick()
        val next = app.nextStartedActivity
        assertEquals(ReadActivity::class.java.name, next.component!!.className)
        return Robolectric.buildActivity(ReadActivity::class.java, next).setup()
    }

    /**
     * Joins all lines of the current page's textPage; an empty string means no page is laid out
     * yet, which the waits below rely on.
     */
    private fun ReadActivity.pageText() = binding.readView.curPage.binding.contentTextView.textPage?.lines?.joinToString("") { it.text } ?: ""
    private fun ReadActivity.header() = binding.readView.curPage.binding.tvHeaderLeft.text.toString()

    /** A finger from fromPart to toPart of the width, at mid height: a tap when both are equal, else a swipe. */
    private fun ReadActivity.touch(fromPart: Float, toPart: Float = fromPart) {
        val v = binding.readView
        val y = v.height / 2f
        v.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, v.width * fromPart, y, 0))
        // The move is sent only for a swipe, so equal parts give a down and up at one point.
        if (toPart != fromPart) v.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_MOVE, v.width * toPart, y, 0))
        v.dispatchTouchEvent(MotionEvent.obtain(0, 20, MotionEvent.ACTION_UP, v.width * toPart, y, 0))
        // The wait's result is ignored, so a gesture that never settles uses up the timeout
        // instead of failing here.
        TestKit.waitUntil { !isPageTurning() && pageText().isNotEmpty() }
    }

    /** Turns pages by the same gesture until a page of the chapter titled [title] shows. */
    private fun ReadActivity.turnTo(title: String, fromPart: Float, toPart: Float = fromPart) {
        repeat(12) { if (header() != title) touch(fromPart, toPart) }
        assertEquals(title, header())
    }

    /** Taps the middle of the page for the menu, then "directory"; returns the catalog's list, laid out. */
    private fun ReadActivity.openCatalog(): RecyclerView {
        touch(0.5f)
        binding.readMenu.binding.tvDirectory.performClick()
        assertTrue(TestKit.waitUntil { chapterDialog!!.view != null })
        val rv = chapterDialog!!.requireView().findViewById<RecyclerView>(R.id.rv)
        // Without a window the list has no size, so it is measured and laid out at 600 by 1200 px
        // for its view holders to exist when looked up by position.
        rv.measure(View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1200, View.MeasureSpec.EXACTLY))
        rv.layout(0, 0, 600, 1200)
        return rv
    }

    @Test
    fun readsAServerBookPageByPageThroughTheCatalogToTheEnd() {
        val ch = TestKit.server.book("b2").chapters
        var read = openReader("b2").get()
        assertTrue(TestKit.waitUntil { read.pageText().isNotEmpty() })
        assertEquals(ch[0].title, read.header())
        // Expects the first 12 characters of chapter 0's first nonblank line, passed through
        // chinaToTW, on the page.
        assertTrue(read.pageText().contains(AppContextHolder.chinaToTW(ch[0].text.lines().first { it.isNotBlank() }.trim().take(12))))

        val page = read.binding.readView.curPage.binding
        assertTrue(page.tvFooterLeft.text.startsWith("1/") && page.tvFooterRight.text.endsWith("%"))
        read.turnTo(ch[1].title, 0.8f, 0.2f)
        // Once chapter 1 shows, the reader must have loaded chapter 2 as nextChapter.
        assertTrue(TestKit.waitUntil { ChapterReader.nextChapter?.position == 2 })
        // turnTo stops on the first page of chapter 1, so one volume-up step back lands in chapter
        // 0.
        read.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_VOLUME_UP))
        TestKit.waitUntil { read.header() == ch[0].title }
        assertEquals(ch[0].title, read.header())

        val rv = read.openCatalog()
        assertEquals(3, rv.adapter!!.itemCount)
        val current = rv.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<TextView>(R.id.tv)
        // Colour c6 marks the current chapter 0, and c19 marks chapter 1, which was loaded ahead
        // while reading.
        assertEquals(ContextCompat.getColor(read, R.color.c6), current.currentTextColor)
        val prefetched = rv.findViewHolderForAdapterPosition(1)!!.itemView.findViewById<TextView>(R.id.tv)
        assertEquals(ContextCompat.getColor(read, R.color.c19), prefetched.currentTextColor)
        rv.findViewHolderForAdapterPosition(2)!!.itemView.performClick()
        assertTrue(TestKit.waitUntil { read.header() == ch[2].title && read.pageText().isNotEmpty() })

        read.finish()
        // Finishing must save chapter 2 as last_read_chapter, and the reopened reader must start
        // there.
        assertTrue(TestKit.waitUntil { appDb.book2Dao.selectByIdInDel("b2")?.last_read_chapter == 2 })
        read = openReader("b2").get()
        assertTrue(TestKit.waitUntil { read.pageText().isNotEmpty() })
        assertEquals(ch[2].title, read.header())

        // Taps at 90% of the width, at most 12 times, until ReadEndActivity has been started past
        // the last page; peek leaves that intent for the next line.
        repeat(12) { if (app.peekNextStartedActivity()?.component?.className != ReadEndActivity::class.java.name) read.touch(0.9f) }
        val toEnd = app.nextStartedActivity
        assertEquals(ReadEndActivity::class.java.name, toEnd?.component?.className)
        val end = Robolectric.buildActivity(ReadEndActivity::class.java, toEnd).setup().get()
        assertTrue(TestKit.waitUntil { end.adapter.value.itemCount > 0 })
        end.binding.value.tvGoBack.performClick()
        assertEquals(MainActivity::class.java.name, app.nextStartedActivity.component!!.className)
    }

    @Test
    fun anUncachedChapterShowsTheErrorStateWhenTheServerIsDown() {
        // A private server can be stopped without touching the shared one; BASE_URL is switched to
        // it and restored in finally.
        val own = TestKit.newServer()
        val base = Api.Url.BASE_URL
        Api.Url.BASE_URL = own.baseUrl()
        try {
            val ch = own.book("b8").chapters
            val read = openReader("b8").get()
            assertTrue(TestKit.waitUntil { read.pageText().isNotEmpty() })
            // Stopped once the first chapter shows, so the last chapter, picked from the catalog,
            // has to be fetched from a server that is gone.
            own.stop()
            read.openCatalog().findViewHolderForAdapterPosition(ch.size - 1)!!.itemView.performClick()
            val lfl = read.binding.loadingLayout
            assertTrue(TestKit.waitUntil { lfl.isShown && lfl.retryText.isShown })
            assertEquals(read.getString(R.string.error_get_data), lfl.messageText.text.toString())
        } finally {
            // Runs again here so the server ends and BASE_URL is restored even when an assertion
            // fails earlier.
            own.stop()
            Api.Url.BASE_URL = base
        }
    }
}
