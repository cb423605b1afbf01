/*
 * Binds an item layout whose RelativeLayout root must contain four views: iv_go, iv_img, tv_fun
 * and tv_name. bind looks each one up in turn and keeps three of them, exposing iv_img as ivIcon,
 * tv_fun as tvValue and tv_name as tvTitle. A missing view throws a NullPointerException that
 * names its resource id.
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

public final class IncludeMyItemBinding implements ViewBinding {
  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final RelativeLayout itemLayout;

  @NonNull
  public final TextView tvValue;

  @NonNull
  public final TextView tvTitle;

  public IncludeMyItemBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivIcon,
      @NonNull TextView tvValue, @NonNull TextView tvTitle) {
    this.itemLayout = rootView;
    this.ivIcon = ivIcon;
    this.tvValue = tvValue;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return itemLayout;
  }

  @NonNull
  public static IncludeMyItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // iv_go must be present for bind to succeed, although the binding keeps no reference to it.
      id = R.id.iv_go;
      ImageView ivGo = ViewBindings.findChildViewById(rootView, id);
      if (ivGo == null) {
        break missingId;
      }

      id = R.id.iv_img;
      ImageView ivImg = ViewBindings.findChildViewById(rootView, id);
      if (ivImg == null) {
        break missingId;
      }

      id = R.id.tv_fun;
      TextView tvFun = ViewBindings.findChildViewById(rootView, id);
      if (tvFun == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // The cast comes after every lookup, so a missing view is reported before a wrong root type
      // would raise ClassCastException.
      RelativeLayout itemLayout = (RelativeLayout) rootView;

      return new IncludeMyItemBinding(itemLayout, ivImg, tvFun, tvName);
    }
    // id still holds the value set just before the failed lookup, for example R.id.tv_fun when
    // only that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
