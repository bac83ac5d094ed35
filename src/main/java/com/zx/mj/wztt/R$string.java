package com.zx.mj.wztt;

/**
 * Holds the integer handles for this app's string resources, one public constant per string name.
 * An int here is not the text: callers pass it to Context.getString or Resources.getString to get
 * the text for the current locale. This holds for every entry, including the ones named for ids,
 * keys, secrets or URLs. Every field is a static final int with a constant initializer, so javac
 * inlines the literal into each class that reads it. If a value changes here, any class not
 * recompiled at the same time keeps the old number and resolves a different string, or none. The
 * values must match the resource table built alongside this class, so regenerate them with it
 * rather than editing them by hand.
 */
public final class R$string {
  /**
   * The ids run without gaps from 0x7f110000 to 0x7f110263, one per field, in order of field name.
   * The names are sorted by character code, so uppercase sorts before lowercase: andOrder
   * (0x7f110068) comes before androidx_startup (0x7f110069), because 'O' is below 'r'. The last
   * offset, 0x263, is 611, so this class has 612 entries. Adding or removing a name shifts the id
   * of every name after it. Stored or serialized ids therefore go stale across builds; persist the
   * name, not the number.
   */
  public static final int abc_action_bar_home_description = 0x7f110000;

  public static final int abc_action_bar_up_description = 0x7f110001;

  public static final int abc_action_menu_overflow_description = 0x7f110002;

  public static final int abc_action_mode_done = 0x7f110003;

  public static final int abc_activity_chooser_view_see_all = 0x7f110004;

  public static final int abc_activitychooserview_choose_application = 0x7f110005;

  public static final int abc_capital_off = 0x7f110006;

  public static final int abc_capital_on = 0x7f110007;

  public static final int abc_menu_alt_shortcut_label = 0x7f110008;

  public static final int abc_menu_ctrl_shortcut_label = 0x7f110009;

  public static final int abc_menu_delete_shortcut_label = 0x7f11000a;

  public static final int abc_menu_enter_shortcut_label = 0x7f11000b;

  public static final int abc_menu_function_shortcut_label = 0x7f11000c;

  public static final int abc_menu_meta_shortcut_label = 0x7f11000d;

  public static final int abc_menu_shift_shortcut_label = 0x7f11000e;

  public static final int abc_menu_space_shortcut_label = 0x7f11000f;

  public static final int abc_menu_sym_shortcut_label = 0x7f110010;

  public static final int abc_prepend_shortcut_label = 0x7f110011;

  public static final int abc_search_hint = 0x7f110012;

  public static final int abc_searchview_description_clear = 0x7f110013;

  public static final int abc_searchview_description_query = 0x7f110014;

  public static final int abc_searchview_description_search = 0x7f110015;

  public static final int abc_searchview_description_submit = 0x7f110016;

  public static final int abc_searchview_description_voice = 0x7f110017;

  public static final int abc_shareactionprovider_share_with = 0x7f110018;

  public static final int abc_shareactionprovider_share_with_application = 0x7f110019;

  public static final int abc_toolbar_collapse_description = 0x7f11001a;

  public static final int agentweb_camera = 0x7f11001b;

  public static final int agentweb_cancel = 0x7f11001c;

  public static final int agentweb_click_open = 0x7f11001d;

  public static final int agentweb_coming_soon_download = 0x7f11001e;

  public static final int agentweb_current_downloaded_length = 0x7f11001f;

  public static final int agentweb_current_downloading_progress = 0x7f110020;

  public static final int agentweb_default_page_error = 0x7f110021;

  public static final int agentweb_download = 0x7f110022;

  public static final int agentweb_download_fail = 0x7f110023;

  public static final int agentweb_download_task_has_been_exist = 0x7f110024;

  public static final int agentweb_file_chooser = 0x7f110025;

  public static final int agentweb_file_download = 0x7f110026;

  public static final int agentweb_honeycomblow = 0x7f110027;

  public static final int agentweb_leave = 0x7f110028;

  public static final int agentweb_leave_app_and_go_other_page = 0x7f110029;

  public static final int agentweb_loading = 0x7f11002a;

  public static final int agentweb_max_file_length_limit = 0x7f11002b;

  public static final int agentweb_tips = 0x7f11002c;

  public static final int agentweb_trickter = 0x7f11002d;

  public static final int ali_auth_sms_code_success_hint = 0x7f11002e;

  public static final int ali_auth_sms_veri_title = 0x7f11002f;

  public static final int ali_auth_verification_reGetCode = 0x7f110030;

  /**
   * Each alisdk_message_<code> group has four entries: action, message, name and type. They sit
   * next to each other only because their suffixes sort together. A lookup that builds one of
   * these names from a numeric code must use a code that has an entry. Codes 14 and 809 define
   * only _message, so asking for their _action, _name or _type finds no field.
   */
  public static final int alisdk_message_10008_action = 0x7f110031;

  public static final int alisdk_message_10008_message = 0x7f110032;

  public static final int alisdk_message_10008_name = 0x7f110033;

  public static final int alisdk_message_10008_type = 0x7f110034;

  public static final int alisdk_message_10009_action = 0x7f110035;

  public static final int alisdk_message_10009_message = 0x7f110036;

  public static final int alisdk_message_10009_name = 0x7f110037;

  public static final int alisdk_message_10009_type = 0x7f110038;

  /**
   * Code 14 has only a _message entry, unlike 17 and 801 to 808, which also have _action, _name
   * and _type. Nothing here gives the other three keys for this code.
   */
  public static final int alisdk_message_14_message = 0x7f110039;

  public static final int alisdk_message_17_action = 0x7f11003a;

  public static final int alisdk_message_17_message = 0x7f11003b;

  public static final int alisdk_message_17_name = 0x7f11003c;

