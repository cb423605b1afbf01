/*
 * Binds the audio_menu_ver2 layout to thirteen children: six ImageViews, a LinearLayout, a
 * SeekBar, four TextViews and a plain View. Only the three-argument inflate exists, and it
 * delegates to bind. bind resolves the children in declaration order and stops at the first one
 * missing. Nothing here carries null annotations, and rootView is public, so callers can reach the
 * root either through the field or through getRoot.
 */
package com.nb13.ht.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.nb13.ht.R;

/**
 * References to the views of audio_menu_ver2, the read-aloud panel.
 */
public final class AudioMenuVer2Binding implements ViewBinding {
  /**
   * Exposed directly as well as through getRoot; both give the same RelativeLayout.
   */
  public final RelativeLayout rootView;

  public final ImageView ivNextChapter;

  public final ImageView ivNextPage;

  public final ImageView ivPlayStatus;

  public final ImageView ivPreviousChapter;

  public final ImageView ivPreviousPage;

  public final ImageView ivVolumeLow;

  public final LinearLayout llSetting;

  public final SeekBar seekbarVolume;

  public final TextView speaker;

  public final TextView speed;

  public final TextView timer;

  public final TextView tvExit;

  public final View viewBg;

  public AudioMenuVer2Binding(RelativeLayout rootView, ImageView ivNextChapter, ImageView ivNextPage,
      ImageView ivPlayStatus, ImageView ivPreviousChapter, ImageView ivPreviousPage,
      ImageView ivVolumeLow, LinearLayout llSetting, SeekBar seekbarVolume, TextView speaker,
      TextView speed, TextView timer, TextView tvExit, View viewBg) {
    this.rootView = rootView;
    this.ivNextChapter = ivNextChapter;
    this.ivNextPage = ivNextPage;
    this.ivPlayStatus = ivPlayStatus;
    this.ivPreviousChapter = ivPreviousChapter;
    this.ivPreviousPage = ivPreviousPage;
    this.ivVolumeLow = ivVolumeLow;
    this.llSetting = llSetting;
    this.seekbarVolume = seekbarVolume;
    this.speaker = speaker;
    this.speed = speed;
    this.timer = timer;
    this.tvExit = tvExit;
    this.viewBg = viewBg;
  }

  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * There is no one-argument overload. parent may be null only when attachToParent is false,
   * because attaching calls parent.addView.
   */
  public static AudioMenuVer2Binding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Passing false here keeps the inflater from attaching, while the root still takes layout
    // params from parent when parent is non-null.
    View root = inflater.inflate(R.layout.audio_menu_ver2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static AudioMenuVer2Binding bind(View rootView) {
    // id is set before every lookup, so after a break it still identifies the child that was not
    // found.
    int id;
    missingId: {
      id = R.id.iv_next_chapter;
      ImageView ivNextChapter = ViewBindings.findChildViewById(rootView, id);
      // Each one-line check leaves the labelled block immediately, and the lookups after it are
      // skipped.
      if (ivNextChapter == null) break missingId;
      id = R.id.iv_next_page;
      ImageView ivNextPage = ViewBindings.findChildViewById(rootView, id);
      if (ivNextPage == null) break missingId;
      id = R.id.iv_play_status;
      ImageView ivPlayStatus = ViewBindings.findChildViewById(rootView, id);
      if (ivPlayStatus == null) break missingId;
      id = R.id.iv_previous_chapter;
      ImageView ivPreviousChapter = ViewBindings.findChildViewById(rootView, id);
      if (ivPreviousChapter == null) break missingId;
      id = R.id.iv_previous_page;
      ImageView ivPreviousPage = ViewBindings.findChildViewById(rootView, id);
      if (ivPreviousPage == null) break missingId;
      id = R.id.iv_volume_low;
      ImageView ivVolumeLow = ViewBindings.findChildViewById(rootView, id);
      if (ivVolumeLow == null) break missingId;
      id = R.id.ll_setting;
      LinearLayout llSetting = ViewBindings.findChildViewById(rootView, id);
      if (llSetting == null) break missingId;
      id = R.id.seekbar_volume;
      // The assignment casts to SeekBar, so a different widget under seekbar_volume raises
      // ClassCastException instead of the missing-view error.
      SeekBar seekbarVolume = ViewBindings.findChildViewById(rootView, id);
      if (seekbarVolume == null) break missingId;
      id = R.id.speaker;
      TextView speaker = ViewBindings.findChildViewById(rootView, id);
      if (speaker == null) break missingId;
      id = R.id.speed;
      TextView speed = ViewBindings.findChildViewById(rootView, id);
      if (speed == null) break missingId;
      id = R.id.timer;
      TextView timer = ViewBindings.findChildViewById(rootView, id);
      if (timer == null) break missingId;
      id = R.id.tv_exit;
      TextView tvExit = ViewBindings.findChildViewById(rootView, id);
      if (tvExit == null) break missingId;
      id = R.id.view_bg;
      View viewBg = ViewBindings.findChildViewById(rootView, id);
      if (viewBg == null) break missingId;
      // The cast requires the audio_menu_ver2 root to be a RelativeLayout.
      return new AudioMenuVer2Binding((RelativeLayout) rootView, ivNextChapter, ivNextPage,
          ivPlayStatus, ivPreviousChapter, ivPreviousPage, ivVolumeLow, llSetting, seekbarVolume,
          speaker, speed, timer, tvExit, viewBg);
    }
    // For example, a missing timer leaves id equal to R.id.timer, and the message ends with its
    // full package:id/timer name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
