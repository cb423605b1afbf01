package com.nb13.ht.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.nb13.ht.ui.widget.loading.LoadingFrameLayout;

/**
 * Binding for a LinearLayout root holding a LoadingFrameLayout. getRoot returns the rootView
 * passed in.
 */
public final class ActivityDplinkBinding implements ViewBinding {
  @NonNull
  public final LoadingFrameLayout loadingFrame;

  @NonNull
  public final LinearLayout rootLayout;

  public ActivityDplinkBinding(@NonNull LinearLayout rootView,
      @NonNull LoadingFrameLayout loadingFrame) {
    this.rootLayout = rootView;
    this.loadingFrame = loadingFrame;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootLayout;
  }
}
