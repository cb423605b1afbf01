/*
 * Inflates the book-by-classification layout and builds its view binding by hand, looking up each
 * required child by ID. The lookups run in a fixed nesting order. The first view that is absent
 * stops the chain, and the method then throws an error naming that view. The collapsing toolbar
 * layout and the four tv_ text views only have to exist; the other views are passed to the binding
 * constructor. When setContentView is true, the activity shows the new root before the binding is
 * returned.
 */
package com.nb13.ht.ui.classification

import android.view.View
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.core.app.ComponentActivity
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import com.google.android.flexbox.FlexboxLayout
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.appbar.CollapsingToolbarLayout
import com.nb13.ht.R
import com.nb13.ht.databinding.ActivityBookByClassificationBinding
import com.nb13.ht.databinding.InlcudeAppBarBinding
import com.nb13.ht.ui.widget.loading.LoadingFrameLayout
import com.scwang.smart.refresh.layout.SmartRefreshLayout

internal class BookByClassificationBindingInflater(
    private val activity: ComponentActivity,
    private val setContentView: Boolean
) : () -> ActivityBookByClassificationBinding {
    override fun invoke(): ActivityBookByClassificationBinding {
        // Inflated with no parent, so the root's own layout_ attributes are not resolved against a
        // container. Whether it gets attached is decided later through setContentView.
        val root: View = activity.layoutInflater.inflate(R.layout.activity_book_by_classification, null, false)
        // Each lookup stores its ID here through also before searching. After a failed lookup,
        // this variable still holds the ID that was missing. For example, a missing flex_sort
        // leaves R.id.flex_sort here for the final message.
        var id: Int
        val abl = ViewBindings.findChildViewById<AppBarLayout>(root, R.id.abl.also { id = it })
        if (abl != null) {
            val conslBar = ViewBindings.findChildViewById<View>(root, R.id.consl_bar.also { id = it })
            if (conslBar != null) {
                // The included app bar layout gets its own nested binding from the consl_bar view.
                // That nested binding becomes the outer binding's second argument.
                val binding2 = InlcudeAppBarBinding.bind(conslBar)
                // The collapsing toolbar layout must be present but is not kept.
                if (ViewBindings.findChildViewById<CollapsingToolbarLayout>(root, R.id.ctl.also { id = it }) != null) {
                    val flexClassification =
                        ViewBindings.findChildViewById<FlexboxLayout>(root, R.id.flex_classification.also { id = it })
                    if (flexClassification != null) {
                        val flexSort = ViewBindings.findChildViewById<FlexboxLayout>(root, R.id.flex_sort.also { id = it })
                        if (flexSort != null) {
                            val lfl = ViewBindings.findChildViewById<LoadingFrameLayout>(root, R.id.lfl.also { id = it })
                            if (lfl != null) {
                                val rlAnchorPoint =
                                    ViewBindings.findChildViewById<RelativeLayout>(root, R.id.rl_anchor_point.also { id = it })
                                if (rlAnchorPoint != null) {
                                    val rv = ViewBindings.findChildViewById<RecyclerView>(root, R.id.rv.also { id = it })
                                    if (rv != null) {
                                        val srfl = ViewBindings.findChildViewById<SmartRefreshLayout>(root, R.id.srfl.also { id = it })
                                        if (srfl != null) {
                                            val tvAnchorPoint =
                                                ViewBindings.findChildViewById<TextView>(root, R.id.tv_anchor_point.also { id = it })
                                            if (tvAnchorPoint != null) {
                                                // These four text views must likewise exist, yet
                                                // none of them is passed to the binding constructor.
                                                if (ViewBindings.findChildViewById<TextView>(root, R.id.tv_finish.also { id = it }) != null) {
                                                    if (ViewBindings.findChildViewById<TextView>(root, R.id.tv_hot.also { id = it }) != null) {
                                                        if (ViewBindings.findChildViewById<TextView>(root, R.id.tv_new_book.also { id = it }) != null) {
                                                            if (ViewBindings.findChildViewById<TextView>(root, R.id.tv_praise.also { id = it }) != null) {
                                                                // The cast assumes the layout root is a
                                                                // LinearLayout. Any other root type fails here with
                                                                // a ClassCastException instead of the missing-view
                                                                // error.
                                                                val binding = ActivityBookByClassificationBinding(
                                                                    root as LinearLayout,
                                                                    abl,
                                                                    binding2,
                                                                    flexClassification,
                                                                    flexSort,
                                                                    lfl,
                                                                    rlAnchorPoint,
                                                                    rv,
                                                                    srfl,
                                                                    tvAnchorPoint
                                                                )
                                                                // With false, the caller receives a detached binding
                                                                // and must attach binding.root itself.
                                                                if (setContentView) {
                                                                    activity.setContentView(binding.root)
                                                                }
                                                                return binding
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when some lookup returned null. getResourceName turns the ID left in id
        // into its full resource name for the message.
        throw NullPointerException("Missing required view with ID: ".plus(root.resources.getResourceName(id)))
    }
}
