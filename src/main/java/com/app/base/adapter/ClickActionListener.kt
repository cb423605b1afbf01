/*
 * One click listener class serves several screens: action picks a branch, target and owner are
 * cast to the types that branch expects, and position indexes the clicked row or chip. Branch 0
 * hands a list item to an ItemClickListener; 1 and 4 change the sort on the classification and
 * label screens, reload data and log an analytics event; 2 and 3 make the clicked choice the only
 * selected one in a dialog adapter and report it; 5 restyles feedback chips and stores the chosen
 * FeedBack on the activity.
 */
package com.app.base.adapter

import analytics.Analytics
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.nb13.ht.R
import com.nb13.ht.data.net.Choose
import com.nb13.ht.data.net.ChooseOne
import com.nb13.ht.data.net.FeedBack
import com.nb13.ht.ui.classification.BookByClassificationActivity
import com.nb13.ht.ui.dialog.BugReportDialog
import com.nb13.ht.ui.dialog.ListChooseOneDialog
import com.nb13.ht.ui.label.LabelActivity
import com.nb13.ht.ui.tool.FeedbackActivity
import com.nb13.ht.utils.SortOptions

class ClickActionListener(
    private val position: Int,
    private val target: Any,
    private val owner: Any,
    private val action: Int
) : View.OnClickListener {
    /**
     * The order differs from the primary constructor: position comes third, the adapter fills
     * target and choose fills owner, so the pair must match the casts of the chosen action.
     */
    constructor(
        adapter: BaseRvAdapter<*>,
        choose: Choose,
        position: Int,
        action: Int
    ) : this(position, adapter, choose, action)


    /**
     * action selects how target and owner are cast; a mismatched pair throws ClassCastException.
     * Any action outside 0 to 5 does nothing.
     */
    override fun onClick(v: View?) {
        // For action 0 the item is read from the owner adapter's items at click time, and a null
        // entry there throws at the !! assertion.
        when (action) {
            // 列表项点击
            0 -> {
                (target as ItemClickListener).onItemClick(position, (owner as BaseRvAdapter<*>).items[position]!!)
            }
            // 查看分类排序
            1 -> {
                val activity = target as BookByClassificationActivity
                val textView = owner as TextView
                val flexSort = activity.getViewBinding().flexSort
                activity.highlightTag(flexSort, position)
                // position indexes SORT_KEYS directly, so the chips in flexSort must appear in the
                // same order as the keys.
                activity.selectedSort = SortOptions.SORT_KEYS[position]
                activity.loadData(false)
                // The tapped chip's label feeds both the default sort name and the event value;
                // for category "A", tag "B" and label "Hot" the value is "A_B_Hot".
                val sortName = textView.text.toString()
                activity.defaultSortName = sortName
                Analytics.logEvent("cate_list_show", mapOf(activity.tabKey to "${activity.categoryName}_${activity.selectedTagName}_${sortName}"))
            }
            // 单选反馈类型
            2 -> {
                val adapter = target as BugReportDialog.RvAdapter
                val choose = owner as FeedBack
                // Every flag is cleared before the clicked one is set, so exactly one item ends up
                // selected, and a full refresh redraws every row's state.
                adapter.items.forEach { it.choose = false }
                choose.choose = true
                adapter.notifyDataSetChanged()
                adapter.itemClickListener?.onItemClick(position, choose)
            }
            // 单选列表项
            3 -> {
                val adapter = target as ListChooseOneDialog.RvAdapter
                val choose = owner as ChooseOne
                // The safe call lets this adapter's list hold null entries without failing.
                adapter.items.forEach { it?.choose = false }
                choose.choose = true
                adapter.notifyDataSetChanged()
                adapter.itemClickListener?.onItemClick(position, choose)
            }
            // 标签页选择排序
            4 -> {
                val activity = target as LabelActivity
                val textView = owner as TextView
                val sortMethod = activity.getViewBinding().flexSort
                // Every chip is first reset to the unselected colours, then the chip at position
                // is restyled, so one highlight remains after each tap.
                for (index in 0 until sortMethod.childCount) {
                    sortMethod.getChildAt(index).let {
                        (it as TextView).setTextColor(ContextCompat.getColor(activity, R.color.c12))
                        it.setBackgroundResource(R.drawable.c18_r50)
                    }
                }
                (sortMethod.getChildAt(position) as TextView).apply {
                    setTextColor(ContextCompat.getColor(activity, R.color.c5))
                    setBackgroundResource(R.drawable.c6_r50)
                }
                activity.type = SortOptions.SORT_KEYS[position]
                activity.loadData(false)
                // With tags "X" and chip label "New", the stored title and event value become
                // "X_New".
                val labelTitle = activity.tags + "_" + textView.text
                activity.labelTitle = labelTitle
                Analytics.logEvent("tag_list_show", mapOf(activity.tabName to labelTitle))
            }
            // 书籍选择意见反馈
            5 -> {
                val activity = target as FeedbackActivity
                val feedBack = owner as FeedBack
                activity.getViewBinding().flex.let { flexSort ->
                    val count = flexSort.childCount
                    // One pass styles every chip, and feedback is assigned only when an index
                    // equals position, so a position of childCount or more leaves
                    // activity.feedback unchanged and no chip highlighted.
                    for (i in 0 until count) {
                        val textView = flexSort.getChildAt(i) as TextView
                        if (position == i) {
                            activity.feedback = feedBack
                            textView.setTextColor(ContextCompat.getColor(activity, R.color.c5))
                            textView.setBackgroundResource(R.drawable.c6_r50)
                        } else {
                            textView.setTextColor(ContextCompat.getColor(activity, R.color.c2))
                            textView.setBackgroundResource(R.drawable.c18_r50)
                        }
                    }
                }
            }
        }
    }
}
