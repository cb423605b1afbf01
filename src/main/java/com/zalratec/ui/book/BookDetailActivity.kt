package com.zalratec.ui.book

import androidx.constraintlayout.widget.ConstraintLayout

import com.nb13.ht.R
import com.nb13.ht.base.BaseActivity
import com.nb13.ht.data.entities2.Book2
import com.nb13.ht.data.getAppDb
import com.nb13.ht.data.net.RecPeople
import com.nb13.ht.databinding.ActivityBookDetailBinding
import com.nb13.ht.help.CallbackHandler
import com.nb13.ht.ui.dialog.BugReportDialog
import com.nb13.ht.utils.ToastUtils

import app.util2.AppUtils

class BookDetailActivity : BaseActivity<ActivityBookDetailBinding>() {

    var people: RecPeople? = null
    var book: Book2? = null
    var firstResumeDone = false
    override val binding by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { ActivityBookDetailBinding.inflate(layoutInflater) }
    val bugReportDialogLazy = lazy { BugReportDialog() }

    override fun initData() {
        // Without a book id nothing can be loaded, so warn and close the screen.
        val bookId = intent.getStringExtra("arg1")
        if (bookId.isNullOrEmpty()) {
            ToastUtils.showToast(this, getString(R.string.parameter_abnormality))
            finish()
            return
        }
        this.bookId = bookId
        // Push the content below the status bar plus the 55dp title bar
        val iv = binding.clContent
        val params = iv.layoutParams as ConstraintLayout.LayoutParams
        params.setMargins(0, cache.statusBarHeight + cache.dp2px(55F), 0, 0)
        iv.layoutParams = params
        binding.titleBar.ivRight.setImageResource(R.mipmap.ic_feed_back)
        binding.titleBar.ivBack.setOnClickListener(BookDetailClickListener(this, 1))
        binding.titleBar.ivRight.setOnClickListener(BookDetailClickListener(this, 2))
        binding.tvRead.setOnClickListener(BookDetailClickListener(this, 3))
        // Tapping the error state retries the same load.
        binding.stateLayout.setErrorClickListener {
            loadBookDetail()
        }
        loadBookDetail()
    }

    /**
     * Filled from the "arg1" extra in initData before any load starts.
     */
    var bookId = ""

    fun loadBookDetail() {
        val binDing = binding
        binDing.stateLayout.showLoading()
        val task = AppUtils.launchTask(t = FetchBookInfoCoroutine(this))
        task.successCallback = CallbackHandler(null, BookInfoSuccessBlock(this, binDing))
        task.errorCallback = CallbackHandler(null, BookInfoErrorBlock(binDing, this))
    }

    fun refreshShelfStatus() {
        val people = people ?: return
        book = getAppDb().getBook2Dao().selectByIdInDel(people._id)
        // No stored row means the book was never saved. A stored row is first refreshed from the
        // latest people data, then its shelf flag is read.
        if (book == null) {
            binding.tvAddShelf.setText(getString(R.string.nb_file_add_shelf))
        } else {
            getAppDb().getBook2Dao().update(book!!.update(people))
            if (book!!.isInBookShelf()) {
                binding.tvAddShelf.setText(getString(R.string.in_book_shelf))
            } else {
                binding.tvAddShelf.setText(getString(R.string.nb_file_add_shelf))
            }
        }
        // Only wired once people is known. Action 0 relies on that when it dereferences people.
        binding.tvAddShelf.setOnClickListener(BookDetailClickListener(this, 0))
    }

    override fun onResume() {
        super.onResume()
        // The first resume directly follows initData and is skipped. Later resumes re-read the
        // shelf status in case it changed on another screen.
        if (firstResumeDone) {
            refreshShelfStatus()
        } else {
            firstResumeDone = true
        }
    }
}
