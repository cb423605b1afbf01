/*
 * Holds a LinearLayout root that contains a RelativeLayout, two ImageViews and four TextViews, all
 * passed in and stored without lookups or null checks.
 */
package com.nb13.ht.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

public final class DialogPermissionNotificationBinding implements ViewBinding {
  public final LinearLayout rootView;

  public final TextView tvConfirm;

  public final TextView tvTip;

  public final RelativeLayout layoutBg;

  /**
   * tvCancel is declared as an ImageView, unlike the TextView fields of the same name in other
   * dialog bindings, so TextView methods are not available on it.
   */
  public final ImageView tvCancel;

  public final TextView tvTitle;

  public final TextView tvTitle1;

  public final TextView tvTitle2;

  public final ImageView ivIcon;

  public DialogPermissionNotificationBinding(LinearLayout rootView, TextView tvConfirm, TextView tvTip, RelativeLayout layoutBg, ImageView tvCancel, TextView tvTitle, TextView tvTitle1, TextView tvTitle2, ImageView ivIcon) {
    this.rootView = rootView;
    this.tvConfirm = tvConfirm;
    this.tvTip = tvTip;
    this.layoutBg = layoutBg;
    this.tvCancel = tvCancel;
    this.tvTitle = tvTitle;
    this.tvTitle1 = tvTitle1;
    this.tvTitle2 = tvTitle2;
    this.ivIcon = ivIcon;
  }

  @Override
  public View getRoot() {
    return rootView;
  }
}
