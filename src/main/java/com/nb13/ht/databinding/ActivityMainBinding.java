/*
 * Gives typed access to the three children of the activity_main layout, so callers skip repeated
 * id lookups. An instance comes from inflate, which inflates the layout and hands its root to
 * bind, or from calling bind directly on an existing view tree. bind resolves every child before
 * it builds the binding and fails fast if any child is absent.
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
import androidx.viewpager2.widget.ViewPager2;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.nb13.ht.R;

public final class ActivityMainBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final View day;

  @NonNull
  public final BottomNavigationView navView;

  @NonNull
  public final ViewPager2 vp;

  public ActivityMainBinding(@NonNull RelativeLayout rootView, @NonNull View day, @NonNull BottomNavigationView navView, @NonNull ViewPager2 vp) {
    this.rootView = rootView;
    this.day = day;
    this.navView = navView;
    this.vp = vp;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing no parent means the root gets no layout params from a container and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent goes to the inflater only so the root picks up its layout params. Attaching is
    // done by hand just below, so parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    // id always holds the id of the lookup attempted last, so after a failed lookup breaks out of
    // the block it names the missing view.
    int id;
    missingId: {
      id = R.id.day;
      View day = ViewBindings.findChildViewById(rootView, id);
      if (day == null) {
        break missingId;
      }

      id = R.id.nav_view;
      BottomNavigationView navView = ViewBindings.findChildViewById(rootView, id);
      if (navView == null) {
        break missingId;
      }

      id = R.id.vp;
      ViewPager2 vp = ViewBindings.findChildViewById(rootView, id);
      if (vp == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a RelativeLayout. Any other root class raises
      // ClassCastException here.
      return new ActivityMainBinding((RelativeLayout) rootView, day, navView, vp);
    }
    // getResourceName returns the full name, so a missing nav_view is reported in
    // package:id/nav_view form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
