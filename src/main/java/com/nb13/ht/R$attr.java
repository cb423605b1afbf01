/*
 * Holds attribute resource ids, one static int per attribute, with values rising down the listing
 * and leaving gaps. Most of these values reappear inside the int arrays of R$styleable, where each
 * view type lists the attributes it reads. The same attribute can sit at different positions in
 * different arrays, so an id here says nothing about its index. Because the fields aren't final,
 * they aren't compile-time constants and can't be used as switch case labels.
 */
package com.nb13.ht;

public final class R$attr {
  /**
   * Entry 0 of R$styleable.TitleBar, which is why TitleBar_attachToActivity is 0.
   */
  public static int attachToActivity = 2130968649;

  /**
   * banner_default_image and banner_layout are entries 0 and 1 of R$styleable.XBanner.
   */
  public static int banner_default_image = 2130968690;

  public static int banner_layout = 2130968691;

  public static int bg_color = 2130968708;

  /**
   * The three bottomLine attributes fill entries 0 to 2 of R$styleable.VerificationCodeEditText.
   */
  public static int bottomLineHeight = 2130968716;

  public static int bottomLineNormalColor = 2130968717;

  public static int bottomLineSelectedColor = 2130968718;

  public static int boxBackground = 2130968723;

  public static int boxNumber = 2130968731;

  /**
   * Listed in two arrays, at entry 0 of both FastScroller and RecyclerRight; bubbleSize and
   * bubbleTextSize appear only in RecyclerRight, at 1 and 3.
   */
  public static int bubbleColor = 2130968737;

  public static int bubbleSize = 2130968738;

  public static int bubbleTextColor = 2130968739;

  public static int bubbleTextSize = 2130968740;

  public static int childHeight = 2130968795;

  public static int childTextSize = 2130968796;

  public static int childWidth = 2130968797;

  /**
   * The civ_ attributes fill entries 0 to 3 of R$styleable.CircleImageView, with text and
   * textColor after them at 4 and 5.
   */
  public static int civ_border_color = 2130968826;

  public static int civ_border_overlay = 2130968827;

  public static int civ_border_width = 2130968828;

  public static int civ_circle_background_color = 2130968829;

  public static int color_checked = 2130968918;

  public static int color_tick = 2130968919;

  public static int color_unchecked = 2130968920;

  public static int color_unchecked_stroke = 2130968921;

  public static int contentInsetEnd = 2130968939;

  public static int contentInsetEndWithActions = 2130968940;

  public static int contentInsetLeft = 2130968941;

  public static int contentInsetRight = 2130968942;

  public static int contentInsetStart = 2130968943;

  public static int contentInsetStartWithNavigation = 2130968944;

  public static int contentLayout = 2130968945;

  public static int cursorColor = 2130968979;

  public static int cursorDuration = 2130968980;

  public static int cursorWidth = 2130968982;

  public static int delay_time = 2130969007;

  public static int displayHomeAsUp = 2130969022;

  public static int divider_1 = 2130969035;

  public static int divider_2 = 2130969036;

  /**
   * Entry 0 of R$styleable.CircleProgressBar, ahead of line_count, line_width and the progress_
   * attributes.
   */
  public static int drawBackgroundOutsideProgress = 2130969040;

  public static int dur_progress = 2130969058;

  public static int duration = 2130969059;

  /**
   * Entry 2 of FastScroller; RecyclerRight lists hideScrollbar (2130969214) at index 5 rather than
   * this id.
   */
  public static int fadeScrollbar = 2130969129;

  public static int figures = 2130969135;

  public static int fitNavigationBar = 2130969139;

  public static int fitStatusBar = 2130969140;

  public static int font_color = 2130969189;

  /**
   * handleColor is index 3 in FastScroller but index 4 in RecyclerRight, so read it with the index
   * constant of whichever array the lookup used.
   */
  public static int handleColor = 2130969202;

  public static int hideScrollbar = 2130969214;

  public static int highText = 2130969215;

  public static int highValue = 2130969216;

  public static int horizontalSpacing = 2130969225;

  public static int image_scale_type = 2130969246;

  public static int indicator_drawable_selected = 2130969255;

  public static int indicator_drawable_unselected = 2130969256;

  public static int indicator_height = 2130969257;

  public static int indicator_margin = 2130969258;

  public static int indicator_width = 2130969259;

  public static int ios = 2130969263;

  /**
   * Listed in five arrays: at index 0 of AccentStrokeTextView, DetailSeekBar, StrokeTextView and
   * ThemeRadioNoButton, and at index 25 of Preference.
   */
  public static int isBottomBackground = 2130969264;

  public static int isSender = 2130969271;

  public static int is_auto_play = 2130969273;

  public static int label_1 = 2130969313;

  public static int label_2 = 2130969314;

  public static int label_3 = 2130969315;

  public static int label_4 = 2130969316;

  public static int label_error = 2130969317;

  public static int label_normal = 2130969318;

  public static int label_warning = 2130969319;

