/*
 * Bottom-anchored dialog that takes its setup from a ReadActivityArchiveListener callback.
 * initView copies the reading activity's bookId and the listener's content text, then fills a
 * horizontal HomeRvAdapter list with books from book2Dao.selectEarliestTime. onStart dims the
 * background and pins the window to the bottom at full width. The cancel and confirm buttons both
 * go to ArchiveFailedClickListener with codes 0 and 1. setOnClickListener must be called before
 * initView runs, or the book list and text setup is skipped and only the button handlers are
 * attached.
 */
package com.nb13.ht.ui.dialog

import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.nb13.ht.R
import com.nb13.ht.base.BaseDialogFragment
import com.nb13.ht.data.entities2.Book2
import com.nb13.ht.data.appDb
import com.nb13.ht.ui.adapter.HomeRvAdapter
import com.zalratec.ui.book.ReadActivityArchiveListener
import com.nb13.ht.utils.viewbindingdelegate.viewBinding
import listeners.HomeAdapterListener

class ArchiveFailedDialog : BaseDialogFragment(R.layout.dialog_archive_failed) {
    /**
     * Set only through setOnClickListener, and initView reads it.
     */
    var clickListener: ChooseDialogCallback? = null
        private set
    private val binding by viewBinding(DialogArchiveFailedBinder())
    /**
     * Created by HomeAdapterFactory on first access and kept for the life of this dialog instance.
     */
    val adapter: HomeRvAdapter by lazy { HomeAdapterFactory(this).invoke() }
    var bookId: String = "" // 书籍id


    override fun initView(view: View) {
        clickListener?.let { actionListener ->
            (actionListener as ReadActivityArchiveListener).let {
                it.activity.also { a ->
                    val record = this@ArchiveFailedDialog
                    record.bookId = a.bookId
                    record.binding.tvContent.text = it.content
                    record.binding.rvBooks.layoutManager =
                        LinearLayoutManager(record.context, RecyclerView.HORIZONTAL, false)
                    record.binding.rvBooks.adapter = record.adapter
                    record.adapter.listener = HomeAdapterListener()
                    // Clearing first means a second initView on the same instance replaces the
                    // books instead of appending to them.
                    record.adapter.clearItems()
                    val list = appDb.book2Dao.selectEarliestTime()
                    if (list.isNullOrEmpty()) {
                        record.adapter.clearItems()
                    } else {
                        val datalist = ArrayList<Book2>()
                        // Sets new_update to 0 on each book object, and addItems receives those
                        // same objects from list, so the adapter sees the zeroed values.
                        for (book in list) {
                            book.new_update = 0
                            datalist.add(book)
                        }
                        record.adapter.addItems(list)
                    }
                    record.adapter.setSelectMode(0)
                }
            }
        }
        // Each button passes its own code, 0 for cancel and 1 for confirm, so one listener class
        // can handle both.
        binding.tvCancel.setOnClickListener(ArchiveFailedClickListener(this, 0))
        binding.tvConfirm.setOnClickListener(ArchiveFailedClickListener(this, 1))
    }

    override fun onStart() {
        super.onStart()
        dialog?.window?.let { window ->
            val params = window.attributes
            // Set in onStart because the dialog window exists by then, giving half dim, bottom
            // gravity, full width and a height that wraps the content.
            params.dimAmount = 0.5f
            params.gravity = Gravity.BOTTOM
            params.width = ViewGroup.LayoutParams.MATCH_PARENT
            params.height = ViewGroup.LayoutParams.WRAP_CONTENT
            window.attributes = params
        }
        dialog?.let {
            it.setCancelable(true)  // 设置点击外部是否消失
            it.setCanceledOnTouchOutside(true)
        }
    }

    fun setOnClickListener(lis: ChooseDialogCallback) {
        clickListener = lis
    }
}
