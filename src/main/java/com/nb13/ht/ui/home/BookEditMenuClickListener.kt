/*
 * Handles a choice in a book's edit popup. Index 0 toggles pinning through top_time, index 1
 * stores the row position and book id on the fragment and opens its dialog, and index 2 opens the
 * detail screen unless the book is locked. Each of these logs an analytics event, and the popup
 * held by lazyFirst is then dismissed.
 */
package com.nb13.ht.ui.home

import android.content.Intent
import com.nb13.ht.R
import com.nb13.ht.data.entities2.Book2
import com.nb13.ht.data.appDb
import com.zalratec.ui.book.BookDetailActivity
import com.nb13.ht.utils.ToastUtils
import popup.OnPopupItemClickListener

/**
 * 点击菜单
 */
class BookEditMenuClickListener(
    val book: Book2,
    val fragment: HomeFragment,
    val position: Int,
) : OnPopupItemClickListener {
    override fun onItemClick(index: Int) {
        when (index) {
            0,
            -> {
                // Loads the stored row by id, changes top_time on that row and writes it back;
                // when no row is found nothing is saved, but the list is still refreshed.
                appDb.book2Dao.selectByIdInDel(book.id)?.run {
                    // A positive top_time counts as pinned and is reset to -1; otherwise the
                    // current time in milliseconds pins the book.
                    if (book.top_time > 0) {
                        top_time = -1L
                        analytics.Analytics.logEvent("home_record_edit_click", mapOf("opt" to "can_fix", "bookid" to "can_fix_" + book.id))
                    } else {
                        top_time = System.currentTimeMillis()
                        analytics.Analytics.logEvent("home_record_edit_click", mapOf("opt" to "fix", "bookid" to "fix_" + book.id))
                    }
                    appDb.book2Dao.update(this)
                }
                fragment.refreshData()
            }
            1 -> {
                // The position and id are put on the fragment before the dialog opens, so whatever
                // handles the dialog can read them there.
                fragment.pendingCount = position
                fragment.title = book.id
                fragment.configDialog.showDialog(0, fragment.requireActivity().supportFragmentManager, BookEditMenuClickListener::class.java.simpleName)
                analytics.Analytics.logEvent("home_record_edit_click", mapOf("opt" to "delete"))
            }
            2,
            -> {
                if (book.locked == 1) {
                    ToastUtils.toastOnFragment(fragment, fragment.getString(R.string.locked))
                    return
                }
                analytics.Analytics.logEvent("home_record_edit_click", mapOf("opt" to "info", "bookid" to "info_" + book.id))
                val intent = Intent(fragment.requireContext(), BookDetailActivity::class.java)
                intent.putExtra("arg1", book.id)
                fragment.startActivity(intent)
            }
        }
        // Runs for indexes 0, 1 and any unknown index; index 2 with a locked book returns before
        // reaching this dismiss.
        fragment.lazyFirst.value.popupWindow.dismiss()
    }
}
