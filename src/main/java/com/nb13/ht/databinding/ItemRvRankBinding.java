/*
 * Gives typed access to the item_rv_rank layout: a ConstraintLayout root with two ImageViews and
 * seven TextViews. inflate creates the view tree, optionally adds it to a parent, and passes it to
 * bind. bind looks up the nine children in a fixed order and builds the binding only if each one
 * is present. Otherwise it throws a NullPointerException naming the first missing ID, so a binding
 * never holds a null view.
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
import com.nb13.ht.R;

public final class ItemRvRankBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivImg;

  /**
   * ivRank and tvRank are separate children with their own IDs, and both must exist for bind to
   * succeed.
   */
  @NonNull
  public final ImageView ivRank;

  @NonNull
  public final TextView tvBookInfo;

  @NonNull
  public final TextView tvBookName;

  @NonNull
  public final TextView tvCategory;

  @NonNull
  public final TextView tvPeople;

  @NonNull
  public final TextView tvRank;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvWordCount;

  public ItemRvRankBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivImg, @NonNull ImageView ivRank, @NonNull TextView tvBookInfo, @NonNull TextView tvBookName, @NonNull TextView tvCategory, @NonNull TextView tvPeople, @NonNull TextView tvRank, @NonNull TextView tvStatus, @NonNull TextView tvWordCount) {
    this.rootView = rootView;
    this.ivImg = ivImg;
    this.ivRank = ivRank;
    this.tvBookInfo = tvBookInfo;
    this.tvBookName = tvBookName;
    this.tvCategory = tvCategory;
    this.tvPeople = tvPeople;
    this.tvRank = tvRank;
    this.tvStatus = tvStatus;
    this.tvWordCount = tvWordCount;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRvRankBinding inflate(@NonNull LayoutInflater inflater) {
    // This passes a null parent and no attach, so the root's XML layout_* attributes are not
    // applied. Use the three-argument form with the eventual parent to keep them.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRvRankBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Attach is always false here, so inflate returns the layout's own root rather than parent.
    // The manual addView then needs a non-null parent.
    View root = inflater.inflate(R.layout.item_rv_rank, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRvRankBinding bind(@NonNull View rootView) {
    int id;
    // The nine lookups run iv_img, iv_rank, tv_book_info, tv_book_name, tv_category, tv_people,
    // tv_rank, tv_status, tv_word_count. The first null breaks out with id still set to that ID,
    // so later children are not searched.
    missingId: {
      id = R.id.iv_img;
      ImageView ivImg = ViewBindings.findChildViewById(rootView, id);
      if (ivImg == null) {
        break missingId;
      }

      id = R.id.iv_rank;
      ImageView ivRank = ViewBindings.findChildViewById(rootView, id);
      if (ivRank == null) {
        break missingId;
      }

      id = R.id.tv_book_info;
      TextView tvBookInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvBookInfo == null) {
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

      id = R.id.tv_people;
      TextView tvPeople = ViewBindings.findChildViewById(rootView, id);
      if (tvPeople == null) {
        break missingId;
      }

      id = R.id.tv_rank;
      TextView tvRank = ViewBindings.findChildViewById(rootView, id);
      if (tvRank == null) {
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

      return new ItemRvRankBinding((ConstraintLayout) rootView, ivImg, ivRank, tvBookInfo, tvBookName, tvCategory, tvPeople, tvRank, tvStatus, tvWordCount);
    }
    // getResourceName maps the numeric ID to its package:type/entry form, for example one ending
    // in id/tv_rank, for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
