/*
 * Gives typed access to the item_rv_home_add layout: a ConstraintLayout root with an ImageView and
 * a plain View as children. inflate builds the tree and passes it to bind. bind finds iv_add and
 * then view_frame and wraps them with the root, or throws naming the first ID that is missing.
 */
package com.nb13.ht.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.nb13.ht.R;

public final class ItemRvHomeAddBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivAdd;

  /**
   * This field is held as a plain View, so the layout may use any view class for view_frame.
   */
  @NonNull
  public final View viewFrame;

  public ItemRvHomeAddBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivAdd, @NonNull View viewFrame) {
    this.rootView = rootView;
    this.ivAdd = ivAdd;
    this.viewFrame = viewFrame;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRvHomeAddBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRvHomeAddBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_rv_home_add, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRvHomeAddBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iv_add;
      ImageView ivAdd = ViewBindings.findChildViewById(rootView, id);
      if (ivAdd == null) {
        break missingId;
      }

      id = R.id.view_frame;
      // findChildViewById searches the root's descendants. A view_frame ID outside this tree, or a
      // root that is not a ViewGroup, yields null and leads to the throw.
      View viewFrame = ViewBindings.findChildViewById(rootView, id);
      if (viewFrame == null) {
        break missingId;
      }

      return new ItemRvHomeAddBinding((ConstraintLayout) rootView, ivAdd, viewFrame);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
