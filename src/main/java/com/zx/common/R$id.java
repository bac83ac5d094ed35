package com.zx.common;

/**
 * Holds one int constant for each view or tag id read through R$id. Every field is static final
 * with a constant initializer, so Java copies the number into each class that reads it. Changing a
 * value here does not reach callers that are already built until they are rebuilt too. The numbers
 * must match the resource table the app is packaged with, otherwise findViewById and similar
 * lookups return null or the wrong view.
 */
public final class R$id {
  /**
   * Fields are listed in string order, where upper-case letters sort before lower-case ones, and
   * the values rise with that order, so BOTTOM_END holds the smallest value in the class. Keep
   * every value distinct: two fields with the same number could not both be case labels in one
   * switch, and a view lookup could not tell them apart.
   */
  public static final int BOTTOM_END = 2131296257;
  
  public static final int BOTTOM_START = 2131296258;
  
  /**
   * The numbers are not contiguous: NO_DEBUG is nine above BOTTOM_START, so a field's value cannot
   * be worked out by counting the fields before it.
   */
  public static final int NO_DEBUG = 2131296267;
  
  public static final int SHOW_ALL = 2131296270;
  
  public static final int SHOW_PATH = 2131296271;
  
  public static final int SHOW_PROGRESS = 2131296272;
  
  public static final int TOP_END = 2131296275;
  
  public static final int TOP_START = 2131296276;
  
  public static final int accelerate = 2131296278;
  
  public static final int accessibility_action_clickable_span = 2131296279;
  
  /**
   * The accessibility_custom_action_ ids run from 0 to 31 in string order, not numeric order: 0,
   * 1, 10 to 19, 2, 20 to 29, 3, 30, 31, then 4 to 9. Their values follow that order, so adding an
   * index to the _0 value does not give the matching field. For example, 2131296280 plus 2 is
   * 2131296282, which is _10, not _2. Map an index to an id through the named fields.
   */
  public static final int accessibility_custom_action_0 = 2131296280;
  
  public static final int accessibility_custom_action_1 = 2131296281;
  
  public static final int accessibility_custom_action_10 = 2131296282;
  
  public static final int accessibility_custom_action_11 = 2131296283;
  
  public static final int accessibility_custom_action_12 = 2131296284;
  
  public static final int accessibility_custom_action_13 = 2131296285;
  
  public static final int accessibility_custom_action_14 = 2131296286;
  
  public static final int accessibility_custom_action_15 = 2131296287;
  
  public static final int accessibility_custom_action_16 = 2131296288;
  
  public static final int accessibility_custom_action_17 = 2131296289;
  
  public static final int accessibility_custom_action_18 = 2131296290;
  
  public static final int accessibility_custom_action_19 = 2131296291;
  
  /**
   * _2 is eleven above _1, because the ten entries _10 to _19 sit between them.
   */
  public static final int accessibility_custom_action_2 = 2131296292;
  
  public static final int accessibility_custom_action_20 = 2131296293;
  
  public static final int accessibility_custom_action_21 = 2131296294;
  
  public static final int accessibility_custom_action_22 = 2131296295;
  
  public static final int accessibility_custom_action_23 = 2131296296;
  
  public static final int accessibility_custom_action_24 = 2131296297;
  
  public static final int accessibility_custom_action_25 = 2131296298;
  
  public static final int accessibility_custom_action_26 = 2131296299;
  
  public static final int accessibility_custom_action_27 = 2131296300;
  
  public static final int accessibility_custom_action_28 = 2131296301;
  
  public static final int accessibility_custom_action_29 = 2131296302;
  
  /**
   * _3 is likewise eleven above _2, with _20 to _29 in between. Only _4 to _9, at the end of the
   * group, are consecutive in both name and value.
   */
  public static final int accessibility_custom_action_3 = 2131296303;
  
  public static final int accessibility_custom_action_30 = 2131296304;
  
  public static final int accessibility_custom_action_31 = 2131296305;
  
