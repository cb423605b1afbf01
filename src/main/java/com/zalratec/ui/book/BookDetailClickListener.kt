/*
 * Handles taps on the detail screen, with action choosing the behaviour. 0 toggles the book on the
 * shelf, 1 closes the screen and 2 opens the bug report dialog. Any other value, such as 3 from
 * the read button, opens ReadActivity. It reads and writes the activity's book, people and
 * binding, and sends each shelf change, feedback tap and read start to Analytics.
 */
package com.zalratec.ui.book

import android.content.Intent
import android.view.View

import com.nb13.ht.R
import com.nb13.ht.data.entities2.Book2
import com.nb13.ht.utils.ToastUtils

import analytics.Analytics

class BookDetailClickListener(val act: BookDetailActivity, val action: Int) :
    View.OnClickListener {

    override fun onClick(view: View?) {
        when (action) {

            0 -> {
                if (act.book == null) {
                    // Without a stored copy, a Book2 is built from people, which must be non-null
                    // here or the !! throws.
                    act.book = Book2().convertByRecPeople(act.people!!, false, true)
                }
                act.book?.let {
                    if (it.isInBookShelf()) {
                        // Passing -1 takes the book off the shelf, and the label switches back to
                        // the add text.
                        it.changeBookShelf(-1)
                        act.binding.tvAddShelf.setText(act.getString(R.string.nb_file_add_shelf))
                        ToastUtils.showToast(act, act.getString(R.string.removed))
                        val paramS = arrayOf(
                            "bookid" to act.book?.id,
                            "bookname" to act.book?.book_name,
                            "opt" to "delete"
                        )
                        Analytics.onEvent("book_info_record", mapOf(*paramS))
                    } else {
                        // Returns 0 on success, otherwise the message resource to show
                        val changeBookShelf = it.changeBookShelf(System.currentTimeMillis())
                        if (changeBookShelf == 0) {
                            act.binding.tvAddShelf.setText(act.getString(R.string.in_book_shelf))
                            ToastUtils.showToast(act, act.getString(R.string.joined))
                            val paramS = arrayOf(
                                "bookid" to act.book?.id,
                                "bookname" to act.book?.book_name,
                                "opt" to "add"
                            )
                            Analytics.onEvent("book_info_record", mapOf(*paramS))
                        } else {
                            ToastUtils.showToast(act, act.getString(changeBookShelf))
                        }
                    }
                }
            }

            1 -> {
                act.finish()
            }

            2 -> {
                // The dialog is created on the first tap and reused afterwards.
                act.bugReportDialogLazy.value.show(act.supportFragmentManager, "BookDetailActivity")
                Analytics.onEvent("book_info_click", mapOf("feedback" to "feedback"))
            }

            else -> {
                // Nothing happens while people is still null.
                act.people?.let {
                    // The book reaches ReadActivity through the cache under "ht_book_id", not as
                    // an intent extra.
                    act.cache.cacheLazy.put("ht_book_id", it)
                    val paramS = arrayOf("bookid" to it._id, "bookname" to it.book_name)
                    Analytics.onEvent("book_info_read", mapOf(*paramS))
                    val intent = Intent(act, ReadActivity::class.java)
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    act.startActivity(intent)
                }
            }
        }
    }
}
