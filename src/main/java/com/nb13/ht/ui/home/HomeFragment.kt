/*
 * Shows the bookshelf as a three-column grid of locally stored books, with pull-to-refresh and a
 * tips line. refreshData reads all books from the database, sorts them, fills the adapter and sets
 * the tips text. On its first run after each resume it also calls refreshBooks, which builds a
 * comma-separated id list and starts an async change check. Edit mode is entered and left through
 * toggleMoreDialog, which tells the parent page via big_home_more23091701 and shows or dismisses
 * the delete dialog. The dialogs are created lazily and wired once in initView.
 */
package com.nb13.ht.ui.home

import android.view.View
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.GridLayoutManager
import analytics.Analytics
import com.jeremyliao.liveeventbus.LiveEventBus
import com.nb13.ht.R
import com.nb13.ht.base.VMBaseFragment
import com.nb13.ht.data.appDb
import com.nb13.ht.data.entities2.Book2
import com.nb13.ht.databinding.FmHomeBinding
import com.nb13.ht.help.ScopedTask
import com.nb13.ht.help.cache.BookCacheManager
import com.nb13.ht.ui.adapter.HomeRvAdapter
import com.nb13.ht.ui.dialog.CommConfigDialog
import com.nb13.ht.ui.dialog.CommConfigHandler
import com.nb13.ht.ui.dialog.HomeBookDeleteDialog
import com.nb13.ht.ui.dialog.ListChooseOneDialog
import com.nb13.ht.utils.setGone
import com.nb13.ht.utils.observeEvent
import com.nb13.ht.utils.viewbindingdelegate.viewBinding
import com.nb13.ht.utils.setVisible
import java.util.ArrayList
import app.prefs.AppSettings
import com.zalratec.ui.book.ChooseOneHandler

class HomeFragment : VMBaseFragment<HomeViewModel>(R.layout.fm_home) {

    var pendingCount = 0

    /**
     * Passed to selectByIdInDel when the config dialog confirms with request code 0.
     */
    var title = ""

    val binding by viewBinding(FmHomeBinding::bind)
    override val viewModel by activityViewModels<HomeViewModel>()

    val adapter by lazy { HomeRvAdapter(requireContext(), requireActivity(), 0) }

    val deleteDialog by lazy { HomeBookDeleteDialog() }
    val configDialog by lazy { CommConfigDialog() }
    val chooseDialog by lazy { ListChooseOneDialog() }

    val lazyFirst = lazy(HomeDialogProvider(this@HomeFragment))

    internal val lazySecond = lazy(HomeLoadingDialogProvider(this@HomeFragment))

    /**
     * Reset to false in onResume, so the first refreshData after each resume also starts the async
     * change check.
     */
    private var dataLoaded = false

    protected override fun initData() {

        // Any book_change_2023071002 event re-reads the shelf from the database.
        observeEvent<Int>("book_change_2023071002") {
            refreshData()
        }

    }

    override fun initView(view: View) {
        with(binding) {
            srfl.setOnRefreshListener { refreshBooks() }
            rv.layoutManager = GridLayoutManager(context, 3, GridLayoutManager.VERTICAL, false)
            rv.adapter = adapter
        }
        adapter.setListener(HomeListener(this@HomeFragment))


        deleteDialog.setOnDismissListener { toggleMoreDialog(true) }
        deleteDialog.setOnClickListener(HomeActionListener(this@HomeFragment, 0))
        // Confirmed: code 0 deletes the book of the long-press menu, code 1 the selected books.
        configDialog.setOnClickListener(CommConfigHandler(this@HomeFragment, 1) {
            if (it == 1) {
                // The ?. call skips the shelf change when no book matches the id.
                if (configDialog.requestCode == 0) appDb.book2Dao.selectByIdInDel(title)?.changeBookShelf(-1L)
                else adapter.deleteSelected().also { toggleMoreDialog(true) }
                refreshData()
            }
        })
        chooseDialog.setOnClickListener(ChooseOneHandler(this@HomeFragment, 1))

    }

