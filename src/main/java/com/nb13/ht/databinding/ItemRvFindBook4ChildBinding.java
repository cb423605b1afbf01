/*
 * Gives typed access to the item_rv_find_book_4_child layout: a LinearLayout root holding an
 * ImageView and a TextView. Both inflate overloads end in bind, which finds iv_img and then
 * tv_book_name under the root and returns the binding, or throws a NullPointerException naming the
 * first ID not found.
 */
package com.nb13.ht.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.nb13.ht.R;

public final class ItemRvFindBook4ChildBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivImg;

  @NonNull
  public final TextView tvBookName;

  public ItemRvFindBook4ChildBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivImg, @NonNull TextView tvBookName) {
    this.rootView = rootView;
    this.ivImg = ivImg;
    this.tvBookName = tvBookName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRvFindBook4ChildBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRvFindBook4ChildBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // When attachToParent is true, parent must be non-null, since addView is called on it. The
    // view is added only after inflating with attach off, so the returned root is the layout's
    // own.
    View root = inflater.inflate(R.layout.item_rv_find_book_4_child, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRvFindBook4ChildBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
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

      return new ItemRvFindBook4ChildBinding((LinearLayout) rootView, ivImg, tvBookName);
    }
    // getResourceName turns the numeric ID back into its package:type/entry resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