  public static final int accessibility_custom_action_4 = 2131296306;
  
  public static final int accessibility_custom_action_5 = 2131296307;
  
  public static final int accessibility_custom_action_6 = 2131296308;
  
  public static final int accessibility_custom_action_7 = 2131296309;
  
  public static final int accessibility_custom_action_8 = 2131296310;
  
  public static final int accessibility_custom_action_9 = 2131296311;
  
  /**
   * Names sort by character code, so action0 comes first because a digit sorts before any letter.
   * The actionDown, actionDownUp and actionUp ids come next, since upper-case letters sort before
   * the underscore, and the action_ ids follow them.
   */
  public static final int action0 = 2131296312;
  
  public static final int actionDown = 2131296313;
  
  public static final int actionDownUp = 2131296314;
  
  public static final int actionUp = 2131296315;
  
  public static final int action_bar = 2131296316;
  
  public static final int action_bar_activity_content = 2131296317;
  
  public static final int action_bar_container = 2131296318;
  
  public static final int action_bar_root = 2131296319;
  
  public static final int action_bar_spinner = 2131296320;
  
  public static final int action_bar_subtitle = 2131296321;
  
  public static final int action_bar_title = 2131296322;
  
  public static final int action_container = 2131296323;
  
  public static final int action_context_bar = 2131296324;
  
  public static final int action_divider = 2131296325;
  
  public static final int action_image = 2131296326;
  
  public static final int action_menu_divider = 2131296327;
  
  public static final int action_menu_presenter = 2131296328;
  
  public static final int action_mode_bar = 2131296329;
  
  public static final int action_mode_bar_stub = 2131296330;
  
  public static final int action_mode_close_button = 2131296331;
  
  public static final int action_text = 2131296332;
  
  /**
   * actions sorts after every action_ name because the underscore's code, 95, is below that of s,
   * 115.
   */
  public static final int actions = 2131296333;
  
  public static final int activityAttachLayer = 2131296334;
  
  public static final int activity_chooser_view_content = 2131296335;
  
  public static final int add = 2131296340;
  
  public static final int agentweb_webview_id = 2131296342;
  
  public static final int alertTitle = 2131296343;
  
  public static final int aligned = 2131296363;
  
  public static final int allStates = 2131296365;
  
  public static final int animateToEnd = 2131296367;
  
  public static final int animateToStart = 2131296368;
  
  public static final int antiClockwise = 2131296369;
  
  public static final int anticipate = 2131296370;
  
  public static final int anylayer_float_position = 2131296371;
  
  public static final int anylayler_dialog_background = 2131296372;
  
  public static final int anylayler_dialog_container = 2131296373;
  
  public static final int anylayler_dialog_content_wrapper = 2131296374;
  
  public static final int anylayler_float_container = 2131296375;
  
  public static final int anylayler_guide_background = 2131296376;
  
  public static final int anylayler_guide_container = 2131296377;
  
  public static final int anylayler_guide_content_wrapper = 2131296378;
  
  public static final int anylayler_notification_container = 2131296379;
  
  public static final int anylayler_notification_content_desc = 2131296380;
  
  public static final int anylayler_notification_content_icon = 2131296381;
  
  public static final int anylayler_notification_content_label = 2131296382;
  
  public static final int anylayler_notification_content_time = 2131296383;
  
  public static final int anylayler_notification_content_title = 2131296384;
  
  public static final int anylayler_notification_content_top = 2131296385;
  
  public static final int anylayler_notification_content_wrapper = 2131296386;
  
  public static final int anylayler_toast_container = 2131296387;
  
  public static final int anylayler_toast_content = 2131296388;
  
  public static final int anylayler_toast_content_icon = 2131296389;
  
  public static final int anylayler_toast_content_msg = 2131296390;
  
  public static final int asConfigured = 2131296407;
  
  public static final int async = 2131296408;
  
  public static final int auto = 2131296410;
  
  public static final int autoComplete = 2131296411;
  
