/*
 * Holds a root LinearLayout and four TextViews for one dialog, all supplied through the
 * constructor, which stores them unchecked.
 */
package com.nb13.ht.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

public final class DialogCommConfigBinding implements ViewBinding {
  public final LinearLayout rootView;

  public final TextView btLeft;

  public final TextView btRight;

  public final TextView tvContent;

  public final TextView tvTitle;

  public DialogCommConfigBinding(LinearLayout rootView, TextView btLeft, TextView btRight, TextView tvContent, TextView tvTitle) {
    this.rootView = rootView;
    this.btLeft = btLeft;
    this.btRight = btRight;
    this.tvContent = tvContent;
    this.tvTitle = tvTitle;
  }

  @Override
  public View getRoot() {
    return rootView;
  }
}