  public static final int alisdk_message_17_type = 0x7f11003d;

  public static final int alisdk_message_801_action = 0x7f11003e;

  public static final int alisdk_message_801_message = 0x7f11003f;

  public static final int alisdk_message_801_name = 0x7f110040;

  public static final int alisdk_message_801_type = 0x7f110041;

  public static final int alisdk_message_802_action = 0x7f110042;

  public static final int alisdk_message_802_message = 0x7f110043;

  public static final int alisdk_message_802_name = 0x7f110044;

  public static final int alisdk_message_802_type = 0x7f110045;

  public static final int alisdk_message_803_action = 0x7f110046;

  public static final int alisdk_message_803_message = 0x7f110047;

  public static final int alisdk_message_803_name = 0x7f110048;

  public static final int alisdk_message_803_type = 0x7f110049;

  public static final int alisdk_message_804_action = 0x7f11004a;

  public static final int alisdk_message_804_message = 0x7f11004b;

  public static final int alisdk_message_804_name = 0x7f11004c;

  public static final int alisdk_message_804_type = 0x7f11004d;

  public static final int alisdk_message_805_action = 0x7f11004e;

  public static final int alisdk_message_805_message = 0x7f11004f;

  public static final int alisdk_message_805_name = 0x7f110050;

  public static final int alisdk_message_805_type = 0x7f110051;

  public static final int alisdk_message_806_action = 0x7f110052;

  public static final int alisdk_message_806_message = 0x7f110053;

  public static final int alisdk_message_806_name = 0x7f110054;

  public static final int alisdk_message_806_type = 0x7f110055;

  public static final int alisdk_message_807_action = 0x7f110056;

  public static final int alisdk_message_807_message = 0x7f110057;

  public static final int alisdk_message_807_name = 0x7f110058;

  public static final int alisdk_message_807_type = 0x7f110059;

  public static final int alisdk_message_808_action = 0x7f11005a;

  public static final int alisdk_message_808_message = 0x7f11005b;

  public static final int alisdk_message_808_name = 0x7f11005c;

  public static final int alisdk_message_808_type = 0x7f11005d;

  /**
   * Code 809 defines only _message. It breaks the four-entry pattern of 801 to 808, which come
   * just before it.
   */
  public static final int alisdk_message_809_message = 0x7f11005e;

  public static final int aliuser_cancel = 0x7f11005f;

  public static final int aliuser_common_ok = 0x7f110060;

  public static final int aliuser_network_error = 0x7f110061;

  public static final int aliuser_param_invalid = 0x7f110062;

  public static final int aliuser_ssl_error_info = 0x7f110063;

  public static final int aliuser_ssl_error_title = 0x7f110064;

  public static final int aliusersdk_api_unauthorized = 0x7f110065;

  public static final int aliusersdk_network_error = 0x7f110066;

  public static final int aliusersdk_session_error = 0x7f110067;

  /**
   * Named in camelCase, unlike the snake_case names around it, yet it still gets the next id in
   * sequence. The sort ignores naming style, and a rename can move the entry and shift its
   * neighbours' ids.
   */
  public static final int andOrder = 0x7f110068;

  public static final int androidx_startup = 0x7f110069;

  public static final int app_name = 0x7f11006a;

  public static final int appbar_scrolling_view_behavior = 0x7f11006b;

  public static final int appdownloader_button_cancel_download = 0x7f11006c;

  public static final int appdownloader_button_queue_for_wifi = 0x7f11006d;

  public static final int appdownloader_button_start_now = 0x7f11006e;

  public static final int appdownloader_download_percent = 0x7f11006f;

  public static final int appdownloader_download_remaining = 0x7f110070;

  public static final int appdownloader_download_unknown_title = 0x7f110071;

  public static final int appdownloader_duration_hours = 0x7f110072;

  public static final int appdownloader_duration_minutes = 0x7f110073;

  public static final int appdownloader_duration_seconds = 0x7f110074;

  public static final int appdownloader_jump_unknown_source = 0x7f110075;

  public static final int appdownloader_label_cancel = 0x7f110076;

  public static final int appdownloader_label_ok = 0x7f110077;

  public static final int appdownloader_notification_download = 0x7f110078;

  public static final int appdownloader_notification_download_complete_open = 0x7f110079;

  public static final int appdownloader_notification_download_complete_with_install = 0x7f11007a;

  public static final int appdownloader_notification_download_complete_without_install = 0x7f11007b;

  public static final int appdownloader_notification_download_delete = 0x7f11007c;

  public static final int appdownloader_notification_download_failed = 0x7f11007d;

  public static final int appdownloader_notification_download_install = 0x7f11007e;

  public static final int appdownloader_notification_download_open = 0x7f11007f;

  public static final int appdownloader_notification_download_pause = 0x7f110080;

  public static final int appdownloader_notification_download_restart = 0x7f110081;

  public static final int appdownloader_notification_download_resume = 0x7f110082;

  public static final int appdownloader_notification_download_space_failed = 0x7f110083;

  public static final int appdownloader_notification_download_waiting_net = 0x7f110084;

  public static final int appdownloader_notification_download_waiting_wifi = 0x7f110085;

  public static final int appdownloader_notification_downloading = 0x7f110086;

  public static final int appdownloader_notification_install_finished_open = 0x7f110087;

  public static final int appdownloader_notification_need_wifi_for_size = 0x7f110088;

  public static final int appdownloader_notification_paused_in_background = 0x7f110089;

  public static final int appdownloader_notification_pausing = 0x7f11008a;

  public static final int appdownloader_notification_prepare = 0x7f11008b;

  public static final int appdownloader_notification_request_btn_no = 0x7f11008c;

  public static final int appdownloader_notification_request_btn_yes = 0x7f11008d;

