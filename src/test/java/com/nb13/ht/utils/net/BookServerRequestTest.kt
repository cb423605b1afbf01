/*
 * Calls the rank requests directly, with no screen, against a BookServer started with port 0 for
 * each test and stopped after it. It checks that the books come from that server and that an
 * unknown rank fails with the server's message.
 */
package com.nb13.ht.utils.net

import BookServer
import com.nb13.ht.ui.rank.RankFm
import com.nb13.ht.ui.rank.fetchRankTabsCoroutine
import com.nb13.ht.ui.rank.fetchRanks
import com.nb13.ht.ui.tool.LoadFeedbackTypes
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The rank screen's own requests against the local book server: its books, then its error path. */
@RunWith(RobolectricTestRunner::class)
class BookServerRequestTest {
    private lateinit var server: BookServer

    @Before
    fun startServer() {
        server = BookServer.start(0)
        // Set before any request, so the calls below go to this test's server.
        Api.Url.BASE_URL = server.baseUrl()
    }

    @After
    fun stopServer() = server.stop()

    @Test
    fun ranksComeFromTheServerAndAnUnknownRankFails() = runBlocking {
        assertTrue(LoadFeedbackTypes().load().isNotEmpty())
        val tab = fetchRankTabsCoroutine().male!!.first()
        val books = RankFm(tab.rank_id, tab.rank_name, true).fetchRanks()
        assertTrue(books.isNotEmpty())
        // Each book's name must match the server's record for its _id.
        books.forEach { assertEquals(server.book(it._id).name, it.book_name) }

        val error = runCatching { RankFm("no-such-rank", "", true).fetchRanks() }.exceptionOrNull()
        assertTrue("$error", error is FailRequestException)
        // An unknown rank must raise FailRequestException carrying the server's text, not return
        // an empty list.
        assertEquals("unknown rankid: no-such-rank", error!!.getErrorMsg())
    }
}
