/*
 * Gives typed access to the first-run layout. It holds four parallel option rows, each made of a
 * LinearLayout, an ImageView and a TextView, plus a loading frame, a policy text and a start
 * button. bind resolves fifteen ids in a fixed order and throws a NullPointerException naming the
 * first missing one; both inflate overloads end in bind. The field names differ from the numbered
 * ids, so changes to the layout must keep the mapping described below.
 */
package com.nb13.ht.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.nb13.ht.R;
import com.nb13.ht.ui.widget.loading.LoadingFrameLayout;

public final class ActivityFirstBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * ivTraditional, ivSimplified, ivMan and ivWoman map to iv_1 through iv_4 in that order. The ll
   * and tv fields follow the same 1 to 4 order.
   */
  @NonNull
  public final ImageView ivTraditional;

  @NonNull
  public final ImageView ivSimplified;

  @NonNull
  public final ImageView ivMan;

  @NonNull
  public final ImageView ivWoman;

  @NonNull
  public final LoadingFrameLayout lfl;

  @NonNull
  public final LinearLayout layoutTraditional;

  @NonNull
  public final LinearLayout layoutSimplified;

  @NonNull
  public final LinearLayout layoutMan;

  @NonNull
  public final LinearLayout layoutWoman;

  @NonNull
  public final TextView tvTraditional;

  @NonNull
  public final TextView tvSimplified;

  @NonNull
  public final TextView tvMan;

  @NonNull
  public final TextView tvWoman;

  /**
   * tvPolicy is looked up as tv_content, and startButton as tv_start.
   */
  @NonNull
  public final TextView tvPolicy;

  @NonNull
  public final TextView startButton;

  /**
   * The constructor takes sixteen parameters in fixed positions. Most share a type, so swapping
   * two of the same type still compiles; callers must follow the field order.
   */
  public ActivityFirstBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivTraditional, @NonNull ImageView ivSimplified, @NonNull ImageView ivMan, @NonNull ImageView ivWoman, @NonNull LoadingFrameLayout lfl, @NonNull LinearLayout layoutTraditional, @NonNull LinearLayout layoutSimplified, @NonNull LinearLayout layoutMan, @NonNull LinearLayout layoutWoman, @NonNull TextView tvTraditional, @NonNull TextView tvSimplified, @NonNull TextView tvMan, @NonNull TextView tvWoman, @NonNull TextView tvPolicy, @NonNull TextView startButton) {
    this.rootView = rootView;
    this.ivTraditional = ivTraditional;
    this.ivSimplified = ivSimplified;
    this.ivMan = ivMan;
    this.ivWoman = ivWoman;
    this.lfl = lfl;
    this.layoutTraditional = layoutTraditional;
    this.layoutSimplified = layoutSimplified;
    this.layoutMan = layoutMan;
    this.layoutWoman = layoutWoman;
    this.tvTraditional = tvTraditional;
    this.tvSimplified = tvSimplified;
    this.tvMan = tvMan;
    this.tvWoman = tvWoman;
    this.tvPolicy = tvPolicy;
    this.startButton = startButton;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFirstBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFirstBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent is passed only for layout params; attaching is done by addView below, which needs
    // a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_first, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFirstBinding bind(@NonNull View rootView) {
    int id;
    // Before each search, id receives the id about to be looked up. A break out of this block
    // therefore carries the failed id to the message, and the lookups after it never run.
    missingId: {
      id = R.id.iv_1;
      // The generic lookup casts to ImageView at this assignment, so a view with id iv_1 of
      // another class throws ClassCastException, not the missing-view error.
      ImageView ivTraditional = ViewBindings.findChildViewById(rootView, id);
      if (ivTraditional == null) {
        break missingId;
      }

      id = R.id.iv_2;
      ImageView ivSimplified = ViewBindings.findChildViewById(rootView, id);
      if (ivSimplified == null) {
        break missingId;
      }

      id = R.id.iv_3;
      ImageView ivMan = ViewBindings.findChildViewById(rootView, id);
      if (ivMan == null) {
        break missingId;
      }

      id = R.id.iv_4;
      ImageView ivWoman = ViewBindings.findChildViewById(rootView, id);
      if (ivWoman == null) {
        break missingId;
      }

      id = R.id.lfl;
      LoadingFrameLayout lfl = ViewBindings.findChildViewById(rootView, id);
      if (lfl == null) {
        break missingId;
      }

      id = R.id.ll_1;
      LinearLayout layoutTraditional = ViewBindings.findChildViewById(rootView, id);
      if (layoutTraditional == null) {
        break missingId;
      }

      id = R.id.ll_2;
      LinearLayout layoutSimplified = ViewBindings.findChildViewById(rootView, id);
      if (layoutSimplified == null) {
        break missingId;
      }

      id = R.id.ll_3;
      LinearLayout layoutMan = ViewBindings.findChildViewById(rootView, id);
      if (layoutMan == null) {
        break missingId;
      }

      id = R.id.ll_4;
      LinearLayout layoutWoman = ViewBindings.findChildViewById(rootView, id);
      if (layoutWoman == null) {
        break missingId;
      }

      id = R.id.tv_1;
      TextView tvTraditional = ViewBindings.findChildViewById(rootView, id);
      if (tvTraditional == null) {
        break missingId;
      }

      id = R.id.tv_2;
      TextView tvSimplified = ViewBindings.findChildViewById(rootView, id);
      if (tvSimplified == null) {
        break missingId;
      }

      id = R.id.tv_3;
      TextView tvMan = ViewBindings.findChildViewById(rootView, id);
      if (tvMan == null) {
        break missingId;
      }

      id = R.id.tv_4;
      TextView tvWoman = ViewBindings.findChildViewById(rootView, id);
      if (tvWoman == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvPolicy = ViewBindings.findChildViewById(rootView, id);
      if (tvPolicy == null) {
        break missingId;
      }

      id = R.id.tv_start;
      TextView startButton = ViewBindings.findChildViewById(rootView, id);
      if (startButton == null) {
        break missingId;
      }

      // This line runs only after all fifteen lookups returned non-null. The root must be a
      // RelativeLayout, or this cast throws.
      return new ActivityFirstBinding((RelativeLayout) rootView, ivTraditional, ivSimplified, ivMan, ivWoman, lfl, layoutTraditional, layoutSimplified, layoutMan, layoutWoman, tvTraditional, tvSimplified, tvMan, tvWoman, tvPolicy, startButton);
    }
    // The int id is turned into its resource name, so the exception message names the layout entry
    // that is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
