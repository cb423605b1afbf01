/*
 * Inflates fm_find_child and binds three children, a LoadingFrameLayout, a RecyclerView and a
 * SwipeRefreshLayout, into public final fields. inflate delegates to bind, which checks the IDs in
 * the order lfl, rv, srfl. It throws a NullPointerException carrying the resource name of the
 * first one that is absent.
 */
package com.nb13.ht.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.nb13.ht.R;
import com.nb13.ht.ui.widget.loading.LoadingFrameLayout;

public final class FmFindChildBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LoadingFrameLayout lfl;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final SwipeRefreshLayout srfl;

  /**
   * All four views are stored as given and the constructor does not check them, so only bind
   * ensures that none is null.
   */
  public FmFindChildBinding(@NonNull FrameLayout rootView, @NonNull LoadingFrameLayout lfl, @NonNull RecyclerView rv, @NonNull SwipeRefreshLayout srfl) {
    this.rootView = rootView;
    this.lfl = lfl;
    this.rv = rv;
    this.srfl = srfl;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FmFindChildBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FmFindChildBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.fm_find_child, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FmFindChildBinding bind(@NonNull View rootView) {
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

      id = R.id.srfl;
      SwipeRefreshLayout srfl = ViewBindings.findChildViewById(rootView, id);
      if (srfl == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a FrameLayout; any other root type fails here
      // with a ClassCastException.
      return new FmFindChildBinding((FrameLayout) rootView, lfl, rv, srfl);
    }
    // Reached only after a break; getResourceName turns the numeric ID into its full resource name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
