/*
 * Holds a RelativeLayout root with seven ImageViews and one TextView, all passed in by the caller;
 * five of the ImageViews are numbered ivPraise1 to ivPraise5.
 */
package com.nb13.ht.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

public final class DialogCommentBinding implements ViewBinding {
  public final RelativeLayout rootView;

  /**
   * btLeft is declared as an ImageView here, unlike DialogCommConfigBinding, where btLeft is a
   * TextView.
   */
  public final ImageView btLeft;

  public final ImageView ivMove;

  public final ImageView ivPraise1;

  public final ImageView ivPraise2;

  public final ImageView ivPraise3;

  public final ImageView ivPraise4;

  public final ImageView ivPraise5;

  public final TextView tvSubmit;

  public DialogCommentBinding(RelativeLayout rootView, ImageView btLeft, ImageView ivMove, ImageView ivPraise1, ImageView ivPraise2, ImageView ivPraise3, ImageView ivPraise4, ImageView ivPraise5, TextView tvSubmit) {
    this.rootView = rootView;
    this.btLeft = btLeft;
    this.ivMove = ivMove;
    // The five ivPraise fields are separate references rather than an array, so code that treats
    // them as a group must list each one.
    this.ivPraise1 = ivPraise1;
    this.ivPraise2 = ivPraise2;
    this.ivPraise3 = ivPraise3;
    this.ivPraise4 = ivPraise4;
    this.ivPraise5 = ivPraise5;
    this.tvSubmit = tvSubmit;
  }

  @Override
  public View getRoot() {
    return rootView;
  }
}