  public static final int appdownloader_notification_request_message = 0x7f11008e;

  public static final int appdownloader_notification_request_title = 0x7f11008f;

  public static final int appdownloader_notification_waiting_download_complete_handler = 0x7f110090;

  public static final int appdownloader_tip = 0x7f110091;

  public static final int appdownloader_wifi_recommended_body = 0x7f110092;

  public static final int appdownloader_wifi_recommended_title = 0x7f110093;

  public static final int appdownloader_wifi_required_body = 0x7f110094;

  public static final int appdownloader_wifi_required_title = 0x7f110095;

  /**
   * The auth_sdk_message_<code> entries also come in groups of action, message, name and type, for
   * codes 10003, 10004, 10005, 10010, 10015 and 10101. The _qr_ entries that follow use word
   * suffixes instead of a numeric code and are not part of that pattern.
   */
  public static final int auth_sdk_message_10003_action = 0x7f110096;

  public static final int auth_sdk_message_10003_message = 0x7f110097;

  public static final int auth_sdk_message_10003_name = 0x7f110098;

  public static final int auth_sdk_message_10003_type = 0x7f110099;

  public static final int auth_sdk_message_10004_action = 0x7f11009a;

  public static final int auth_sdk_message_10004_message = 0x7f11009b;

  public static final int auth_sdk_message_10004_name = 0x7f11009c;

  public static final int auth_sdk_message_10004_type = 0x7f11009d;

  public static final int auth_sdk_message_10005_action = 0x7f11009e;

  public static final int auth_sdk_message_10005_message = 0x7f11009f;

  public static final int auth_sdk_message_10005_name = 0x7f1100a0;

  public static final int auth_sdk_message_10005_type = 0x7f1100a1;

  public static final int auth_sdk_message_10010_action = 0x7f1100a2;

  public static final int auth_sdk_message_10010_message = 0x7f1100a3;

  public static final int auth_sdk_message_10010_name = 0x7f1100a4;

  public static final int auth_sdk_message_10010_type = 0x7f1100a5;

  public static final int auth_sdk_message_10015_action = 0x7f1100a6;

  public static final int auth_sdk_message_10015_message = 0x7f1100a7;

  public static final int auth_sdk_message_10015_name = 0x7f1100a8;

  public static final int auth_sdk_message_10015_type = 0x7f1100a9;

  public static final int auth_sdk_message_10101_action = 0x7f1100aa;

  public static final int auth_sdk_message_10101_message = 0x7f1100ab;

  public static final int auth_sdk_message_10101_name = 0x7f1100ac;

  public static final int auth_sdk_message_10101_type = 0x7f1100ad;

  public static final int auth_sdk_message_qr_expired = 0x7f1100ae;

  public static final int auth_sdk_message_qr_expired_sub = 0x7f1100af;

  public static final int auth_sdk_message_qr_login_success = 0x7f1100b0;

  public static final int auth_sdk_message_qr_refresh = 0x7f1100b1;

  public static final int auth_sdk_message_qr_scaned = 0x7f1100b2;

  public static final int auth_sdk_message_qr_scaned_sub = 0x7f1100b3;

  public static final int banner_adapter_null_error = 0x7f1100b4;

  public static final int banner_adapter_use_error = 0x7f1100b5;

  public static final int bottom_hint = 0x7f1100b6;

  public static final int bottom_sheet_behavior = 0x7f1100b7;

  public static final int bottomsheet_action_expand_halfway = 0x7f1100b8;

  public static final int button_ok = 0x7f1100b9;

  public static final int cancel = 0x7f1100ba;

  public static final int character_counter_content_description = 0x7f1100bb;

  public static final int character_counter_overflowed_content_description = 0x7f1100bc;

  public static final int character_counter_pattern = 0x7f1100bd;

  public static final int chip_text = 0x7f1100be;

  public static final int clear_text_end_icon_content_description = 0x7f1100bf;

  public static final int clickToGetCoupon = 0x7f1100c0;

  /**
   * This and the other entries named as ad app ids, keys or slot ids (csj_, ks_, md_, oneway_,
   * tuia_, evvitra_, ylh_, ym_, wx_, umeng_) are resource handles. The configured value is whatever
   * string resource carries that name. Changing that value needs no change here, as long as the
   * name stays the same.
   */
  public static final int cm_ad_app_host = 0x7f1100c1;

  public static final int cm_ad_app_id = 0x7f1100c2;

  public static final int com_alibc_auth_actiivty_auth_ok = 0x7f1100c3;

  public static final int com_alibc_auth_actiivty_cancel = 0x7f1100c4;

  public static final int com_alibc_auth_actiivty_get = 0x7f1100c5;

  public static final int com_taobao_nb_sdk_loading_progress_message = 0x7f1100c6;

  public static final int com_taobao_tae_sdk_alert_message = 0x7f1100c7;

  public static final int com_taobao_tae_sdk_authorize_title = 0x7f1100c8;

  public static final int com_taobao_tae_sdk_bind_title = 0x7f1100c9;

  public static final int com_taobao_tae_sdk_confirm = 0x7f1100ca;

  public static final int com_taobao_tae_sdk_confirm_cancel = 0x7f1100cb;

  public static final int com_taobao_tae_sdk_loading_progress_message = 0x7f1100cc;

  public static final int com_taobao_tae_sdk_logout_fail_message = 0x7f1100cd;

  public static final int com_taobao_tae_sdk_network_not_available_message = 0x7f1100ce;

  public static final int com_taobao_tae_sdk_ssl_error_info = 0x7f1100cf;

  public static final int com_taobao_tae_sdk_ssl_error_title = 0x7f1100d0;

  public static final int com_taobao_tae_sdk_system_exception = 0x7f1100d1;

