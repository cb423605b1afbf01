/*
 * Holds a root LinearLayout and four children (a RecyclerView and three TextViews) that the caller
 * resolves and passes to the constructor, which does no lookups or null checks.
 */
package com.nb13.ht.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

public final class DialogArchiveFailedBinding implements ViewBinding {
  public final LinearLayout rootView;

  public final RecyclerView rvBooks;

  public final TextView tvContent;

  public final TextView tvCancel;

  public final TextView tvConfirm;

  public DialogArchiveFailedBinding(LinearLayout rootView, RecyclerView rvBooks, TextView tvContent, TextView tvCancel, TextView tvConfirm) {
    this.rootView = rootView;
    this.rvBooks = rvBooks;
    this.tvContent = tvContent;
    this.tvCancel = tvCancel;
    this.tvConfirm = tvConfirm;
  }

  @Override
  public View getRoot() {
    return rootView;
  }
}
