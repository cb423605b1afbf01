package androidx.core.view.inputmethod

import analytics.Analytics
import android.view.MenuItem
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.google.android.material.navigation.NavigationBarView
import com.google.android.play.core.review.ReviewException
import com.google.android.play.core.review.ReviewInfo
import com.nb13.ht.R
import com.nb13.ht.lib.permission.PermissionActivity
import com.nb13.ht.modle.ChapterReader
import com.nb13.ht.ui.MainActivity
import com.nb13.ht.ui.classification.ClassificationActivity
import com.nb13.ht.ui.dialog.CommentDialog
import com.nb13.ht.ui.home.HomeFragment
import com.nb13.ht.ui.home.SearchActivity
import com.nb13.ht.ui.rank.DailySelectionActivity
import com.nb13.ht.ui.rank.RankActivity
import com.nb13.ht.ui.rank.RankFm
import com.nb13.ht.ui.widget.loading.ErrorClickListener
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener
import com.zalratec.ui.book.BookDetailActivity
import com.zalratec.ui.book.ReadActivity

/**
 * Shared callback object; [kind] selects which behaviour applies to [target].
 */
class ForwardingCallback(val target: Any, val kind: Int) : NavigationBarView.OnItemSelectedListener,
    ActivityResultCallback<ActivityResult>, ErrorClickListener, OnCompleteListener<ReviewInfo>, SwipeRefreshLayout.OnRefreshListener,
    OnLoadMoreListener {

    /**
     * The target is MainActivity, and any item id is consumed by returning true, even one that
     * matches no page.
     */
    override fun onNavigationItemSelected(item: MenuItem): Boolean {
        val activity = target as MainActivity
        when (item.itemId) {
            // The three menu entries map to pages 0, 1 and 2. Passing false switches the
            // page without a smooth-scroll animation.
            R.id.menu_home_home -> activity.binding.viewPager.setCurrentItem(0, false)
            R.id.menu_home_find -> activity.binding.viewPager.setCurrentItem(1, false)
            R.id.menu_home_mine -> activity.binding.viewPager.setCurrentItem(2, false)
        }
        return true
    }

    override fun onLoadMore(refreshLayout: RefreshLayout) {
        val activity = target as SearchActivity
        activity.search(activity.keyword, true)
    }

    /**
     * Kinds not listed here, including unknown ones, fall through to RankFm. A target of the wrong
     * type for its kind throws ClassCastException.
     */
    override fun onErrorClick() {
        when (kind) {
            20 -> (target as BookDetailActivity).loadData()
            21 -> {
                val activity = target as ReadActivity
                // Before content is ready the chapter is fetched again. Afterwards the loading
                // layout is shown and the stored read-state flag is reset to false.
                if (!activity.contentReady) {
                    activity.loadChapter(true)
                } else {
                    val loadingLayout = activity.binding.loadingLayout
                    // 0 is View.VISIBLE.
                    loadingLayout.visibility = 0
                    loadingLayout.setState(0, true)
                    ChapterReader.instance.putBoolean(ChapterReader.readStateKey, false)
                }
            }
            22 -> (target as ClassificationActivity).loadData()
            26 -> (target as DailySelectionActivity).loadData()
            27 -> {
                val activity = target as RankActivity
                activity.loadRank(activity.rankType)
            }
            else -> (target as RankFm).loadData()
        }
    }

    override fun onActivityResult(result: ActivityResult) {
        (target as PermissionActivity).finish()
    }

    /**
     * On success the review flow is launched on the dialog's activity. On failure only an
     * analytics event is logged.
     */
    override fun onComplete(task: Task<ReviewInfo>) {
        val dialog = target as CommentDialog
        if (task.isSuccessful) {
            val reviewInfo = task.result
            val reviewManager = dialog.reviewManager.value
            val activity = dialog.requireActivity()
            val flow = reviewManager.launchReviewFlow(activity, reviewInfo)
            task.isSuccessful
            flow.addOnCompleteListener { }
        } else {
            try {
                val exception = task.exception
                val reviewException = if (exception is ReviewException) exception else null
                // The error code is only available from a ReviewException. Any other failure logs
                // "fail_null", because a null Int? prints as "null". An error code of -1 logs
                // "fail_-1".
                val opt = "fail_" + (reviewException?.errorCode).toString()
                Analytics.logEvent("dig_praise_result", mapOf("opt" to opt))
            } catch (e: Exception) {
                val exception: Throwable? = task.exception
                Analytics.logEvent("dig_praise_result", mapOf("opt" to "fail_" + exception?.message))
            }
        }
    }

    override fun onRefresh() {
        (target as HomeFragment).loadData()
    }
}
