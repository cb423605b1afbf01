/*
 * Holds a RelativeLayout root with an ImageView, a ProgressBar and two TextViews, all taken from
 * the constructor without lookup or null checks.
 */
package com.nb13.ht.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

public final class DialogDownloadBinding implements ViewBinding {
  public final RelativeLayout rootView;

  public final ImageView ivClose;

  public final ProgressBar pb;

  public final TextView tvDownload;

  public final TextView tvProgress;

  public DialogDownloadBinding(RelativeLayout rootView, ImageView ivClose, ProgressBar pb, TextView tvDownload, TextView tvProgress) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.pb = pb;
    this.tvDownload = tvDownload;
    this.tvProgress = tvProgress;
  }

  @Override
  public View getRoot() {
    return rootView;
  }
}
