/*
 * Handles a menu choice for one history book: it opens the book's detail screen unless the book is
 * locked, or deletes the book's history entry and reloads the list, then closes the fragment's
 * history popup.
 */
package com.nb13.ht.ui.home

import android.content.Intent
import com.nb13.ht.R
import com.nb13.ht.data.entities2.Book2
import com.nb13.ht.data.appDb
import com.zalratec.ui.book.BookDetailActivity
import com.nb13.ht.utils.ToastUtils
import popup.OnPopupItemClickListener

class BookHistoryClickListener(
    val book: Book2,
    val fragment: HomeHistoryFragment
) : OnPopupItemClickListener {
    // Action 2 opens the book details, any other action removes the book from the history.
    override fun onItemClick(i: Int) {
        if (i == 2) {
            // A locked book returns early after the toast, so the popup is not dismissed in that
            // case.
            if (book.locked == 1) {
                ToastUtils.toastOnFragment(fragment, fragment.getString(R.string.locked))
                return
            } else {
                val intent = Intent(fragment.requireContext(), BookDetailActivity::class.java)
                intent.putExtra("arg1", book.id)
                fragment.startActivity(intent)
            }
        } else {
            appDb.book2Dao.deleteHisByBookId(book.id)
            ToastUtils.toastOnFragment(fragment, fragment.getString(R.string.deled_his))
            // Reloading after the delete keeps the list from still showing the removed book.
            fragment.loadHistory()
        }
        fragment.historyDialogLazy.value.popupWindow.dismiss()
    }
}
