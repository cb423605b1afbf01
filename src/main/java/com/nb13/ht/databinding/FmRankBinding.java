/*
 * Inflates fm_rank and binds a LoadingFrameLayout and a RecyclerView under a FrameLayout root. The
 * fields are named loadingLayout and recyclerView, but bind finds them through the IDs lfl and rv.
 * It resolves lfl before rv and throws on the first one that is missing.
 */
package com.nb13.ht.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.nb13.ht.R;
import com.nb13.ht.ui.widget.loading.LoadingFrameLayout;

public final class FmRankBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Found through R.id.lfl in bind.
   */
  @NonNull
  public final LoadingFrameLayout loadingLayout;

  /**
   * Found through R.id.rv in bind.
   */
  @NonNull
  public final RecyclerView recyclerView;

  public FmRankBinding(@NonNull FrameLayout rootView, @NonNull LoadingFrameLayout loadingLayout, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.loadingLayout = loadingLayout;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FmRankBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FmRankBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.fm_rank, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FmRankBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The local names follow the fields while the IDs follow the layout, so the exception
      // message reports lfl or rv rather than the field name.
      id = R.id.lfl;
      LoadingFrameLayout loadingLayout = ViewBindings.findChildViewById(rootView, id);
      if (loadingLayout == null) {
        break missingId;
      }

      id = R.id.rv;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // Reached only after both lookups succeed; the root must be a FrameLayout for the cast.
      return new FmRankBinding((FrameLayout) rootView, loadingLayout, recyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
