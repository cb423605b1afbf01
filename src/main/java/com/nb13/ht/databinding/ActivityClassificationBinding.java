/*
 * Binds the category screen's layout: the included title bar, a loading frame, a TabLayout and a
 * ViewPager. bind looks them up in that order and wraps the app bar view in InlcudeAppBarBinding.
 * It throws a NullPointerException naming the first id it cannot find, and both inflate overloads
 * end in bind.
 */
package com.nb13.ht.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;
import com.google.android.material.tabs.TabLayout;
import com.nb13.ht.R;
import com.nb13.ht.ui.widget.loading.LoadingFrameLayout;

public final class ActivityClassificationBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final InlcudeAppBarBinding titleBar;

  @NonNull
  public final LoadingFrameLayout lfl;

  @NonNull
  public final TabLayout tbl;

  @NonNull
  public final ViewPager vp;

  public ActivityClassificationBinding(@NonNull RelativeLayout rootView, @NonNull InlcudeAppBarBinding titleBar, @NonNull LoadingFrameLayout lfl, @NonNull TabLayout tbl, @NonNull ViewPager vp) {
    this.rootView = rootView;
    this.titleBar = titleBar;
    this.lfl = lfl;
    this.tbl = tbl;
    this.vp = vp;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityClassificationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityClassificationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent only supplies layout params during inflation. Attaching happens through addView
    // below, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_classification, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityClassificationBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so leaving this labelled block by break keeps the failed id
    // for the message after it.
    missingId: {
      id = R.id.consl_bar;
      View titleBarView = ViewBindings.findChildViewById(rootView, id);
      if (titleBarView == null) {
        break missingId;
      }
      // The field holds the wrapped binding, not the raw consl_bar view.
      InlcudeAppBarBinding titleBar = InlcudeAppBarBinding.bind(titleBarView);

      id = R.id.lfl;
      LoadingFrameLayout lfl = ViewBindings.findChildViewById(rootView, id);
      if (lfl == null) {
        break missingId;
      }

      id = R.id.tbl;
      TabLayout tbl = ViewBindings.findChildViewById(rootView, id);
      if (tbl == null) {
        break missingId;
      }

      id = R.id.vp;
      ViewPager vp = ViewBindings.findChildViewById(rootView, id);
      if (vp == null) {
        break missingId;
      }

      // The root must be a RelativeLayout, or this cast throws ClassCastException.
      return new ActivityClassificationBinding((RelativeLayout) rootView, titleBar, lfl, tbl, vp);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
