/*
 * Holds view and item ids as non-final static ints, so they aren't compile-time constants and
 * can't appear as switch case labels. Values rise down the listing, mostly one apart inside a
 * prefix group, but with gaps between groups and sometimes inside them, so no id should be derived
 * from a neighbour. Many names also appear in R$attr, R$string, R$layout or R$drawable with
 * different values. For example, title is 2131297234 here, 2130970081 in R$attr and 2131886682 in
 * R$string, so the class a name is read from decides which resource it means.
 */
package com.nb13.ht;

public final class R$id {
  /**
   * CW270 holds the smaller value of the pair, 2131296260 against 2131296261 for CW90, so the
   * number in a name says nothing about value order.
   */
  public static int CW270 = 2131296260;

  public static int CW90 = 2131296261;

  public static int abl = 2131296277;

  /**
   * A view id; R$layout.activity_splash (2131492907) is a layout with the same name.
   */
  public static int activity_splash = 2131296335;

  public static int add = 2131296336;

  /**
   * R$layout has audio_menu too (2131492911), plus audio_menu_ver2; this id is neither of them.
   */
  public static int audio_menu = 2131296353;

  public static int auto = 2131296354;

  /**
   * banner and the four banner-prefixed ids after it run one apart, from 2131296358 to 2131296362.
   */
  public static int banner = 2131296358;

  public static int bannerContainer = 2131296359;

  public static int bannerDefaultImage = 2131296360;

  public static int bannerTitle = 2131296361;

  public static int bannerViewPager = 2131296362;

  public static int bettermovementmethod_highlight_background_span = 2131296369;

  public static int bottom_banner = 2131296372;

  public static int btn_revert_selection = 2131296389;

  public static int btn_select_action_main = 2131296390;

  public static int butt = 2131296391;

  public static int cb_selected_all = 2131296399;

  public static int center = 2131296400;

  public static int center_crop = 2131296403;

  public static int center_inside = 2131296405;

  public static int circleIndicator = 2131296413;

  /**
   * R$string.clear (2131886181) shares the name; this one is a view id.
   */
  public static int clear = 2131296415;

  /**
   * R$string.close (2131886186) shares the name; this one is a view id.
   */
  public static int close = 2131296420;

  public static int consl_bar = 2131296433;

  public static int consl_bg = 2131296434;

  public static int container = 2131296436;

  public static int content_text_view = 2131296439;

  public static int ctl = 2131296467;

  public static int dark = 2131296472;

  public static int darken = 2131296473;

  /**
   * R$string.day (2131886237) is a string with the same name.
   */
  public static int day = 2131296475;

  /**
   * dst through dst_over take five consecutive values, 2131296506 to 2131296510; the src group
   * further down does the same from 2131297154 to 2131297158.
   */
  public static int dst = 2131296506;

  public static int dst_atop = 2131296507;

  public static int dst_in = 2131296508;

  public static int dst_out = 2131296509;

  public static int dst_over = 2131296510;

  public static int edit_view = 2131296518;

  public static int et = 2131296527;

  public static int et_back = 2131296528;

  public static int et_content = 2131296529;

  /**
   * fast_scroller (2131296534) is its own id, just below the fastscroll_ group; R$drawable also
   * uses fastscroll_bubble, fastscroll_handle and fastscroll_track, with values 2131230933 to
   * 2131230935.
   */
  public static int fast_scroller = 2131296534;

  public static int fastscroll_bubble = 2131296535;

  public static int fastscroll_handle = 2131296536;

  public static int fastscroll_scrollbar = 2131296537;

  public static int fastscroll_track = 2131296538;

  /**
   * fit_center, fit_end, fit_start and fit_xy run one apart from 2131296549 to 2131296552.
   */
  public static int fit_center = 2131296549;

  public static int fit_end = 2131296550;

  public static int fit_start = 2131296551;

  public static int fit_xy = 2131296552;

  public static int flex = 2131296554;

  public static int flex_classification = 2131296555;

  public static int flex_label = 2131296557;

  public static int flex_sort = 2131296558;

  public static int follow = 2131296562;

  public static int fram = 2131296565;

  /**
   * fun_1 to fun_6 and fun_clear_cache run one apart, from 2131296568 to 2131296574.
   */
  public static int fun_1 = 2131296568;

