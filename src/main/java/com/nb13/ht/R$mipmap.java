/*
 * Holds 92 mipmap resource ids that run one apart from 2131689472 to 2131689563, one per field in
 * the order listed. A few names also exist in R$drawable with other values, so reading
 * ic_audio_pause from the wrong class gets a different resource.
 */
package com.nb13.ht;

public final class R$mipmap {
  /**
   * R$drawable.ic_audio_pause (2131230943) and R$drawable.ic_audio_play (2131230944) are separate
   * resources with these names.
   */
  public static int ic_audio_pause = 2131689472;

  public static int ic_audio_play = 2131689473;

  public static int ic_book_add = 2131689474;

  public static int ic_book_frame = 2131689475;

  public static int ic_cache = 2131689476;

  public static int ic_cache_bg = 2131689477;

  public static int ic_category = 2131689478;

  public static int ic_choose = 2131689479;

  public static int ic_clear = 2131689480;

  public static int ic_clear_cache = 2131689481;

  /**
   * ic_close, ic_close2 and ic_close3 are three separate ids, from 2131689482 to 2131689484.
   */
  public static int ic_close = 2131689482;

  public static int ic_close2 = 2131689483;

  public static int ic_close3 = 2131689484;

  public static int ic_comment_bg = 2131689485;

  public static int ic_comment_icon = 2131689486;

  public static int ic_comment_move = 2131689487;

  public static int ic_comment_star = 2131689488;

  public static int ic_comment_star_un = 2131689489;

  public static int ic_delete = 2131689490;

  public static int ic_down_icon = 2131689491;

  /**
   * ic_feed_back (2131689492) and ic_my_feedback (2131689518) are distinct ids despite the similar
   * names.
   */
  public static int ic_feed_back = 2131689492;

  public static int ic_feedback_bg = 2131689493;

  public static int ic_feedback_bg_2 = 2131689494;

  public static int ic_first_line = 2131689495;

  public static int ic_go_top = 2131689496;

  public static int ic_home_bg = 2131689497;

  public static int ic_home_bg_2 = 2131689498;

  public static int ic_icon_man = 2131689499;

  public static int ic_icon_man_un = 2131689500;

  public static int ic_icon_woman = 2131689501;

  public static int ic_icon_woman_un = 2131689502;

  public static int ic_img_default = 2131689503;

  /**
   * ic_launcher and its _foreground, _ntf and _round variants take 2131689504 to 2131689507; the
   * name ic_launcher_background belongs to R$color (2131099837), not to this class.
   */
  public static int ic_launcher = 2131689504;

  public static int ic_launcher_foreground = 2131689505;

  public static int ic_launcher_ntf = 2131689506;

  public static int ic_launcher_round = 2131689507;

  public static int ic_listen_bg = 2131689508;

  public static int ic_listen_erji = 2131689509;

  public static int ic_loading_error = 2131689510;

  public static int ic_loading_null = 2131689511;

  public static int ic_mark_top = 2131689512;

  public static int ic_menu_shelf_1 = 2131689513;

  public static int ic_menu_shelf_2 = 2131689514;

  public static int ic_menu_shelf_3 = 2131689515;

  public static int ic_my_book = 2131689516;

  public static int ic_my_content_like = 2131689517;

  public static int ic_my_feedback = 2131689518;

  public static int ic_my_night = 2131689519;

  public static int ic_my_secure = 2131689520;

  public static int ic_my_share = 2131689521;

  /**
   * R$drawable.ic_next_page (2131230978) is a different resource with this name, and R$drawable
   * has ic_pre_page (2131230981) rather than the name ic_previous_page.
   */
  public static int ic_next_page = 2131689522;

  public static int ic_previous_page = 2131689523;

  /**
   * ic_rank, ic_rank_1 to _3 and ic_rank_list run from 2131689524 to 2131689528.
   */
  public static int ic_rank = 2131689524;

  public static int ic_rank_1 = 2131689525;

  public static int ic_rank_2 = 2131689526;

  public static int ic_rank_3 = 2131689527;

  public static int ic_rank_list = 2131689528;

  public static int ic_read_audio = 2131689529;

  public static int ic_read_day = 2131689530;

  public static int ic_read_directory = 2131689531;

  public static int ic_read_end_star = 2131689532;

  public static int ic_read_guide = 2131689533;

  public static int ic_read_guide_2 = 2131689534;

  public static int ic_read_night = 2131689535;

  public static int ic_read_padding = 2131689536;

  /**
   * ic_read_refresh (2131689537) and ic_refresh (2131689544) are separate ids.
   */
  public static int ic_read_refresh = 2131689537;

  public static int ic_read_row_space_add = 2131689538;

  public static int ic_read_row_space_reduce = 2131689539;

  public static int ic_read_secure = 2131689540;

  public static int ic_read_select = 2131689541;

  public static int ic_read_select_un = 2131689542;

  public static int ic_read_setting = 2131689543;

  public static int ic_refresh = 2131689544;

  public static int ic_scroll_bar = 2131689545;

  /**
   * R$drawable has ic_search_hint (2131230985), which is a different resource.
   */
  public static int ic_search = 2131689546;

  public static int ic_select = 2131689547;

  public static int ic_selected = 2131689548;

  public static int ic_simplified = 2131689549;

  public static int ic_simplified_un = 2131689550;

  public static int ic_subscript = 2131689551;

  public static int ic_traditional = 2131689552;

  public static int ic_traditional_un = 2131689553;

  public static int ic_triangle = 2131689554;

  public static int ic_tts_download = 2131689555;

  public static int ic_tts_download_bg = 2131689556;

  public static int ic_un_choose = 2131689557;

  public static int ic_un_select = 2131689558;

  public static int ic_up_app = 2131689559;

  public static int ic_up_bg = 2131689560;

  public static int ic_welcome_book = 2131689561;

  public static int ic_window_bg = 2131689562;

  /**
   * The only name here that starts with id_ rather than ic_, and the highest value, 2131689563.
   */
  public static int id_read_down = 2131689563;

  private R$mipmap() {}
}
