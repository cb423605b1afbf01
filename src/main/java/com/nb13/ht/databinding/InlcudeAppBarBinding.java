package com.nb13.ht.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.nb13.ht.R;

/**
 * Binding for a RelativeLayout app bar with a back image, a function image and a title.
 */
public final class InlcudeAppBarBinding implements ViewBinding {
  @NonNull
  public final ImageView backImage;

  @NonNull
  public final ImageView funImage;

  @NonNull
  public final RelativeLayout rootLayout;

  @NonNull
  public final TextView titleText;

  public InlcudeAppBarBinding(@NonNull RelativeLayout rootView, @NonNull ImageView backImage,
      @NonNull ImageView funImage, @NonNull TextView titleText) {
    this.rootLayout = rootView;
    this.backImage = backImage;
    this.funImage = funImage;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootLayout;
  }

  @NonNull
  public static InlcudeAppBarBinding bind(@NonNull View rootView) {
    // The cast comes before the child lookups, so a root of the wrong type fails with
    // ClassCastException even if every child exists.
    RelativeLayout rootLayout = (RelativeLayout) rootView;
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.iv_bar_back;
      ImageView ivBarBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBarBack == null) {
        break missingId;
      }

      // iv_bar_fun_1 is stored as funImage.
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

      // The argument order matches the constructor: back, fun, then title.
      return new InlcudeAppBarBinding(rootLayout, ivBarBack, ivBarFun1, tvBarTitle);
    }
    // Reports only the first missing id, in the order back, fun, title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