  public static int fun_2 = 2131296569;

  public static int fun_3 = 2131296570;

  public static int fun_4 = 2131296571;

  public static int fun_5 = 2131296572;

  public static int fun_6 = 2131296573;

  public static int fun_clear_cache = 2131296574;

  public static int gl1 = 2131296577;

  public static int gl2 = 2131296578;

  public static int gl3 = 2131296579;

  public static int group_nodata = 2131296585;

  public static int guide = 2131296588;

  public static int hsv = 2131296596;

  public static int image_view = 2131296605;

  public static int indicatorInside = 2131296612;

  public static int inner = 2131296615;

  public static int item = 2131296620;

  public static int iv = 2131296622;

  /**
   * iv_1 to iv_volume_low take every value from 2131296623 to 2131296668 without a gap.
   */
  public static int iv_1 = 2131296623;

  public static int iv_2 = 2131296624;

  public static int iv_3 = 2131296625;

  public static int iv_4 = 2131296626;

  public static int iv_add = 2131296627;

  public static int iv_back = 2131296628;

  public static int iv_bar_back = 2131296629;

  public static int iv_bar_fun_1 = 2131296630;

  public static int iv_bg_1 = 2131296631;

  public static int iv_bg_2 = 2131296632;

  public static int iv_bg_3 = 2131296633;

  public static int iv_bg_4 = 2131296634;

  public static int iv_bg_5 = 2131296635;

  public static int iv_bg_6 = 2131296636;

  public static int iv_bg_7 = 2131296637;

  public static int iv_bg_rank = 2131296638;

  public static int iv_checked = 2131296639;

  public static int iv_choose = 2131296640;

  public static int iv_close = 2131296641;

  public static int iv_delete = 2131296642;

  public static int iv_exit = 2131296643;

  public static int iv_follow_system = 2131296644;

  public static int iv_go = 2131296645;

  public static int iv_icon = 2131296646;

  public static int iv_img = 2131296647;

  public static int iv_menu_more = 2131296648;

  public static int iv_more = 2131296649;

  public static int iv_move = 2131296650;

  public static int iv_next_chapter = 2131296651;

  public static int iv_next_page = 2131296652;

  public static int iv_play_status = 2131296653;

  public static int iv_previous_chapter = 2131296654;

  public static int iv_previous_page = 2131296655;

  public static int iv_rank = 2131296656;

  public static int iv_search = 2131296657;

  public static int iv_seek_plus = 2131296658;

  public static int iv_seek_reduce = 2131296659;

  public static int iv_select = 2131296660;

  public static int iv_star_1 = 2131296661;

  public static int iv_star_2 = 2131296662;

  public static int iv_star_3 = 2131296663;

  public static int iv_star_4 = 2131296664;

  public static int iv_star_5 = 2131296665;

  public static int iv_status = 2131296666;

  public static int iv_top = 2131296667;

  public static int iv_volume_low = 2131296668;

  public static int lfl = 2131296676;

  public static int light = 2131296677;

  public static int lighten = 2131296678;

  public static int line = 2131296679;

  public static int linear = 2131296682;

  /**
   * llDetail (2131296685) comes just before ll_1, and ll_1 to ll_type then run one apart up to
   * 2131296703.
   */
  public static int llDetail = 2131296685;

  public static int ll_1 = 2131296686;

  public static int ll_2 = 2131296687;

  public static int ll_3 = 2131296688;

  public static int ll_4 = 2131296689;

  public static int ll_bar = 2131296690;

  public static int ll_bt = 2131296691;

  public static int ll_comment = 2131296692;

  public static int ll_describe = 2131296693;

  public static int ll_footer = 2131296694;

  public static int ll_header = 2131296695;

  public static int ll_hot_search = 2131296696;

  public static int ll_padding_add = 2131296697;

  public static int ll_padding_reduce = 2131296698;

  public static int ll_row_space_add = 2131296699;

  public static int ll_row_space_reduce = 2131296700;

  public static int ll_select = 2131296701;

  public static int ll_setting = 2131296702;

  public static int ll_type = 2131296703;

  public static int loading_img = 2131296704;

  public static int loading_tv = 2131296705;

  public static int matrix = 2131296733;

  /**
   * menu_1 starts at 2131296916, 183 above matrix; it and the ten menu_ names after it are
   * consecutive up to 2131296926.
   */
  public static int menu_1 = 2131296916;

