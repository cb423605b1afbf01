/*
 * Inflates R.layout.activity_splash and checks that its line guideline and tv_app_name text view
 * exist. It then builds an ActivitySplashBinding from the ConstraintLayout root alone, optionally
 * sets that root as the activity's content view, and otherwise throws a NullPointerException
 * naming the first missing ID.
 */
package com.nb13.ht.ui.tool

import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline
import androidx.core.app.ComponentActivity
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import com.nb13.ht.R
import com.nb13.ht.databinding.ActivitySplashBinding

class SplashActivityBindingInflater(
    private val activity: ComponentActivity,
    private val setContentView: Boolean
) : () -> ActivitySplashBinding {
  override fun invoke(): ActivitySplashBinding {
    val view = activity.layoutInflater.inflate(R.layout.activity_splash, null, false)
    // The cast runs before the lookups, so a root of another type fails with ClassCastException
    // even if both views exist.
    val rootView = view as ConstraintLayout
    var i = R.id.line
    if (ViewBindings.findChildViewById<Guideline>(view, i) != null) {
      i = R.id.tv_app_name
      if (ViewBindings.findChildViewById<TextView>(view, i) != null) {
        val binding = ActivitySplashBinding(rootView)
        if (setContentView) {
          activity.setContentView(rootView)
        }
        return binding
      }
    }
    val resourceName = view.resources.getResourceName(i)
    throw NullPointerException("Missing required view with ID: ".plus(resourceName))
  }
}
