/*
 * Inflates fm_home under a ConstraintLayout root and exposes its RecyclerView, SwipeRefreshLayout
 * and TextView. Callers can use an inflate overload or call bind directly on a view that is
 * already inflated. Every route ends in bind, which returns a binding only when all three IDs
 * resolve.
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
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.nb13.ht.R;

public final class FmHomeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final SwipeRefreshLayout srfl;

  @NonNull
  public final TextView tvTips;

  public FmHomeBinding(@NonNull ConstraintLayout rootView, @NonNull RecyclerView rv, @NonNull SwipeRefreshLayout srfl, @NonNull TextView tvTips) {
    this.rootView = rootView;
    this.rv = rv;
    this.srfl = srfl;
    this.tvTips = tvTips;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FmHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for the three-argument form, with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FmHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.fm_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FmHomeBinding bind(@NonNull View rootView) {
    // Set before each lookup so that, after a break, it holds the ID that failed.
    int id;
    missingId: {
      id = R.id.rv;
      RecyclerView rv = ViewBindings.findChildViewById(rootView, id);
      if (rv == null) {
        break missingId;
      }

      id = R.id.srfl;
      SwipeRefreshLayout srfl = ViewBindings.findChildViewById(rootView, id);
      if (srfl == null) {
        break missingId;
      }

      id = R.id.tv_tips;
      TextView tvTips = ViewBindings.findChildViewById(rootView, id);
      if (tvTips == null) {
        break missingId;
      }

      return new FmHomeBinding((ConstraintLayout) rootView, rv, srfl, tvTips);
    }
    // For example, a layout lacking tv_tips passes the rv and srfl checks, then breaks with id set
    // to R.id.tv_tips, so the message ends with that resource's name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
