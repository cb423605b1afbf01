/*
 * Holds color resource ids as static ints. Related names often sit next to each other in value,
 * such as the ate_ dark and light pairs and the md_ block. Gaps separate the groups, though, so no
 * id can be worked out from another.
 */
package com.nb13.ht;

public final class R$color {
  public static int accent = 2131099673;

  /**
   * ate_ ids come in dark and light pairs one apart, dark first: ate_button_disabled_dark is
   * 2131099678 and its light partner is 2131099679.
   */
  public static int ate_button_disabled_dark = 2131099678;

  public static int ate_button_disabled_light = 2131099679;

  public static int ate_button_text_disabled_dark = 2131099680;

  public static int ate_button_text_disabled_light = 2131099681;

  public static int ate_control_disabled_dark = 2131099682;

  public static int ate_control_disabled_light = 2131099683;

  public static int ate_control_normal_dark = 2131099684;

  public static int ate_control_normal_light = 2131099685;

  public static int ate_primary_text_dark = 2131099686;

  public static int ate_primary_text_light = 2131099687;

  public static int ate_switch_thumb_disabled_dark = 2131099688;

  public static int ate_switch_thumb_disabled_light = 2131099689;

  public static int ate_switch_thumb_normal_dark = 2131099690;

  public static int ate_switch_thumb_normal_light = 2131099691;

  public static int ate_switch_track_disabled_dark = 2131099692;

  public static int ate_switch_track_disabled_light = 2131099693;

  public static int ate_switch_track_normal_dark = 2131099694;

  public static int ate_switch_track_normal_light = 2131099695;

  public static int ate_text_disabled_dark = 2131099696;

  public static int ate_text_disabled_light = 2131099697;

  /**
   * A color id; R$string.background (2131886133) is a string with the same name.
   */
  public static int background = 2131099698;

  public static int background_card = 2131099699;

  public static int background_menu = 2131099704;

  public static int bg_divider_line = 2131099705;

  public static int btn_bg_press = 2131099716;

  public static int btn_bg_press_2 = 2131099717;

  public static int c1 = 2131099720;

  /**
   * c10 to c19 take 2131099721 to 2131099730 one apart, and c20 is 2131099732, so the number in a
   * name doesn't fix where its value falls.
   */
  public static int c10 = 2131099721;

  public static int c11 = 2131099722;

  public static int c12 = 2131099723;

  public static int c13 = 2131099724;

  public static int c14 = 2131099725;

  public static int c15 = 2131099726;

  public static int c16 = 2131099727;

  public static int c17 = 2131099728;

  public static int c18 = 2131099729;

  public static int c19 = 2131099730;

  public static int c2 = 2131099731;

  public static int c20 = 2131099732;

  public static int c21 = 2131099733;

  public static int c3 = 2131099734;

  public static int c4 = 2131099735;

  public static int c5 = 2131099736;

  public static int c6 = 2131099737;

  public static int c7 = 2131099738;

  public static int c8 = 2131099739;

  public static int c9 = 2131099740;

  /**
   * c_bg_1 to c_bg_7 run one apart from 2131099741 to 2131099747.
   */
  public static int c_bg_1 = 2131099741;

  public static int c_bg_2 = 2131099742;

  public static int c_bg_3 = 2131099743;

  public static int c_bg_4 = 2131099744;

  public static int c_bg_5 = 2131099745;

  public static int c_bg_6 = 2131099746;

  public static int c_bg_7 = 2131099747;

  public static int cn = 2131099754;

  public static int darker_gray = 2131099779;

  public static int disabled = 2131099828;

  public static int divider = 2131099829;

  /**
   * A color id, separate from the ic_launcher entries of R$mipmap (2131689504 to 2131689507).
   */
  public static int ic_launcher_background = 2131099837;

  /**
   * md_black_1000 opens thirteen ids one apart, ending at md_white_1000 (2131100507); md_grey_50
   * (2131100500) follows md_grey_200, so the suffix doesn't order the values.
   */
  public static int md_black_1000 = 2131100495;

  public static int md_dark_disabled = 2131100496;

  public static int md_dark_primary_text = 2131100497;

  public static int md_grey_100 = 2131100498;

  public static int md_grey_200 = 2131100499;

  public static int md_grey_50 = 2131100500;

  public static int md_grey_500 = 2131100501;

  public static int md_grey_900 = 2131100502;

  public static int md_light_disabled = 2131100503;

  public static int md_light_primary_text = 2131100504;

  public static int md_light_secondary = 2131100505;

  public static int md_pink_800 = 2131100506;

  public static int md_white_1000 = 2131100507;

  public static int primary = 2131100568;

  public static int primaryDark = 2131100569;

  public static int primaryText = 2131100570;

  public static int secondaryText = 2131100581;

  public static int status_bar_bag = 2131100586;

  /**
   * transparent and the three numbered transparent names take four consecutive values, 2131100595
   * to 2131100598.
   */
  public static int transparent = 2131100595;

  public static int transparent10 = 2131100596;

  public static int transparent30 = 2131100597;

  public static int transparent50 = 2131100598;

  public static int tv_text_summary = 2131100653;

  private R$color() {}
}
