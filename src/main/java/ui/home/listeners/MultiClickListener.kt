/*
 * A single click listener whose type picks one of five behaviours, with the three untyped targets
 * cast to what that branch needs. Callers must pass the targets in the matching order, or the
 * casts throw ClassCastException. Types 0 and 2 toggle a book's deleteStatus, swap the selection
 * icon and notify the adapter's listener. Types 1 and 3 either open ReadActivity for an unlocked
 * book or show a locked toast. Type 4 starts loading recommended books for the first-start screen.
 * Any other type does nothing.
 */
package ui.home.listeners

import analytics.Analytics
import android.content.Intent
import android.view.View
import com.nb13.ht.R
import com.nb13.ht.data.entities2.Book2
import com.nb13.ht.databinding.ActivityFirstBinding
import com.nb13.ht.databinding.ItemRvHomeBookBinding
import com.nb13.ht.ui.adapter.HomeHistoryRvAdapter
import com.nb13.ht.ui.adapter.HomeRvAdapter
import com.zalratec.ui.book.ReadActivity
import com.nb13.ht.ui.tool.FinishFirstStart
import com.nb13.ht.ui.tool.FirstStartActivity
import com.nb13.ht.ui.tool.LoadRecommendedBooks
import com.nb13.ht.ui.tool.NetworkWeakHandler
import com.nb13.ht.utils.ShowToastRunnable
import com.nb13.ht.utils.ToastUtils
import kotlin.jvm.internal.Ref
import com.nb13.ht.help.ScopedTask

class MultiClickListener(
    val target1: Any,
    val target2: Any,
    val target3: Any,
    val type: Int
) : View.OnClickListener {

    override fun onClick(v: View?) {
        when (type) {
            0 -> {
                val book = target1 as Book2
                val binding = target2 as ItemRvHomeBookBinding
                val adapter = target3 as HomeHistoryRvAdapter

                // Any nonzero status counts as selected: a status of 2 becomes 0 and shows the
                // un-chosen icon.
                if (book.deleteStatus == 0) {
                    book.deleteStatus = 1
                    binding.ivSelect.setImageResource(R.mipmap.ic_choose)
                } else {
                    book.deleteStatus = 0
                    binding.ivSelect.setImageResource(R.mipmap.ic_un_choose)
                }

                // Runs after the flag and icon change. With no listener set, the toggle still
                // happens silently.
                adapter.listener?.updateSelectAllIcon()
            }

            1 -> {
                val book = target1 as Book2
                val holder = target2 as HomeHistoryRvAdapter.VhBook
                val adapter = target3 as HomeHistoryRvAdapter

                // Only a locked value of exactly 1 blocks opening. In that case the book is not
                // cached and no activity starts.
                if (book.locked == 1) {
                    ToastUtils.mainHandler.post(ShowToastRunnable(R.string.locked))
                } else {
                    // The Intent below carries no extras, so this cache entry under "ht_book_id"
                    // is the only book data this code hands over before startActivity.
                    holder.cache.put("ht_book_id", book)
                    val ctx = adapter.activity
                    ctx.startActivity(
                        Intent(ctx, ReadActivity::class.java).apply {
                            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                        }
                    )
                }
            }

            2 -> {
                val book = target1 as Book2
                val binding = target2 as ItemRvHomeBookBinding
                val adapter = target3 as HomeRvAdapter

                if (book.deleteStatus == 0) {
                    book.deleteStatus = 1
                    binding.ivSelect.setImageResource(R.mipmap.ic_choose)
                } else {
                    book.deleteStatus = 0
                    binding.ivSelect.setImageResource(R.mipmap.ic_un_choose)
                }

                // This adapter's listener gets updateSelection, not updateSelectAllIcon as in type
                // 0.
                adapter.listener?.updateSelection()
            }

            3 -> {
                val book = target1 as Book2
                val holder = target2 as HomeRvAdapter.VhBook
                val adapter = target3 as HomeRvAdapter

                if (book.locked == 1) {
                    ToastUtils.mainHandler.post(ShowToastRunnable(R.string.locked))
                } else {
                    holder.cache.put("ht_book_id", book)
                    // Unlike type 1, this path logs the open with the book id before starting the
                    // reader.
                    Analytics.logEvent(
                        "home_record_click_book",
                        mapOf("bookid" to book.id)
                    )
                    val ctx = adapter.activity
                    ctx.startActivity(
                        Intent(ctx, ReadActivity::class.java).apply {
                            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                        }
                    )
                }
            }

            4 -> {
                val binding = target1 as ActivityFirstBinding
                val activity = target2 as FirstStartActivity
                // The ref is handed to LoadRecommendedBooks and is not read in this branch.
                val recommendRef = target3 as Ref.ObjectRef<String>

                Analytics.logEvent("newuser_page_start", emptyMap())
                // The loading view is shown before the async task starts, and this happens again
                // on every click.
                binding.lfl.show()

                // FinishFirstStart runs on success, and NetworkWeakHandler receives the binding on
                // failure.
                ScopedTask.async(block = { activity.LoadRecommendedBooks(recommendRef) })
                    .onSuccess { activity.FinishFirstStart() }
                    .onError { activity.NetworkWeakHandler(binding, it) }
            }

        }
    }
}
