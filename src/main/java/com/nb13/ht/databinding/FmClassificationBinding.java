/*
 * Inflates the fm_classification layout and exposes its LoadingFrameLayout and RecyclerView as
 * typed fields. Both inflate overloads lead into bind, which looks up each required child by ID.
 * bind either builds the binding or throws, naming the first ID it could not find.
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

public final class FmClassificationBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LoadingFrameLayout lfl;

  @NonNull
  public final RecyclerView rv;

  public FmClassificationBinding(@NonNull FrameLayout rootView, @NonNull LoadingFrameLayout lfl, @NonNull RecyclerView rv) {
    this.rootView = rootView;
    this.lfl = lfl;
    this.rv = rv;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FmClassificationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FmClassificationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Passing parent while attachToRoot is false lets the inflater build layout params from the
    // parent without adding the view yet. Attaching is done by hand below, so attachToParent true
    // with a null parent throws.
    View root = inflater.inflate(R.layout.fm_classification, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FmClassificationBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets any failed lookup jump straight to the error path. id always holds
    // the ID just tried, so the message names the first missing view; for example, if lfl is
    // missing, the method stops before rv is looked up.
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

      return new FmClassificationBinding((FrameLayout) rootView, lfl, rv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