  public static final int autoCompleteToEnd = 2131296412;
  
  public static final int autoCompleteToStart = 2131296413;
  
  public static final int barrier = 2131296416;
  
  public static final int baseline = 2131296417;
  
  public static final int bestChoice = 2131296421;
  
  public static final int blocking = 2131296422;
  
  public static final int bottom = 2131296423;
  
  public static final int bounce = 2131296426;
  
  public static final int buttonPanel = 2131296453;
  
  public static final int cancel_action = 2131296455;
  
  public static final int cancel_button = 2131296456;
  
  public static final int carryVelocity = 2131296465;
  
  public static final int center = 2131296466;
  
  public static final int chain = 2131296470;
  
  public static final int checkbox = 2131296473;
  
  public static final int checked = 2131296474;
  
  public static final int chip = 2131296475;
  
  /**
   * chip1, chip2 and chip3 hold three consecutive values, but nothing here makes that a rule.
   * Treat each one as an independent id.
   */
  public static final int chip1 = 2131296476;
  
  public static final int chip2 = 2131296477;
  
  public static final int chip3 = 2131296478;
  
  public static final int chip_group = 2131296479;
  
  public static final int chronometer = 2131296480;
  
  public static final int circle_center = 2131296482;
  
  public static final int clear_text = 2131296484;
  
  public static final int clickHelper = 2131296485;
  
  public static final int clickHelperListener = 2131296486;
  
  public static final int click_count_info = 2131296487;
  
  public static final int clockwise = 2131296490;
  
  public static final int closest = 2131296492;
  
  public static final int confirm_button = 2131296502;
  
  public static final int constraint = 2131296504;
  
  public static final int container = 2131296505;
  
  public static final int content = 2131296506;
  
  public static final int contentPanel = 2131296507;
  
  public static final int contiguous = 2131296509;
  
  public static final int continuousVelocity = 2131296510;
  
  public static final int coordinator = 2131296511;
  
  public static final int cos = 2131296512;
  
  public static final int counterclockwise = 2131296513;
  
  public static final int currentState = 2131296514;
  
  public static final int custom = 2131296515;
  
  public static final int customPanel = 2131296516;
  
  public static final int cut = 2131296517;
  
  public static final int date_picker_actions = 2131296518;
  
  public static final int decelerate = 2131296519;
  
  public static final int decelerateAndComplete = 2131296520;
  
  public static final int decor_content_parent = 2131296524;
  
  public static final int default_activity_button = 2131296525;
  
  public static final int deltaRelative = 2131296526;
  
  public static final int design_bottom_sheet = 2131296528;
  
  public static final int design_menu_item_action_area = 2131296529;
  
  public static final int design_menu_item_action_area_stub = 2131296530;
  
  public static final int design_menu_item_text = 2131296531;
  
  public static final int design_navigation_view = 2131296532;
  
  public static final int dialog_button = 2131296533;
  
  public static final int disjoint = 2131296552;
  
  public static final int dragAnticlockwise = 2131296557;
  
  public static final int dragClockwise = 2131296558;
  
  public static final int dragDown = 2131296559;
  
  public static final int dragEnd = 2131296560;
  
  public static final int dragLeft = 2131296561;
  
  public static final int dragRight = 2131296562;
  
  public static final int dragStart = 2131296563;
  
  public static final int dragUp = 2131296564;
  
  public static final int dropdown_menu = 2131296567;
  
  public static final int easeIn = 2131296568;
  
  public static final int easeInOut = 2131296569;
  
  public static final int easeOut = 2131296570;
  
  public static final int east = 2131296571;
  
  public static final int edit_query = 2131296572;
  
  public static final int elastic = 2131296573;
  
  public static final int end = 2131296574;
  
  public static final int endToStart = 2131296575;
  
  public static final int end_padder = 2131296576;
  
  public static final int expand_activities_button = 2131296589;
  
  public static final int expanded_menu = 2131296590;
  
  public static final int fade = 2131296591;
  
