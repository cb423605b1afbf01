/*
 * Pairs attribute arrays with index constants. Each int[] names one view type and lists the
 * attribute ids that type reads, and each Type_attr int is the position of one attribute inside
 * that type's array. In a styled-attribute lookup made with an array, the value for an attribute
 * sits at that index: CircleImageView_text = 4 finds 2130969955, which is R$attr.text. Every array
 * here lists its ids in ascending order, while index fields are listed by name, not by position.
 * An index is only right against its own array, since one attribute can sit at different positions
 * in different arrays.
 */
package com.nb13.ht;

public final class R$styleable {
  /**
   * One entry, R$attr.radius, so AccentBgTextView_radius is 0.
   */
  public static int[] AccentBgTextView = new int[] {2130969694};

  public static int AccentBgTextView_radius = 0;

  /**
   * Holds the same two ids in the same order as StrokeTextView, so both index sets are 0 and 1,
   * but the arrays are separate fields.
   */
  public static int[] AccentStrokeTextView = new int[] {2130969264, 2130969694};

  public static int AccentStrokeTextView_isBottomBackground = 0;

  public static int AccentStrokeTextView_radius = 1;

  /**
   * isSender then maxDuration, at positions 0 and 1.
   */
  public static int[] AudioMessageTextView = new int[] {2130969271, 2130969503};

  public static int AudioMessageTextView_isSender = 0;

  public static int AudioMessageTextView_maxDuration = 1;

  /**
   * radius sits at 0 and up_flat_angle at 1; radius is at 1 in AccentStrokeTextView, so the two
   * radius index constants aren't interchangeable.
   */
  public static int[] BadgeView = new int[] {2130969694, 2130970143};

  public static int BadgeView_radius = 0;

  public static int BadgeView_up_flat_angle = 1;

  /**
   * Four civ_ ids, then text and textColor. Inserting an id before 2130969955 without moving
   * CircleImageView_text and CircleImageView_textColor would make them read the wrong attribute.
   */
  public static int[] CircleImageView = new int[] {2130968826, 2130968827, 2130968828, 2130968829, 2130969955, 2130969999};

  public static int CircleImageView_civ_border_color = 0;

  public static int CircleImageView_civ_border_overlay = 1;

  public static int CircleImageView_civ_border_width = 2;

  public static int CircleImageView_civ_circle_background_color = 3;

  public static int CircleImageView_text = 4;

  public static int CircleImageView_textColor = 5;

  /**
   * Fifteen ids, so valid indices are 0 to 14; entry 0 is drawBackgroundOutsideProgress and
   * entries 3 to 14 are the progress_ attributes.
   */
  public static int[] CircleProgressBar = new int[] {2130969040, 2130969418, 2130969419, 2130969675, 2130969676, 2130969677, 2130969678, 2130969679, 2130969680, 2130969681, 2130969682, 2130969683, 2130969684, 2130969685, 2130969686};

  public static int CircleProgressBar_drawBackgroundOutsideProgress = 0;

  public static int CircleProgressBar_line_count = 1;

  public static int CircleProgressBar_line_width = 2;

  public static int CircleProgressBar_progress_background_color = 3;

  public static int CircleProgressBar_progress_blur_radius = 4;

  public static int CircleProgressBar_progress_blur_style = 5;

  public static int CircleProgressBar_progress_end_color = 6;

  public static int CircleProgressBar_progress_shader = 7;

  public static int CircleProgressBar_progress_start_color = 8;

  public static int CircleProgressBar_progress_start_degree = 9;

  public static int CircleProgressBar_progress_stroke_cap = 10;

  public static int CircleProgressBar_progress_stroke_width = 11;

  public static int CircleProgressBar_progress_style = 12;

  public static int CircleProgressBar_progress_text_color = 13;

  public static int CircleProgressBar_progress_text_size = 14;

  /**
   * isBottomBackground, max and title at 0, 1 and 2; title here is 2130970081, the same id that
   * Preference holds at 35.
   */
  public static int[] DetailSeekBar = new int[] {2130969264, 2130969498, 2130970081};

  public static int DetailSeekBar_isBottomBackground = 0;

  public static int DetailSeekBar_max = 1;

  public static int DetailSeekBar_title = 2;