  public static final int coupon = 0x7f1100d2;

  public static final int create = 0x7f1100d3;

  public static final int csj_ad_draw_feed_cm = 0x7f1100d4;

  public static final int csj_ad_fullscreen_video_cm = 0x7f1100d5;

  public static final int csj_ad_id = 0x7f1100d6;

  public static final int csj_ad_interaction_cm = 0x7f1100d7;

  public static final int csj_ad_name = 0x7f1100d8;

  public static final int csj_ad_reward_video = 0x7f1100d9;

  public static final int csj_ad_reward_video_cm = 0x7f1100da;

  public static final int csj_ad_splash = 0x7f1100db;

  public static final int currencySymbols = 0x7f1100dc;

  public static final int download_click_open = 0x7f1100dd;

  public static final int download_coming_soon_download = 0x7f1100de;

  public static final int download_current_downloaded_length = 0x7f1100df;

  public static final int download_current_downloading_progress = 0x7f1100e0;

  public static final int download_download_fail = 0x7f1100e1;

  public static final int download_file_download = 0x7f1100e2;

  public static final int download_paused = 0x7f1100e3;

  public static final int download_tips = 0x7f1100e4;

  public static final int download_trickter = 0x7f1100e5;

  public static final int error_icon_content_description = 0x7f1100e6;

  public static final int exposed_dropdown_menu_content_description = 0x7f1100e7;

  public static final int fab_transformation_scrim_behavior = 0x7f1100e8;

  public static final int fab_transformation_sheet_behavior = 0x7f1100e9;

  public static final int fgh_mask_bottom = 0x7f1100ea;

  public static final int fgh_mask_top_pull = 0x7f1100eb;

  public static final int fgh_mask_top_release = 0x7f1100ec;

  public static final int fgh_text_game_over = 0x7f1100ed;

  public static final int fgh_text_loading = 0x7f1100ee;

  public static final int fgh_text_loading_failed = 0x7f1100ef;

  public static final int fgh_text_loading_finish = 0x7f1100f0;

  public static final int fragmentation_stack_help = 0x7f1100f1;

  public static final int fragmentation_stack_view = 0x7f1100f2;

  public static final int getCouponFirst = 0x7f1100f3;

  public static final int hasSold = 0x7f1100f4;

  public static final int hide_bottom_view_on_scroll_behavior = 0x7f1100f5;

  public static final int icon_content_description = 0x7f1100f6;

  public static final int immediatePromotion = 0x7f1100f7;

  public static final int indicator_color_error = 0x7f1100f8;

  public static final int indicator_null_error = 0x7f1100f9;

  public static final int init_success = 0x7f1100fa;

  public static final int item_view_role_description = 0x7f1100fb;

  /**
   * The group and item numbers in these names are zero-padded to two digits, so they sort in
   * numeric order. With no padding, group10 would sort before group02 and change the id order.
   */
  public static final int jf_auto_reply_group01_01 = 0x7f1100fc;

  public static final int jf_auto_reply_group01_02 = 0x7f1100fd;

  public static final int jf_auto_reply_group01_03 = 0x7f1100fe;

  public static final int jf_auto_reply_group01_04 = 0x7f1100ff;

  public static final int jf_auto_reply_group01_05 = 0x7f110100;

  public static final int jf_auto_reply_group02_01 = 0x7f110101;

  public static final int jf_auto_reply_group03_01 = 0x7f110102;

  public static final int jf_auto_reply_group04_01 = 0x7f110103;

  public static final int jf_nav_button = 0x7f110104;

  public static final int jf_nav_title = 0x7f110105;

  public static final int js_describe = 0x7f110106;

  public static final int js_toast = 0x7f110107;

  public static final int js_toast_copy = 0x7f110108;

  public static final int ks_ad_app_id = 0x7f110109;

  public static final int ks_ad_app_name = 0x7f11010a;

  public static final int ks_ad_reward_id = 0x7f11010b;

  public static final int loginWithPhoneNumber = 0x7f11010c;

  public static final int material_clock_display_divider = 0x7f11010d;

  public static final int material_clock_toggle_content_description = 0x7f11010e;

  public static final int material_hour_selection = 0x7f11010f;

  public static final int material_hour_suffix = 0x7f110110;

  public static final int material_minute_selection = 0x7f110111;

  public static final int material_minute_suffix = 0x7f110112;

  public static final int material_slider_range_end = 0x7f110113;

  public static final int material_slider_range_start = 0x7f110114;

  public static final int material_timepicker_am = 0x7f110115;

  public static final int material_timepicker_clock_mode_description = 0x7f110116;

  public static final int material_timepicker_hour = 0x7f110117;

  public static final int material_timepicker_minute = 0x7f110118;

  public static final int material_timepicker_pm = 0x7f110119;

  public static final int material_timepicker_select_time = 0x7f11011a;

  public static final int material_timepicker_text_input_mode_description = 0x7f11011b;

  public static final int md_app_id = 0x7f11011c;

  public static final int md_app_key = 0x7f11011d;

  public static final int message = 0x7f11011e;

  public static final int mini_program_username = 0x7f11011f;

  public static final int mobcommon_authorize_dialog_accept = 0x7f110120;

  public static final int mobcommon_authorize_dialog_content = 0x7f110121;

  public static final int mobcommon_authorize_dialog_reject = 0x7f110122;

  public static final int mobcommon_authorize_dialog_title = 0x7f110123;

  public static final int mobdemo_authorize_dialog_content = 0x7f110124;

  public static final int mobdemo_authorize_dialog_title = 0x7f110125;

  public static final int msg_camera_framework_bug = 0x7f110126;

  public static final int mthb_buy_tips = 0x7f110127;

  public static final int mtrl_badge_numberless_content_description = 0x7f110128;