  public static final int fill = 2131296592;
  
  public static final int filled = 2131296595;
  
  public static final int fixed = 2131296600;
  
  public static final int flip = 2131296618;
  
  public static final int floating = 2131296619;
  
  public static final int forever = 2131296620;
  
  public static final int fragment_container_view_tag = 2131296625;
  
  public static final int frameBackground = 2131296626;
  
  public static final int frameContent = 2131296627;
  
  public static final int frameLayer = 2131296628;
  
  public static final int frost = 2131296629;
  
  public static final int ghost_view = 2131296630;
  
  public static final int ghost_view_holder = 2131296631;
  
  public static final int gone = 2131296640;
  
  public static final int group_divider = 2131296643;
  
  public static final int guideline = 2131296647;
  
  public static final int header_title = 2131296648;
  
  public static final int hierarchy = 2131296650;
  
  public static final int home = 2131296651;
  
  public static final int honorRequest = 2131296661;
  
  public static final int horizontal_only = 2131296663;
  
  public static final int icon = 2131296664;
  
  public static final int icon_group = 2131296665;
  
  public static final int id_fragment = 2131296666;
  
  public static final int id_last_content = 2131296667;
  
  public static final int ignore = 2131296669;
  
  public static final int ignoreRequest = 2131296670;
  
  public static final int image = 2131296671;
  
  public static final int immediateStop = 2131296694;
  
  public static final int included = 2131296698;
  
  public static final int indicator_container = 2131296701;
  
  public static final int info = 2131296702;
  
  public static final int invisible = 2131296710;
  
  public static final int inward = 2131296711;
  
  public static final int isexpand = 2131296712;
  
  public static final int italic = 2131296713;
  
  public static final int item_touch_helper_previous_elevation = 2131296714;
  
  public static final int jumpToEnd = 2131296731;
  
  public static final int jumpToStart = 2131296732;
  
  public static final int labelGroup = 2131296734;
  
  public static final int labeled = 2131296735;
  
  public static final int largeLabel = 2131296737;
  
  public static final int layerId = 2131296739;
  
  public static final int layerLevel = 2131296740;
  
  public static final int layerPriority = 2131296741;
  
  public static final int layout = 2131296742;
  
  public static final int left = 2131296745;
  
  public static final int leftToRight = 2131296748;
  
  /**
   * line1 and line3 are adjacent values with no line2 between them, so line1 plus one is line3.
   * Numbered names here do not imply numbered values.
   */
  public static final int line1 = 2131296754;
  
  public static final int line3 = 2131296755;
  
  public static final int linear = 2131296756;
  
  public static final int listMode = 2131296757;
  
  public static final int list_item = 2131296758;
  
  public static final int mainframe_error_container_id = 2131296773;
  
  public static final int mainframe_error_viewsub_id = 2131296774;
  
  public static final int masked = 2131296775;
  
  public static final int match_constraint = 2131296776;
  
  public static final int match_parent = 2131296777;
  
  public static final int material_clock_display = 2131296778;
  
  public static final int material_clock_face = 2131296779;
  
  public static final int material_clock_hand = 2131296780;
  
  public static final int material_clock_period_am_button = 2131296781;
  
  public static final int material_clock_period_pm_button = 2131296782;
  
  public static final int material_clock_period_toggle = 2131296783;
  
  public static final int material_hour_text_input = 2131296784;
  
  public static final int material_hour_tv = 2131296785;
  
  public static final int material_label = 2131296786;
  
  public static final int material_minute_text_input = 2131296787;
  
  public static final int material_minute_tv = 2131296788;
  
  public static final int material_textinput_timepicker = 2131296789;
  
  public static final int material_timepicker_cancel_button = 2131296790;
  
  public static final int material_timepicker_container = 2131296791;
  
  public static final int material_timepicker_edit_text = 2131296792;
  
  public static final int material_timepicker_mode_button = 2131296793;
  
  public static final int material_timepicker_ok_button = 2131296794;
  
