package com.nb13.ht.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Its only view is the ConstraintLayout root, which getRoot returns.
 */
public final class IncludeReadGuideBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootLayout;

  public IncludeReadGuideBinding(@NonNull ConstraintLayout rootView) {
    this.rootLayout = rootView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootLayout;
  }
}