    fun refreshData() {
        val books = appDb.book2Dao.selectAll()
        var updateCount = 0
        if (!books.isNullOrEmpty()) {
            val list: MutableList<Book2> = ArrayList()
            for (book in books) {
                list.add(book)
                if (book.new_update == 1) {
                    // Counts a flagged book only if it is at least two chapters past the last read
                    // one. For example, last_read_chapter 8 with chapter_num 10 counts (9 < 10),
                    // but 9 does not (10 < 10 is false).
                    if (book.last_read_chapter + 1 < book.chapter_num) {
                        updateCount++
                    }
                }
            }

            val sort = AppSettings.bookShelfSort
            // Pinned books first; then sort 0 puts the most recently read book first, any other
            // value the newest chapter update.
            list.sortWith(BookSortComparator(if (sort == 0) 0 else 2, compareByDescending<Book2> { it.top_time }))

            adapter.clearItems()
            adapter.addItems(list)
            Analytics.logEvent("home_record_show", mapOf("book_num" to list.size))
        } else {
            adapter.clearItems()
        }

        // Only the first refreshData after a resume calls refreshBooks; later event-driven calls
        // only re-read the database.
        if (!dataLoaded) {
            dataLoaded = true
            refreshBooks()
        }

        val count = books?.size ?: 0

        // At 200 or more books a fixed tip replaces the others, BookCacheManager is not called,
        // and the tip's visibility is left as it was.
        if (count >= 200) {
            binding.tvTips.text = getString(R.string.read_today_tips_3)
        } else {
            BookCacheManager.instance.putPref()
            // A positive result is treated as milliseconds, since it is converted to minutes
            // below.
            val interval = BookCacheManager.checkDailyReset(System.currentTimeMillis())
            if (interval > 0) {
                // Integer division rounds down, and anything under two minutes shows as 1. For
                // example, 150000 ms gives 2 and 30000 ms gives 1.
                var minutes = interval / 1000 / 60
                if (minutes <= 1) {
                    minutes = 1L
                }

                val text = StringBuilder()
                text.append(
                    String.format(
                        getString(R.string.read_today_tips),
                        minutes.toString()
                    )
                )
                if (updateCount > 0) {
                    text.append(" , ")
                    text.append(
                        String.format(
                            getString(R.string.read_today_tips_2),
                            updateCount.toString()
                        )
                    )
                }
                binding.tvTips.text = text.toString()
                binding.tvTips.setVisible()
            } else if (updateCount > 0) {
                binding.tvTips.text = String.format(
                    getString(R.string.read_today_tips_2),
                    updateCount.toString()
                )
                binding.tvTips.setVisible()
            } else {
                binding.tvTips.setGone()
            }
        }
    }


    /**
     * Does nothing but stop the refresh indicator when the adapter is in edit mode, the database
     * has no books, or the id list comes out empty.
     */
    fun refreshBooks() {
        if (adapter.isEditing) {
            binding.srfl.isRefreshing = false
            return
        }
        val books = appDb.book2Dao.selectAll()
        if (books.isNullOrEmpty()) {
            binding.srfl.isRefreshing = false
            return
        }
        // 以逗号拼接书籍 id
        val sb = StringBuilder()
        for ((index, book) in books.withIndex()) {
            sb.append(book.id)
            if (index < books.size - 1) {
                sb.append(",")
            }
        }
        val bookIds = sb.toString()

        if (bookIds.isEmpty()) {
            binding.srfl.isRefreshing = false
            return
        }

        ScopedTask.async(block = BookChangeCheckCoroutine(sb))
            .onSuccess(BookChangeUpdateCoroutine(this))
            .onFinally(HomeRefreshCoroutine(this))
    }

    /**
     * true leaves edit mode: it sets selection mode 1 if editing, dismisses the delete dialog if
     * it is showing, and posts 0 so the parent shows its menu button. false enters edit mode: it
     * posts 1, sets selection mode 0 and shows the delete dialog on the activity's fragment
     * manager.
     */
    fun toggleMoreDialog(show: Boolean) {
        if (show) {
            if (adapter.isEditing) {
                adapter.setSelectMode(1)
            }
            if (deleteDialog.dialog != null && deleteDialog.dialog?.isShowing == true) {
                deleteDialog.dismiss()
            }
            // 通知外层页面退出编辑状态
            LiveEventBus.get<Int>("big_home_more23091701").post(0)
        } else {
            LiveEventBus.get<Int>("big_home_more23091701").post(1)
            adapter.setSelectMode(0)
            deleteDialog.show(requireActivity().supportFragmentManager, "HomeFragment")
        }
    }

    override fun onPause() {
        super.onPause()
        // Leaving the page while editing exits edit mode, so the parent's button and the delete
        // dialog do not stay in the editing state.
        if (adapter.isEditing) {
            toggleMoreDialog(true)
        }
    }

    override fun onResume() {
        super.onResume()
        // Forces the next refreshData to run refreshBooks once more.
        dataLoaded = false
        refreshData()
    }

    override fun onFirstResume() {
        BookCacheManager.enqueueSyncBook()
    }

}
