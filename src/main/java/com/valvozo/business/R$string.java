package com.valvozo.business;

/**
 * Resource IDs for string resources, one int per resource name, passed to the platform's Resources
 * lookups. Each field is a static final int set from a literal, so it is a compile-time constant.
 * The Java compiler copies the number into every class that reads it, so a changed value only
 * reaches callers after they are rebuilt.
 */
public final class R$string {
  /**
   * Each ID packs three fields: the top byte is the package, the next byte is the resource type,
   * and the low 16 bits are the entry index. Every value in this class starts with 0x7f11, so all
   * of them share one package and one type. For example, 0x7f110000 is entry 0 and 0x7f11001a is
   * entry 26.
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

  /**
   * The entry index jumps here from 0x2d to 0x69, so the indexes are not dense. Never work out one
   * ID from another by adding an offset; always use the field by name.
   */
  public static final int androidx_startup = 0x7f110069;

  public static final int app_name = 0x7f11006a;

  public static final int appbar_scrolling_view_behavior = 0x7f11006b;

  /**
   * Another gap, from 0x6b to 0xb4. Adjacent fields are not guaranteed to be adjacent entries.
   */
  public static final int banner_adapter_null_error = 0x7f1100b4;

  public static final int banner_adapter_use_error = 0x7f1100b5;

  public static final int bottom_sheet_behavior = 0x7f1100b7;

  public static final int bottomsheet_action_expand_halfway = 0x7f1100b8;

  public static final int character_counter_content_description = 0x7f1100bb;

  public static final int character_counter_overflowed_content_description = 0x7f1100bc;

  public static final int character_counter_pattern = 0x7f1100bd;

  public static final int chip_text = 0x7f1100be;

  public static final int clear_text_end_icon_content_description = 0x7f1100bf;

  public static final int coupon = 0x7f1100d2;

  /**
   * Field names match resource names exactly, including mixed case such as this one. A field and
   * its resource must be renamed together, or lookups by name and by ID stop agreeing.
   */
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

  public static final int hasSold = 0x7f1100f4;

  public static final int hide_bottom_view_on_scroll_behavior = 0x7f1100f5;

  public static final int icon_content_description = 0x7f1100f6;

  public static final int indicator_color_error = 0x7f1100f8;

  public static final int indicator_null_error = 0x7f1100f9;

  public static final int item_view_role_description = 0x7f1100fb;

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

  /**
   * Fields are listed in alphabetical order, and the entry index rises in the same order
   * throughout this class. Keep that pairing in mind when comparing against the resource table.
   */
  public static final int originalPrice = 0x7f11014e;

  public static final int password_toggle_content_description = 0x7f11014f;

  public static final int path_password_eye = 0x7f110150;

  public static final int path_password_eye_mask_strike_through = 0x7f110151;

  public static final int path_password_eye_mask_visible = 0x7f110152;

  public static final int path_password_strike_through = 0x7f110153;

  public static final int predictToEarn = 0x7f110155;

  public static final int search_menu_title = 0x7f110157;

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

  /**
   * The index jumps from 0x16d to 0x213 and, two fields further on, from 0x216 to 0x252. The
   * values stay unique, but they are far from consecutive.
   */
  public static final int status_bar_notification_info_overflow = 0x7f110213;

  public static final int stickyContentView = 0x7f110214;

  public static final int stickyHeadView = 0x7f110215;

  public static final int stickyNavView = 0x7f110216;

  public static final int updateVipToEarn = 0x7f110252;

  /**
   * This is the highest entry index in the class, 0x263 (611). It still fits easily within the
   * 16-bit entry field.
   */
  public static final int yuan = 0x7f110263;

  /**
   * The private constructor stops instantiation, and the final class stops subclassing. The class
   * exists only to hold constants.
   */
  private R$string() {
  }
}
