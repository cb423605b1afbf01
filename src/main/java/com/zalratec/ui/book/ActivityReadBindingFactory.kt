/*
 * Builds the read screen's view binding by hand. It inflates activity_read without a parent and
 * finds each required child by ID. If any child is missing it throws a NullPointerException naming
 * the resource; otherwise it wraps the guide include and the other children in
 * ActivityReadBinding. Because the class is a () -> ViewBinding, each invoke inflates a fresh
 * tree, and setContentView decides whether that tree also becomes the activity's content.
 */
package com.zalratec.ui.book

import android.view.View
import android.widget.FrameLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline
import androidx.core.app.ComponentActivity
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import com.nb13.ht.R
import com.nb13.ht.databinding.ActivityReadBinding
import com.nb13.ht.databinding.IncludeReadGuideBinding
import com.nb13.ht.ui.book.read.AudioMenu
import com.nb13.ht.ui.book.read.ReadMenu2
import com.nb13.ht.ui.book.read.page.ReadView
import com.nb13.ht.ui.widget.loading.LoadingFrameLayoutRead

class ActivityReadBindingFactory(
    private val activity: ComponentActivity,
    private val setContentView: Boolean,
) : () -> ViewBinding {
    override fun invoke(): ViewBinding {
        val layoutInflater = activity.layoutInflater
        // With a null parent and attachToRoot false, the returned view is the layout's own root.
        // That root is cast to RelativeLayout when the binding is built, so a different root type
        // would fail with ClassCastException.
        val view = layoutInflater.inflate(R.layout.activity_read, null, false)
        val id = R.id.audio_menu
        val audioMenu: AudioMenu = ViewBindings.findChildViewById<AudioMenu>(view, id)
            ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(id)}")
        val id2 = R.id.bottom_banner
        val bottomBanner: FrameLayout = ViewBindings.findChildViewById<FrameLayout>(view, id2)
            ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(id2)}")
        val id3 = R.id.guide
        val guideView = ViewBindings.findChildViewById<View>(view, id3)
            ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(id3)}")
        val id4 = R.id.gl1
        // The guide's three Guidelines and tv_center are only checked for presence and are not
        // kept. They are searched inside guideView, so they must sit within the include rather
        // than elsewhere in the outer layout.
        ViewBindings.findChildViewById<Guideline>(guideView, id4)
            ?: throw NullPointerException("Missing required view with ID: ${guideView.resources.getResourceName(id4)}")
        val id5 = R.id.gl2
        ViewBindings.findChildViewById<Guideline>(guideView, id5)
            ?: throw NullPointerException("Missing required view with ID: ${guideView.resources.getResourceName(id5)}")
        val id6 = R.id.gl3
        ViewBindings.findChildViewById<Guideline>(guideView, id6)
            ?: throw NullPointerException("Missing required view with ID: ${guideView.resources.getResourceName(id6)}")
        val id7 = R.id.tv_center
        ViewBindings.findChildViewById<TextView>(guideView, id7)
            ?: throw NullPointerException("Missing required view with ID: ${guideView.resources.getResourceName(id7)}")
        // IncludeReadGuideBinding receives only the root, so the guide view must be a
        // ConstraintLayout or this cast throws.
        val guide = IncludeReadGuideBinding((guideView as ConstraintLayout))
        val id8 = R.id.lfl
        val loadingLayout: LoadingFrameLayoutRead = ViewBindings.findChildViewById<LoadingFrameLayoutRead>(view, id8)
            ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(id8)}")
        val id9 = R.id.read_menu
        val readMenu: ReadMenu2 = ViewBindings.findChildViewById<ReadMenu2>(view, id9)
            ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(id9)}")
        val id10 = R.id.read_view
        val readView: ReadView = ViewBindings.findChildViewById<ReadView>(view, id10)
            ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(id10)}")
        val id11 = R.id.rl_banner
        val rlBanner: FrameLayout = ViewBindings.findChildViewById<FrameLayout>(view, id11)
            ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(id11)}")
        // Argument order must match the ActivityReadBinding constructor. bottomBanner and rlBanner
        // are both FrameLayouts, so swapping them would still compile.
        val binding = ActivityReadBinding(
            view as RelativeLayout,
            audioMenu,
            bottomBanner,
            guide,
            loadingLayout,
            readMenu,
            readView,
            rlBanner,
        )
        // When setContentView is false, the caller gets a binding whose root is not yet attached
        // to the activity.
        if (setContentView) activity.setContentView(binding.root)
        return binding
    }
}
