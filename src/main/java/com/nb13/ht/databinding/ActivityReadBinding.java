/*
 * Binds the activity_read layout through one helper, req, which finds a child by id and throws if
 * the child is absent. bind feeds seven req lookups straight into the constructor. The guide
 * child's root is cast to ConstraintLayout and wrapped in an IncludeReadGuideBinding. inflate
 * takes no parent and has no attach option, so the caller decides where the returned root goes.
 */
package com.nb13.ht.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.nb13.ht.R;
import com.nb13.ht.ui.book.read.AudioMenu;
import com.nb13.ht.ui.book.read.ReadMenu2;
import com.nb13.ht.ui.book.read.page.ReadView;
import com.nb13.ht.ui.widget.loading.LoadingFrameLayoutRead;

/**
 * Binding for the reader screen (layout activity_read).
 */
public final class ActivityReadBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AudioMenu audioMenu;

  @NonNull
  public final FrameLayout bottomBanner;

  @NonNull
  public final IncludeReadGuideBinding guide;

  @NonNull
  public final LoadingFrameLayoutRead loadingLayout;

  @NonNull
  public final ReadMenu2 readMenu;

  @NonNull
  public final ReadView readView;

  @NonNull
  public final FrameLayout rlBanner;

  public ActivityReadBinding(@NonNull RelativeLayout rootView, @NonNull AudioMenu audioMenu,
      @NonNull FrameLayout bottomBanner, @NonNull IncludeReadGuideBinding guide,
      @NonNull LoadingFrameLayoutRead loadingLayout, @NonNull ReadMenu2 readMenu,
      @NonNull ReadView readView, @NonNull FrameLayout rlBanner) {
    this.rootView = rootView;
    this.audioMenu = audioMenu;
    this.bottomBanner = bottomBanner;
    this.guide = guide;
    this.loadingLayout = loadingLayout;
    this.readMenu = readMenu;
    this.readView = readView;
    this.rlBanner = rlBanner;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityReadBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent leaves the root without container layout params; nothing attaches it.
    return bind(inflater.inflate(R.layout.activity_read, null, false));
  }

  @NonNull
  public static ActivityReadBinding bind(@NonNull View rootView) {
    // Java evaluates arguments left to right, so the missing view reported is the first absent one
    // in the order audio_menu, bottom_banner, guide, lfl, read_menu, read_view, rl_banner.
    return new ActivityReadBinding((RelativeLayout) rootView, req(rootView, R.id.audio_menu),
        req(rootView, R.id.bottom_banner),
        new IncludeReadGuideBinding((ConstraintLayout) req(rootView, R.id.guide)),
        req(rootView, R.id.lfl), req(rootView, R.id.read_menu), req(rootView, R.id.read_view),
        req(rootView, R.id.rl_banner));
  }

  /**
   * T is inferred from each call site. Because of erasure, the cast to the concrete class happens
   * in bind where the result is passed on, so a view of the wrong class fails there with
   * ClassCastException.
   */
  private static <T extends View> T req(View rootView, int id) {
    T view = ViewBindings.findChildViewById(rootView, id);
    if (view == null) {
      // The message carries the full resource name of the id, e.g. package:id/read_view.
      throw new NullPointerException("Missing required view with ID: "
          .concat(rootView.getResources().getResourceName(id)));
    }
    return view;
  }
}
