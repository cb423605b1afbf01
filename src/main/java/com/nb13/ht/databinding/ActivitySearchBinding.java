/*
 * Binds the activity_search layout to twelve children: an EditText, two ImageViews, a
 * LoadingFrameLayout, a LinearLayout, four RecyclerViews, a SmartRefreshLayout and two TextViews.
 * inflate inflates the layout and passes the root to bind. bind resolves each child in a fixed
 * order and constructs the binding only after all twelve are found. Lookup stops at the first gap,
 * so later children are never searched once one is missing.
 */
package com.nb13.ht.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.nb13.ht.R;
import com.nb13.ht.ui.widget.loading.LoadingFrameLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class ActivitySearchBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final EditText etBack;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivSearch;

  @NonNull
  public final LoadingFrameLayout lfl;

  @NonNull
  public final LinearLayout llHotSearch;

  @NonNull
  public final RecyclerView rvHistory;

  @NonNull
  public final RecyclerView rvHot;

  @NonNull
  public final RecyclerView rvSearch;

  @NonNull
  public final RecyclerView rvWord;

  @NonNull
  public final SmartRefreshLayout srfl;

  @NonNull
  public final TextView tvHistoryClear;

  @NonNull
  public final TextView tvHotRefresh;

  public ActivitySearchBinding(@NonNull RelativeLayout rootView, @NonNull EditText etBack, @NonNull ImageView ivBack, @NonNull ImageView ivSearch, @NonNull LoadingFrameLayout lfl, @NonNull LinearLayout llHotSearch, @NonNull RecyclerView rvHistory, @NonNull RecyclerView rvHot, @NonNull RecyclerView rvSearch, @NonNull RecyclerView rvWord, @NonNull SmartRefreshLayout srfl, @NonNull TextView tvHistoryClear, @NonNull TextView tvHotRefresh) {
    this.rootView = rootView;
    this.etBack = etBack;
    this.ivBack = ivBack;
    this.ivSearch = ivSearch;
    this.lfl = lfl;
    this.llHotSearch = llHotSearch;
    this.rvHistory = rvHistory;
    this.rvHot = rvHot;
    this.rvSearch = rvSearch;
    this.rvWord = rvWord;
    this.srfl = srfl;
    this.tvHistoryClear = tvHistoryClear;
    this.tvHotRefresh = tvHotRefresh;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySearchBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attach, so the root has no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySearchBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The root is attached by hand only when asked, so parent must be non-null whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.activity_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySearchBinding bind(@NonNull View rootView) {
    // id is overwritten before each lookup and read after the block, so it always identifies the
    // child whose lookup failed.
    int id;
    missingId: {
      id = R.id.et_back;
      EditText etBack = ViewBindings.findChildViewById(rootView, id);
      if (etBack == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_search;
      ImageView ivSearch = ViewBindings.findChildViewById(rootView, id);
      if (ivSearch == null) {
        break missingId;
      }

      id = R.id.lfl;
      LoadingFrameLayout lfl = ViewBindings.findChildViewById(rootView, id);
      if (lfl == null) {
        break missingId;
      }

      id = R.id.ll_hot_search;
      LinearLayout llHotSearch = ViewBindings.findChildViewById(rootView, id);
      if (llHotSearch == null) {
        break missingId;
      }

      // Id constants here mix styles (rvHistory beside rv_hot), and each constant must match the
      // layout id exactly as it is written there.
      id = R.id.rvHistory;
      RecyclerView rvHistory = ViewBindings.findChildViewById(rootView, id);
      if (rvHistory == null) {
        break missingId;
      }

      id = R.id.rv_hot;
      RecyclerView rvHot = ViewBindings.findChildViewById(rootView, id);
      if (rvHot == null) {
        break missingId;
      }

      id = R.id.rv_search;
      RecyclerView rvSearch = ViewBindings.findChildViewById(rootView, id);
      if (rvSearch == null) {
        break missingId;
      }

      id = R.id.rv_word;
      RecyclerView rvWord = ViewBindings.findChildViewById(rootView, id);
      if (rvWord == null) {
        break missingId;
      }

      id = R.id.srfl;
      // The assignment casts the result to SmartRefreshLayout, so a view of another class under
      // srfl raises ClassCastException rather than the missing-view error.
      SmartRefreshLayout srfl = ViewBindings.findChildViewById(rootView, id);
      if (srfl == null) {
        break missingId;
      }

      id = R.id.tvHistoryClear;
      TextView tvHistoryClear = ViewBindings.findChildViewById(rootView, id);
      if (tvHistoryClear == null) {
        break missingId;
      }

      id = R.id.tv_hot_refresh;
      TextView tvHotRefresh = ViewBindings.findChildViewById(rootView, id);
      if (tvHotRefresh == null) {
        break missingId;
      }

      // The cast requires the activity_search root to be a RelativeLayout.
      return new ActivitySearchBinding((RelativeLayout) rootView, etBack, ivBack, ivSearch, lfl, llHotSearch, rvHistory, rvHot, rvSearch, rvWord, srfl, tvHistoryClear, tvHotRefresh);
    }
    // If rv_word were absent, id would still be R.id.rv_word, and the exception text would end
    // with its full package:id/rv_word name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
