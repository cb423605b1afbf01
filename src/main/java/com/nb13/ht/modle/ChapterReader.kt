/*
 * Holds one book's reading state as a process-wide singleton: the chapter list, the current
 * chapter index, a read position inside it, and a window of three loaded chapters (previous,
 * current, next). resetData must be called first, because preloadChapters does nothing until book
 * and chapters are set. Page and chapter moves shift the window, load any missing slot on the IO
 * dispatcher and place the result on the main thread, then refresh the view and save progress off
 * the main thread. They also report the shown chapter, which in turn queues nearby chapters for
 * caching. Its fields are written from both main and IO coroutines.
 */
package com.nb13.ht.modle

import android.annotation.SuppressLint
import android.content.Context

import analytics.Analytics

import com.nb13.ht.data.entities2.Book2
import com.nb13.ht.data.entities2.Chapter3
import com.nb13.ht.service.CacheBookService
import com.zalratec.ui.book.BookChapterDownloader
import com.zalratec.ui.book.BookViewModel
import com.zalratec.ui.book.ReadActivity
import com.zalratec.ui.book.ReadActivityTask
import com.nb13.ht.ui.book.read.page.entities.TextChapter

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * The annotation silences the lint warning about keeping the UI callback and view model in a
 * static object.
 */
@SuppressLint("StaticFieldLeak")
object ChapterReader : CoroutineScope {
    // 以下属性引用时，要先检查空
    var view: ReadBookCallBack? = null                          //ui
    var book: Book2? = null                                     //小说详情
    var viewModel: BookViewModel? = null                        //vm
    var chapters: List<Chapter3>? = null                        //章节数据
    val time = System.currentTimeMillis()                 //启动时的时间戳

    var pendingRefresh = false                                  //待刷新
    var chapterCount = 0                                        //章节总数
    var chapterIndex = 0                                        //当前章节序号
        /**
         * Changes only through resetData, the chapter moves and setReadProgress.
         */
        private set
    /**
     * A character or read-length position, not a page number; durPageIndex converts it back and
     * seekToPage converts a page into it.
     */
    var pageIndex = 0                                           //当前章节的阅读位置
    var prevChapter: TextChapter? = null                        //上一章
    var curChapter: TextChapter? = null                         //当前章节
    var nextChapter: TextChapter? = null                        //下一章

    /** Shown on a page whose chapter is not loaded. */
    var source: String? = null
        private set

    var isLoading: Boolean = false

    var isCaching: Boolean = false

    var isAutoTurning: Boolean = false

    var isPaused: Boolean = false

    var isExternallyControlled = false                          //页面由外部（朗读）驱动

    var exitDialogEnabled = true                                //未加书架时返回弹出退出提示

    var backPending = false

    var pendingExit = false

    var fontCut = ""
    var readAloudListener: Any? = null
    var loadListener: Any? = null
    var contentListener: Any? = null
    var pageListener: Any? = null

    /**
     * MainScope runs launched coroutines on the main dispatcher unless told otherwise, and a
     * failing child does not cancel the others.
     */
    private val scopeContext = MainScope()
    override val coroutineContext: CoroutineContext get() = scopeContext.coroutineContext
    val TAG: String = javaClass.simpleName

    //加载文章
    fun preloadChapters(index: Int, cacheFirst: Boolean = true, reportShown: Boolean = false, force: Boolean = false, scrollOnly: Boolean = false, callback: (suspend () -> Unit)? = null) {
        // Silently ignored until resetData has supplied a book and chapter list.
        if (chapters == null || book == null) return
        launch(Dispatchers.IO) {
            val book = book ?: return@launch
            // An out-of-range index, such as -1 at the first chapter, ends the job without
            // loading.
            val chapter = chapters?.getOrNull(index) ?: return@launch
            isLoading = true//设置为载入中
            //通过网络请求数据
            val bookContent = loadChapterText(book, chapter)
            val textChapter = bookContent?.let { ChapterContentLoader(chapter, it, false, false) }
            withContext<Unit>(Dispatchers.Main) {
                if (textChapter != null) {
                    // Matches against chapterIndex as it is when loading finishes, not when it
                    // started. Loading index 5 while on chapter 4 fills nextChapter, but if the
                    // reader has reached chapter 5 by then it fills curChapter. A result that
                    // matches no slot is dropped.
                    when (index) {
                        chapterIndex -> {
                            curChapter = textChapter
                            // Restores the chapter's own saved position once its text is known.
                            if (scrollOnly) pageIndex = textChapter.lastReadLength
                        }
                        chapterIndex - 1 -> prevChapter = textChapter
                        chapterIndex + 1 -> nextChapter = textChapter
                    }
                } else if (bookContent == null && index == chapterIndex) {
                    // The current chapter could not be had: the screen shows the error state.
                    (view as? ReadActivity)?.let { it.mainHandler.post(ReadActivityTask(it, 2)) }
                }
            }
            // Cleared on the IO thread after the main-thread assignment has finished.
            isLoading = false//设置为载入完成

            if (reportShown) {
                reportChapterShown(true)
            }
            callback?.invoke()
            if (cacheFirst) {
                withContext(Dispatchers.Main) { view?.refreshContent() }
            }
        }
    }

