/*
 * Inflates fm_home_history and binds a LoadingFrameLayout, a RecyclerView and a TextView beneath a
 * ConstraintLayout root. Each inflate overload builds the view tree and hands it to bind, which
 * resolves lfl, rv and tv_tips in turn. bind throws on the first one that is missing, so a
 * returned binding has no null fields.
 */
package com.nb13.ht.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.nb13.ht.R;
import com.nb13.ht.ui.widget.loading.LoadingFrameLayout;

public final class FmHomeHistoryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LoadingFrameLayout lfl;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final TextView tvTips;

  /**
   * Takes views that were already found; callers that build the binding directly skip the ID
   * checks in bind.
   */
  public FmHomeHistoryBinding(@NonNull ConstraintLayout rootView, @NonNull LoadingFrameLayout lfl, @NonNull RecyclerView rv, @NonNull TextView tvTips) {
    this.rootView = rootView;
    this.lfl = lfl;
    this.rv = rv;
    this.tvTips = tvTips;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FmHomeHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FmHomeHistoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The false flag keeps the inflater from attaching the view; attaching happens on the next
    // line, and only when requested.
    View root = inflater.inflate(R.layout.fm_home_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FmHomeHistoryBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.lfl;
      LoadingFrameLayout lfl = ViewBindings.findChildViewById(rootView, id);
      if (lfl == null) {
        break missingId;
      }

      id = R.id.rv;
      RecyclerView rv = ViewBindings.findChildViewById(rootView, id);
      if (rv == null) {
        break missingId;
      }

      id = R.id.tv_tips;
      TextView tvTips = ViewBindings.findChildViewById(rootView, id);
      if (tvTips == null) {
        break missingId;
      }

      // Reached only when every lookup above returned a view.
      return new FmHomeHistoryBinding((ConstraintLayout) rootView, lfl, rv, tvTips);
    }
    // Names the missing view through the ID that was left in id by the last assignment before the
    // break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
