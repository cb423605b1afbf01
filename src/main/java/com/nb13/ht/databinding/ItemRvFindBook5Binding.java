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

/**
 * Binds the item_rv_find_book_5 layout: a ConstraintLayout root holding a cover image, five text
 * views and a frame view. The two-argument inflate does the inflation and every lookup itself,
 * without a separate bind method, and the three-argument overload calls it and then optionally
 * attaches the result. A missing view throws a NullPointerException that names the first id not
 * found.
 */
public final class ItemRvFindBook5Binding implements ViewBinding {
  @NonNull
  public final TextView bookInfoText;

  @NonNull
  public final TextView bookNameText;

  @NonNull
  public final TextView categoryText;

  @NonNull
  public final ImageView coverImage;

  /**
   * Typed as a plain View, so no widget-specific methods are available without a cast.
   */
  @NonNull
  public final View frameView;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final TextView statusText;

  @NonNull
  public final TextView wordCountText;

  public ItemRvFindBook5Binding(@NonNull ConstraintLayout rootView, @NonNull ImageView coverImage,
      @NonNull TextView bookInfoText, @NonNull TextView bookNameText,
      @NonNull TextView categoryText, @NonNull TextView statusText,
      @NonNull TextView wordCountText, @NonNull View frameView) {
    this.rootLayout = rootView;
    this.coverImage = coverImage;
    this.bookInfoText = bookInfoText;
    this.bookNameText = bookNameText;
    this.categoryText = categoryText;
    this.statusText = statusText;
    this.wordCountText = wordCountText;
    this.frameView = frameView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootLayout;
  }

  @NonNull
  public static ItemRvFindBook5Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The two-argument inflate never attaches, so attaching here happens at most once. A true flag
    // with a null parent throws on addView.
    ItemRvFindBook5Binding binding = inflate(inflater, parent);
    if (attachToParent) {
      parent.addView(binding.getRoot());
    }
    return binding;
  }

  @NonNull
  public static ItemRvFindBook5Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent) {
    // The parent supplies layout parameters only; attaching is left to the caller or to the
    // three-argument overload.
    View rootView = inflater.inflate(R.layout.item_rv_find_book_5, parent, false);
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Lookups run in a fixed order: iv_img, tv_book_info, tv_book_name, tv_category, tv_status,
      // tv_word_count, view_frame. The first one missing is the one reported.
      id = R.id.iv_img;
      ImageView ivImg = ViewBindings.findChildViewById(rootView, id);
      if (ivImg == null) {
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

      // view_frame is looked up as a plain View and becomes frameView.
      id = R.id.view_frame;
      View viewFrame = ViewBindings.findChildViewById(rootView, id);
      if (viewFrame == null) {
        break missingId;
      }

      // The cast follows every lookup, so a missing view is reported before a non-ConstraintLayout
      // root. The arguments map iv_img to coverImage and each tv_ id to the matching text field.
      return new ItemRvFindBook5Binding((ConstraintLayout) rootView, ivImg, tvBookInfo, tvBookName,
          tvCategory, tvStatus, tvWordCount, viewFrame);
    }
    // Only reached through a break, when id names the view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
