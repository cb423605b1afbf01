/*
 * Gives typed access to the label screen's layout: the included title bar, a sort flex box, a
 * loading frame, a RecyclerView and a SmartRefreshLayout. bind resolves the five in that order and
 * throws a NullPointerException naming the first missing id. Three field names differ from their
 * ids: stateLayout is lfl, recyclerView is rv and refreshLayout is srfl.
 */
package com.nb13.ht.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.flexbox.FlexboxLayout;
import com.nb13.ht.R;
import com.nb13.ht.ui.widget.loading.LoadingFrameLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class ActivityLabelBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final InlcudeAppBarBinding titleBar;

  @NonNull
  public final FlexboxLayout flexSort;

  @NonNull
  public final LoadingFrameLayout stateLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  public ActivityLabelBinding(@NonNull LinearLayout rootView, @NonNull InlcudeAppBarBinding titleBar, @NonNull FlexboxLayout flexSort, @NonNull LoadingFrameLayout stateLayout, @NonNull RecyclerView recyclerView, @NonNull SmartRefreshLayout refreshLayout) {
    this.rootView = rootView;
    this.titleBar = titleBar;
    this.flexSort = flexSort;
    this.stateLayout = stateLayout;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLabelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLabelBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent is used for layout params only; attaching happens through addView below, which
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_label, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLabelBinding bind(@NonNull View rootView) {
    int id;
    // id takes each id before its lookup, so a break out of this labelled block keeps the one that
    // failed and skips the rest.
    missingId: {
      id = R.id.consl_bar;
      View titleBarView = ViewBindings.findChildViewById(rootView, id);
      if (titleBarView == null) {
        break missingId;
      }
      InlcudeAppBarBinding titleBar = InlcudeAppBarBinding.bind(titleBarView);

      id = R.id.flex_sort;
      FlexboxLayout flexSort = ViewBindings.findChildViewById(rootView, id);
      if (flexSort == null) {
        break missingId;
      }

      id = R.id.lfl;
      LoadingFrameLayout stateLayout = ViewBindings.findChildViewById(rootView, id);
      if (stateLayout == null) {
        break missingId;
      }

      id = R.id.rv;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.srfl;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      // This line is reached only when all five lookups succeeded. The root must be a
      // LinearLayout, or this cast throws.
      return new ActivityLabelBinding((LinearLayout) rootView, titleBar, flexSort, stateLayout, recyclerView, refreshLayout);
    }
    // The failing id is turned into its resource name, so the error message says which view the
    // layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
