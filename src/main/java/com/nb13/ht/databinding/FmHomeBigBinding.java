/*
 * Inflates fm_home_big and binds an ImageView, a TabLayout, a TextView and a ViewPager into
 * fields, with a ConstraintLayout as root. The one-argument inflate uses no parent and gives a
 * detached view; the three-argument form may attach it. bind resolves the four IDs in field order
 * and stops at the first one that is missing.
 */
package com.nb13.ht.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;
import com.google.android.material.tabs.TabLayout;
import com.nb13.ht.R;

public final class FmHomeBigBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivMore;

  @NonNull
  public final TabLayout tbl;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final ViewPager vp;

  public FmHomeBigBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivMore, @NonNull TabLayout tbl, @NonNull TextView tvTitle, @NonNull ViewPager vp) {
    this.rootView = rootView;
    this.ivMore = ivMore;
    this.tbl = tbl;
    this.tvTitle = tvTitle;
    this.vp = vp;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FmHomeBigBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FmHomeBigBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent is handed to the inflater only for layout params. The view is added afterwards
    // when attachToParent is true, and bind runs on the same root either way.
    View root = inflater.inflate(R.layout.fm_home_big, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FmHomeBigBinding bind(@NonNull View rootView) {
    int id;
    // If tbl is absent, id still equals R.id.tbl when the block is left, so tv_title and vp are
    // never looked up and the exception names tbl.
    missingId: {
      id = R.id.iv_more;
      ImageView ivMore = ViewBindings.findChildViewById(rootView, id);
      if (ivMore == null) {
        break missingId;
      }

      id = R.id.tbl;
      TabLayout tbl = ViewBindings.findChildViewById(rootView, id);
      if (tbl == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.vp;
      ViewPager vp = ViewBindings.findChildViewById(rootView, id);
      if (vp == null) {
        break missingId;
      }

      return new FmHomeBigBinding((ConstraintLayout) rootView, ivMore, tbl, tvTitle, vp);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
