/*
 * Gives typed access to the read_menu_2 layout, a RelativeLayout root with 46 IDs looked up: 45
 * views stored directly and one included app bar wrapped in its own binding. bind casts the root
 * and hands it to the private constructor, which fills every field through req, one lookup per ID
 * in declaration order. req throws a NullPointerException on the first ID not found, so a
 * constructed binding never holds a null view. inflate builds the tree, optionally adds it to a
 * parent, and then calls bind.
 */
package com.nb13.ht.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.nb13.ht.R;

/**
 * Binding for the reader menu (layout read_menu_2): top bar, chapter bar, settings panel and tabs.
 */
public final class ReadMenu2Binding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;
  @NonNull
  public final ImageView ivBg1;
  @NonNull
  public final ImageView ivBg2;
  @NonNull
  public final ImageView ivBg3;
  @NonNull
  public final ImageView ivBg4;
  @NonNull
  public final ImageView ivBg5;
  @NonNull
  public final ImageView ivBg6;
  @NonNull
  public final ImageView ivBg7;
  /**
   * Unlike the other fields, this holds a binding, made by passing the consl_bar view to
   * InlcudeAppBarBinding.bind.
   */
  @NonNull
  public final InlcudeAppBarBinding conslBar;
  @NonNull
  public final HorizontalScrollView hsv;
  @NonNull
  public final ImageView ivFollowSystem;
  @NonNull
  public final LinearLayout llBar;
  @NonNull
  public final LinearLayout llBt;
  @NonNull
  public final LinearLayout llPaddingAdd;
  @NonNull
  public final LinearLayout llPaddingReduce;
  @NonNull
  public final LinearLayout llRowSpaceAdd;
  @NonNull
  public final LinearLayout llRowSpaceReduce;
  @NonNull
  public final LinearLayout llSetting;
  @NonNull
  public final TextView nightModeLabel;
  @NonNull
  public final RelativeLayout rlAudio;
  @NonNull
  public final RelativeLayout rlChapter;
  @NonNull
  public final ImageView screenArrow;
  @NonNull
  public final LinearLayout screenSetting;
  @NonNull
  public final TextView screenSettingText;
  @NonNull
  public final SeekBar seekbar;
  @NonNull
  public final SeekBar seekbarBrightness;
  @NonNull
  public final TextView tvChapterLook;
  @NonNull
  public final TextView tvDirectory;
  @NonNull
  public final TextView tvFollowSystem;
  @NonNull
  public final TextView tvNextChapter;
  @NonNull
  public final TextView tvPaddingValue;
  @NonNull
  public final TextView tvPreChapter;
  @NonNull
  public final TextView tvRowSpaceValue;
  @NonNull
  public final TextView tvSetting;
  @NonNull
  public final TextView tvTextSizeAdd;
  @NonNull
  public final TextView tvTextSizeReduce;
  @NonNull
  public final TextView tvTextSizeTypeCentre;
  @NonNull
  public final TextView tvTextSizeTypeWide;
  @NonNull
  public final TextView tvTextSizeValue;
  @NonNull
  public final TextView tvTheme;
  @NonNull
  public final TextView tvTurning1;
  @NonNull
  public final TextView tvTurning2;
  @NonNull
  public final TextView tvTurning3;
  @NonNull
  public final TextView tvTurning4;
  /**
   * This field is typed as a plain View, so any view class under view_audio_dot passes the lookup.
   */
  @NonNull
  public final View viewAudioDot;
  @NonNull
  public final View viewBg;
  @NonNull
  public final SwitchCompat volumeKeyTurnPageSwitch;
  /**
   * The constructor is private, so instances come only from bind. Every final field is assigned
   * here, and the first req that throws stops construction, so callers never receive a partly
   * filled binding.
   */
  private ReadMenu2Binding(@NonNull RelativeLayout rootView) {
    this.rootView = rootView;
    // The lookups run in field order. If several IDs are absent, only the first in this sequence,
    // starting from iv_bg_1, appears in the exception.
    ivBg1 = req(rootView, R.id.iv_bg_1);
    ivBg2 = req(rootView, R.id.iv_bg_2);
    ivBg3 = req(rootView, R.id.iv_bg_3);
    ivBg4 = req(rootView, R.id.iv_bg_4);
    ivBg5 = req(rootView, R.id.iv_bg_5);
    ivBg6 = req(rootView, R.id.iv_bg_6);
    ivBg7 = req(rootView, R.id.iv_bg_7);
    // req is given no target type here, so T is View and the found view goes straight to the
    // nested bind.
    conslBar = InlcudeAppBarBinding.bind(req(rootView, R.id.consl_bar));
    hsv = req(rootView, R.id.hsv);
    ivFollowSystem = req(rootView, R.id.iv_follow_system);
    llBar = req(rootView, R.id.ll_bar);
    llBt = req(rootView, R.id.ll_bt);
    llPaddingAdd = req(rootView, R.id.ll_padding_add);
    llPaddingReduce = req(rootView, R.id.ll_padding_reduce);
    llRowSpaceAdd = req(rootView, R.id.ll_row_space_add);
    llRowSpaceReduce = req(rootView, R.id.ll_row_space_reduce);
    llSetting = req(rootView, R.id.ll_setting);
    nightModeLabel = req(rootView, R.id.night_mode_label);
    rlAudio = req(rootView, R.id.rl_audio);
    rlChapter = req(rootView, R.id.rl_chapter);
    screenArrow = req(rootView, R.id.screen_arrow);
    screenSetting = req(rootView, R.id.screen_setting);
    screenSettingText = req(rootView, R.id.screen_setting_text);
    // Each assignment casts the found view to the field's type. A view of another class under the
    // same ID throws ClassCastException at this assignment, not inside req.
    seekbar = req(rootView, R.id.seekbar);
    seekbarBrightness = req(rootView, R.id.seekbar_brightness);
    tvChapterLook = req(rootView, R.id.tv_chapter_look);
    tvDirectory = req(rootView, R.id.tv_directory);
    tvFollowSystem = req(rootView, R.id.tv_follow_system);
    tvNextChapter = req(rootView, R.id.tv_next_chapter);
    tvPaddingValue = req(rootView, R.id.tv_padding_value);
    tvPreChapter = req(rootView, R.id.tv_pre_chapter);
    tvRowSpaceValue = req(rootView, R.id.tv_row_space_value);
    tvSetting = req(rootView, R.id.tv_setting);
    tvTextSizeAdd = req(rootView, R.id.tv_text_size_add);
    tvTextSizeReduce = req(rootView, R.id.tv_text_size_reduce);
    tvTextSizeTypeCentre = req(rootView, R.id.tv_text_size_type_centre);
    tvTextSizeTypeWide = req(rootView, R.id.tv_text_size_type_wide);
    tvTextSizeValue = req(rootView, R.id.tv_text_size_value);
    tvTheme = req(rootView, R.id.tv_theme);
    tvTurning1 = req(rootView, R.id.tv_turning_1);
    tvTurning2 = req(rootView, R.id.tv_turning_2);
    tvTurning3 = req(rootView, R.id.tv_turning_3);
    tvTurning4 = req(rootView, R.id.tv_turning_4);
    viewAudioDot = req(rootView, R.id.view_audio_dot);
    viewBg = req(rootView, R.id.view_bg);
    volumeKeyTurnPageSwitch = req(rootView, R.id.volume_key_turn_page_switch);
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ReadMenu2Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The layout is inflated with attach off so the returned view is its RelativeLayout root, not
    // parent. Attaching afterwards requires parent to be non-null.
    View root = inflater.inflate(R.layout.read_menu_2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ReadMenu2Binding bind(@NonNull View rootView) {
    // This throws ClassCastException if rootView is not a RelativeLayout, before any child lookup.
    return new ReadMenu2Binding((RelativeLayout) rootView);
  }

  /**
   * req is generic over the expected view type so callers need no cast; T is inferred from the
   * assignment target.
   */
  private static <T extends View> T req(View rootView, int id) {
    T view = ViewBindings.findChildViewById(rootView, id);
    // A null result means no descendant of rootView carries this ID, or rootView is not a
    // ViewGroup. The message names the ID through getResourceName.
    if (view == null) {
      throw new NullPointerException("Missing required view with ID: "
          .concat(rootView.getResources().getResourceName(id)));
    }
    return view;
  }
}