  public static final int mtrl_chip_close_icon_content_description = 0x7f110129;

  public static final int mtrl_exceed_max_badge_number_content_description = 0x7f11012a;

  public static final int mtrl_exceed_max_badge_number_suffix = 0x7f11012b;

  public static final int mtrl_picker_a11y_next_month = 0x7f11012c;

  public static final int mtrl_picker_a11y_prev_month = 0x7f11012d;

  public static final int mtrl_picker_announce_current_selection = 0x7f11012e;

  public static final int mtrl_picker_cancel = 0x7f11012f;

  public static final int mtrl_picker_confirm = 0x7f110130;

  public static final int mtrl_picker_date_header_selected = 0x7f110131;

  public static final int mtrl_picker_date_header_title = 0x7f110132;

  public static final int mtrl_picker_date_header_unselected = 0x7f110133;

  public static final int mtrl_picker_day_of_week_column_header = 0x7f110134;

  public static final int mtrl_picker_invalid_format = 0x7f110135;

  public static final int mtrl_picker_invalid_format_example = 0x7f110136;

  public static final int mtrl_picker_invalid_format_use = 0x7f110137;

  public static final int mtrl_picker_invalid_range = 0x7f110138;

  public static final int mtrl_picker_navigate_to_year_description = 0x7f110139;

  public static final int mtrl_picker_out_of_range = 0x7f11013a;

  public static final int mtrl_picker_range_header_only_end_selected = 0x7f11013b;

  public static final int mtrl_picker_range_header_only_start_selected = 0x7f11013c;

  public static final int mtrl_picker_range_header_selected = 0x7f11013d;

  public static final int mtrl_picker_range_header_title = 0x7f11013e;

  public static final int mtrl_picker_range_header_unselected = 0x7f11013f;

  public static final int mtrl_picker_save = 0x7f110140;

  public static final int mtrl_picker_text_input_date_hint = 0x7f110141;

  public static final int mtrl_picker_text_input_date_range_end_hint = 0x7f110142;

  public static final int mtrl_picker_text_input_date_range_start_hint = 0x7f110143;

  public static final int mtrl_picker_text_input_day_abbr = 0x7f110144;

  public static final int mtrl_picker_text_input_month_abbr = 0x7f110145;

  public static final int mtrl_picker_text_input_year_abbr = 0x7f110146;

  public static final int mtrl_picker_toggle_to_calendar_input_mode = 0x7f110147;

  public static final int mtrl_picker_toggle_to_day_selection = 0x7f110148;

  public static final int mtrl_picker_toggle_to_text_input_mode = 0x7f110149;

  public static final int mtrl_picker_toggle_to_year_selection = 0x7f11014a;

  public static final int oneway_ad_publish_id = 0x7f11014b;

  public static final int oneway_ad_reward_id = 0x7f11014c;

  public static final int oneway_ad_splash_id = 0x7f11014d;

  public static final int originalPrice = 0x7f11014e;

  public static final int password_toggle_content_description = 0x7f11014f;

  public static final int path_password_eye = 0x7f110150;

  public static final int path_password_eye_mask_strike_through = 0x7f110151;

  public static final int path_password_eye_mask_visible = 0x7f110152;

  public static final int path_password_strike_through = 0x7f110153;

  public static final int placeHolder = 0x7f110154;

  public static final int predictToEarn = 0x7f110155;

  public static final int scan_failed = 0x7f110156;

  public static final int search_menu_title = 0x7f110157;

  public static final int seekbar_add = 0x7f110158;

  public static final int seekbar_minus = 0x7f110159;

  public static final int sharesdk_agreement_dialog_consent = 0x7f11015a;

  public static final int sharesdk_agreement_dialog_content = 0x7f11015b;

  public static final int sharesdk_agreement_dialog_refuse = 0x7f11015c;

  public static final int srl_component_falsify = 0x7f11015d;

  public static final int srl_content_empty = 0x7f11015e;

  public static final int srl_footer_failed = 0x7f11015f;

  public static final int srl_footer_finish = 0x7f110160;

  public static final int srl_footer_loading = 0x7f110161;

  public static final int srl_footer_nothing = 0x7f110162;

  public static final int srl_footer_pulling = 0x7f110163;

  public static final int srl_footer_refreshing = 0x7f110164;

  public static final int srl_footer_release = 0x7f110165;

  public static final int srl_header_failed = 0x7f110166;

  public static final int srl_header_finish = 0x7f110167;

  public static final int srl_header_loading = 0x7f110168;

  public static final int srl_header_pulling = 0x7f110169;

  public static final int srl_header_refreshing = 0x7f11016a;

  public static final int srl_header_release = 0x7f11016b;

  public static final int srl_header_secondary = 0x7f11016c;

  public static final int srl_header_update = 0x7f11016d;

  public static final int ssdk_accountkit = 0x7f11016e;

  public static final int ssdk_alipay = 0x7f11016f;

  public static final int ssdk_alipay_client_inavailable = 0x7f110170;

  public static final int ssdk_alipaymoments = 0x7f110171;

  public static final int ssdk_bluetooth = 0x7f110172;

  public static final int ssdk_cmcc = 0x7f110173;

  public static final int ssdk_cmcc_auth = 0x7f110174;

  public static final int ssdk_cmcc_exchange_account = 0x7f110175;

  public static final int ssdk_cmcc_get_vercode = 0x7f110176;

  public static final int ssdk_cmcc_loading_text = 0x7f110177;

  public static final int ssdk_cmcc_login_again = 0x7f110178;

  public static final int ssdk_cmcc_login_argree = 0x7f110179;

  public static final int ssdk_cmcc_login_grant = 0x7f11017a;

  public static final int ssdk_cmcc_login_one_key = 0x7f11017b;

