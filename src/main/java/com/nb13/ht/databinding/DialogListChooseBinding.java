/*
 * Holds a LinearLayout root with a RecyclerView and two TextViews that the constructor stores
 * exactly as passed, with no lookups or null checks.
 */
package com.nb13.ht.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

public final class DialogListChooseBinding implements ViewBinding {
  public final LinearLayout rootView;

  public final RecyclerView rv;

  public final TextView tvCancel;

  public final TextView tvTitle;

  public DialogListChooseBinding(LinearLayout rootView, RecyclerView rv, TextView tvCancel, TextView tvTitle) {
    this.rootView = rootView;
    this.rv = rv;
    this.tvCancel = tvCancel;
    this.tvTitle = tvTitle;
  }

  @Override
  public View getRoot() {
    return rootView;
  }
}