  public static final int material_timepicker_view = 2131296795;
  
  public static final int material_value_index = 2131296796;
  
  public static final int media_actions = 2131296797;
  
  public static final int message = 2131296798;
  
  public static final int middle = 2131296799;
  
  public static final int mini = 2131296800;
  
  public static final int month_grid = 2131296806;
  
  public static final int month_navigation_bar = 2131296807;
  
  public static final int month_navigation_fragment_toggle = 2131296808;
  
  public static final int month_navigation_next = 2131296809;
  
  public static final int month_navigation_previous = 2131296810;
  
  public static final int month_title = 2131296811;
  
  public static final int motion_base = 2131296812;
  
  public static final int mtrl_anchor_parent = 2131296813;
  
  public static final int mtrl_calendar_day_selector_frame = 2131296814;
  
  public static final int mtrl_calendar_days_of_week = 2131296815;
  
  public static final int mtrl_calendar_frame = 2131296816;
  
  public static final int mtrl_calendar_main_pane = 2131296817;
  
  public static final int mtrl_calendar_months = 2131296818;
  
  public static final int mtrl_calendar_selection_frame = 2131296819;
  
  public static final int mtrl_calendar_text_input_frame = 2131296820;
  
  public static final int mtrl_calendar_year_selector_frame = 2131296821;
  
  public static final int mtrl_card_checked_layer_id = 2131296822;
  
  public static final int mtrl_child_content_container = 2131296823;
  
  public static final int mtrl_internal_children_alpha_tag = 2131296824;
  
  public static final int mtrl_motion_snapshot_view = 2131296825;
  
  public static final int mtrl_picker_fullscreen = 2131296826;
  
  public static final int mtrl_picker_header = 2131296827;
  
  public static final int mtrl_picker_header_selection_text = 2131296828;
  
  public static final int mtrl_picker_header_title_and_selection = 2131296829;
  
  public static final int mtrl_picker_header_toggle = 2131296830;
  
  public static final int mtrl_picker_text_input_date = 2131296831;
  
  public static final int mtrl_picker_text_input_range_end = 2131296832;
  
  public static final int mtrl_picker_text_input_range_start = 2131296833;
  
  public static final int mtrl_picker_title_text = 2131296834;
  
  public static final int mtrl_view_tag_bottom_padding = 2131296835;
  
  public static final int multiply = 2131296836;
  
  public static final int navigation_header_container = 2131296839;
  
  public static final int nested_scrolling_child = 2131296840;
  
  public static final int neverCompleteToEnd = 2131296842;
  
  public static final int neverCompleteToStart = 2131296843;
  
  public static final int noState = 2131296845;
  
  public static final int none = 2131296846;
  
  public static final int normal = 2131296847;
  
  public static final int north = 2131296848;
  
  public static final int notification_background = 2131296849;
  
  public static final int notification_main_column = 2131296850;
  
  public static final int notification_main_column_container = 2131296851;
  
  public static final int off = 2131296853;
  
  public static final int on = 2131296854;
  
  public static final int outline = 2131296861;
  
  public static final int outward = 2131296862;
  
  public static final int overshoot = 2131296863;
  
  public static final int packed = 2131296864;
  
  public static final int parallax = 2131296865;
  
  public static final int parent = 2131296866;
  
  public static final int parentPanel = 2131296867;
  
  public static final int parentRelative = 2131296868;
  
  public static final int parent_matrix = 2131296869;
  
  public static final int password_toggle = 2131296870;
  
  public static final int path = 2131296871;
  
  public static final int pathRelative = 2131296872;
  
  public static final int percent = 2131296874;
  
  public static final int pin = 2131296875;
  
  public static final int position = 2131296876;
  
  public static final int postLayout = 2131296877;
  
  public static final int progress_circular = 2131296881;
  
  public static final int progress_horizontal = 2131296882;
  
  /**
   * radio is 705 above progress_horizontal, the largest gap in this class. A range check between
   * two fields' values can therefore match numbers that belong to no field here.
   */
  public static final int radio = 2131297587;
  