  public static int menu_close = 2131296917;

  public static int menu_create = 2131296918;

  public static int menu_default = 2131296919;

  public static int menu_del = 2131296920;

  public static int menu_group_1 = 2131296921;

  public static int menu_group_2 = 2131296922;

  public static int menu_home_find = 2131296923;

  public static int menu_home_home = 2131296924;

  public static int menu_home_mine = 2131296925;

  public static int menu_other = 2131296926;

  /**
   * min_15, min_5 and min_60 are 2131296929 to 2131296931 here; R$string has entries with the same
   * three names at 2131886424, 2131886426 and 2131886427.
   */
  public static int min_15 = 2131296929;

  public static int min_5 = 2131296930;

  public static int min_60 = 2131296931;

  public static int multiply = 2131296963;

  public static int nav_view = 2131296967;

  public static int never = 2131296975;

  public static int night_mode_label = 2131296979;

  public static int normal = 2131296983;

  public static int notification = 2131296985;

  public static int numIndicator = 2131296990;

  public static int numIndicatorInside = 2131296991;

  public static int number_picker = 2131296992;

  public static int openPermission = 2131296999;

  public static int outer = 2131297015;

  public static int overlay = 2131297018;

  public static int pb = 2131297030;

  /**
   * The six preference_ ids run one apart, from 2131297037 to 2131297042.
   */
  public static int preference_desc = 2131297037;

  public static int preference_divider_above = 2131297038;

  public static int preference_divider_below = 2131297039;

  public static int preference_icon = 2131297040;

  public static int preference_title = 2131297041;

  public static int preference_widget = 2131297042;

  public static int progress = 2131297047;

  public static int radial = 2131297051;

  public static int rb_score = 2131297054;

  public static int read_menu = 2131297055;

  public static int read_view = 2131297056;

  /**
   * recyclerRight is a view id whose value has nothing in common with the attribute array
   * R$styleable.RecyclerRight.
   */
  public static int recyclerRight = 2131297058;

  public static int recycler_view = 2131297059;

  public static int rl = 2131297066;

  public static int rl_anchor_point = 2131297067;

  public static int rl_audio = 2131297068;

  public static int rl_banner = 2131297069;

  public static int rl_bar_anchor = 2131297070;

  public static int rl_chapter = 2131297071;

  public static int rl_is_finish = 2131297072;

  public static int rotate_loading = 2131297073;

  /**
   * R$attr.round (2130969715) is an attribute with the same name.
   */
  public static int round = 2131297074;

  public static int rv = 2131297080;

  public static int rvHistory = 2131297081;

  public static int rv_hot = 2131297082;

  public static int rv_path = 2131297083;

  public static int rv_search = 2131297084;

  public static int rv_word = 2131297085;

  /**
   * R$string.screen (2131886609) shares this name.
   */
  public static int screen = 2131297090;

  public static int screen_arrow = 2131297091;

  public static int screen_setting = 2131297092;

  public static int screen_setting_text = 2131297093;

  public static int scrol = 2131297094;

  public static int search_view = 2131297109;

  /**
   * seek_bar and seekbar are different ids, 2131297111 and 2131297112, told apart only by the
   * underscore.
   */
  public static int seek_bar = 2131297111;

  public static int seekbar = 2131297112;

  public static int seekbar_brightness = 2131297113;

  public static int seekbar_volume = 2131297115;

  public static int slider = 2131297129;

  public static int small = 2131297132;

  public static int solid = 2131297137;

  public static int solid_line = 2131297138;

  public static int speaker = 2131297144;

  /**
   * R$attr.speed (2130969794) is an attribute with the same name.
   */
  public static int speed = 2131297146;

  public static int square = 2131297153;

  public static int src = 2131297154;

  public static int src_atop = 2131297155;

  public static int src_in = 2131297156;

  public static int src_out = 2131297157;

  public static int src_over = 2131297158;

  public static int srfl = 2131297159;

  public static int status_container = 2131297174;

  public static int sweep = 2131297180;

  public static int t1 = 2131297182;

  public static int t2 = 2131297183;

  public static int t3 = 2131297184;

  public static int t4 = 2131297185;

  public static int tag = 2131297187;

  public static int tag1 = 2131297188;