  /**
   * Seven ids. Compared with RecyclerRight, it has no bubbleSize or bubbleTextSize and has
   * fadeScrollbar where RecyclerRight has hideScrollbar, so shared attributes shift: trackColor is
   * 6 here and 8 there.
   */
  public static int[] FastScroller = new int[] {2130968737, 2130968739, 2130969129, 2130969202, 2130969763, 2130969775, 2130970115};

  public static int FastScroller_bubbleColor = 0;

  public static int FastScroller_bubbleTextColor = 1;

  public static int FastScroller_fadeScrollbar = 2;

  /**
   * handleColor (2130969202) is at 3 here but at 4 in RecyclerRight.
   */
  public static int FastScroller_handleColor = 3;

  public static int FastScroller_showBubble = 4;

  public static int FastScroller_showTrack = 5;

  public static int FastScroller_trackColor = 6;

  /**
   * Five ids in value order: leftBottomRound, leftTopRound, rightBottomRound, rightTopRound, then
   * round at 4.
   */
  public static int[] FilletViewGroup = new int[] {2130969409, 2130969411, 2130969711, 2130969712, 2130969715};

  public static int FilletViewGroup_leftBottomRound = 0;

  public static int FilletViewGroup_leftTopRound = 1;

  public static int FilletViewGroup_rightBottomRound = 2;

  public static int FilletViewGroup_rightTopRound = 3;

  public static int FilletViewGroup_round = 4;

  /**
   * Six ids: the high and low pairs come first, then midText at 4 and showBarLabel at 5.
   */
  public static int[] IndicatorBar = new int[] {2130969215, 2130969216, 2130969443, 2130969444, 2130969523, 2130969762};

  public static int IndicatorBar_highText = 0;

  public static int IndicatorBar_highValue = 1;

  public static int IndicatorBar_lowText = 2;

  public static int IndicatorBar_lowValue = 3;

  public static int IndicatorBar_midText = 4;

  public static int IndicatorBar_showBarLabel = 5;

  /**
   * Thirty-seven ids. Entries 0 to 15 are far smaller values and are the ones that the
   * android_-prefixed index constants select; entries 16 to 36 are in the range of the R$attr ids
   * here, such as 2130969264, isBottomBackground, at 25.
   */
  public static int[] Preference = new int[] {16842754, 16842765, 16842766, 16842994, 16843233, 16843238, 16843240, 16843241, 16843242, 16843243, 16843244, 16843245, 16843246, 16843491, 16844124, 16844129, 2130968630, 2130968632, 2130969006, 2130969010, 2130969071, 2130969075, 2130969193, 2130969227, 2130969232, 2130969264, 2130969270, 2130969305, 2130969324, 2130969610, 2130969639, 2130969738, 2130969758, 2130969785, 2130969907, 2130970081, 2130970169};

  public static int Preference_allowDividerAbove = 16;

  public static int Preference_allowDividerBelow = 17;

  /**
   * android_defaultValue (11) and defaultValue (18) point at separate entries, as do android_title
   * (4) and title (35).
   */
  public static int Preference_android_defaultValue = 11;

  public static int Preference_android_dependency = 10;

  public static int Preference_android_enabled = 2;

  public static int Preference_android_fragment = 13;

  /**
   * android_icon is index 0 though listed after android_fragment at 13, so listing order says
   * nothing about positions.
   */
  public static int Preference_android_icon = 0;

  public static int Preference_android_iconSpaceReserved = 15;

  public static int Preference_android_key = 6;

  public static int Preference_android_layout = 3;

  public static int Preference_android_order = 8;

  public static int Preference_android_persistent = 1;

  public static int Preference_android_selectable = 5;

  public static int Preference_android_shouldDisableView = 12;

  public static int Preference_android_singleLineTitle = 14;

  public static int Preference_android_summary = 7;

  public static int Preference_android_title = 4;

  public static int Preference_android_widgetLayout = 9;

  public static int Preference_defaultValue = 18;

  public static int Preference_dependency = 19;

  public static int Preference_enableCopying = 20;

  public static int Preference_enabled = 21;

  public static int Preference_fragment = 22;

  public static int Preference_icon = 23;

  public static int Preference_iconSpaceReserved = 24;

  /**
   * Index 25 holds 2130969264, R$attr.isBottomBackground, the same id that AccentStrokeTextView
   * and three other arrays hold at 0.
   */
  public static int Preference_isBottomBackground = 25;

  public static int Preference_isPreferenceVisible = 26;

  public static int Preference_key = 27;

  public static int Preference_layout = 28;