  public static final int rectangles = 2131297593;
  
  public static final int resourcesDelegate = 2131297598;
  
  public static final int reverseSawtooth = 2131297601;
  
  public static final int right = 2131297602;
  
  public static final int rightToLeft = 2131297605;
  
  public static final int right_icon = 2131297607;
  
  public static final int right_side = 2131297608;
  
  public static final int rounded = 2131297618;
  
  public static final int row_index_key = 2131297619;
  
  public static final int save_non_transition_alpha = 2131297621;
  
  public static final int save_overlay_view = 2131297622;
  
  public static final int sawtooth = 2131297623;
  
  public static final int scale = 2131297624;
  
  public static final int screen = 2131297625;
  
  public static final int scrollIndicatorDown = 2131297627;
  
  public static final int scrollIndicatorUp = 2131297628;
  
  public static final int scrollView = 2131297629;
  
  public static final int scroll_view = 2131297630;
  
  public static final int scrollable = 2131297631;
  
  public static final int search_badge = 2131297632;
  
  public static final int search_bar = 2131297633;
  
  public static final int search_button = 2131297636;
  
  public static final int search_close_btn = 2131297637;
  
  public static final int search_edit_frame = 2131297638;
  
  public static final int search_go_btn = 2131297639;
  
  public static final int search_mag_icon = 2131297640;
  
  public static final int search_plate = 2131297641;
  
  public static final int search_src_text = 2131297642;
  
  public static final int search_voice_btn = 2131297643;
  
  public static final int select_dialog_listview = 2131297644;
  
  public static final int selected = 2131297645;
  
  public static final int selection_type = 2131297646;
  
  public static final int sharedValueSet = 2131297647;
  
  public static final int sharedValueUnset = 2131297648;
  
  public static final int shortcut = 2131297651;
  
  public static final int sin = 2131297655;
  
  public static final int skipped = 2131297657;
  
  public static final int slide = 2131297658;
  
  public static final int smallLabel = 2131297659;
  
  public static final int snackbar_action = 2131297660;
  
  public static final int snackbar_text = 2131297661;
  
  public static final int south = 2131297666;
  
  public static final int spacer = 2131297668;
  
  public static final int special_effects_controller_view_tag = 2131297669;
  
  public static final int spline = 2131297670;
  
  public static final int split_action_bar = 2131297671;
  
  public static final int spread = 2131297672;
  
  public static final int spread_inside = 2131297673;
  
  public static final int spring = 2131297674;
  
  public static final int square = 2131297675;
  
  public static final int src_atop = 2131297676;
  
  public static final int src_in = 2131297677;
  
  public static final int src_over = 2131297678;
  
  public static final int standard = 2131297693;
  
  public static final int start = 2131297694;
  
  public static final int startHorizontal = 2131297695;
  
  public static final int startToEnd = 2131297696;
  
  public static final int startVertical = 2131297697;
  
  public static final int staticLayout = 2131297698;
  
  public static final int staticPostLayout = 2131297699;
  
  public static final int status_bar_latest_event_content = 2131297701;
  
  public static final int stickyContentView = 2131297702;
  
  public static final int stickyHeadView = 2131297703;
  
  public static final int stickyNavView = 2131297704;
  
  public static final int stop = 2131297705;
  
  public static final int stretch = 2131297706;
  
  public static final int submenuarrow = 2131297711;
  
  public static final int submit_area = 2131297712;
  
  public static final int tabMode = 2131297716;
  
  /**
   * When these ids are used as keys for View.setTag(int, Object) and getTag(int), they must be ids
   * declared in the application's resources, because that method rejects other keys with
   * IllegalArgumentException. Two such keys must never share a value, or one tag would overwrite
   * the other on the same view.
   */
  public static final int tag_accessibility_actions = 2131297717;
  
  public static final int tag_accessibility_clickable_spans = 2131297718;
  
  public static final int tag_accessibility_heading = 2131297719;
  