  public static final int ssdk_cmcc_owner_number = 0x7f11017c;

  public static final int ssdk_cmcc_phone_number = 0x7f11017d;

  public static final int ssdk_cmcc_quick_login = 0x7f11017e;

  public static final int ssdk_cmcc_send_again = 0x7f11017f;

  public static final int ssdk_cmcc_send_sms_bar = 0x7f110180;

  public static final int ssdk_cmcc_terms_of_service = 0x7f110181;

  public static final int ssdk_cmcc_title_logon = 0x7f110182;

  public static final int ssdk_cmcc_ver_code = 0x7f110183;

  public static final int ssdk_dingding = 0x7f110184;

  public static final int ssdk_dont_keep_activitys_client = 0x7f110185;

  public static final int ssdk_douban = 0x7f110186;

  public static final int ssdk_douyin = 0x7f110187;

  public static final int ssdk_dropbox = 0x7f110188;

  public static final int ssdk_email = 0x7f110189;

  public static final int ssdk_evernote = 0x7f11018a;

  public static final int ssdk_facebook = 0x7f11018b;

  public static final int ssdk_facebookmessenger = 0x7f11018c;

  public static final int ssdk_facebookmessenger_client_inavailable = 0x7f11018d;

  public static final int ssdk_flickr = 0x7f11018e;

  public static final int ssdk_foursquare = 0x7f11018f;

  public static final int ssdk_gender_female = 0x7f110190;

  public static final int ssdk_gender_male = 0x7f110191;

  public static final int ssdk_google_plus_client_inavailable = 0x7f110192;

  public static final int ssdk_googleplus = 0x7f110193;

  public static final int ssdk_hwaccount = 0x7f110194;

  public static final int ssdk_instagram = 0x7f110195;

  public static final int ssdk_instagram_client_inavailable = 0x7f110196;

  public static final int ssdk_instapager_email_or_password_incorrect = 0x7f110197;

  public static final int ssdk_instapager_login_html = 0x7f110198;

  public static final int ssdk_instapaper = 0x7f110199;

  public static final int ssdk_instapaper_email = 0x7f11019a;

  public static final int ssdk_instapaper_login = 0x7f11019b;

  public static final int ssdk_instapaper_logining = 0x7f11019c;

  public static final int ssdk_instapaper_pwd = 0x7f11019d;

  public static final int ssdk_kaixin = 0x7f11019e;

  public static final int ssdk_kakaostory = 0x7f11019f;

  public static final int ssdk_kakaostory_client_inavailable = 0x7f1101a0;

  public static final int ssdk_kakaotalk = 0x7f1101a1;

  public static final int ssdk_kakaotalk_client_inavailable = 0x7f1101a2;

  public static final int ssdk_kuaishou = 0x7f1101a3;

  public static final int ssdk_laiwang = 0x7f1101a4;

  public static final int ssdk_laiwang_client_inavailable = 0x7f1101a5;

  public static final int ssdk_laiwangmoments = 0x7f1101a6;

  public static final int ssdk_line = 0x7f1101a7;

  public static final int ssdk_line_client_inavailable = 0x7f1101a8;

  public static final int ssdk_linkedin = 0x7f1101a9;

  public static final int ssdk_littleredbook = 0x7f1101aa;

  public static final int ssdk_meipai = 0x7f1101ab;

  public static final int ssdk_mingdao = 0x7f1101ac;

  public static final int ssdk_mingdao_share_content = 0x7f1101ad;

  public static final int ssdk_neteasemicroblog = 0x7f1101ae;

  public static final int ssdk_oasis = 0x7f1101af;

  public static final int ssdk_pinterest = 0x7f1101b0;

  public static final int ssdk_pinterest_client_inavailable = 0x7f1101b1;

  public static final int ssdk_plurk = 0x7f1101b2;

  public static final int ssdk_pocket = 0x7f1101b3;

  public static final int ssdk_qq = 0x7f1101b4;

  public static final int ssdk_qq_client_inavailable = 0x7f1101b5;

  public static final int ssdk_qzone = 0x7f1101b6;

  public static final int ssdk_reddit = 0x7f1101b7;

  public static final int ssdk_renren = 0x7f1101b8;

  public static final int ssdk_share_to_facebook = 0x7f1101b9;

  public static final int ssdk_share_to_googleplus = 0x7f1101ba;

  public static final int ssdk_share_to_mingdao = 0x7f1101bb;

  public static final int ssdk_share_to_qq = 0x7f1101bc;

  public static final int ssdk_share_to_qzone = 0x7f1101bd;

  public static final int ssdk_share_to_qzone_default = 0x7f1101be;

  public static final int ssdk_share_to_youtube = 0x7f1101bf;

  public static final int ssdk_shortmessage = 0x7f1101c0;

  public static final int ssdk_sina_web_close = 0x7f1101c1;

  public static final int ssdk_sina_web_login_title = 0x7f1101c2;

  public static final int ssdk_sina_web_net_error = 0x7f1101c3;

  public static final int ssdk_sina_web_refresh = 0x7f1101c4;

  public static final int ssdk_sina_web_title = 0x7f1101c5;

  public static final int ssdk_sinaweibo = 0x7f1101c6;

  public static final int ssdk_sms_btn_next = 0x7f1101c7;

  public static final int ssdk_sms_btn_sende_voice = 0x7f1101c8;

  public static final int ssdk_sms_btn_submit = 0x7f1101c9;

  public static final int ssdk_sms_china = 0x7f1101ca;

  public static final int ssdk_sms_choose_country = 0x7f1101cb;

  public static final int ssdk_sms_code = 0x7f1101cc;

  public static final int ssdk_sms_country_search = 0x7f1101cd;

  public static final int ssdk_sms_dialog_btn_back = 0x7f1101ce;

