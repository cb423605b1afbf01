/*
 * Inflates the item_rv_list_dialog layout and binds its RelativeLayout root plus two required
 * child views, ivChoose and tvTitle. The lookups run in order, and the first one that is missing
 * aborts with a NullPointerException naming that ID, so no half-built binding is returned.
 */
package com.nb13.ht.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.nb13.ht.R;

public final class ItemRvListDialogBinding implements ViewBinding {
  public final RelativeLayout rootView;

  public final ImageView ivChoose;

  public final TextView tvTitle;

  public ItemRvListDialogBinding(RelativeLayout rootView, ImageView ivChoose,
      TextView tvTitle) {
    this.rootView = rootView;
    this.ivChoose = ivChoose;
    this.tvTitle = tvTitle;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }

  public static ItemRvListDialogBinding inflate(LayoutInflater inflater) {
    View rootView = inflater.inflate(R.layout.item_rv_list_dialog, null, false);
    int id;
    // The labeled block lets either failed lookup jump straight to the error path, with id still
    // holding the ID that failed.
    missingId: {
      id = R.id.iv_choose;
      ImageView ivChoose = ViewBindings.findChildViewById(rootView, id);
      if (ivChoose == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast assumes the layout root is a RelativeLayout.
      return new ItemRvListDialogBinding((RelativeLayout) rootView, ivChoose, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