  /**
   * leftBottomRound, leftTopRound, rightBottomRound, rightTopRound and round are FilletViewGroup
   * entries 0 to 4; leftSwipe falls between them in value but belongs to SwipeMenuLayout, at index
   * 1.
   */
  public static int leftBottomRound = 2130969409;

  public static int leftSwipe = 2130969410;

  public static int leftTopRound = 2130969411;

  public static int line_count = 2130969418;

  public static int line_width = 2130969419;

  public static int loading_color = 2130969436;

  public static int loading_speed = 2130969437;

  public static int loading_width = 2130969438;

  public static int lowText = 2130969443;

  public static int lowValue = 2130969444;

  public static int mask_cover_1 = 2130969449;

  public static int mask_cover_2 = 2130969450;

  /**
   * max is DetailSeekBar entry 1; maxDuration and max_progress are separate attributes, read
   * through AudioMessageTextView at 1 and RefreshProgressBar at 3.
   */
  public static int max = 2130969498;

  public static int maxDuration = 2130969503;

  public static int max_progress = 2130969511;

  public static int midText = 2130969523;

  public static int navigationContentDescription = 2130969585;

  public static int navigationIcon = 2130969586;

  public static int navigationIconTint = 2130969587;

  public static int navigationIconTintMode = 2130969588;

  public static int no_focus = 2130969596;

  public static int no_focus_active = 2130969597;

  public static int no_focus_disable = 2130969598;

  public static int padding = 2130969614;

  /**
   * The twelve progress_ attributes are CircleProgressBar entries 3 to 14, from
   * progress_background_color to progress_text_size.
   */
  public static int progress_background_color = 2130969675;

  public static int progress_blur_radius = 2130969676;

  public static int progress_blur_style = 2130969677;

  public static int progress_end_color = 2130969678;

  public static int progress_shader = 2130969679;

  public static int progress_start_color = 2130969680;

  public static int progress_start_degree = 2130969681;

  public static int progress_stroke_cap = 2130969682;

  public static int progress_stroke_width = 2130969683;

  public static int progress_style = 2130969684;

  public static int progress_text_color = 2130969685;

  public static int progress_text_size = 2130969686;

  /**
   * radius is index 0 in AccentBgTextView and BadgeView but index 1 in AccentStrokeTextView and
   * StrokeTextView.
   */
  public static int radius = 2130969694;

  public static int rightBottomRound = 2130969711;

  public static int rightTopRound = 2130969712;

  /**
   * Entry 4 of FilletViewGroup; R$id.round (2131297074) is a view id that only shares the name.
   */
  public static int round = 2130969715;

  public static int scroll_time = 2130969724;

  public static int second_color = 2130969729;

  public static int second_dur_progress = 2130969730;

  public static int second_max_progress = 2130969731;

  public static int seekBarRotation = 2130969736;

  public static int selectedBackgroundColor = 2130969741;

  public static int shadow_position = 2130969745;

  public static int showBarLabel = 2130969762;

  public static int showBubble = 2130969763;

  public static int showTrack = 2130969775;

  /**
   * RefreshProgressBar entry 7, its last; R$id.speed (2131297146) is a different id with the same
   * name.
   */
  public static int speed = 2130969794;

  public static int stroke_width = 2130969891;

  public static int subtitle = 2130969898;

  public static int subtitleTextAppearance = 2130969900;

  public static int subtitleTextColor = 2130969901;

  public static int swipeEnable = 2130969911;

  public static int text = 2130969955;

  public static int textColor = 2130969999;

  public static int text_1 = 2130970018;

  public static int text_1_rev = 2130970019;

  public static int text_2 = 2130970020;

  public static int text_2_rev = 2130970021;

  public static int text_3 = 2130970022;

  public static int text_3_rev = 2130970023;

  public static int text_4 = 2130970024;

  public static int text_4_rev = 2130970025;

  public static int themeMode = 2130970031;

  public static int theme_active = 2130970032;

  public static int theme_color = 2130970033;

  public static int theme_disable = 2130970034;

  public static int theme_light = 2130970035;

  public static int theme_secondary = 2130970036;

  /**
   * Read through three arrays: at index 2 of DetailSeekBar, 19 of TitleBar and 35 of Preference.
   * R$id.title and R$string.title are other ids with this name.
   */
  public static int title = 2130970081;

  public static int titleBarStyle = 2130970082;

  public static int titleTextAppearance = 2130970093;

  public static int titleTextColor = 2130970094;

  public static int title_background = 2130970097;

  public static int title_height = 2130970098;

  public static int title_textcolor = 2130970099;

  public static int title_textsize = 2130970100;

  /**
   * Index 6 in FastScroller and 8 in RecyclerRight, the last entry of each.
   */
  public static int trackColor = 2130970115;

  public static int up_flat_angle = 2130970143;

  public static int verCodeMargin = 2130970151;

  /**
   * Entry 7 of VerificationCodeInput, its last; horizontalSpacing is entry 5 and padding entry 6.
   */
  public static int verticalSpacing = 2130970154;

  public static int windowBg_1 = 2130970173;

  public static int windowBg_2 = 2130970174;

  private R$attr() {}
}
