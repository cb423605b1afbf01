/*
 * Binds an app bar layout with a RelativeLayout root, a back image, a right-side image and a title
 * text. bind finds iv_bar_back, iv_bar_fun_1 and tv_bar_title in that order and stores them as
 * ivBack, ivRight and tvTitle. A missing view throws a NullPointerException that names the first
 * id not found.
 */
package com.nb13.ht.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.nb13.ht.R;

public final class InlcudeAppBarBinding implements ViewBinding {
  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivRight;

  @NonNull
  public final RelativeLayout rootLayout;

  @NonNull
  public final TextView tvTitle;

  public InlcudeAppBarBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivBack,
      @NonNull ImageView ivRight, @NonNull TextView tvTitle) {
    this.rootLayout = rootView;
    this.ivBack = ivBack;
    this.ivRight = ivRight;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootLayout;
  }

  @NonNull
  public static InlcudeAppBarBinding bind(@NonNull View rootView) {
    // The root is cast before any lookup, so a root that is not a RelativeLayout fails with
    // ClassCastException even when child views are also missing.
    RelativeLayout rootLayout = (RelativeLayout) rootView;
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.iv_bar_back;
      ImageView ivBarBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBarBack == null) {
        break missingId;
      }

      // iv_bar_fun_1 is stored as ivRight.
      id = R.id.iv_bar_fun_1;
      ImageView ivBarFun1 = ViewBindings.findChildViewById(rootView, id);
      if (ivBarFun1 == null) {
        break missingId;
      }

      id = R.id.tv_bar_title;
      TextView tvBarTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvBarTitle == null) {
        break missingId;
      }

      // The constructor takes the views in back, right, title order, which must match the
      // parameter list.
      return new InlcudeAppBarBinding(rootLayout, ivBarBack, ivBarFun1, tvBarTitle);
    }
    // Turns the numeric id into its resource name, so the message shows which view is absent from
    // the layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
