/*
 * Wraps a RelativeLayout root plus one ImageView and two TextViews supplied by the caller, and
 * returns the root from getRoot. It has no inflate or bind factory, so whoever builds it must
 * inflate the layout and find the views.
 */
package com.nb13.ht.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

public final class DialogUpAppBinding implements ViewBinding {
  public final RelativeLayout rootView;

  public final ImageView ivClose;

  public final TextView tvConfirm;

  public final TextView tvContent;

  public DialogUpAppBinding(RelativeLayout rootView, ImageView ivClose, TextView tvConfirm, TextView tvContent) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.tvConfirm = tvConfirm;
    this.tvContent = tvContent;
  }

  @Override
  public View getRoot() {
    return rootView;
  }
}
