/*
 * Holds layout resource ids as static ints, grouped by name prefix. The activity_, dialog_, fm_,
 * item_, pop and view_ names each take a run of consecutive values, with gaps between runs. Some
 * names match R$id or R$menu names whose values differ, so the class a name is read from decides
 * which resource is meant.
 */
package com.nb13.ht;

public final class R$layout {
  /**
   * The eighteen activity_ ids run one apart from 2131492892 to 2131492909.
   */
  public static int activity_book_by_classification = 2131492892;

  public static int activity_book_detail = 2131492893;

  public static int activity_classification = 2131492894;

  public static int activity_daily_selection = 2131492895;

  public static int activity_dplink = 2131492896;

  public static int activity_feedback = 2131492897;

  public static int activity_file_manage = 2131492898;

  public static int activity_first = 2131492899;

  public static int activity_h5 = 2131492900;

  public static int activity_label = 2131492901;

  public static int activity_main = 2131492902;

  public static int activity_rank = 2131492903;

  public static int activity_read = 2131492904;

  public static int activity_read_end = 2131492905;

  public static int activity_search = 2131492906;

  /**
   * R$id.activity_splash (2131296335) is a view id with this name.
   */
  public static int activity_splash = 2131492907;

  public static int activity_test = 2131492908;

  public static int activity_translucence = 2131492909;

  /**
   * Skips 2131492910 after activity_translucence; R$id.audio_menu (2131296353) is a different id
   * with the same name.
   */
  public static int audio_menu = 2131492911;

  public static int audio_menu_ver2 = 2131492912;

  /**
   * The fifteen dialog_ ids run one apart from 2131492946 to 2131492960.
   */
  public static int dialog_archive_failed = 2131492946;

  public static int dialog_chapter = 2131492947;

  public static int dialog_comm_config = 2131492948;

  public static int dialog_comment = 2131492949;

  public static int dialog_delete_app = 2131492950;

  public static int dialog_download = 2131492951;

  public static int dialog_edit_text = 2131492952;

  /**
   * R$menu.font_select (2131623940) and R$string.select_font (2131886623) have similar names but
   * are other resources.
   */
  public static int dialog_font_select = 2131492953;

  public static int dialog_home_book_delete = 2131492954;

  public static int dialog_list_choose = 2131492955;

  public static int dialog_list_choose_input = 2131492956;

  public static int dialog_number_picker = 2131492957;

  public static int dialog_permission_notification = 2131492958;

  public static int dialog_sync_book = 2131492959;

  public static int dialog_up_app = 2131492960;

  /**
   * The fm_ ids run one apart from 2131492962 to 2131492971.
   */
  public static int fm_classification = 2131492962;

  public static int fm_find_child = 2131492963;

  public static int fm_home = 2131492964;

  public static int fm_home_big = 2131492965;

  public static int fm_home_find_book = 2131492966;

  public static int fm_home_history = 2131492967;

  public static int fm_home_my = 2131492968;

  public static int fm_rank = 2131492969;

  public static int fm_test1 = 2131492970;

  public static int fm_test2 = 2131492971;

  public static int include_my_item = 2131492975;

  public static int include_read_guide = 2131492976;

  public static int inlcude_app_bar = 2131492977;

  /**
   * The item_ ids run one apart from 2131492978 to 2131493003, and layout_scroller then skips
   * 2131493004.
   */
  public static int item_1line_text_and_del = 2131492978;

  public static int item_file = 2131492979;

  public static int item_file_picker = 2131492980;

  public static int item_fillet_text = 2131492981;

  public static int item_font = 2131492982;

  public static int item_item_classification = 2131492983;

  public static int item_path_picker = 2131492984;

  public static int item_rv_book_end = 2131492985;

  public static int item_rv_classification_flex = 2131492986;

  public static int item_rv_dialog_chapter = 2131492987;

  public static int item_rv_empty = 2131492988;

  public static int item_rv_find_book_1 = 2131492989;

  public static int item_rv_find_book_2 = 2131492990;

  public static int item_rv_find_book_3 = 2131492991;

  public static int item_rv_find_book_4 = 2131492992;

  public static int item_rv_find_book_4_child = 2131492993;

  public static int item_rv_find_book_5 = 2131492994;

  public static int item_rv_home_add = 2131492995;

  public static int item_rv_home_book = 2131492996;

  public static int item_rv_label = 2131492997;

  public static int item_rv_list_dialog = 2131492998;

  public static int item_rv_rank = 2131492999;

  public static int item_rv_search_book = 2131493000;

  public static int item_rv_search_hot_word = 2131493001;

  public static int item_rv_search_input = 2131493002;

  public static int item_text = 2131493003;

  public static int layout_scroller = 2131493005;

  /**
   * Jumps to 2131493102 from layout_scroller at 2131493005, a gap of 97.
   */
  public static int notifica_book_audio = 2131493102;

  /**
   * The pop_ and popu_ names and popup_action take seven consecutive values, from 2131493119 to
   * 2131493125.
   */
  public static int pop_listen_list = 2131493119;

  public static int pop_pace = 2131493120;

  public static int pop_screen_on_setting = 2131493121;

  public static int popu_book_item_menu = 2131493122;

  public static int popu_book_read_book = 2131493123;

  public static int popu_book_right_menu = 2131493124;

  public static int popup_action = 2131493125;

  /**
   * A layout id; R$id.read_menu (2131297055) is a different resource.
   */
  public static int read_menu_2 = 2131493142;

  /**
   * The fourteen view_ ids run one apart from 2131493179 to 2131493192.
   */
  public static int view_action_button = 2131493179;

  public static int view_banner = 2131493180;

  public static int view_banner_no_indicator = 2131493181;

  public static int view_book_page = 2131493182;

  public static int view_detail_seek_bar = 2131493183;

  /**
   * None of R$id's fast_scroller or fastscroll_ ids shares this value.
   */
  public static int view_fastscroller = 2131493184;

  public static int view_loading = 2131493185;

  public static int view_loading_read = 2131493186;

  public static int view_preference = 2131493187;

  public static int view_preference_category = 2131493188;

  public static int view_search = 2131493189;

  public static int view_select_action_bar = 2131493190;

  public static int view_title_bar = 2131493191;

  public static int view_title_bar_dark = 2131493192;

  private R$layout() {}
}
