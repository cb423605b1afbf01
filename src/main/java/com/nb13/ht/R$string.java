/*
 * Holds string resource ids as non-final static ints, so they aren't compile-time constants and
 * can't serve as switch case labels. Values rise down the listing with many gaps, such as the jump
 * from 2131886685 for top_show straight to 2131886846 for tts_init_failed, so an id can't be
 * computed from a neighbour. Several names recur in R$id, R$attr, R$color, R$array or R$menu with
 * other values, and reading a name from the wrong class gets a different resource.
 */
package com.nb13.ht;

public final class R$string {
  public static int action_download = 2131886107;

  public static int ad_appid = 2131886108;

  public static int ad_banner = 2131886109;

  public static int ad_inter = 2131886110;

  public static int ad_inter_turn_page = 2131886111;

  public static int ad_native = 2131886112;

  public static int add_shelf_tips_1 = 2131886113;

  public static int add_shelf_tips_2 = 2131886114;

  public static int all = 2131886115;

  public static int aloud_config = 2131886116;

  public static int an_hour_ago = 2131886117;

  /**
   * Skips 2131886118 after an_hour_ago; app_folder_picker then follows at 2131886120.
   */
  public static int app_file_picker = 2131886119;

  public static int app_folder_picker = 2131886120;

  /**
   * app_name and app_slogan are consecutive; slogan further down is a separate id, 2131886634.
   */
  public static int app_name = 2131886121;

  public static int app_slogan = 2131886122;

  public static int archive_failed = 2131886124;

  public static int archive_failed_tip = 2131886125;

  public static int arrangement = 2131886126;

  public static int audio = 2131886127;

  public static int audio_init_ing = 2131886128;

  public static int audio_pause = 2131886129;

  public static int audio_play_s = 2131886130;

  public static int audio_play_t = 2131886131;

  public static int back_book = 2131886132;

  /**
   * R$color.background (2131099698) shares this name but is a color id.
   */
  public static int background = 2131886133;

  public static int batch_management = 2131886134;

  public static int book_classification = 2131886135;

  public static int book_detail = 2131886136;

  public static int book_maintenance = 2131886137;

  public static int book_shelf_dthave_book = 2131886138;

  public static int book_shelf_max = 2131886139;

  public static int bookshelf = 2131886140;

  /**
   * Jumps to 2131886147 from bookshelf at 2131886140.
   */
  public static int brightness = 2131886147;

  public static int cache_clear_ok = 2131886148;

  public static int cache_tip = 2131886149;

  public static int cache_tip_title = 2131886150;

  public static int cache_tip_title1 = 2131886151;

  public static int cache_tip_title2 = 2131886152;

  public static int caching_chapter = 2131886153;

  /**
   * cancel (2131886164) and dialog_cancel (2131886251) are distinct ids.
   */
  public static int cancel = 2131886164;

  public static int cancel_favorite = 2131886165;

  public static int cancel_top = 2131886166;

  public static int centre = 2131886167;

  public static int chapter_dic = 2131886168;

  public static int chapter_list = 2131886169;

  public static int chapter_load_fail = 2131886170;

  public static int character = 2131886171;

  /**
   * These names use the spelling chepter, as do is_chepter_first and is_chepter_last, so a search
   * for chapter misses them.
   */
  public static int chepter_num_tips = 2131886175;

  public static int chepter_num_tips_2 = 2131886176;

  public static int choose_delete = 2131886177;

  public static int choose_preference = 2131886178;

  public static int choose_type = 2131886179;

  public static int classification = 2131886180;

  /**
   * R$id.clear (2131296415) is a view id with this name.
   */
  public static int clear = 2131886181;

  public static int clear_cache = 2131886182;

  public static int clear_cache_tips_1 = 2131886183;

  public static int clear_cache_tips_2 = 2131886184;

  /**
   * R$id.close (2131296420) is a view id with this name.
   */
  public static int close = 2131886186;

  public static int comment_tips = 2131886210;

  public static int content_like = 2131886229;

  public static int copy_complete = 2131886231;

  public static int create_folder = 2131886233;

  public static int daily_recommend = 2131886234;

  public static int daily_selection = 2131886235;

  public static int data_loading = 2131886236;

  /**
   * R$id.day (2131296475) is a view id with this name; night is 2131886512 here.
   */
  public static int day = 2131886237;

