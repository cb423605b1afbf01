/*
 * One object implements several unrelated listener interfaces, and each callback casts target to
 * the one type it expects, so an instance should only be registered for the callback that matches
 * its target, or the cast throws ClassCastException. Only onErrorClick reads kind, picking which
 * screen reloads. The other callbacks each forward a single event: a tab switch, load-more paging,
 * pull-to-refresh, a finished permission result, a review request, a corner-size conversion or a
 * read line.
 */
package androidx.core.view.inputmethod

import analytics.Analytics
import android.graphics.RectF
import android.view.MenuItem
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import cn.hutool.core.io.LineHandler
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.google.android.material.navigation.NavigationBarView
import com.google.android.material.shape.CornerSize
import com.google.android.material.shape.RelativeCornerSize
import com.google.android.material.shape.ShapeAppearanceModel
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
    OnLoadMoreListener, ShapeAppearanceModel.CornerSizeUnaryOperator, LineHandler {

    /**
     * The target is MainActivity, and any item id is consumed by returning true, even one that
     * matches no page.
     */
    override fun onNavigationItemSelected(item: MenuItem): Boolean {
        val activity = target as MainActivity
        when (item.itemId) {
            // Passing false jumps the pager straight to the page without a scroll animation.
            R.id.menu_home_home -> activity.binding.vp.setCurrentItem(0, false)
            R.id.menu_home_find -> activity.binding.vp.setCurrentItem(1, false)
            R.id.menu_home_mine -> activity.binding.vp.setCurrentItem(2, false)
        }
        return true
    }

    /**
     * Runs the search again with the activity's stored keyword and true as the second argument.
     */
    override fun onLoadMore(refreshLayout: RefreshLayout) {
        val activity = target as SearchActivity
        activity.performSearch(activity.keyword, true)
    }

    /**
     * kind picks the target type: 20, 21, 22, 26 and 27 each name a screen, and any other value,
     * such as 23, is treated as a RankFm. For example, kind 26 calls loadSelections on a
     * DailySelectionActivity.
     */
    override fun onErrorClick() {
        when (kind) {
            20 -> (target as BookDetailActivity).loadBookDetail()
            21 -> {
                val activity = target as ReadActivity
                // Before content is ready the chapter is fetched again. Afterwards the loading
                // layout is shown and the current chapter and its neighbours are loaded again.
                if (!activity.isLoaded) {
                    activity.loadBook(true)
                } else {
                    val loadingLayout = activity.binding.loadingLayout
                    // 0 is View.VISIBLE, which shows the loading layout again before the chapters
                    // reload.
                    loadingLayout.visibility = 0
                    loadingLayout.applyState(0, true)
                    ChapterReader.preloadAround(false, "retry")
                }
            }
            22 -> (target as ClassificationActivity).loadCategories()
            26 -> (target as DailySelectionActivity).loadSelections()
            27 -> {
                val activity = target as RankActivity
                activity.loadRanks(activity.isMale)
            }
            else -> (target as RankFm).loadData()
        }
    }

    /**
     * Turns an absolute corner into a fraction of the shorter side of the bounds, while a corner
     * that is already relative comes back unchanged. For example, a 20 px corner on 200 by 100
     * bounds gives 20 / 100 = 0.2.
     */
    override fun apply(corner: CornerSize): CornerSize {
        val bounds = target as RectF
        return if (corner is RelativeCornerSize) corner
        else RelativeCornerSize(corner.getCornerSize(bounds) / Math.min(bounds.width(), bounds.height()))
    }

    /**
     * Any result, whether granted or cancelled, closes the permission screen.
     */
    override fun onActivityResult(result: ActivityResult) {
        (target as PermissionActivity).finish()
    }

    /**
     * On success the review flow runs in the activity that hosts the dialog. On failure the error
     * is logged under the dig_praise_result event.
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
                // When the exception is not a ReviewException the safe call yields null, and opt
                // becomes "fail_null".
                val opt = "fail_" + (reviewException?.errorCode).toString()
                Analytics.logEvent("dig_praise_result", mapOf("opt" to opt))
            } catch (e: Exception) {
                // If building the error code throws, the exception's message is logged in its
                // place.
                val exception: Throwable? = task.exception
                Analytics.logEvent("dig_praise_result", mapOf("opt" to "fail_" + exception?.message))
            }
        }
    }

    override fun onRefresh() {
        (target as HomeFragment).refreshBooks()
    }

    /**
     * Each line read is appended to the target collection as it is, null included, and repeated
     * lines are kept.
     */
    override fun handle(line: String?) {
        (target as MutableCollection<String?>).add(line)
    }
}
