/*
 * Routes a row or button click to one of several actions, picked by an integer area code, with the
 * two payload objects cast to the types that code expects. Areas 2 through 8 log an analytics
 * event and open BookDetailActivity for the clicked book. Area 9 opens LabelActivity for a tag.
 * Area 10 submits feedback text. Area 11 shows a popup menu. Any other code runs a wrapped block
 * only after a per-view minimum interval has passed since the previous click on that view.
 */
package com.app.base.adapter

import analytics.Analytics
import android.content.Intent
import android.util.Log
import android.view.Gravity
import android.view.View
import com.nb13.ht.R
import com.nb13.ht.data.net.RecDaily
import com.nb13.ht.data.net.RecPeople
import com.nb13.ht.databinding.DialogListChooseInputBinding
import com.nb13.ht.databinding.FmHomeBigBinding
import com.nb13.ht.help.ScopedTask
import com.nb13.ht.ui.adapter.DailySelectionRvAdapter
import com.nb13.ht.ui.adapter.FindBookVh5
import com.nb13.ht.ui.adapter.LabelRvAdapter
import com.nb13.ht.ui.adapter.RankRvAdapter
import com.nb13.ht.ui.adapter.ReadEndRvAdapter
import com.nb13.ht.ui.adapter.SearchResultRvAdapter
import com.nb13.ht.ui.adapter.Vh
import com.zalratec.ui.book.BookDetailActivity
import com.nb13.ht.ui.dialog.BugReportDialog
import com.nb13.ht.ui.dialog.submitFeedback
import com.nb13.ht.ui.home.HomeBigFragment
import com.nb13.ht.ui.home.HomeMenuChoiceListener
import com.nb13.ht.ui.label.LabelActivity
import com.nb13.ht.utils.ToastUtils
import com.nb13.ht.utils.ViewTintUtils

/**
 * The meaning of first and second depends on area, so the caller must pair each code with matching
 * types. A mismatch throws ClassCastException on click, and only the fallback branch catches
 * exceptions. Codes outside 2 to 11, including 0 and 1, go to the interval-checked branch.
 */
