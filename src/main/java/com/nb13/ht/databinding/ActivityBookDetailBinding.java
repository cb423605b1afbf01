/*
 * Resolves every view inside the private constructor through the req helper, so an instance exists
 * only once all 27 lookups have succeeded. The single inflate overload is the only way in: it
 * inflates the layout with no parent and passes the root straight to the constructor. There is no
 * bind method, so the binding cannot be attached to a view tree that already exists.
 */
package com.nb13.ht.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.flexbox.FlexboxLayout;
import com.nb13.ht.R;
import com.nb13.ht.ui.widget.loading.LoadingFrameLayout;

/**
 * Binding for the book detail screen (layout activity_book_detail).
 */
public final class ActivityBookDetailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View bgTop;

  @NonNull
  public final InlcudeAppBarBinding titleBar;

  @NonNull
  public final ConstraintLayout clContent;

  @NonNull
  public final ImageView ivCover;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvAuthor;

  @NonNull
  public final RelativeLayout rlIsFinish;

  @NonNull
  public final TextView tvFinish;

  @NonNull
  public final TextView tvRole;

  @NonNull
  public final TextView tvSmall1;

  @NonNull
  public final TextView tvSmall2;

  @NonNull
  public final RatingBar ratingBar;

  @NonNull
  public final TextView tvScore;

  @NonNull
  public final Group groupNodata;

  @NonNull
  public final TextView tvWordSize;

  @NonNull
  public final TextView tvReadViews;

  @NonNull
  public final TextView tvWordDaily;

  @NonNull
  public final View viewInterval1;

  @NonNull
  public final TextView tvLastChapter;

  @NonNull
  public final TextView tvUpdateTime;

  @NonNull
  public final View viewLine2;

  @NonNull
  public final TextView tvIntro;

  @NonNull
  public final FlexboxLayout flowTags;

  @NonNull
  public final LinearLayout llBt;

  @NonNull
  public final TextView tvAddShelf;

  @NonNull
  public final TextView tvRead;

  @NonNull
  public final LoadingFrameLayout lfl;

  /**
   * The lookups run in field order, and the first missing id throws out of the constructor, so no
   * half-filled binding ever reaches a caller.
   */
  private ActivityBookDetailBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
    bgTop = req(rootView, R.id.vw_bg);
    // The included app bar is found under the titleBar id and passed to InlcudeAppBarBinding.bind;
    // the field holds that result, not the raw view.
    titleBar = InlcudeAppBarBinding.bind(req(rootView, R.id.titleBar));
    // Field names here do not follow the ids: clContent is llDetail, tvAuthor is tv_info and
    // tvRole is tv_sex, for example. Search by id when you change the layout.
    clContent = req(rootView, R.id.llDetail);
    ivCover = req(rootView, R.id.iv_img);
    tvTitle = req(rootView, R.id.tv_title);
    tvAuthor = req(rootView, R.id.tv_info);
    rlIsFinish = req(rootView, R.id.rl_is_finish);
    tvFinish = req(rootView, R.id.tv_finish);
    tvRole = req(rootView, R.id.tv_sex);
    tvSmall1 = req(rootView, R.id.tv_small_1);
    tvSmall2 = req(rootView, R.id.tv_small_2);
    ratingBar = req(rootView, R.id.rb_score);
    tvScore = req(rootView, R.id.tv_score);
    // A ConstraintLayout Group is a View subclass, so the same req lookup serves it.
    groupNodata = req(rootView, R.id.group_nodata);
    tvWordSize = req(rootView, R.id.tv_word_count);
    tvReadViews = req(rootView, R.id.tv_fun_value_1);
    tvWordDaily = req(rootView, R.id.tv_fun_value_2);
    viewInterval1 = req(rootView, R.id.view_interval_1);
    tvLastChapter = req(rootView, R.id.tv_book_last);
    tvUpdateTime = req(rootView, R.id.tv_book_last_time);
    viewLine2 = req(rootView, R.id.view_line_2);
    tvIntro = req(rootView, R.id.tv_detail);
    flowTags = req(rootView, R.id.flex_label);
    llBt = req(rootView, R.id.ll_bt);
    tvAddShelf = req(rootView, R.id.tv_left);
    tvRead = req(rootView, R.id.tv_start);
    lfl = req(rootView, R.id.lfl);
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBookDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no container-based layout params. The cast throws if the
    // layout's root is not a ConstraintLayout.
    return new ActivityBookDetailBinding(
        (ConstraintLayout) inflater.inflate(R.layout.activity_book_detail, null, false));
  }

  /**
   * The generic return lets each field assignment choose its own type. Because the cast is
   * unchecked, a wrong view class shows up as a ClassCastException at the assignment, while a
   * missing id throws a NullPointerException carrying the resource name.
   */
  private static <T extends View> T req(View rootView, int id) {
    T view = ViewBindings.findChildViewById(rootView, id);
    if (view == null) {
      throw new NullPointerException("Missing required view with ID: "
          .concat(rootView.getResources().getResourceName(id)));
    }
    return view;
  }
}
