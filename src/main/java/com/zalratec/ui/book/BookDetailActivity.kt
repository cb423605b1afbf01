/*
 * Shows a book whose id arrives as the "arg1" intent extra and lets the user add it to the shelf,
 * report a problem or start reading. initData checks the id, sets up the title bar and listeners,
 * then calls loadBookDetail. loadBookDetail shows the loading layout, runs fetchBookInfo
 * asynchronously and hands the result to BookDetailLoadLambda or BookDetailErrorLambda.
 * refreshShelfStatus needs people to be set and syncs the stored Book2 and the shelf button.
 * onResume skips the first resume and refreshes on later ones, so returning from reading updates
 * the shelf state.
 */
package com.zalratec.ui.book

import androidx.constraintlayout.widget.ConstraintLayout

import com.nb13.ht.R
import com.nb13.ht.base.BaseActivity
import com.nb13.ht.data.entities2.Book2
import com.nb13.ht.data.appDb
import com.nb13.ht.data.net.RecPeople
import com.nb13.ht.databinding.ActivityBookDetailBinding
import com.nb13.ht.help.ScopedTask
import com.nb13.ht.utils.ToastUtils

class BookDetailActivity : BaseActivity<ActivityBookDetailBinding>() {

    var people: RecPeople? = null
    var book: Book2? = null
    var firstResumeDone = false
    /**
     * The binding is inflated once, so getViewBinding and all later accesses share the same views.
     */
    val binding by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { ActivityBookDetailBinding.inflate(layoutInflater) }
    /**
     * BugReportDialogFactory runs only on the first read of value, and later taps reuse that
     * dialog.
     */
    val bugReportDialogLazy = lazy(BugReportDialogFactory(this))

    override fun getViewBinding() = binding

    override fun initData() {
        val bookId = intent.getStringExtra("arg1")
        // A missing or empty id closes the screen with a toast before any view setup runs.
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
        // Tapping the error view retries the same load.
        binding.lfl.setErrorClickListener {
            loadBookDetail()
        }
        loadBookDetail()
    }

    var bookId = ""

    fun loadBookDetail() {
        val binDing = binding
        binDing.lfl.show()
        ScopedTask.async { fetchBookInfo(this@BookDetailActivity) }
            .onSuccess { BookDetailLoadLambda(this@BookDetailActivity, binDing).invoke(this, it) }
            .onError { BookDetailErrorLambda(binDing, this@BookDetailActivity).invoke(this, it) }
    }

    fun refreshShelfStatus() {
        val people = people ?: return
        book = appDb.book2Dao.selectByIdInDel(people._id)
        if (book == null) {
            binding.tvAddShelf.setText(getString(R.string.nb_file_add_shelf))
        } else {
            // The stored copy is refreshed from people and written back before the shelf label is
            // chosen.
            appDb.book2Dao.update(book!!.update(people))
            if (book!!.isInBookShelf()) {
                binding.tvAddShelf.setText(getString(R.string.in_book_shelf))
            } else {
                binding.tvAddShelf.setText(getString(R.string.nb_file_add_shelf))
            }
        }
        // Action 0 toggles the shelf entry in BookDetailClickListener.
        binding.tvAddShelf.setOnClickListener(BookDetailClickListener(this, 0))
    }

    override fun onResume() {
        super.onResume()
        if (firstResumeDone) {
            refreshShelfStatus()
        } else {
            firstResumeDone = true
        }
    }
}