    //读取章节正文：缓存文件或网络
    private suspend fun loadChapterText(book: Book2, chapter: Chapter3): String? {
        var text: String? = null
        // A failed download (no book row, no network) leaves null.
        kotlin.runCatching {
            // Only the first returned text is used. runCatching swallows any exception, so a
            // failure yields null. text is read right after download() returns, so a callback that
            // fires later is not seen.
            BookChapterDownloader(book.id, listOf(chapter.book_index), listOf(chapter)) { text = it.firstOrNull() }.download()
        }
        return text
    }

    //设置书籍与章节，从书籍保存的进度开始
    fun resetData(book: Book2, chapters: List<Chapter3>, viewModel: BookViewModel?) {
        this.book = book
        this.chapters = chapters
        this.viewModel = viewModel
        chapterCount = chapters.size
        // With 10 chapters, a saved chapter of 12 becomes 9. An empty list gives an upper bound of
        // 0 through coerceAtLeast, which keeps coerceIn from getting a maximum below its minimum.
        chapterIndex = book.last_read_chapter.coerceIn(0, (chapterCount - 1).coerceAtLeast(0))
        pageIndex = book.chapter_pos
        prevChapter = null
        curChapter = null
        nextChapter = null
    }

    //预加载当前章节及前后章节
    fun preloadAround(reportShown: Boolean, reason: String, force: Boolean = false) {
        // Only the current chapter's load triggers an extra refresh. The neighbours fill in
        // without redrawing unless cacheFirst is set.
        preloadChapters(chapterIndex, reportShown = reportShown, force = force, callback = {
            withContext(Dispatchers.Main) { view?.refreshContent() }
        })
        preloadChapters(chapterIndex + 1, reportShown = reportShown, force = force)
        preloadChapters(chapterIndex - 1, reportShown = reportShown, force = force)
    }

    //加载下一页
    fun nextPage(): Boolean {
        // A null chapter or a negative length means there is no further page here, so false lets
        // the caller move to the next chapter.
        val prevPos = curChapter?.getNextPageLength(pageIndex) ?: -1
        return if (prevPos >= 0) {
            pageIndex = prevPos
            view?.refreshContent()
            saveReadProgress()
            true
        } else {
            false
        }
    }

    //缓存指定章节
    fun cacheChapters(context: Context?, range: Int, useService: Boolean) {
        var indexFrom = 0
        var indexTo = 0
        // Range codes: 0 is one chapter back to three ahead (at chapter 5 that is 4..8), 1 is the
        // next 50, 2 is the rest of the book, 3 is the whole book, and 4 is the next 10. Any other
        // code leaves 0..0.
        when (range) {
            0 -> {
                indexFrom = chapterIndex - 1
                indexTo = chapterIndex + 3
            }

            1 -> {
                indexFrom = chapterIndex + 1
                indexTo = chapterIndex + 50
            }

            2 -> {
                indexFrom = chapterIndex + 1
                indexTo = chapterCount - 1
            }

            3 -> {
                indexFrom = 0
                indexTo = chapterCount - 1
            }

            4 -> {
                indexFrom = chapterIndex + 1
                indexTo = chapterIndex + 10
            }
        }
        val book = book ?: return
        if (useService) {
            context?.apply { CacheBookService.start(this, book.id, book.book_name, indexFrom, indexTo) }
        } else {
            val indexes = ArrayList<Int>().apply {
                // When the start passes the end, for example range 2 on the last chapter (from =
                // count, to = count - 1), the list stays empty.
                if (indexFrom <= indexTo) {
                    for (i in indexFrom..indexTo) add(i)
                }
            }
            if (chapters != null) {
                viewModel?.loadChapters(book.id, chapters!!, indexes, null)
            }
        }
    }

    //保存阅读进度
    fun saveReadProgress() {
        book?.let {
            // Runs off the main thread with the book object captured at call time.
            launch(Dispatchers.IO) { SaveBookProgress(it) }
        }
    }

