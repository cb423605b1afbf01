/*
 * Holds the views of the activity_read_end layout, with the app bar kept as a nested
 * InlcudeAppBarBinding. The class has no inflate or bind of its own, so every field is exactly
 * what the caller passes in. The NonNull annotations document intent, but nothing here checks it.
 */
package com.nb13.ht.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.nb13.ht.ui.widget.loading.LoadingFrameLayout;

/**
 * Binding for the end-of-book page (layout activity_read_end), built by ReadEndBindingFactory.
 */
public final class ActivityReadEndBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final InlcudeAppBarBinding bar;

  @NonNull
  public final LoadingFrameLayout lfl;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final TextView tvGoBack;

  @NonNull
  public final View viewIndicator;

  public ActivityReadEndBinding(@NonNull LinearLayout rootView, @NonNull InlcudeAppBarBinding bar,
      @NonNull LoadingFrameLayout lfl, @NonNull RecyclerView rv, @NonNull TextView tvGoBack,
      @NonNull View viewIndicator) {
    this.rootView = rootView;
    this.bar = bar;
    this.lfl = lfl;
    this.rv = rv;
    this.tvGoBack = tvGoBack;
    this.viewIndicator = viewIndicator;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }
}