  public static int default1 = 2131886238;

  public static int default_font = 2131886239;

  public static int del_count = 2131886241;

  public static int del_his = 2131886242;

  public static int deled_his = 2131886243;

  public static int delete = 2131886244;

  public static int delete_app_tips = 2131886245;

  public static int delete_app_tips2 = 2131886246;

  public static int delete_book_tips = 2131886247;

  public static int delete_old_app = 2131886248;

  public static int delete_save = 2131886249;

  /**
   * dialog_cancel, dialog_confirm, dialog_setting and dialog_title run from 2131886251 to
   * 2131886254, away from the plain cancel at 2131886164.
   */
  public static int dialog_cancel = 2131886251;

  public static int dialog_confirm = 2131886252;

  public static int dialog_setting = 2131886253;

  public static int dialog_title = 2131886254;

  public static int downing_tips = 2131886255;

  public static int download_book_fail = 2131886256;

  public static int download_cancel = 2131886257;

  public static int download_error = 2131886258;

  public static int download_max_count = 2131886259;

  public static int download_now = 2131886260;

  public static int download_success = 2131886261;

  public static int empty = 2131886281;

  public static int enter_night_mode = 2131886282;

  public static int error_get_chapter_list = 2131886284;

  public static int error_get_data = 2131886285;

  public static int every_one_read = 2131886287;

  public static int everyone_search = 2131886288;

  public static int exit = 2131886289;

  public static int exit_audio = 2131886290;

  public static int exit_audio_1 = 2131886291;

  public static int exited_night_mode = 2131886292;

  public static int export = 2131886303;

  public static int facebook_app_id = 2131886307;

  public static int facebook_client_token = 2131886308;

  public static int fast = 2131886312;

  public static int feedback = 2131886313;

  public static int feedback_ques_content = 2131886314;

  public static int feedback_tips = 2131886315;

  public static int female_book = 2131886316;

  public static int file_address_or_format_error = 2131886317;

  /**
   * R$menu.file_chooser (2131623938) is a menu with this name; folder_chooser here is 2131886323.
   */
  public static int file_chooser = 2131886318;

  public static int file_manage = 2131886319;

  public static int find_book = 2131886320;

  public static int finish = 2131886321;

  public static int fist_tips_1 = 2131886322;

  public static int folder_chooser = 2131886323;

  public static int give_up = 2131886324;

  public static int good_comment = 2131886325;

  public static int google_appid = 2131886326;

  public static int guide_click_tips_n_n = 2131886327;

  public static int has_update = 2131886328;

  public static int hide = 2131886329;

  public static int hide_when_status_bar_show = 2131886331;

  public static int hot = 2131886332;

  public static int in_book_shelf = 2131886334;

  public static int is_chepter_first = 2131886335;

  public static int is_chepter_last = 2131886336;

  public static int joined = 2131886338;

  public static int just = 2131886339;

  public static int lead = 2131886340;

  public static int line_size = 2131886341;

  public static int listen_tip = 2131886342;

  public static int listen_tip_title = 2131886343;

  public static int listen_tip_title1 = 2131886344;

  public static int listen_tip_title2 = 2131886345;

  public static int listening = 2131886346;

  public static int listening_book = 2131886347;

  public static int listening_book_tips = 2131886348;

  public static int load_error_retry = 2131886349;

  public static int loading = 2131886350;

  public static int locked = 2131886351;

  public static int male_book = 2131886374;

  public static int man = 2131886375;

  /**
   * min_15, min_30, min_5 and min_60 take 2131886424 to 2131886427 in that order, so min_5 falls
   * after min_30 and the minutes in a name don't order the values; R$id has min_15, min_5 and
   * min_60 at 2131296929 to 2131296931.
   */
  public static int min_15 = 2131886424;

  public static int min_30 = 2131886425;

  public static int min_5 = 2131886426;

  public static int min_60 = 2131886427;

  public static int more_menu = 2131886428;

  public static int my = 2131886491;

  public static int nb_file_add_shelf = 2131886497;

  public static int near_read_30 = 2131886498;

  /**
   * The eight network_ strings run one apart, from 2131886499 to 2131886506.
   */
  public static int network_data_parse_error = 2131886499;

  public static int network_no_content = 2131886500;

  public static int network_not_accessible = 2131886501;