  public static int Preference_order = 29;

  public static int Preference_persistent = 30;

  public static int Preference_selectable = 31;

  public static int Preference_shouldDisableView = 32;

  public static int Preference_singleLineTitle = 33;

  public static int Preference_summary = 34;

  public static int Preference_title = 35;

  /**
   * 36 is the last valid index of the 37-entry Preference array.
   */
  public static int Preference_widgetLayout = 36;

  /**
   * Nine ids: the four bubble attributes at 0 to 3, then handleColor, hideScrollbar, showBubble,
   * showTrack and trackColor at 4 to 8.
   */
  public static int[] RecyclerRight = new int[] {2130968737, 2130968738, 2130968739, 2130968740, 2130969202, 2130969214, 2130969763, 2130969775, 2130970115};

  public static int RecyclerRight_bubbleColor = 0;

  public static int RecyclerRight_bubbleSize = 1;

  public static int RecyclerRight_bubbleTextColor = 2;

  public static int RecyclerRight_bubbleTextSize = 3;

  public static int RecyclerRight_handleColor = 4;

  public static int RecyclerRight_hideScrollbar = 5;

  public static int RecyclerRight_showBubble = 6;

  public static int RecyclerRight_showTrack = 7;

  public static int RecyclerRight_trackColor = 8;

  /**
   * Eight ids, from bg_color at 0 to speed at 7; the second_ trio sits at 4 to 6.
   */
  public static int[] RefreshProgressBar = new int[] {2130968708, 2130969058, 2130969189, 2130969511, 2130969729, 2130969730, 2130969731, 2130969794};

  public static int RefreshProgressBar_bg_color = 0;

  public static int RefreshProgressBar_dur_progress = 1;

  public static int RefreshProgressBar_font_color = 2;

  public static int RefreshProgressBar_max_progress = 3;

  public static int RefreshProgressBar_second_color = 4;

  public static int RefreshProgressBar_second_dur_progress = 5;

  public static int RefreshProgressBar_second_max_progress = 6;

  public static int RefreshProgressBar_speed = 7;

  /**
   * loading_color, loading_speed, loading_width and shadow_position sit at 0 to 3.
   */
  public static int[] RotateLoading = new int[] {2130969436, 2130969437, 2130969438, 2130969745};

  public static int RotateLoading_loading_color = 0;

  public static int RotateLoading_loading_speed = 1;

  public static int RotateLoading_loading_width = 2;

  public static int RotateLoading_shadow_position = 3;

  /**
   * Four color_ ids, then duration at 4 and stroke_width at 5.
   */
  public static int[] SmoothCheckBox = new int[] {2130968918, 2130968919, 2130968920, 2130968921, 2130969059, 2130969891};

  public static int SmoothCheckBox_color_checked = 0;

  public static int SmoothCheckBox_color_tick = 1;

  public static int SmoothCheckBox_color_unchecked = 2;

  public static int SmoothCheckBox_color_unchecked_stroke = 3;

  public static int SmoothCheckBox_duration = 4;

  public static int SmoothCheckBox_stroke_width = 5;

  public static int[] StrokeTextView = new int[] {2130969264, 2130969694};

  public static int StrokeTextView_isBottomBackground = 0;

  public static int StrokeTextView_radius = 1;

  /**
   * ios, leftSwipe and swipeEnable sit at 0 to 2.
   */
  public static int[] SwipeMenuLayout = new int[] {2130969263, 2130969410, 2130969911};

  public static int SwipeMenuLayout_ios = 0;

  public static int SwipeMenuLayout_leftSwipe = 1;

  public static int SwipeMenuLayout_swipeEnable = 2;

  /**
   * A single entry, isBottomBackground, so its index is 0.
   */
  public static int[] ThemeRadioNoButton = new int[] {2130969264};

  public static int ThemeRadioNoButton_isBottomBackground = 0;

  /**
   * Twenty-two ids with indices 0 to 21; attachToActivity is 0 and titleTextColor is 21.
   */
  public static int[] TitleBar = new int[] {2130968649, 2130968939, 2130968940, 2130968941, 2130968942, 2130968943, 2130968944, 2130968945, 2130969022, 2130969139, 2130969140, 2130969585, 2130969586, 2130969587, 2130969588, 2130969898, 2130969900, 2130969901, 2130970031, 2130970081, 2130970093, 2130970094};

  public static int TitleBar_attachToActivity = 0;