  public static final int ssdk_sms_dialog_btn_cancel = 0x7f1101cf;

  public static final int ssdk_sms_dialog_btn_login = 0x7f1101d0;

  public static final int ssdk_sms_dialog_btn_ok = 0x7f1101d1;

  public static final int ssdk_sms_dialog_btn_sure = 0x7f1101d2;

  public static final int ssdk_sms_dialog_btn_wait = 0x7f1101d3;

  public static final int ssdk_sms_dialog_close_identify_page = 0x7f1101d4;

  public static final int ssdk_sms_dialog_confirm_des = 0x7f1101d5;

  public static final int ssdk_sms_dialog_confirm_title = 0x7f1101d6;

  public static final int ssdk_sms_dialog_error_code = 0x7f1101d7;

  public static final int ssdk_sms_dialog_error_des = 0x7f1101d8;

  /**
   * The numeric suffixes 100 to 109 are all three digits wide, so plain name order matches numeric
   * order here. Their ids run in step: 0x7f1101d9 for 100 up to 0x7f1101e2 for 109, one per code.
   */
  public static final int ssdk_sms_dialog_error_desc_100 = 0x7f1101d9;

  public static final int ssdk_sms_dialog_error_desc_101 = 0x7f1101da;

  public static final int ssdk_sms_dialog_error_desc_102 = 0x7f1101db;

  public static final int ssdk_sms_dialog_error_desc_103 = 0x7f1101dc;

  public static final int ssdk_sms_dialog_error_desc_104 = 0x7f1101dd;

  public static final int ssdk_sms_dialog_error_desc_105 = 0x7f1101de;

  public static final int ssdk_sms_dialog_error_desc_106 = 0x7f1101df;

  public static final int ssdk_sms_dialog_error_desc_107 = 0x7f1101e0;

  public static final int ssdk_sms_dialog_error_desc_108 = 0x7f1101e1;

  public static final int ssdk_sms_dialog_error_desc_109 = 0x7f1101e2;

  public static final int ssdk_sms_dialog_error_title = 0x7f1101e3;

  public static final int ssdk_sms_dialog_login_success = 0x7f1101e4;

  public static final int ssdk_sms_dialog_net_error = 0x7f1101e5;

  public static final int ssdk_sms_dialog_send_success = 0x7f1101e6;

  public static final int ssdk_sms_dialog_smart_dec = 0x7f1101e7;

  public static final int ssdk_sms_dialog_smart_title = 0x7f1101e8;

  public static final int ssdk_sms_dialog_system_error = 0x7f1101e9;

  public static final int ssdk_sms_dialog_voice_text = 0x7f1101ea;

  public static final int ssdk_sms_input_code_hint = 0x7f1101eb;

  public static final int ssdk_sms_input_phone_hint = 0x7f1101ec;

  public static final int ssdk_sms_input_voice_code = 0x7f1101ed;

  public static final int ssdk_sms_login = 0x7f1101ee;

  public static final int ssdk_sms_phone = 0x7f1101ef;

  public static final int ssdk_sms_send_again = 0x7f1101f0;

  public static final int ssdk_sms_top_identify_text = 0x7f1101f1;

  public static final int ssdk_sms_top_text = 0x7f1101f2;

  public static final int ssdk_sms_zone = 0x7f1101f3;

  public static final int ssdk_snapchat = 0x7f1101f4;

  public static final int ssdk_sohumicroblog = 0x7f1101f5;

  public static final int ssdk_sohusuishenkan = 0x7f1101f6;

  public static final int ssdk_symbol_ellipsis = 0x7f1101f7;

  public static final int ssdk_telecom = 0x7f1101f8;

  public static final int ssdk_telegram = 0x7f1101f9;

  public static final int ssdk_telegram_client_inavailable = 0x7f1101fa;

  public static final int ssdk_tencentweibo = 0x7f1101fb;

  public static final int ssdk_tiktok = 0x7f1101fc;

  public static final int ssdk_tumblr = 0x7f1101fd;

  public static final int ssdk_twitter = 0x7f1101fe;

  public static final int ssdk_use_login_button = 0x7f1101ff;

  public static final int ssdk_vkontakte = 0x7f110200;

  public static final int ssdk_watermelonvideo = 0x7f110201;

  public static final int ssdk_website = 0x7f110202;

  public static final int ssdk_wechat = 0x7f110203;

  public static final int ssdk_wechat_client_inavailable = 0x7f110204;

  public static final int ssdk_wechatfavorite = 0x7f110205;

  public static final int ssdk_wechatmoments = 0x7f110206;

  public static final int ssdk_weibo_oauth_regiseter = 0x7f110207;

  public static final int ssdk_weibo_upload_content = 0x7f110208;

  public static final int ssdk_wework = 0x7f110209;

  public static final int ssdk_whatsapp = 0x7f11020a;

  public static final int ssdk_whatsapp_client_inavailable = 0x7f11020b;

  public static final int ssdk_xmaccount = 0x7f11020c;

  public static final int ssdk_yinxiang = 0x7f11020d;

  public static final int ssdk_yixin = 0x7f11020e;

  public static final int ssdk_yixin_client_inavailable = 0x7f11020f;

  public static final int ssdk_yixinmoments = 0x7f110210;

  public static final int ssdk_youdao = 0x7f110211;

  public static final int ssdk_youtube = 0x7f110212;

  public static final int status_bar_notification_info_overflow = 0x7f110213;

  public static final int stickyContentView = 0x7f110214;

  public static final int stickyHeadView = 0x7f110215;

  public static final int stickyNavView = 0x7f110216;

  public static final int top_hint = 0x7f110217;