  public static int network_request_cancelled = 2131886502;

  public static int network_request_failed = 2131886503;

  public static int network_session_expired = 2131886504;

  public static int network_timeout = 2131886505;

  public static int network_weak = 2131886506;

  public static int never_turn_off_screen = 2131886507;

  public static int new_book = 2131886508;

  public static int new_ver_tips = 2131886509;

  public static int next_chapter = 2131886510;

  public static int next_page = 2131886511;

  /**
   * night (2131886512) and night_theme (2131886513) are distinct, and enter_night_mode and
   * exited_night_mode sit further up at 2131886282 and 2131886292.
   */
  public static int night = 2131886512;

  public static int night_theme = 2131886513;

  public static int no = 2131886514;

  public static int no_books_dir = 2131886515;

  public static int no_his = 2131886516;

  public static int no_some = 2131886517;

  public static int notification_permission_rationale = 2131886519;

  public static int ok = 2131886531;

  public static int open_new_app = 2131886532;

  public static int open_permission = 2131886533;

  public static int open_sys_dir_picker_error = 2131886534;

  public static int other_folder = 2131886535;

  /**
   * R$attr.padding (2130969614) is an attribute with this name.
   */
  public static int padding = 2131886536;

  public static int page_turning = 2131886537;

  /**
   * page_turning_type_1 to _4 take 2131886538 to 2131886541; the view ids R$id.tv_turning_1 to _4
   * are 2131297457 to 2131297460.
   */
  public static int page_turning_type_1 = 2131886538;

  public static int page_turning_type_2 = 2131886539;

  public static int page_turning_type_3 = 2131886540;

  public static int page_turning_type_4 = 2131886541;

  public static int parameter_abnormality = 2131886542;

  public static int pause = 2131886548;

  public static int people = 2131886549;

  public static int playing_timer = 2131886550;

  public static int ple_click_star = 2131886551;

  public static int plus = 2131886552;

  public static int policy = 2131886553;

  public static int policy2 = 2131886554;

  public static int popularity = 2131886555;

  public static int pref_media_button_per_next = 2131886556;

  public static int pref_media_button_per_next_summary = 2131886557;

  public static int prev_page = 2131886559;

  public static int previous_chapter = 2131886560;

  public static int privacy_policy = 2131886561;

  public static int problem_description = 2131886562;

  /**
   * pronunciation and pronunciation_1 to _4 run from 2131886563 to 2131886567; R$id's
   * tv_pronunciation_1 to _4 are view ids.
   */
  public static int pronunciation = 2131886563;

  public static int pronunciation_1 = 2131886564;

  public static int pronunciation_2 = 2131886565;

  public static int pronunciation_3 = 2131886566;

  public static int pronunciation_4 = 2131886567;

  public static int public_praise = 2131886568;

  public static int question_add = 2131886569;

  public static int rank = 2131886570;

  /**
   * The read_aloud group runs one apart, from read_aloud at 2131886571 to
   * read_aloud_wake_lock_summary at 2131886579.
   */
  public static int read_aloud = 2131886571;

  public static int read_aloud_by_page = 2131886572;

  public static int read_aloud_by_page_summary = 2131886573;

  public static int read_aloud_pause = 2131886574;

  public static int read_aloud_s = 2131886575;

  public static int read_aloud_t = 2131886576;

  public static int read_aloud_timer = 2131886577;

  public static int read_aloud_wake_lock = 2131886578;

  public static int read_aloud_wake_lock_summary = 2131886579;

  public static int read_cache_after_50 = 2131886580;

  public static int read_cache_after_all = 2131886581;

  public static int read_cache_all = 2131886582;

  public static int read_end_tips = 2131886583;

  public static int read_his_dhav_book = 2131886584;

  public static int read_keep_screen_on = 2131886585;

  public static int read_lang = 2131886586;

  public static int read_records = 2131886587;

  public static int read_today_tips = 2131886588;

  public static int read_today_tips_2 = 2131886589;

  public static int read_today_tips_3 = 2131886590;

  public static int read_y = 2131886591;

  public static int recommended_read = 2131886592;

  public static int reduce = 2131886593;

  public static int refresh_chapter = 2131886594;

  public static int removed = 2131886595;

  public static int report_bug = 2131886596;

  public static int resume = 2131886597;

  public static int retry = 2131886598;

