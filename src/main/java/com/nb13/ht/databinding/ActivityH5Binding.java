/*
 * Binds the web-page screen layout: the included title bar, a loading frame, a ProgressBar and a
 * WebView. bind looks them up in that order after inflation and wraps the app bar view in
 * InlcudeAppBarBinding. It stops at the first missing id with a NullPointerException that names
 * it.
 */
package com.nb13.ht.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ProgressBar;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.nb13.ht.R;
import com.nb13.ht.ui.widget.loading.LoadingFrameLayout;

public final class ActivityH5Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final InlcudeAppBarBinding titleBar;

  @NonNull
  public final LoadingFrameLayout lfl;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final WebView webview;

  public ActivityH5Binding(@NonNull ConstraintLayout rootView, @NonNull InlcudeAppBarBinding titleBar, @NonNull LoadingFrameLayout lfl, @NonNull ProgressBar progress, @NonNull WebView webview) {
    this.rootView = rootView;
    this.titleBar = titleBar;
    this.lfl = lfl;
    this.progress = progress;
    this.webview = webview;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityH5Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityH5Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent only supplies layout params here. addView below attaches the root and needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_h5, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityH5Binding bind(@NonNull View rootView) {
    int id;
    // id is set before each search, so a break leaves the failed id for the message after this
    // block.
    missingId: {
      id = R.id.consl_bar;
      View titleBarView = ViewBindings.findChildViewById(rootView, id);
      if (titleBarView == null) {
        break missingId;
      }
      InlcudeAppBarBinding titleBar = InlcudeAppBarBinding.bind(titleBarView);

      id = R.id.lfl;
      LoadingFrameLayout lfl = ViewBindings.findChildViewById(rootView, id);
      if (lfl == null) {
        break missingId;
      }

      id = R.id.progress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.webview;
      // The WebView is found like any other child; this lookup does not set it up in any way.
      WebView webview = ViewBindings.findChildViewById(rootView, id);
      if (webview == null) {
        break missingId;
      }

      // This cast throws ClassCastException if the layout root is not a ConstraintLayout.
      return new ActivityH5Binding((ConstraintLayout) rootView, titleBar, lfl, progress, webview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