class ItemClickListener2(
    @JvmField val area: Int,
    @JvmField val first: Any,
    @JvmField val second: Any,
) : View.OnClickListener {

    /**
     * The view argument is read only in the fallback branch; the numbered areas act on the
     * payloads alone.
     */
    override fun onClick(view: View?) {
        when (area) {
            2 -> {
                val vh = first as DailySelectionRvAdapter.Vh
                val people = second as RecPeople
                Analytics.logEvent(
                    "popsec_list_click",
                    mapOf("opt" to (if (vh.isMale) "nan" else "nv"), "bookid" to people._id)
                )
                // FLAG_ACTIVITY_NEW_TASK lets startActivity succeed when the context is not an
                // Activity.
                vh.context.startActivity(Intent(vh.context, BookDetailActivity::class.java).apply {
                    addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    // Every BookDetailActivity launch in this listener passes the book id under
                    // the key "arg1".
                    putExtra("arg1", people._id)
                })
            }
            3 -> {
                val vh = first as FindBookVh5
                val people = second as RecPeople
                Analytics.logEvent(
                    "home_find_click_book",
                    mapOf("opt" to (if (vh.isMale) "tab_nan_people" else "tab_nv_people"), "bookid" to people._id)
                )
                vh.context.startActivity(Intent(vh.context, BookDetailActivity::class.java).apply {
                    addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    putExtra("arg1", people._id)
                })
            }
            4 -> {
                val vh = first as LabelRvAdapter
                val people = second as RecPeople
                Analytics.logEvent(
                    "tag_list_click",
                    mapOf(
                        vh.filterText to vh.sourceText,
                        "bookid" to people._id
                    )
                )
                vh.context.startActivity(Intent(vh.context, BookDetailActivity::class.java).apply {
                    addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    putExtra("arg1", people._id)
                })
            }
            5 -> {
                val vh = first as RankRvAdapter
                val people = second as RecPeople
                Analytics.logEvent(
                    "rank_list_click",
                    mapOf(
                        (if (vh.showDetails) "tab_nan" else "tab_nv") to vh.upContent,
                        "bookid" to people._id
                    )
                )
                vh.context.startActivity(Intent(vh.context, BookDetailActivity::class.java).apply {
                    addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    putExtra("arg1", people._id)
                })
            }
            6 -> {
                // Area 6 reverses the usual order, with the book in first and the holder in
                // second.
                val people = first as RecPeople
                val vh = second as ReadEndRvAdapter.Vh
                Analytics.logEvent("read_enpage_click", mapOf("bookid" to people._id))
                vh.context.startActivity(Intent(vh.context, BookDetailActivity::class.java).apply {
                    addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    putExtra("arg1", people._id)
                })
            }
            7 -> {
                val vh = first as SearchResultRvAdapter
                val people = second as RecPeople
                // viewType 1 logs a search event that includes the book name and uses category as
                // the keyword. Any other viewType logs a category-list event keyed by the
                // adapter's keyword.
                if (vh.viewType == 1) {
                    Analytics.logEvent(
                        "search_result_click",
                        mapOf(
                            "bookid" to people._id,
                            "bookname" to people.book_name,
                            "keyword" to vh.category
                        )
                    )
                } else {
                    Analytics.logEvent(
                        "cate_list_click",
                        mapOf(
                            vh.keyword to vh.category,
                            "bookid" to people._id
                        )
                    )
                }
                vh.context.startActivity(Intent(vh.context, BookDetailActivity::class.java).apply {
                    addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    putExtra("arg1", people._id)
                })
            }
            8 -> {
                val vh = first as Vh
                val people = second as RecDaily
                Analytics.logEvent(
                    "home_find_click_book",
                    mapOf("opt" to (if (vh.isMale) "tab_nan_daily" else "tab_nv_daily"), "bookid" to people._id)
                )
                vh.context.startActivity(Intent(vh.context, BookDetailActivity::class.java).apply {
                    addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    putExtra("arg1", people._id)
                })
            }
            9 -> {
                val text = first as String
                val bookDetailActivity = second as BookDetailActivity
                Analytics.logEvent("book_info_click", mapOf("tag" to text))
                bookDetailActivity.startActivity(Intent(bookDetailActivity, LabelActivity::class.java).apply {
                    addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    putExtra("arg1", text)
                    // The !! throws NullPointerException if the activity's people is still null
                    // when the tag is tapped. The role goes under "arg2" next to the tag text in
                    // "arg1".
                    putExtra("arg2", bookDetailActivity.people!!.book_role)
                })
            }
            10 -> {
                val binding = first as DialogListChooseInputBinding
                val self = second as BugReportDialog
                // Only an empty string is rejected, so whitespace-only input is submitted.
                if (binding.etInput.text.toString().isEmpty()) {
                    ToastUtils.toastOnFragment(self, self.getString(R.string.feedback_ques_content))
                } else {
                    // The input text is read again here rather than reused from the check, so the
                    // submitted value is whatever the field holds when the task body runs.
                    ScopedTask.async {
                        self.submitFeedback(binding.etInput.text.toString())
                    }.onSuccess {
                        ToastUtils.toastOnFragment(self, self.getString(R.string.feedback_success))
                        // The dialog is dismissed only on success. On error it stays open with the
                        // text kept, so the user can retry.
                        self.dismiss()
                    }.onError {
                        // Falls back to an empty toast message when the exception has no localized
                        // message.
                        ToastUtils.toastOnFragment(self, it.localizedMessage ?: "")
                    }
                }
            }
            11 -> {
                val frag = first as HomeBigFragment
                val binding = second as FmHomeBigBinding
                // No menu appears while either the home or the history adapter is in editing mode.
                if (!(frag.homeFragment.adapter.isEditing || frag.historyFragment.adapter.isEditing)) {
                    // Page 0 of the pager shows the home menu bound to index 0. Any other page
                    // shows the history menu bound to index 1.
                    if (binding.vp.currentItem == 0) {
                        frag.homeFragment.lazySecond.value.let { dh ->
                            val loc = ViewTintUtils.computePopupPosition(binding.ivMore, dh.contentView)
                            // The popup is anchored to ivMore with top-end gravity, using the x
                            // and y offsets from loc.
                            dh.popupWindow.showAtLocation(binding.ivMore, Gravity.TOP or Gravity.END, loc[0], loc[1])
                            dh.setListener(HomeMenuChoiceListener(frag.homeFragment, 0))
                        }
                    } else {
                        frag.historyFragment.historyDialogLazy2.value.let { dh ->
                            val loc = ViewTintUtils.computePopupPosition(binding.ivMore, dh.contentView)
                            dh.popupWindow.showAtLocation(binding.ivMore, Gravity.TOP or Gravity.END, loc[0], loc[1])
                            dh.setListener(HomeMenuChoiceListener(frag.historyFragment, 1))
                        }
                    }
                }
            }
            else -> {
                // Ignore clicks that arrive sooner than the interval stored in the view's tag
                val v = first as View
                val block = second as (View) -> Unit
                val currentTime = System.currentTimeMillis()
                // With no stored time, the difference is currentTime + 601, which is at least 500.
                // So the first click on a view always passes under the default interval.
                val tagTime = (v.getTag(R.id.ds_clickvalid) as Long?) ?: -601L
                // The interval can be set per view through the ds_clicktime tag. Without one it is
                // 500 ms.
                val validTime = (v.getTag(R.id.ds_clicktime) as Long?) ?: 500L
                val isValid = currentTime - tagTime >= validTime
                // The timestamp is written even for rejected clicks. For example, taps at 10,000,
                // 10,300 and 10,600 ms fire only the first, because each later tap is measured
                // against the tap just before it.
                v.setTag(R.id.ds_clickvalid, currentTime)
                if (isValid) {
                    try {
                        // Exceptions from block, or from the cast when view is null, are
                        // caught and logged.
                        block(view as View)
                    } catch (e: Exception) {
                        Log.e("ItemClickListener2", "Click action failed", e)
                    }
                }
            }
        }
    }
}