  public static int revert_selection = 2131886599;

  public static int save_fail = 2131886607;

  public static int score = 2131886608;

  /**
   * R$id.screen (2131297090) is a view id with this name; screen_unspecified follows here at
   * 2131886610.
   */
  public static int screen = 2131886609;

  public static int screen_unspecified = 2131886610;

  public static int search_his = 2131886611;

  /**
   * Skips 2131886612 after search_his.
   */
  public static int search_no_book = 2131886613;

  public static int search_tips = 2131886614;

  public static int select_all = 2131886618;

  public static int select_all_count = 2131886619;

  public static int select_cancel_count = 2131886620;

  public static int select_file = 2131886621;

  public static int select_folder = 2131886622;

  /**
   * R$menu.font_select (2131623940) and R$layout.dialog_font_select (2131492953) have similar
   * names but are other kinds of resource.
   */
  public static int select_font = 2131886623;

  public static int selected = 2131886624;

  public static int serial = 2131886625;

  public static int set_timer = 2131886626;

  public static int setting = 2131886627;

  public static int share_app_content = 2131886628;

  public static int share_to_friends = 2131886629;

  public static int show = 2131886630;

  /**
   * R$id's tv_sleep_1 to tv_sleep_4 (2131297433 to 2131297436) are view ids, not variants of this
   * string.
   */
  public static int sleep = 2131886633;

  public static int slogan = 2131886634;

  public static int slow = 2131886635;

  public static int sort_by_read = 2131886636;

  public static int sort_by_update = 2131886637;

  public static int speak_engine = 2131886638;

  public static int speech_speed = 2131886639;

  public static int start_download = 2131886657;

  public static int start_read = 2131886658;

  public static int stop = 2131886660;

  public static int submit = 2131886661;

  public static int submit_no = 2131886662;

  public static int submit_ok = 2131886663;

  public static int sync = 2131886665;

  public static int sync_app_tips1 = 2131886666;

  public static int sync_app_tips2 = 2131886667;

  public static int sync_fail = 2131886668;

  public static int sync_fail_no_data = 2131886669;

  public static int sync_succ = 2131886670;

  public static int sys_file_picker = 2131886671;

  public static int sys_folder_picker = 2131886672;

  public static int sys_tts_config = 2131886673;

  public static int sys_tts_config_summary = 2131886674;

  public static int system_tts = 2131886675;

  /**
   * Singular here; R$array.system_typefaces (2130903041) is the array id.
   */
  public static int system_typeface = 2131886676;

  /**
   * R$array.text_font_weight (2130903042) is the array with the base name; this string id is
   * separate.
   */
  public static int text_font_weight_converter = 2131886677;

  public static int text_size = 2131886678;

  public static int the_day_before_yesterday = 2131886679;

  public static int tip_cannot_jump_setting_page = 2131886680;

  public static int tips_delete = 2131886681;

  /**
   * R$attr.title (2130970081) and R$id.title (2131297234) share this name.
   */
  public static int title = 2131886682;

  public static int to_add = 2131886684;

  public static int top_show = 2131886685;

  /**
   * Jumps to 2131886846 from top_show at 2131886685, a gap of 161; tts_load_error follows at
   * 2131886847.
   */
  public static int tts_init_failed = 2131886846;

  public static int tts_load_error = 2131886847;

  public static int un_read = 2131886848;

  public static int up_now = 2131886849;

  public static int update = 2131886850;

  public static int update_book = 2131886851;

  public static int update_everyday = 2131886852;

  public static int upgrade_open_new = 2131886853;

  public static int upload_url = 2131886854;

  public static int voice_is_too_low = 2131886857;

  public static int volume = 2131886858;

  /**
   * Spelled papge; the similarly named view id is R$id.volume_key_turn_page_switch (2131297487).
   */
  public static int volume_key_turn_papge = 2131886859;

  public static int wide = 2131886861;

  public static int wm_down_notifa = 2131886862;

  public static int woman = 2131886863;

  public static int yes = 2131886864;

  public static int yesterday = 2131886865;

  public static int you_read_end = 2131886866;

  /**
   * zh_cn and zh_tw are the two highest ids here, 2131886867 and 2131886868.
   */
  public static int zh_cn = 2131886867;

  public static int zh_tw = 2131886868;

  private R$string() {}
}
