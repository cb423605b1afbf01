/*
 * Inflates R.layout.activity_first without a parent and looks up each required child view by ID.
 * It then wraps the found views, together with the RelativeLayout root, in an
 * ActivityFirstBinding. When setContentView is true, the root becomes the activity's content view
 * before the binding is returned. The class implements the function type, so an instance works as
 * a plain () -> ActivityFirstBinding factory, and each call inflates a new hierarchy. If any view
 * is missing, the call stops with a NullPointerException that names the missing ID.
 */
package com.nb13.ht.ui.tool

import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.ScrollView
import android.widget.TextView
import androidx.core.app.ComponentActivity
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import com.nb13.ht.R
import com.nb13.ht.databinding.ActivityFirstBinding
import com.nb13.ht.ui.widget.loading.LoadingFrameLayout

class FirstActivityBindingInflater(
    private val activity: ComponentActivity,
    private val setContentView: Boolean
) : () -> ActivityFirstBinding {
  override fun invoke(): ActivityFirstBinding {
    // A null parent with attachToRoot false returns the bare root, so the XML root's layout params
    // are not resolved against any parent; the root is only attached through setContentView below.
    val view = activity.layoutInflater.inflate(R.layout.activity_first, null, false)
    // i always holds the ID being looked up, so when a lookup returns null the nested ifs fall
    // through to the end and i names exactly that view in the exception.
    var i = R.id.iv_1
    val iv1 = ViewBindings.findChildViewById<ImageView>(view, i)
    if (iv1 != null) {
      i = R.id.iv_2
      val iv2 = ViewBindings.findChildViewById<ImageView>(view, i)
      if (iv2 != null) {
        i = R.id.iv_3
        val iv3 = ViewBindings.findChildViewById<ImageView>(view, i)
        if (iv3 != null) {
          i = R.id.iv_4
          val iv4 = ViewBindings.findChildViewById<ImageView>(view, i)
          if (iv4 != null) {
            i = R.id.lfl
            val lfl = ViewBindings.findChildViewById<LoadingFrameLayout>(view, i)
            if (lfl != null) {
              i = R.id.ll_1
              val ll1 = ViewBindings.findChildViewById<LinearLayout>(view, i)
              if (ll1 != null) {
                i = R.id.ll_2
                val ll2 = ViewBindings.findChildViewById<LinearLayout>(view, i)
                if (ll2 != null) {
                  i = R.id.ll_3
                  val ll3 = ViewBindings.findChildViewById<LinearLayout>(view, i)
                  if (ll3 != null) {
                    i = R.id.ll_4
                    val ll4 = ViewBindings.findChildViewById<LinearLayout>(view, i)
                    if (ll4 != null) {
                      // scrol must be present for inflation to succeed, although the constructor
                      // call below does not receive it.
                      i = R.id.scrol
                      val scrol = ViewBindings.findChildViewById<ScrollView>(view, i)
                      if (scrol != null) {
                        i = R.id.tv_1
                        val tv1 = ViewBindings.findChildViewById<TextView>(view, i)
                        if (tv1 != null) {
                          i = R.id.tv_2
                          val tv2 = ViewBindings.findChildViewById<TextView>(view, i)
                          if (tv2 != null) {
                            i = R.id.tv_3
                            val tv3 = ViewBindings.findChildViewById<TextView>(view, i)
                            if (tv3 != null) {
                              i = R.id.tv_4
                              val tv4 = ViewBindings.findChildViewById<TextView>(view, i)
                              if (tv4 != null) {
                                i = R.id.tv_content
                                val tvContent = ViewBindings.findChildViewById<TextView>(view, i)
                                if (tvContent != null) {
                                  i = R.id.tv_start
                                  val tvStart = ViewBindings.findChildViewById<TextView>(view, i)
                                  if (tvStart != null) {
                                    // The cast assumes the layout's root element is a
                                    // RelativeLayout; any other root throws ClassCastException
                                    // here.
                                    val rootView = view as RelativeLayout
                                    // Arguments are positional, so their order must match the
                                    // parameter order of ActivityFirstBinding's constructor.
                                    val binding = ActivityFirstBinding(rootView, iv1, iv2, iv3, iv4,
                                        lfl, ll1, ll2, ll3, ll4, tv1, tv2, tv3, tv4,
                                        tvContent, tvStart)
                                    // With setContentView false, the caller gets a detached
                                    // hierarchy and must attach rootView itself.
                                    if (setContentView) {
                                      activity.setContentView(rootView)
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
      }
    }
    // Reached only after a failed lookup; for example, if tv_3 is missing, the message carries
    // tv_3's full resource name.
    val resourceName = view.resources.getResourceName(i)
    throw NullPointerException("Missing required view with ID: ".plus(resourceName))
  }
}
