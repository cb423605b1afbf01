package com.nb13.ht

import android.content.Context
import BookServer
import android.os.Looper
import androidx.work.Configuration
import androidx.work.impl.WorkManagerImpl
import androidx.work.impl.utils.taskexecutor.WorkManagerTaskExecutor
import org.robolectric.Shadows.shadowOf
import java.nio.file.Path
import java.time.Duration

/** What the tests share: one book server from stubs/ on 127.0.0.1, and waiting on the app's background work. */
object TestKit {
    /** Started once per test JVM; the app reads its address from the setting `api.base_url` when it starts. */
    val server: BookServer by lazy { BookServer.start(0).also { System.setProperty("api.base_url", it.baseUrl()) } }

    /** A private server (fresh state) for a test that changes or stops it; files outside the root package can't name BookServer. */
    fun newServer() = BookServer.start(0)

    /** A server whose 23 books ("灯塔日志1".."灯塔日志23", male, 科幻/星际, tag 灯塔, none finished) fill a list's second page. */
    val pages: BookServer by lazy { BookServer.start(0, Path.of(javaClass.getResource("/lists.json")!!.toURI())) }

    /** Runs the main looper (advancing the clock by [step] each turn) until [done] holds or [timeoutMs] of real time pass. */
    fun waitUntil(timeoutMs: Long = 30_000, step: Duration = Duration.ofMillis(50), done: () -> Boolean): Boolean {
        val end = System.currentTimeMillis() + timeoutMs
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(step)
            if (done()) return true
            Thread.sleep(10)
        }
        return done()
    }

    /** Puts in a WorkManager for this test's app that runs work and its bookkeeping inline, over an in-memory database. */
    fun inlineWorkManager(context: Context): WorkManagerImpl {
        val config = Configuration.Builder().setExecutor { it.run() }.setTaskExecutor { it.run() }.build()
        return WorkManagerImpl(context, config, WorkManagerTaskExecutor(config.taskExecutor), true).also { WorkManagerImpl.setDelegate(it) }
    }
}
