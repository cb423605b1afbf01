/*
 * Holds a LinearLayout root with one ImageView, three numbered LinearLayouts and a TextView,
 * passed in by the caller and stored without checks.
 */
package com.nb13.ht.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

public final class DialogHomeBookDeleteBinding implements ViewBinding {
  public final LinearLayout rootView;

  public final ImageView ivSelectAll;

  /**
   * ll1, ll2 and ll3 are separate fields rather than a collection, so each must be handled by
   * name.
   */
  public final LinearLayout ll1;

  public final LinearLayout ll2;

  public final LinearLayout ll3;

  public final TextView tvDelete;

  public DialogHomeBookDeleteBinding(LinearLayout rootView, ImageView ivSelectAll, LinearLayout ll1, LinearLayout ll2, LinearLayout ll3, TextView tvDelete) {
    this.rootView = rootView;
    this.ivSelectAll = ivSelectAll;
    this.ll1 = ll1;
    this.ll2 = ll2;
    this.ll3 = ll3;
    this.tvDelete = tvDelete;
  }

  @Override
  public View getRoot() {
    return rootView;
  }
}