  public static final int tag_accessibility_pane_title = 2131297720;
  
  public static final int tag_on_apply_window_listener = 2131297723;
  
  public static final int tag_on_receive_content_listener = 2131297724;
  
  public static final int tag_on_receive_content_mime_types = 2131297725;
  
  public static final int tag_screen_reader_focusable = 2131297726;
  
  public static final int tag_state_description = 2131297727;
  
  public static final int tag_transition_group = 2131297728;
  
  public static final int tag_unhandled_key_event_manager = 2131297729;
  
  public static final int tag_unhandled_key_listeners = 2131297730;
  
  public static final int tag_window_insets_animation_callback = 2131297732;
  
  public static final int test_checkbox_android_button_tint = 2131297738;
  
  public static final int test_checkbox_app_button_tint = 2131297739;
  
  public static final int test_radiobutton_android_button_tint = 2131297740;
  
  public static final int test_radiobutton_app_button_tint = 2131297741;
  
  public static final int text = 2131297742;
  
  public static final int text2 = 2131297743;
  
  public static final int textSpacerNoButtons = 2131297745;
  
  public static final int textSpacerNoTitle = 2131297746;
  
  public static final int text_input_end_icon = 2131297749;
  
  public static final int text_input_error_icon = 2131297750;
  
  public static final int text_input_start_icon = 2131297751;
  
  public static final int textinput_counter = 2131297752;
  
  public static final int textinput_error = 2131297753;
  
  public static final int textinput_helper_text = 2131297754;
  
  public static final int textinput_placeholder = 2131297755;
  
  public static final int textinput_prefix_text = 2131297756;
  
  public static final int textinput_suffix_text = 2131297757;
  
  public static final int time = 2131297758;
  
  public static final int title = 2131297760;
  
  public static final int titleDividerNoCustom = 2131297761;
  
  public static final int title_container = 2131297764;
  
  public static final int title_template = 2131297765;
  
  public static final int top = 2131297789;
  
  public static final int topPanel = 2131297790;
  
  public static final int touch_outside = 2131297793;
  
  public static final int transition_current_scene = 2131297796;
  
  public static final int transition_layout_save = 2131297797;
  
  public static final int transition_position = 2131297798;
  
  public static final int transition_scene_layoutid_cache = 2131297799;
  
  public static final int transition_transform = 2131297800;
  
  public static final int triangle = 2131297801;
  
  /**
   * unchecked is 239 above triangle. As after radio, the values past the gap keep rising in name
   * order.
   */
  public static final int unchecked = 2131298040;
  
  public static final int uniform = 2131298041;
  
  public static final int unlabeled = 2131298042;
  
  public static final int up = 2131298043;
  
  public static final int vertical_only = 2131298049;
  
  public static final int viewLifecycle = 2131298052;
  
  public static final int view_offset_helper = 2131298056;
  
  public static final int view_tag_coroutineScope_own = 2131298057;
  
  public static final int view_transition = 2131298058;
  
  public static final int view_tree_lifecycle_owner = 2131298059;
  
  public static final int view_tree_saved_state_registry_owner = 2131298060;
  
  public static final int view_tree_view_model_store_owner = 2131298061;
  
  public static final int visible = 2131298062;
  
  public static final int visible_removing_fragment_view_tag = 2131298063;
  
  public static final int web_parent_layout_id = 2131298067;
  
  public static final int west = 2131298069;
  
  public static final int windowState = 2131298070;
  
  public static final int withinBounds = 2131298072;
  
  public static final int wrap = 2131298073;
  
  public static final int wrap_content = 2131298074;
  
  public static final int wrap_content_constrained = 2131298075;
  
  public static final int x_left = 2131298076;
  
  public static final int x_right = 2131298077;
  
  public static final int zero_corner_chip = 2131298079;
  
  /**
   * Private, so the class cannot be instantiated. Together with final, this leaves the class as a
   * holder of constants only.
   */
  private R$id() {}
}
