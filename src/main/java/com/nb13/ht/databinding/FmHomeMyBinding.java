/*
 * Inflates fm_home_my under a ScrollView root and binds seven included rows, each wrapped in its
 * own IncludeMyItemBinding, plus an ImageView, a LinearLayout and a TextView. bind walks ten IDs
 * in a fixed order. For each include, it first finds the included root view and then hands that
 * view to IncludeMyItemBinding.bind, so a row is bound only after its root is found. The first
 * missing ID ends the walk with a NullPointerException that names it.
 */
package com.nb13.ht.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.nb13.ht.R;

public final class FmHomeMyBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  /**
   * The seven IncludeMyItemBinding fields are filled, in this order, from the IDs fun_1 to fun_6
   * and then fun_clear_cache, not from IDs that match the field names.
   */
  @NonNull
  public final IncludeMyItemBinding itemNight;

  @NonNull
  public final IncludeMyItemBinding itemContentLike;

  @NonNull
  public final IncludeMyItemBinding itemReadLang;

  @NonNull
  public final IncludeMyItemBinding itemFeedback;

  @NonNull
  public final IncludeMyItemBinding itemShare;

  @NonNull
  public final IncludeMyItemBinding itemPrivacy;

  @NonNull
  public final IncludeMyItemBinding itemClearCache;

  /**
   * Filled from R.id.iv_icon; vTop and tvAppName below are filled from R.id.ll_bar and
   * R.id.tv_name.
   */
  @NonNull
  public final ImageView ivAvatar;

  @NonNull
  public final LinearLayout vTop;

  @NonNull
  public final TextView tvAppName;

  /**
   * Stores the eleven arguments without checking them; bind is the path that ensures none is null.
   */
  public FmHomeMyBinding(@NonNull ScrollView rootView, @NonNull IncludeMyItemBinding itemNight, @NonNull IncludeMyItemBinding itemContentLike, @NonNull IncludeMyItemBinding itemReadLang, @NonNull IncludeMyItemBinding itemFeedback, @NonNull IncludeMyItemBinding itemShare, @NonNull IncludeMyItemBinding itemPrivacy, @NonNull IncludeMyItemBinding itemClearCache, @NonNull ImageView ivAvatar, @NonNull LinearLayout vTop, @NonNull TextView tvAppName) {
    this.rootView = rootView;
    this.itemNight = itemNight;
    this.itemContentLike = itemContentLike;
    this.itemReadLang = itemReadLang;
    this.itemFeedback = itemFeedback;
    this.itemShare = itemShare;
    this.itemPrivacy = itemPrivacy;
    this.itemClearCache = itemClearCache;
    this.ivAvatar = ivAvatar;
    this.vTop = vTop;
    this.tvAppName = tvAppName;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FmHomeMyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FmHomeMyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Uses the parent only for layout params. When attaching is requested, it is done next with
    // addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.fm_home_my, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FmHomeMyBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.fun_1;
      // Held as a plain View because only its ID is checked here; the row's own child views are
      // resolved by IncludeMyItemBinding.bind.
      View itemNightView = ViewBindings.findChildViewById(rootView, id);
      if (itemNightView == null) {
        break missingId;
      }
      // Nothing here catches exceptions, so anything IncludeMyItemBinding.bind throws passes out
      // of this method unchanged.
      IncludeMyItemBinding itemNight = IncludeMyItemBinding.bind(itemNightView);

      id = R.id.fun_2;
      View itemContentLikeView = ViewBindings.findChildViewById(rootView, id);
      if (itemContentLikeView == null) {
        break missingId;
      }
      IncludeMyItemBinding itemContentLike = IncludeMyItemBinding.bind(itemContentLikeView);

      id = R.id.fun_3;
      View itemReadLangView = ViewBindings.findChildViewById(rootView, id);
      if (itemReadLangView == null) {
        break missingId;
      }
      IncludeMyItemBinding itemReadLang = IncludeMyItemBinding.bind(itemReadLangView);

      id = R.id.fun_4;
      View itemFeedbackView = ViewBindings.findChildViewById(rootView, id);
      if (itemFeedbackView == null) {
        break missingId;
      }
      IncludeMyItemBinding itemFeedback = IncludeMyItemBinding.bind(itemFeedbackView);

      id = R.id.fun_5;
      View itemShareView = ViewBindings.findChildViewById(rootView, id);
      if (itemShareView == null) {
        break missingId;
      }
      IncludeMyItemBinding itemShare = IncludeMyItemBinding.bind(itemShareView);

      id = R.id.fun_6;
      View itemPrivacyView = ViewBindings.findChildViewById(rootView, id);
      if (itemPrivacyView == null) {
        break missingId;
      }
      IncludeMyItemBinding itemPrivacy = IncludeMyItemBinding.bind(itemPrivacyView);

      // The seventh include uses fun_clear_cache rather than continuing the fun_ numbering.
      id = R.id.fun_clear_cache;
      View itemClearCacheView = ViewBindings.findChildViewById(rootView, id);
      if (itemClearCacheView == null) {
        break missingId;
      }
      IncludeMyItemBinding itemClearCache = IncludeMyItemBinding.bind(itemClearCacheView);

      // After the includes, the three plain views are looked up; a missing iv_icon, for example,
      // leaves id equal to R.id.iv_icon for the message below.
      id = R.id.iv_icon;
      ImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.ll_bar;
      LinearLayout vTop = ViewBindings.findChildViewById(rootView, id);
      if (vTop == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvAppName = ViewBindings.findChildViewById(rootView, id);
      if (tvAppName == null) {
        break missingId;
      }

      // The arguments must follow the constructor's order: the root cast to ScrollView, then the
      // seven includes, then ivAvatar, vTop and tvAppName.
      return new FmHomeMyBinding((ScrollView) rootView, itemNight, itemContentLike, itemReadLang, itemFeedback, itemShare, itemPrivacy, itemClearCache, ivAvatar, vTop, tvAppName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