  public static int tag2 = 2131297189;

  public static int tbl = 2131297203;

  /**
   * text1 to text4 are consecutive view ids; the text_1 to text_4 in R$attr are attributes whose
   * values have nothing in common with these.
   */
  public static int text1 = 2131297205;

  public static int text2 = 2131297206;

  public static int text3 = 2131297207;

  public static int text4 = 2131297208;

  public static int text_view = 2131297217;

  public static int timer = 2131297225;

  public static int tip = 2131297226;

  public static int tip_bg = 2131297227;

  public static int tip_close = 2131297228;

  /**
   * tip_title skips 2131297229 after tip_close; it and the three names after it are then
   * consecutive up to 2131297233.
   */
  public static int tip_title = 2131297230;

  public static int tip_title1 = 2131297231;

  public static int tip_title2 = 2131297232;

  public static int tip_topbg = 2131297233;

  /**
   * The three title-prefixed ids here take 2131297234, 2131297235 and 2131297237, skipping
   * 2131297236.
   */
  public static int title = 2131297234;

  public static int titleBar = 2131297235;

  public static int titleView = 2131297237;

  /**
   * tool_bar (2131297240) and toolbar (2131297241) are two separate ids that differ only by the
   * underscore.
   */
  public static int tool_bar = 2131297240;

  public static int toolbar = 2131297241;

  public static int top_title = 2131297244;

  /**
   * Jumps to 2131297351 from top_title at 2131297244, a gap of 107.
   */
  public static int tv = 2131297351;

  public static int tvHistoryClear = 2131297352;

  public static int tv_1 = 2131297353;

  public static int tv_2 = 2131297354;

  public static int tv_3 = 2131297355;

  public static int tv_4 = 2131297356;

  public static int tv_anchor_point = 2131297357;

  public static int tv_app_name = 2131297358;

  public static int tv_audio = 2131297359;

  public static int tv_bar_title = 2131297360;

  public static int tv_book_info = 2131297361;

  public static int tv_book_last = 2131297362;

  public static int tv_book_last_time = 2131297363;

  public static int tv_book_name = 2131297364;

  public static int tv_brightness = 2131297365;

  public static int tv_cancel = 2131297366;

  public static int tv_category = 2131297367;

  public static int tv_center = 2131297368;

  public static int tv_chapter_look = 2131297369;

  public static int tv_choose = 2131297370;

  public static int tv_content = 2131297371;

  public static int tv_delete = 2131297372;

  /**
   * tv_detail is 2131297374, skipping 2131297373 after tv_delete, while tv_1 up to tv_delete had
   * no gap; from here to tv_word_count (2131297462) the tv_ names run one apart again.
   */
  public static int tv_detail = 2131297374;

  public static int tv_directory = 2131297375;

  public static int tv_download = 2131297376;

  public static int tv_empty_msg = 2131297377;

  public static int tv_exit = 2131297378;

  public static int tv_finish = 2131297379;

  public static int tv_follow_system = 2131297380;

  public static int tv_font = 2131297381;

  /**
   * tv_footer_left, _middle and _right are consecutive, as are the three tv_header_ ids at
   * 2131297398 to 2131297400.
   */
  public static int tv_footer_left = 2131297382;

  public static int tv_footer_middle = 2131297383;

  public static int tv_footer_right = 2131297384;

  public static int tv_fun = 2131297385;

  public static int tv_fun1 = 2131297386;

  public static int tv_fun2 = 2131297387;

  public static int tv_fun3 = 2131297388;

  public static int tv_fun4 = 2131297389;

  public static int tv_fun_key_1 = 2131297390;

  public static int tv_fun_key_2 = 2131297391;

  public static int tv_fun_key_3 = 2131297392;

  public static int tv_fun_value_1 = 2131297393;

  public static int tv_fun_value_2 = 2131297394;

  public static int tv_fun_value_3 = 2131297395;

  public static int tv_go = 2131297396;

  public static int tv_go_back = 2131297397;

  public static int tv_header_left = 2131297398;

  public static int tv_header_middle = 2131297399;

  public static int tv_header_right = 2131297400;

  public static int tv_hot = 2131297401;

  public static int tv_hot_refresh = 2131297402;

  public static int tv_info = 2131297403;

  public static int tv_is_finish = 2131297404;

  public static int tv_left = 2131297405;

