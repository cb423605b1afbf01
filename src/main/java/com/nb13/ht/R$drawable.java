/*
 * Holds drawable resource ids as static ints, with values rising down the listing and leaving
 * gaps. Several names also exist in R$mipmap, R$id or R$style with other values, so the class a
 * name is read from decides which resource it means.
 */
package com.nb13.ht;

public final class R$drawable {
  /**
   * The three banner_ drawables are consecutive, 2131230844 to 2131230846.
   */
  public static int banner_black_background = 2131230844;

  public static int banner_gray_radius = 2131230845;

  public static int banner_white_radius = 2131230846;

  public static int bg_prefs_color = 2131230847;

  public static int bg_searchview = 2131230848;

  public static int c10_r2 = 2131230857;

  public static int c11_r50_w1 = 2131230858;

  public static int c13_r2_a50 = 2131230859;

  public static int c13_r50 = 2131230860;

  public static int c18_r50 = 2131230861;

  public static int c1_r50 = 2131230862;

  public static int c2_r50 = 2131230863;

  public static int c4_r50_w1 = 2131230864;

  public static int c5_r5 = 2131230865;

  public static int c5_tl_tr_r5 = 2131230866;

  public static int c5_to_c14 = 2131230867;

  public static int c5_to_c15 = 2131230868;

  public static int c5_to_c17 = 2131230869;

  public static int c6_r50 = 2131230870;

  public static int c7_r200 = 2131230871;

  public static int c8_a50_r2 = 2131230872;

  public static int c8_r2 = 2131230873;

  public static int c8_r5 = 2131230874;

  public static int c9_r2 = 2131230875;

  public static int cir_c1 = 2131230876;

  public static int cir_c2 = 2131230877;

  public static int cir_c2_w1 = 2131230878;

  public static int cir_c6 = 2131230879;

  /**
   * fastscroll_bubble, fastscroll_handle and fastscroll_track are 2131230933 to 2131230935 here;
   * R$id uses the same three names for 2131296535, 2131296536 and 2131296538.
   */
  public static int fastscroll_bubble = 2131230933;

  public static int fastscroll_handle = 2131230934;

  public static int fastscroll_track = 2131230935;

  public static int find_tab_indicator = 2131230936;

  public static int ic_add = 2131230940;

  /**
   * ic_audio_pause and ic_audio_play also exist in R$mipmap as 2131689472 and 2131689473, which
   * are different resources from these two.
   */
  public static int ic_audio_pause = 2131230943;

  public static int ic_audio_play = 2131230944;

  public static int ic_back = 2131230945;

  public static int ic_change_chapter = 2131230952;

  public static int ic_check = 2131230953;

  public static int ic_clear_all = 2131230954;

  public static int ic_create_folder_outline = 2131230957;

  public static int ic_day_btn = 2131230958;

  public static int ic_divider = 2131230959;

  public static int ic_go_right = 2131230960;

  public static int ic_home_1_no = 2131230961;

  public static int ic_home_1_yes = 2131230962;

  public static int ic_home_2_no = 2131230963;

  public static int ic_home_2_yes = 2131230964;

  public static int ic_home_3_no = 2131230965;

  public static int ic_home_3_yes = 2131230966;

  public static int ic_more = 2131230971;

  public static int ic_more_vert = 2131230972;

  public static int ic_mute = 2131230977;

  /**
   * R$mipmap.ic_next_page (2131689522) is a separate resource with this name, and R$mipmap has
   * ic_previous_page where this class has ic_pre_page.
   */
  public static int ic_next_page = 2131230978;

  public static int ic_pause_24dp = 2131230979;

  public static int ic_play_24dp = 2131230980;

  public static int ic_pre_page = 2131230981;

  public static int ic_reduce = 2131230982;

  public static int ic_screen_arrow = 2131230983;

  /**
   * Distinct from R$mipmap.ic_search (2131689546).
   */
  public static int ic_search_hint = 2131230985;

  public static int ic_speak_speed = 2131230986;

  public static int ic_speaker = 2131230987;

  public static int ic_stop_black_24dp = 2131230988;

  public static int ic_switch_off = 2131230989;

  public static int ic_switch_on = 2131230990;

  public static int ic_time_add_24dp = 2131230991;

  public static int ic_timer = 2131230992;

  public static int ic_volume_high = 2131230993;

  public static int ic_volume_low = 2131230994;

  public static int ic_volume_up = 2131230995;

  public static int icon_read_book = 2131230996;

  public static int listen_seek = 2131230998;

  /**
   * pb_download jumps to 2131231227 from listen_seek at 2131230998, and progressbar_bg skips
   * 2131231228; from progressbar_bg to shape_top_r3 the values then run one apart.
   */
  public static int pb_download = 2131231227;

  public static int progressbar_bg = 2131231229;

  /**
   * R$style.ratingbar_reviews (2131952814) shares this name but is a style id.
   */
  public static int ratingbar_reviews = 2131231230;

  public static int scroll_bubbule = 2131231231;

  public static int scroll_bubbule_little = 2131231232;

  public static int scroll_track = 2131231233;

  public static int seek_oval = 2131231234;

  public static int seek_thumb = 2131231235;

  public static int selector_choose = 2131231236;

  public static int selector_fillet_btn_bg = 2131231237;

  /**
   * selector_home_bt_icon_1 to _3 take 2131231238 to 2131231240, next to selector_home_text_color
   * at 2131231241.
   */
  public static int selector_home_bt_icon_1 = 2131231238;

  public static int selector_home_bt_icon_2 = 2131231239;

  public static int selector_home_bt_icon_3 = 2131231240;

  public static int selector_home_text_color = 2131231241;

  public static int selector_switch_bg = 2131231242;

  public static int selector_volume_low = 2131231243;

  public static int shape_card_view = 2131231244;

  public static int shape_fillet_btn = 2131231245;

  public static int shape_fillet_btn_press = 2131231246;

  public static int shape_r20 = 2131231247;

  public static int shape_r24 = 2131231248;

  public static int shape_radius_1dp = 2131231249;

  public static int shape_switch_thumb = 2131231250;

  public static int shape_switch_track = 2131231251;

  public static int shape_top_r12 = 2131231252;

  public static int shape_top_r3 = 2131231253;

  private R$drawable() {}
}
