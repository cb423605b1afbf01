/*
 * Inflates fm_home_find_book, whose root is a RelativeLayout, and binds an ImageView, a nested
 * RelativeLayout, a TabLayout and a ViewPager. bind looks up the children in the order iv_search,
 * rl_bar_anchor, tbl, vp. The inflate overloads differ only in whether a parent supplies layout
 * params and receives the view.
 */
package com.nb13.ht.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;
import com.google.android.material.tabs.TabLayout;
import com.nb13.ht.R;

public final class FmHomeFindBookBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivSearch;

  /**
   * A RelativeLayout below the root, separate from rootView; bind finds it by the rl_bar_anchor
   * ID.
   */
  @NonNull
  public final RelativeLayout rlBarAnchor;

  @NonNull
  public final TabLayout tbl;

  @NonNull
  public final ViewPager vp;

  public FmHomeFindBookBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivSearch, @NonNull RelativeLayout rlBarAnchor, @NonNull TabLayout tbl, @NonNull ViewPager vp) {
    this.rootView = rootView;
    this.ivSearch = ivSearch;
    this.rlBarAnchor = rlBarAnchor;
    this.tbl = tbl;
    this.vp = vp;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FmHomeFindBookBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FmHomeFindBookBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.fm_home_find_book, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true, so parent must not be null in that case.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FmHomeFindBookBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iv_search;
      ImageView ivSearch = ViewBindings.findChildViewById(rootView, id);
      if (ivSearch == null) {
        break missingId;
      }

      id = R.id.rl_bar_anchor;
      // The lookup's result is cast to the declared type on assignment. If the view with this ID
      // is of another type, this line fails with a ClassCastException instead of breaking to the
      // error path.
      RelativeLayout rlBarAnchor = ViewBindings.findChildViewById(rootView, id);
      if (rlBarAnchor == null) {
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

      // The root must be a RelativeLayout for this cast to succeed.
      return new FmHomeFindBookBinding((RelativeLayout) rootView, ivSearch, rlBarAnchor, tbl, vp);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
