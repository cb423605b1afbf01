/*
 * Inflates the item_rv_home_book layout, looks up eight required child views by ID and keeps them
 * with the ConstraintLayout root in one holder whose fields cannot be reassigned. The static
 * inflate method does every lookup before calling the constructor, so a binding it returns always
 * carries all eight views. If any lookup returns null, it throws instead of returning a partial
 * binding. The root is inflated with no parent and is not attached, so callers must add getRoot()
 * to a container themselves.
 */
package com.nb13.ht.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.nb13.ht.R;

public final class ItemRvHomeBookBinding implements ViewBinding {
  /**
   * Root returned by getRoot; inflate casts the inflated view to ConstraintLayout, so a layout
   * with a different root type fails with ClassCastException.
   */
  public final ConstraintLayout rootView;

  public final ImageView ivImg;

  public final ImageView ivSelect;

  public final ImageView ivTop;

  public final LinearLayout llSelect;

  public final TextView tvName;

  public final TextView tvSchedule;

  public final TextView tvUpdate;

  public final View viewFrame;

  public ItemRvHomeBookBinding(ConstraintLayout rootView, ImageView ivImg,
      ImageView ivSelect, ImageView ivTop, LinearLayout llSelect,
      TextView tvName, TextView tvSchedule, TextView tvUpdate,
      View viewFrame) {
    this.rootView = rootView;
    this.ivImg = ivImg;
    this.ivSelect = ivSelect;
    this.ivTop = ivTop;
    this.llSelect = llSelect;
    this.tvName = tvName;
    this.tvSchedule = tvSchedule;
    this.tvUpdate = tvUpdate;
    this.viewFrame = viewFrame;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }

  public static ItemRvHomeBookBinding inflate(LayoutInflater inflater) {
    // With a null parent and attach set to false, the view comes back detached, and the root's
    // layout_* attributes have no parent to resolve against.
    View rootView = inflater.inflate(R.layout.item_rv_home_book, null, false);
    int id;
    // id is set before each lookup, so after a break out of this labeled block it still holds the
    // ID of the view that was missing.
    missingId: {
      id = R.id.iv_img;
      ImageView ivImg = ViewBindings.findChildViewById(rootView, id);
      if (ivImg == null) {
        break missingId;
      }

      id = R.id.iv_select;
      ImageView ivSelect = ViewBindings.findChildViewById(rootView, id);
      if (ivSelect == null) {
        break missingId;
      }

      id = R.id.iv_top;
      ImageView ivTop = ViewBindings.findChildViewById(rootView, id);
      if (ivTop == null) {
        break missingId;
      }

      id = R.id.ll_select;
      LinearLayout llSelect = ViewBindings.findChildViewById(rootView, id);
      if (llSelect == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_schedule;
      TextView tvSchedule = ViewBindings.findChildViewById(rootView, id);
      if (tvSchedule == null) {
        break missingId;
      }

      id = R.id.tv_update;
      TextView tvUpdate = ViewBindings.findChildViewById(rootView, id);
      if (tvUpdate == null) {
        break missingId;
      }

      id = R.id.view_frame;
      View viewFrame = ViewBindings.findChildViewById(rootView, id);
      if (viewFrame == null) {
        break missingId;
      }

      // Reached only when all eight lookups succeed, in the order iv_img through view_frame.
      return new ItemRvHomeBookBinding((ConstraintLayout) rootView, ivImg, ivSelect, ivTop,
          llSelect, tvName, tvSchedule, tvUpdate, viewFrame);
    }
    // getResourceName turns the int ID into a readable resource name; a missing tv_name, for
    // example, gives a message ending in id/tv_name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