    //获取指定chapter
    fun getChapter(index: Int): TextChapter? {
        // Takes an offset relative to the current chapter, not an absolute chapter index.
        when (index) {
            -1 -> return prevChapter
            0 -> return curChapter
            1 -> return nextChapter
        }
        return null
    }

    fun setSource(newSource: String?) {
        // Redraws only when the text actually changes.
        if (source != newSource) {
            source = newSource
            view?.refreshContent()
        }
    }

    //如果阅读的章节触发了变化
    fun reportChapterShown(refresh: Boolean) {
        if (refresh) pendingRefresh = true
        view?.apply {
            // Requires the view to be a ReadActivity. The analytics event fires once for each
            // change of the shown chapter index.
            val activity = this as ReadActivity
            if (activity.shownChapterIndex != chapterIndex) {
                activity.shownChapterIndex = chapterIndex
                Analytics.logEvent("read_chapter_show", mapOf("bookid" to activity.book2.id, "bookname" to activity.book2.book_name))
            }
        }
        // Every report also queues caching of the chapters around the current one through the view
        // model.
        cacheChapters(null, 0, false)
    }

    //移动到下一章
    fun moveToNextChapter(upContent: Boolean, toTop: Boolean): Boolean {
        // The window slides forward: the old current chapter becomes previous, and the old next
        // chapter becomes current.
        if (chapterIndex < chapterCount - 1) {
            pageIndex = 0
            chapterIndex += 1
            val index = chapterIndex
            prevChapter = curChapter
            curChapter = nextChapter
            // If the next chapter had not finished loading, it is fetched now and fills the
            // current slot on arrival.
            if (curChapter == null) {
                nextChapter = null
                preloadChapters(index, upContent, false)
            } else {
                nextChapter = null
                if (upContent) view?.refreshContent()
            }
            preloadChapters(chapterIndex + 1, upContent, false, force = toTop)
            saveReadProgress()
            reportChapterShown(true)
            view?.let {
                durPageIndex()
                (it as ReadActivity).onPageChanged(chapterIndex)
            }
            return true
        }
        return false
    }

    //移动到上一章
    fun moveToPrevChapter(cacheFirstPage: Boolean, lastReadPage: Boolean, force: Boolean): Boolean {
        if (chapterIndex > 0) {
            // Opening at the previous chapter's saved position falls back to Int.MAX_VALUE when
            // that chapter is not loaded.
            pageIndex = if (lastReadPage) prevChapter?.lastReadLength ?: Int.MAX_VALUE else 0
            chapterIndex -= 1
            val index = chapterIndex
            nextChapter = curChapter
            curChapter = prevChapter
            if (curChapter == null) {
                prevChapter = null
                preloadChapters(index, cacheFirstPage, false)
            } else {
                prevChapter = null
                if (cacheFirstPage) view?.refreshContent()
            }
            // scrollOnly lets the loaded chapter's lastReadLength replace the fallback position.
            preloadChapters(chapterIndex, cacheFirstPage, false, force = force, scrollOnly = lastReadPage)
            saveReadProgress()
            reportChapterShown(true)
            view?.let {
                durPageIndex()
                (it as ReadActivity).onPageChanged(chapterIndex)
            }
            return true
        }
        return false
    }

    //设置当前页
    fun seekToPage(pageIndex: Int) {
        // Converts a page number into a read length. If no chapter is loaded, the page number
        // itself is stored.
        this.pageIndex = curChapter?.getReadLength(pageIndex) ?: pageIndex
        saveReadProgress()
        reportChapterShown(true)
        view?.let { (it as ReadActivity).onPageChanged(chapterIndex) }
        // Reloads around the current chapter only when a neighbour slot is empty.
        if (prevChapter == null || nextChapter == null) {
            preloadAround(false, "setPageIndex")
        }
    }

    //设置阅读进度
    fun setReadProgress(index: Int, force: Boolean) {
        // Clamps only from above: with 10 chapters, index 15 becomes 9.
        chapterIndex = if (index >= chapterCount) chapterCount - 1 else index
        pageIndex = 0
        saveReadProgress()
        prevChapter = null
        curChapter = null
        nextChapter = null
        preloadAround(true, "setProgress", force)
        pendingRefresh = true
    }

    //获取当前页码
    fun durPageIndex(): Int {
        // The inverse of seekToPage: it maps the stored read length back to a page. With no
        // chapter loaded, the raw value is returned.
        return curChapter?.getPageIndexByCharIndex(pageIndex) ?: pageIndex
    }

}
