package androidx.core.view.inputmethod

import android.graphics.Canvas
import android.graphics.RectF
import android.os.Bundle
import android.view.MenuItem
import android.view.View

import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.core.os.CancellationSignal
import androidx.core.view.ViewCompat
import androidx.core.view.accessibility.AccessibilityManagerCompat
import androidx.core.view.accessibility.AccessibilityViewCommand
import androidx.fragment.app.FragmentKt
import androidx.fragment.app.FragmentResultListener
import androidx.fragment.app.SpecialEffectsController
import androidx.navigation.NavController
import androidx.navigation.ui.NavigationUI
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import callback.FragmentResultCallback

import cn.hutool.core.bean.BeanUtil
import cn.hutool.core.bean.copier.CopyOptions
import cn.hutool.core.io.LineHandler
import cn.hutool.core.io.watch.WatchAction
import cn.hutool.core.io.watch.WatchMonitor
import cn.hutool.core.io.watch.WatchServer
import cn.hutool.core.io.watch.Watcher
import cn.hutool.core.lang.Editor
import cn.hutool.core.lang.Filter
import cn.hutool.core.lang.Matcher
import cn.hutool.core.map.MapUtil
import cn.hutool.core.map.TableMap
import cn.hutool.core.util.ArrayUtil

import com.bumptech.glide.e_2
import com.facebook.login.k_2
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.google.android.material.bottomsheet.BottomSheetDragHandleView
import com.google.android.material.carousel.MaskableFrameLayout
import com.google.android.material.navigation.NavigationView
import com.google.android.material.navigation.i
import com.google.android.material.search.SearchBar
import com.google.android.play.core.review.ReviewException
import com.google.android.play.core.review.ReviewInfo
import com.google.android.play.core.review.c
import com.nb13.ht.R
import com.nb13.ht.lib.permission.PermissionActivity
import com.nb13.ht.modle.ChapterReader
import com.nb13.ht.ui.MainActivity
import com.zalratec.ui.book.BookDetailActivity
import com.zalratec.ui.book.ReadActivity
import com.nb13.ht.ui.classification.ClassificationActivity
import com.nb13.ht.ui.dialog.CommentDialog
import com.nb13.ht.ui.home.HomeFragment
import com.nb13.ht.ui.home.SearchActivity
import com.nb13.ht.ui.rank.DailySelectionActivity
import com.nb13.ht.ui.rank.RankActivity
import com.nb13.ht.ui.rank.RankFm

import java.nio.file.Path
import java.nio.file.WatchEvent
import java.util.function.Predicate

import okhttp3.Call
import okhttp3.EventListener
import okhttp3.internal.Util

import app.lazy.Pair2

import paging.LoadMoreListener

import refreshing.RefreshLayout

import shape.CornerTransform
import shape.CornerValue
import shape.RelativeCorner

import stats.Analytics

import status.ErrorClickListener
import status.StateListener

/**
 * Shared callback object; [kind] selects which behaviour applies to [target].
 */
