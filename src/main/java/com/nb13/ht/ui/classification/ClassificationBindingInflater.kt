/*
 * Inflates the classification layout and builds its binding by looking up, in turn, the app bar
 * include, the loading frame, the tab layout and the view pager. If any of them is missing, the
 * chain stops and the method throws with that view's resource name. setContentView decides whether
 * the activity shows the root before the binding is returned.
 */
package com.nb13.ht.ui.classification

import android.view.View
import android.widget.RelativeLayout
import androidx.core.app.ComponentActivity
import androidx.viewbinding.ViewBindings
import androidx.viewpager.widget.ViewPager
import com.google.android.material.tabs.TabLayout
import com.nb13.ht.R
import com.nb13.ht.databinding.ActivityClassificationBinding
import com.nb13.ht.databinding.InlcudeAppBarBinding
import com.nb13.ht.ui.widget.loading.LoadingFrameLayout

internal class ClassificationBindingInflater(
    private val activity: ComponentActivity,
    private val setContentView: Boolean
) : () -> ActivityClassificationBinding {
    override fun invoke(): ActivityClassificationBinding {
        val root: View = activity.layoutInflater.inflate(R.layout.activity_classification, null, false)
        // Set by each lookup before it searches, so a failure leaves the missing view's ID here.
        var id: Int
        val conslBar = ViewBindings.findChildViewById<View>(root, R.id.consl_bar.also { id = it })
        if (conslBar != null) {
            val binding1 = InlcudeAppBarBinding.bind(conslBar)
            val lfl = ViewBindings.findChildViewById<LoadingFrameLayout>(root, R.id.lfl.also { id = it })
            if (lfl != null) {
                val tbl = ViewBindings.findChildViewById<TabLayout>(root, R.id.tbl.also { id = it })
                if (tbl != null) {
                    val vp = ViewBindings.findChildViewById<ViewPager>(root, R.id.vp.also { id = it })
                    if (vp != null) {
                        // The root is cast to RelativeLayout, so the layout must have that root
                        // type.
                        val binding = ActivityClassificationBinding(
                            root as RelativeLayout,
                            binding1,
                            lfl,
                            tbl,
                            vp
                        )
                        if (setContentView) {
                            activity.setContentView(binding.root)
                        }
                        return binding
                    }
                }
            }
        }
        // Reached only after a null lookup; the message names the ID recorded last.
        throw NullPointerException("Missing required view with ID: ".plus(root.resources.getResourceName(id)))
    }
}