  public static int tv_name = 2131297406;

  public static int tv_new_book = 2131297407;

  public static int tv_next_chapter = 2131297408;

  public static int tv_ok = 2131297409;

  public static int tv_padding = 2131297410;

  public static int tv_padding_value = 2131297411;

  public static int tv_people = 2131297412;

  public static int tv_pkg = 2131297413;

  public static int tv_praise = 2131297414;

  /**
   * tv_pre_chapter (2131297415) and tv_previous_chapter (2131297416) are two distinct ids with
   * similar names.
   */
  public static int tv_pre_chapter = 2131297415;

  public static int tv_previous_chapter = 2131297416;

  public static int tv_progress = 2131297417;

  /**
   * tv_pronunciation_1 to _4 are view ids; R$string.pronunciation_1 to _4 (2131886564 to
   * 2131886567) are strings with other values.
   */
  public static int tv_pronunciation_1 = 2131297418;

  public static int tv_pronunciation_2 = 2131297419;

  public static int tv_pronunciation_3 = 2131297420;

  public static int tv_pronunciation_4 = 2131297421;

  public static int tv_rank = 2131297422;

  public static int tv_retry = 2131297423;

  public static int tv_right = 2131297424;

  public static int tv_row_space = 2131297425;

  public static int tv_row_space_value = 2131297426;

  public static int tv_schedule = 2131297427;

  public static int tv_score = 2131297428;

  public static int tv_seek_title = 2131297429;

  public static int tv_seek_value = 2131297430;

  public static int tv_setting = 2131297431;

  public static int tv_sex = 2131297432;

  public static int tv_sleep_1 = 2131297433;

  public static int tv_sleep_2 = 2131297434;

  public static int tv_sleep_3 = 2131297435;

  public static int tv_sleep_4 = 2131297436;

  public static int tv_small_1 = 2131297437;

  public static int tv_small_2 = 2131297438;

  public static int tv_small_3 = 2131297439;

  public static int tv_speed_add = 2131297440;

  public static int tv_speed_reduce = 2131297441;

  public static int tv_speed_value = 2131297442;

  public static int tv_start = 2131297443;

  public static int tv_status = 2131297444;

  public static int tv_submit = 2131297445;

  public static int tv_text_size = 2131297446;

  public static int tv_text_size_add = 2131297447;

  public static int tv_text_size_reduce = 2131297448;

  public static int tv_text_size_type_centre = 2131297449;

  public static int tv_text_size_type_wide = 2131297450;

  public static int tv_text_size_value = 2131297451;

  public static int tv_theme = 2131297452;

  public static int tv_time = 2131297453;

  public static int tv_tips = 2131297454;

  public static int tv_title = 2131297455;

  public static int tv_top = 2131297456;

  /**
   * tv_turning_1 to tv_turning_4 are consecutive view ids, separate from
   * R$string.page_turning_type_1 to _4.
   */
  public static int tv_turning_1 = 2131297457;

  public static int tv_turning_2 = 2131297458;

  public static int tv_turning_3 = 2131297459;

  public static int tv_turning_4 = 2131297460;

  public static int tv_update = 2131297461;

  public static int tv_word_count = 2131297462;

  public static int view = 2131297470;

  public static int view_audio_dot = 2131297471;

  public static int view_bg = 2131297472;

  public static int view_frame = 2131297473;

  public static int view_indicator = 2131297474;

  public static int view_interval_1 = 2131297475;

  public static int view_interval_2 = 2131297476;

  public static int view_line_1 = 2131297477;

  public static int view_line_2 = 2131297478;

  /**
   * R$string spells its similarly named entry volume_key_turn_papge, so a search on either name
   * won't find the other.
   */
  public static int volume_key_turn_page_switch = 2131297487;

  public static int vp = 2131297488;

  public static int vw_bg = 2131297489;

  /**
   * vw_bg to vw_top_divider take five consecutive values, from 2131297489 to 2131297493.
   */
  public static int vw_bottom_divider = 2131297490;

  public static int vw_root = 2131297491;

  public static int vw_status_bar = 2131297492;

  public static int vw_top_divider = 2131297493;

  public static int webview = 2131297494;

  /**
   * Highest id in this class, 2131297506.
   */
  public static int xor = 2131297506;

  private R$id() {}
}