  /**
   * The name starts with digits after the prefix, but it is still a legal Java identifier because
   * the first character is a letter. Its place in the sort comes from the underscore and digit
   * characters: tt_00_00 sorts before tt_ad because '0' is below 'a'.
   */
  public static final int tt_00_00 = 0x7f110218;

  public static final int tt_ad = 0x7f110219;

  public static final int tt_ad_logo_txt = 0x7f11021a;

  public static final int tt_app_name = 0x7f11021b;

  public static final int tt_app_privacy_dialog_title = 0x7f11021c;

  public static final int tt_auto_play_cancel_text = 0x7f11021d;

  public static final int tt_cancel = 0x7f11021e;

  public static final int tt_comment_num = 0x7f11021f;

  public static final int tt_comment_num_backup = 0x7f110220;

  public static final int tt_comment_score = 0x7f110221;

  public static final int tt_common_download_app_detail = 0x7f110222;

  public static final int tt_common_download_app_privacy = 0x7f110223;

  public static final int tt_common_download_cancel = 0x7f110224;

  public static final int tt_confirm_download = 0x7f110225;

  public static final int tt_confirm_download_have_app_name = 0x7f110226;

  public static final int tt_dislike_header_tv_back = 0x7f110227;

  public static final int tt_dislike_header_tv_title = 0x7f110228;

  public static final int tt_full_screen_skip_tx = 0x7f110229;

  public static final int tt_label_cancel = 0x7f11022a;

  public static final int tt_label_ok = 0x7f11022b;

  public static final int tt_no_network = 0x7f11022c;

  public static final int tt_open_app_detail_developer = 0x7f11022d;

  public static final int tt_open_app_detail_privacy = 0x7f11022e;

  public static final int tt_open_app_detail_privacy_list = 0x7f11022f;

  public static final int tt_open_app_name = 0x7f110230;

  public static final int tt_open_app_version = 0x7f110231;

  public static final int tt_open_landing_page_app_name = 0x7f110232;

  public static final int tt_permission_denied = 0x7f110233;

  public static final int tt_playable_btn_play = 0x7f110234;

  public static final int tt_request_permission_descript_external_storage = 0x7f110235;

  public static final int tt_request_permission_descript_location = 0x7f110236;

  public static final int tt_request_permission_descript_read_phone_state = 0x7f110237;

  public static final int tt_reward_feedback = 0x7f110238;

  public static final int tt_reward_screen_skip_tx = 0x7f110239;

  public static final int tt_splash_skip_tv_text = 0x7f11023a;

  public static final int tt_tip = 0x7f11023b;

  public static final int tt_unlike = 0x7f11023c;

  public static final int tt_video_bytesize = 0x7f11023d;

  /**
   * These three names differ only in letter case after "bytesize". They map to separate ids only
   * because field and resource names are case-sensitive. A tool or file system that folds case
   * would merge them.
   */
  public static final int tt_video_bytesize_M = 0x7f11023e;

  public static final int tt_video_bytesize_MB = 0x7f11023f;

  public static final int tt_video_continue_play = 0x7f110240;

  public static final int tt_video_dial_phone = 0x7f110241;

  public static final int tt_video_dial_replay = 0x7f110242;

  public static final int tt_video_download_apk = 0x7f110243;

  public static final int tt_video_mobile_go_detail = 0x7f110244;

  public static final int tt_video_retry_des_txt = 0x7f110245;

  public static final int tt_video_without_wifi_tips = 0x7f110246;

  public static final int tt_web_title_default = 0x7f110247;

  public static final int tt_will_play = 0x7f110248;

  public static final int tuia_ad_dfw = 0x7f110249;

  public static final int tuia_ad_hbnc = 0x7f11024a;

  public static final int tuia_ad_jlhd = 0x7f11024b;

  public static final int tuia_ad_supsign = 0x7f11024c;

  public static final int tuia_ad_zjd = 0x7f11024d;

  /**
   * Despite the name, the constant is an int id, 0x7f11024e. The text it resolves to lives in the
   * string resources, not in this class.
   */
  public static final int tuia_appkey = 0x7f11024e;

  /**
   * Like the other entries, this holds only the lookup id 0x7f11024f. Whatever string it resolves
   * to is stored in the resource table, not here.
   */
  public static final int tuia_secret = 0x7f11024f;

  public static final int umeng_appkey = 0x7f110250;

  public static final int umeng_policy_url = 0x7f110251;

  public static final int updateVipToEarn = 0x7f110252;

  public static final int evvitra_ad_app_id = 0x7f110253;

  public static final int evvitra_ad_scene_id = 0x7f110254;

  public static final int evvitra_ad_t_id = 0x7f110255;

  public static final int waitCashBack = 0x7f110256;

  public static final int wx_app_id = 0x7f110257;

  public static final int wx_app_secret = 0x7f110258;

  public static final int wxread_ad_ch = 0x7f110259;

  public static final int wxread_ad_url = 0x7f11025a;

  public static final int ylh_ad_game_reward_video = 0x7f11025b;

  public static final int ylh_ad_id = 0x7f11025c;

  public static final int ylh_ad_id_3 = 0x7f11025d;

  public static final int ylh_ad_reward_video_3 = 0x7f11025e;

  public static final int ylh_ad_splash = 0x7f11025f;

  public static final int ylh_ad_splash_3 = 0x7f110260;

  public static final int ylh_ad_task_reward_video = 0x7f110261;

  public static final int ym_ad_id = 0x7f110262;

  /**
   * Last entry. Its id, 0x7f110263, marks the top of the range, so the next string added after it
   * in name order would get 0x7f110264.
   */
  public static final int yuan = 0x7f110263;

  /**
   * The private constructor blocks instantiation, so the class is only a namespace for constants.
   * All access goes through the static fields, for example R$string.app_name.
   */
  private R$string() {}
}
