/*
 * Holds a root ConstraintLayout, an ImageView and a FastScrollRecyclerView passed in by the
 * caller; nothing here looks views up or checks them for null.
 */
package com.nb13.ht.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import com.nb13.ht.ui.tool.rv.FastScrollRecyclerView;

public final class DialogChapterBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  /**
   * llTitle's declared type is ImageView, so only ImageView methods are available on it without a
   * cast.
   */
  public final ImageView llTitle;

  public final FastScrollRecyclerView rv;

  public DialogChapterBinding(ConstraintLayout rootView, ImageView llTitle, FastScrollRecyclerView rv) {
    this.rootView = rootView;
    this.llTitle = llTitle;
    this.rv = rv;
  }

  @Override
  public View getRoot() {
    return rootView;
  }
}
