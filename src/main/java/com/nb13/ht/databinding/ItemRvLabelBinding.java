/*
 * Gives typed access to the item_rv_label layout: a ConstraintLayout root holding a FlexboxLayout,
 * an ImageView and four TextViews. The inflate overloads build the view tree and hand it to bind.
 * bind looks up the six children in a fixed order, flex_label first and tv_word_count last. It
 * either returns a binding with all of them or throws a NullPointerException naming the first one
 * it could not find.
 */
package com.nb13.ht.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.flexbox.FlexboxLayout;
import com.nb13.ht.R;

public final class ItemRvLabelBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * This comes from the flexbox library, which wraps its children onto further lines when a row is
   * full.
   */
  @NonNull
  public final FlexboxLayout flexLabel;

  @NonNull
  public final ImageView ivImg;

  @NonNull
  public final TextView tvBookName;

  @NonNull
  public final TextView tvCategory;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvWordCount;

  public ItemRvLabelBinding(@NonNull ConstraintLayout rootView, @NonNull FlexboxLayout flexLabel, @NonNull ImageView ivImg, @NonNull TextView tvBookName, @NonNull TextView tvCategory, @NonNull TextView tvStatus, @NonNull TextView tvWordCount) {
    this.rootView = rootView;
    this.flexLabel = flexLabel;
    this.ivImg = ivImg;
    this.tvBookName = tvBookName;
    this.tvCategory = tvCategory;
    this.tvStatus = tvStatus;
    this.tvWordCount = tvWordCount;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRvLabelBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_* attributes in the XML are not turned into LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRvLabelBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_rv_label, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRvLabelBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores the ID before looking it up, so when a lookup returns null the break leaves
    // id holding that ID. For example, with tv_category absent, flex_label, iv_img and
    // tv_book_name are found, id is left as tv_category, and the message names it.
    missingId: {
      id = R.id.flex_label;
      FlexboxLayout flexLabel = ViewBindings.findChildViewById(rootView, id);
      if (flexLabel == null) {
        break missingId;
      }

      id = R.id.iv_img;
      ImageView ivImg = ViewBindings.findChildViewById(rootView, id);
      if (ivImg == null) {
        break missingId;
      }

      id = R.id.tv_book_name;
      TextView tvBookName = ViewBindings.findChildViewById(rootView, id);
      if (tvBookName == null) {
        break missingId;
      }

      id = R.id.tv_category;
      TextView tvCategory = ViewBindings.findChildViewById(rootView, id);
      if (tvCategory == null) {
        break missingId;
      }

      id = R.id.tv_status;
      TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.tv_word_count;
      TextView tvWordCount = ViewBindings.findChildViewById(rootView, id);
      if (tvWordCount == null) {
        break missingId;
      }

      // Every child is non-null here, matching the @NonNull fields. The cast requires the root to
      // be a ConstraintLayout.
      return new ItemRvLabelBinding((ConstraintLayout) rootView, flexLabel, ivImg, tvBookName, tvCategory, tvStatus, tvWordCount);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
