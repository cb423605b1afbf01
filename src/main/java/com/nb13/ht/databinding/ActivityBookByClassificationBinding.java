/*
 * Gives typed access to the views of the books-by-category layout, so callers need no id lookups
 * of their own. Both inflate overloads build the view tree and pass its root to bind. bind finds
 * each required child by id in a fixed order and wraps the included app bar in its own binding
 * before it builds the object. The first id it cannot find ends the lookup with a
 * NullPointerException that names that resource.
 */
package com.nb13.ht.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.flexbox.FlexboxLayout;
import com.google.android.material.appbar.AppBarLayout;
import com.nb13.ht.R;
import com.nb13.ht.ui.widget.loading.LoadingFrameLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class ActivityBookByClassificationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppBarLayout abl;

  /**
   * This holds the binding of the included app bar, not a view. It is built from the view whose id
   * is consl_bar, so the id does not match the field name.
   */
  @NonNull
  public final InlcudeAppBarBinding titleBar;

  @NonNull
  public final FlexboxLayout flexClassification;

  @NonNull
  public final FlexboxLayout flexSort;

  @NonNull
  public final LoadingFrameLayout lfl;

  @NonNull
  public final RelativeLayout rlAnchorPoint;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final SmartRefreshLayout srfl;

  @NonNull
  public final TextView tvAnchorPoint;

  public ActivityBookByClassificationBinding(@NonNull LinearLayout rootView, @NonNull AppBarLayout abl, @NonNull InlcudeAppBarBinding titleBar, @NonNull FlexboxLayout flexClassification, @NonNull FlexboxLayout flexSort, @NonNull LoadingFrameLayout lfl, @NonNull RelativeLayout rlAnchorPoint, @NonNull RecyclerView rv, @NonNull SmartRefreshLayout srfl, @NonNull TextView tvAnchorPoint) {
    this.rootView = rootView;
    this.abl = abl;
    this.titleBar = titleBar;
    this.flexClassification = flexClassification;
    this.flexSort = flexSort;
    this.lfl = lfl;
    this.rlAnchorPoint = rlAnchorPoint;
    this.rv = rv;
    this.srfl = srfl;
    this.tvAnchorPoint = tvAnchorPoint;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBookByClassificationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBookByClassificationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent is passed only so the inflater can make layout params that fit it. Attaching is
    // left to the explicit addView below, which needs a non-null parent when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.activity_book_by_classification, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBookByClassificationBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id in id before it searches, so a break out of this labelled block
    // leaves id naming the first missing view; ids after it are not checked.
    missingId: {
      id = R.id.abl;
      // findChildViewById casts to the declared variable type, so a view with this id but of
      // another class throws ClassCastException here instead of returning null.
      AppBarLayout abl = ViewBindings.findChildViewById(rootView, id);
      if (abl == null) {
        break missingId;
      }

      id = R.id.consl_bar;
      View titleBarView = ViewBindings.findChildViewById(rootView, id);
      if (titleBarView == null) {
        break missingId;
      }
      InlcudeAppBarBinding titleBar = InlcudeAppBarBinding.bind(titleBarView);

      id = R.id.flex_classification;
      FlexboxLayout flexClassification = ViewBindings.findChildViewById(rootView, id);
      if (flexClassification == null) {
        break missingId;
      }

      id = R.id.flex_sort;
      FlexboxLayout flexSort = ViewBindings.findChildViewById(rootView, id);
      if (flexSort == null) {
        break missingId;
      }

      id = R.id.lfl;
      LoadingFrameLayout lfl = ViewBindings.findChildViewById(rootView, id);
      if (lfl == null) {
        break missingId;
      }

      id = R.id.rl_anchor_point;
      RelativeLayout rlAnchorPoint = ViewBindings.findChildViewById(rootView, id);
      if (rlAnchorPoint == null) {
        break missingId;
      }

      id = R.id.rv;
      RecyclerView rv = ViewBindings.findChildViewById(rootView, id);
      if (rv == null) {
        break missingId;
      }

      id = R.id.srfl;
      SmartRefreshLayout srfl = ViewBindings.findChildViewById(rootView, id);
      if (srfl == null) {
        break missingId;
      }

      id = R.id.tv_anchor_point;
      TextView tvAnchorPoint = ViewBindings.findChildViewById(rootView, id);
      if (tvAnchorPoint == null) {
        break missingId;
      }

      // This line is reached only when all nine lookups succeeded. The root must itself be a
      // LinearLayout, or this cast throws.
      return new ActivityBookByClassificationBinding((LinearLayout) rootView, abl, titleBar, flexClassification, flexSort, lfl, rlAnchorPoint, rv, srfl, tvAnchorPoint);
    }
    // getResourceName turns the int id into its resource name, so the message says which layout
    // entry is missing rather than giving a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
