/*
 * Holds a RelativeLayout root with an ImageView and a TextView, stored as given with no lookups or
 * null checks.
 */
package com.nb13.ht.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

public final class DialogDeleteAppBinding implements ViewBinding {
  public final RelativeLayout rootView;

  /**
   * btLeft is an ImageView and btRight a TextView, so the two cannot be handled through a shared
   * widget type.
   */
  public final ImageView btLeft;

  public final TextView btRight;

  public DialogDeleteAppBinding(RelativeLayout rootView, ImageView btLeft, TextView btRight) {
    this.rootView = rootView;
    this.btLeft = btLeft;
    this.btRight = btRight;
  }

  @Override
  public View getRoot() {
    return rootView;
  }
}