  public static int TitleBar_contentInsetEnd = 1;

  public static int TitleBar_contentInsetEndWithActions = 2;

  public static int TitleBar_contentInsetLeft = 3;

  public static int TitleBar_contentInsetRight = 4;

  public static int TitleBar_contentInsetStart = 5;

  public static int TitleBar_contentInsetStartWithNavigation = 6;

  public static int TitleBar_contentLayout = 7;

  public static int TitleBar_displayHomeAsUp = 8;

  public static int TitleBar_fitNavigationBar = 9;

  public static int TitleBar_fitStatusBar = 10;

  public static int TitleBar_navigationContentDescription = 11;

  public static int TitleBar_navigationIcon = 12;

  public static int TitleBar_navigationIconTint = 13;

  public static int TitleBar_navigationIconTintMode = 14;

  public static int TitleBar_subtitle = 15;

  public static int TitleBar_subtitleTextAppearance = 16;

  public static int TitleBar_subtitleTextColor = 17;

  /**
   * Index 18 holds 2130970031, R$attr.themeMode, and title follows at 19.
   */
  public static int TitleBar_themeMode = 18;

  public static int TitleBar_title = 19;

  public static int TitleBar_titleTextAppearance = 20;

  public static int TitleBar_titleTextColor = 21;

  /**
   * Nine ids with indices 0 to 8, from bottomLineHeight to verCodeMargin.
   */
  public static int[] VerificationCodeEditText = new int[] {2130968716, 2130968717, 2130968718, 2130968979, 2130968980, 2130968982, 2130969135, 2130969741, 2130970151};

  public static int VerificationCodeEditText_bottomLineHeight = 0;

  public static int VerificationCodeEditText_bottomLineNormalColor = 1;

  public static int VerificationCodeEditText_bottomLineSelectedColor = 2;

  public static int VerificationCodeEditText_cursorColor = 3;

  public static int VerificationCodeEditText_cursorDuration = 4;

  public static int VerificationCodeEditText_cursorWidth = 5;

  public static int VerificationCodeEditText_figures = 6;

  public static int VerificationCodeEditText_selectedBackgroundColor = 7;

  public static int VerificationCodeEditText_verCodeMargin = 8;

  /**
   * Eight ids with indices 0 to 7, boxBackground first and verticalSpacing last.
   */
  public static int[] VerificationCodeInput = new int[] {2130968723, 2130968731, 2130968795, 2130968796, 2130968797, 2130969225, 2130969614, 2130970154};

  public static int VerificationCodeInput_boxBackground = 0;

  public static int VerificationCodeInput_boxNumber = 1;

  public static int VerificationCodeInput_childHeight = 2;

  public static int VerificationCodeInput_childTextSize = 3;

  public static int VerificationCodeInput_childWidth = 4;

  public static int VerificationCodeInput_horizontalSpacing = 5;

  /**
   * Index 6 holds 2130969614, R$attr.padding.
   */
  public static int VerificationCodeInput_padding = 6;

  public static int VerificationCodeInput_verticalSpacing = 7;

  /**
   * A single entry, seekBarRotation, read at index 0.
   */
  public static int[] VerticalSeekBar = new int[] {2130969736};

  public static int VerticalSeekBar_seekBarRotation = 0;

  /**
   * Fifteen ids with indices 0 to 14, from banner_default_image to title_textsize.
   */
  public static int[] XBanner = new int[] {2130968690, 2130968691, 2130969007, 2130969246, 2130969255, 2130969256, 2130969257, 2130969258, 2130969259, 2130969273, 2130969724, 2130970097, 2130970098, 2130970099, 2130970100};

  public static int XBanner_banner_default_image = 0;

  public static int XBanner_banner_layout = 1;

  public static int XBanner_delay_time = 2;

  public static int XBanner_image_scale_type = 3;

  public static int XBanner_indicator_drawable_selected = 4;

  public static int XBanner_indicator_drawable_unselected = 5;

  public static int XBanner_indicator_height = 6;

  public static int XBanner_indicator_margin = 7;

  public static int XBanner_indicator_width = 8;

  public static int XBanner_is_auto_play = 9;

  public static int XBanner_scroll_time = 10;

  public static int XBanner_title_background = 11;

  public static int XBanner_title_height = 12;

  public static int XBanner_title_textcolor = 13;

  public static int XBanner_title_textsize = 14;

  private R$styleable() {}
}
