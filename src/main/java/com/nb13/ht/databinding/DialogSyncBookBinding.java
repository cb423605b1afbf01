/*
 * Holds a LinearLayout root and two TextViews passed in by the caller, stored unchecked.
 */
package com.nb13.ht.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

public final class DialogSyncBookBinding implements ViewBinding {
  public final LinearLayout rootView;

  public final TextView tvCancel;

  public final TextView tvConfirm;

  public DialogSyncBookBinding(LinearLayout rootView, TextView tvCancel, TextView tvConfirm) {
    this.rootView = rootView;
    this.tvCancel = tvCancel;
    this.tvConfirm = tvConfirm;
  }

  @Override
  public View getRoot() {
    return rootView;
  }
}
