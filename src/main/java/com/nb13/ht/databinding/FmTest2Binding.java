/*
 * Wraps a LinearLayout root that has no bound child views. bind only casts the given view, so any
 * non-LinearLayout root throws ClassCastException, and getRoot returns that same view.
 */
package com.nb13.ht.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class FmTest2Binding implements ViewBinding {
  @NonNull
  public final LinearLayout rootLayout;

  public FmTest2Binding(@NonNull LinearLayout rootView) {
    this.rootLayout = rootView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootLayout;
  }

  @NonNull
  public static FmTest2Binding bind(@NonNull View rootView) {
    return new FmTest2Binding((LinearLayout) rootView);
  }
}