class ForwardingCallback(val target: Any, val kind: Int) : InputConnectionCompat.OnCommitContentListener,
    FragmentResultListener, CancellationSignal.OnCancelListener, i, Filter<Any?>, Editor<Any?>,
    LineHandler, WatchAction, k_2, AccessibilityViewCommand, AccessibilityManagerCompat.TouchExplorationStateChangeListener, CornerTransform,
    ActivityResultCallback<ActivityResult>, ErrorClickListener, StateListener, OnCompleteListener<ReviewInfo>, SwipeRefreshLayout.OnRefreshListener,
    LoadMoreListener, EventListener.Factory, Matcher<Any?> {

    /**
     * Kind 3 forwards to navigation. Every other kind treats the target as MainActivity, and any
     * item id is consumed by returning true, even one that matches no page.
     */
    override fun a(item: MenuItem): Boolean {
        return when (kind) {
            3 -> NavigationUI.e(target as NavController, item)
            else -> {
                val activity = target as MainActivity
                when (item.itemId) {
                    // The three menu entries map to pages 0, 1 and 2. Passing false switches the
                    // page without a smooth-scroll animation.
                    R.id.menu_home_home -> activity.binding.viewPager.setCurrentItem(0, false)
                    R.id.menu_home_find -> activity.binding.viewPager.setCurrentItem(1, false)
                    R.id.menu_home_mine -> activity.binding.viewPager.setCurrentItem(2, false)
                }
                true
            }
        }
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

    /**
     * Relative corners pass through unchanged. Others become a fraction of the shorter side. For
     * example, a 200×100 bounds with a corner resolving to 25 gives 25 / 100 = 0.25. A zero width
     * or height divides by zero and gives an infinite or NaN fraction.
     */
    override fun transform(corner: CornerValue): CornerValue {
        val bounds = target as RectF
        return if (corner is RelativeCorner) corner
        else RelativeCorner(corner.resolve(bounds) / Math.min(bounds.width(), bounds.height()))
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
            val flow = (reviewManager as c).a(activity, reviewInfo)
            task.isSuccessful
            flow.addOnCompleteListener(androidx.constraintlayout.core.state.b_2(14))
        } else {
            try {
                val exception = task.exception
                val reviewException = if (exception is ReviewException) exception else null
                // The error code is only available from a ReviewException. Any other failure logs
                // "fail_null", because a null Int? prints as "null". An error code of -1 logs
                // "fail_-1".
                val opt = "fail_" + (reviewException?.errorCode).toString()
                Analytics.logEvent("dig_praise_result", e_2.q(Pair2("opt", opt)))
            } catch (e: Exception) {
                val exception: Throwable? = task.exception
                android.support.v4.media.b_2.v(
                    "opt",
                    android.support.v4.media.b_2.h("fail_", exception?.message),
                    "dig_praise_result"
                )
            }
        }
    }

    override fun onRefresh() {
        (target as HomeFragment).loadData()
    }

    override fun onTouchExplorationStateChanged(enabled: Boolean) {
        when (kind) {
            // The search bar takes focus on touch only while touch exploration is on.
            15 -> (target as SearchBar).isFocusableInTouchMode = enabled
            else -> {
                val delegate = target as com.google.android.material.textfield.i
                val editText = delegate.h
                if (editText != null) {
                    // Only plain (non-typed) inputs follow touch exploration for accessibility importance.
                    if (editText.inputType == 0) {
                        // 2 is IMPORTANT_FOR_ACCESSIBILITY_NO and 1 is
                        // IMPORTANT_FOR_ACCESSIBILITY_YES, so this view drops out of accessibility
                        // while exploration is enabled.
                        ViewCompat.setImportantForAccessibility(delegate.d, if (enabled) 2 else 1)
                    }
                }
            }
        }
    }

    override fun perform(view: View, arguments: AccessibilityViewCommand.CommandArguments?): Boolean =
        (target as BottomSheetDragHandleView).a()

    /**
     * Kind 4 tests an Annotation and kind 8 a WatchEvent. Every other kind expects a Map.Entry
     * with an array target.
     */
    override fun accept(o: Any?): Boolean {
        return when (kind) {
            4 -> (target as Predicate<Annotation>).test(o as Annotation)
            8 -> WatchMonitor.b(target as WatchMonitor, o as WatchEvent<*>)
            else -> MapUtil.c(target as Array<Any?>, o as Map.Entry<*, *>)
        }
    }

    override fun create(call: Call): EventListener = Util.b(target as EventListener, call)

    override fun doAction(event: WatchEvent<*>, currentPath: Path) {
        WatchServer.a(target as Watcher, event, currentPath)
    }

    fun drawOnCanvas(canvas: Canvas) {
        when (kind) {
            13 -> MaskableFrameLayout.a(target as MaskableFrameLayout, canvas)
            else -> NavigationView.f(target as NavigationView, canvas)
        }
    }

    /**
     * Kind 5 needs a Set target. Every other kind needs a String-to-String Map.
     */
    override fun edit(o: Any?): Any? {
        return when (kind) {
            5 -> BeanUtil.j(o as String, target as Set<String>)
            else -> CopyOptions.c(o as String, target as Map<String, String>)
        }
    }

    /**
     * Every line is appended in order. Null lines are added as well, not skipped.
     */
    override fun handle(line: String?) {
        (target as MutableCollection<String?>).add(line)
    }

    /**
     * Kinds 0 and 1 go to TableMap and kind 2 to ArrayUtil. Any other kind uses the last ArrayUtil
     * path.
     */
    override fun match(o: Any?): Boolean {
        return when (kind) {
            0 -> TableMap.b(target, o)
            1 -> TableMap.c(target, o)
            2 -> ArrayUtil.c(target, o)
            else -> ArrayUtil.f(target, o)
        }
    }

    override fun onCancel() {
        SpecialEffectsController.Operation.a(target as SpecialEffectsController.Operation)
    }

    override fun onCommitContent(inputContentInfo: InputContentInfoCompat, flags: Int, opts: Bundle?): Boolean =
        InputConnectionCompat.a(target as View, inputContentInfo, flags, opts)

    override fun onFragmentResult(requestKey: String, result: Bundle) {
        FragmentKt.a(target as FragmentResultCallback, requestKey, result)
    }
}
