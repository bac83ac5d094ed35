package com.valvozo.life;

/**
 * Holds the integer ids for this package as static final ints. Each is a compile-time constant, so
 * classes that reference one get the number copied into their own bytecode. Changing a value here
 * has no effect on classes that were compiled earlier until they are rebuilt. Since the constants
 * are constant expressions, they can also be used as switch case labels.
 */
public final class R$id {
    /**
     * Every value in this class is positive and far below Integer.MAX_VALUE, so it fits an int
     * without overflow. In hex this first value is 0x7F090001, and all values here share the upper
     * 16 bits 0x7F09. Only the low 16 bits tell them apart.
     */
    public static final int BOTTOM_END = 2131296257;
    public static final int BOTTOM_START = 2131296258;
    public static final int CENTER = 2131296259;
    /**
     * The values are not contiguous. CENTER is 2131296259 and FixedBehind is 2131296262, so
     * 2131296260 and 2131296261 appear nowhere here. Never compute one id from another by adding
     * an offset.
     */
    public static final int FixedBehind = 2131296262;
    public static final int FixedFront = 2131296263;
    public static final int LEFT = 2131296264;
    public static final int MatchLayout = 2131296266;
    /**
     * NO_DEBUG, SHOW_ALL, SHOW_PATH and SHOW_PROGRESS are plain ids like every other entry. The
     * class gives them no flag or bitmask meaning, so do not combine them with bitwise operators.
     */
    public static final int NO_DEBUG = 2131296267;
    public static final int RIGHT = 2131296268;
    public static final int SHOW_ALL = 2131296270;
    public static final int SHOW_PATH = 2131296271;
    public static final int SHOW_PROGRESS = 2131296272;
    /**
     * Scale (2131296274) and scale (2131297624) are separate constants with different values. Java
     * names are case-sensitive, so picking the wrong case compiles fine but refers to another id.
     */
    public static final int Scale = 2131296274;
    public static final int TOP_END = 2131296275;
    public static final int TOP_START = 2131296276;
    public static final int Translate = 2131296277;
    public static final int accelerate = 2131296278;
    public static final int accessibility_action_clickable_span = 2131296279;
    /**
     * These 32 ids follow string order, not numeric suffix order. _0 is 2131296280, _1 is
     * 2131296281, then _10 is 2131296282, and _2 is only reached at 2131296292. The id for index n
     * is therefore not _0 plus n. Map an index to its constant explicitly, for example through an
     * array listed in suffix order.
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
     * _2 sits after _19 in value. 2131296292 minus 2131296280 is 12, not 2.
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
    public static final int accessibility_custom_action_3 = 2131296303;
    public static final int accessibility_custom_action_30 = 2131296304;
    public static final int accessibility_custom_action_31 = 2131296305;
    public static final int accessibility_custom_action_4 = 2131296306;
    public static final int accessibility_custom_action_5 = 2131296307;
    public static final int accessibility_custom_action_6 = 2131296308;
    public static final int accessibility_custom_action_7 = 2131296309;
    public static final int accessibility_custom_action_8 = 2131296310;
    public static final int accessibility_custom_action_9 = 2131296311;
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
    public static final int actions = 2131296333;
    public static final int activityAttachLayer = 2131296334;
    public static final int activity_chooser_view_content = 2131296335;
    public static final int add = 2131296340;
    public static final int afterText = 2131296341;
    public static final int agentweb_webview_id = 2131296342;
    public static final int alertTitle = 2131296343;
    public static final int aligned = 2131296363;
    public static final int allStates = 2131296365;
    public static final int animateToEnd = 2131296367;
    public static final int animateToStart = 2131296368;
    public static final int antiClockwise = 2131296369;
    public static final int anticipate = 2131296370;
    /**
     * The name prefixes anylayer_ and anylayler_ differ by one letter and are kept as they stand.
     * A lookup or search by name must use the exact spelling, or it misses one group.
     */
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
    public static final int appbarLayout = 2131296394;
    public static final int asConfigured = 2131296407;
    public static final int async = 2131296408;
    public static final int auto = 2131296410;
    public static final int autoComplete = 2131296411;
    public static final int autoCompleteToEnd = 2131296412;
    public static final int autoCompleteToStart = 2131296413;
    public static final int banner = 2131296415;
    public static final int barrier = 2131296416;
    public static final int baseline = 2131296417;
    public static final int beforeText = 2131296418;
    public static final int bestChoice = 2131296421;
    public static final int blocking = 2131296422;
    public static final int bottom = 2131296423;
    public static final int bottomToTop = 2131296425;
    public static final int bounce = 2131296426;
    public static final int browser_root = 2131296434;
    public static final int btnBack = 2131296435;
    public static final int btnClearText = 2131296438;
    public static final int btnConfirm = 2131296439;
    public static final int btnFirst = 2131296440;
    public static final int btnLeft = 2131296441;
    public static final int btnRight = 2131296445;
    public static final int btnSearch = 2131296446;
    public static final int btnSecond = 2131296447;
    public static final int businessBanner = 2131296451;
    public static final int buttonPanel = 2131296453;
    public static final int cancel_action = 2131296455;
    public static final int cancel_button = 2131296456;
    public static final int cardView = 2131296464;
    public static final int carryVelocity = 2131296465;
    /**
     * center (2131296466) and CENTER (2131296259) are distinct constants. The same applies to
     * left/LEFT and right/RIGHT. Code that switches on one of the pair does not match the other.
     */
    public static final int center = 2131296466;
    public static final int chain = 2131296470;
    public static final int checkbox = 2131296473;
    public static final int checked = 2131296474;
    public static final int chip = 2131296475;
    public static final int chip1 = 2131296476;
    public static final int chip2 = 2131296477;
    public static final int chip3 = 2131296478;
    public static final int chip_group = 2131296479;
    public static final int chronometer = 2131296480;
    public static final int circleIndicator = 2131296481;
    public static final int circle_center = 2131296482;
    public static final int clear_text = 2131296484;
    public static final int clickHelper = 2131296485;
    public static final int clickHelperListener = 2131296486;
    public static final int click_count_info = 2131296487;
    public static final int clockwise = 2131296490;
    public static final int closest = 2131296492;
    public static final int coil_request_manager = 2131296493;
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
    public static final int dialog_permission_btn = 2131296534;
    public static final int dialog_permission_desc = 2131296535;
    public static final int dialog_permission_flag = 2131296536;
    public static final int dialog_permission_name = 2131296537;
    public static final int dialog_permission_purpose = 2131296538;
    public static final int dialog_permission_title = 2131296539;
    public static final int disjoint = 2131296552;
    public static final int divider = 2131296553;
    public static final int divider1 = 2131296554;
    public static final int divider2 = 2131296555;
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
    public static final int epoxy_model_group_child_container = 2131296579;
    public static final int epoxy_recycler_view_child_initial_size_id = 2131296580;
    public static final int epoxy_saved_view_style = 2131296581;
    public static final int epoxy_touch_helper_selection_status = 2131296582;
    public static final int epoxy_visibility_tracker = 2131296583;
    public static final int etNum1 = 2131296584;
    public static final int etNum2 = 2131296585;
    public static final int etSearch = 2131296586;
    public static final int expand_activities_button = 2131296589;
    public static final int expanded_menu = 2131296590;
    public static final int fade = 2131296591;
    public static final int fill = 2131296592;
    public static final int filled = 2131296595;
    public static final int fitCenter = 2131296596;
    public static final int fitXY = 2131296598;
    public static final int fixed = 2131296600;
    public static final int flBackground = 2131296602;
    public static final int flBottom = 2131296603;
    public static final int flCenter = 2131296604;
    public static final int flContainer = 2131296605;
    public static final int flCover = 2131296606;
    public static final int flGlobal = 2131296607;
    public static final int flLeft = 2131296608;
    public static final int flRight = 2131296609;
    public static final int flTop = 2131296610;
    public static final int flip = 2131296618;
    public static final int floating = 2131296619;
    public static final int forever = 2131296620;
    public static final int fragmentContainerView = 2131296624;
    public static final int fragment_container_view_tag = 2131296625;
    public static final int frameBackground = 2131296626;
    public static final int frameContent = 2131296627;
    public static final int frameLayer = 2131296628;
    public static final int frost = 2131296629;
    public static final int ghost_view = 2131296630;
    public static final int ghost_view_holder = 2131296631;
    public static final int glide_custom_view_target_tag = 2131296639;
    public static final int gone = 2131296640;
    public static final int group_divider = 2131296643;
    /**
     * guideLine (2131296646) and guideline (2131296647) differ only in the case of one letter and
     * have adjacent but different values. Each must match the name used where the id is declared.
     */
    public static final int guideLine = 2131296646;
    public static final int guideline = 2131296647;
    public static final int header_title = 2131296648;
    public static final int hierarchy = 2131296650;
    public static final int home = 2131296651;
    public static final int honorRequest = 2131296661;
    public static final int horizontal = 2131296662;
    public static final int horizontal_only = 2131296663;
    public static final int icon = 2131296664;
    public static final int icon_group = 2131296665;
    public static final int id_fragment = 2131296666;
    public static final int id_last_content = 2131296667;
    public static final int ignore = 2131296669;
    public static final int ignoreRequest = 2131296670;
    public static final int image = 2131296671;
    public static final int imageAction = 2131296672;
    public static final int imageArrow1 = 2131296674;
    public static final int imageArrow2 = 2131296675;
    public static final int imageBack = 2131296676;
    public static final int imageBackground = 2131296677;
    public static final int imageDecode = 2131296680;
    public static final int imageHeader = 2131296683;
    public static final int imageProcess1 = 2131296685;
    public static final int imageProcess2 = 2131296686;
    public static final int imageProcess3 = 2131296687;
    public static final int imageTitle = 2131296689;
    public static final int imageView = 2131296690;
    public static final int immediateStop = 2131296694;
    public static final int immersion_fits_layout_overlap = 2131296695;
    public static final int immersion_navigation_bar_view = 2131296696;
    public static final int immersion_status_bar_view = 2131296697;
    public static final int included = 2131296698;
    public static final int indexPageView = 2131296699;
    public static final int indicator = 2131296700;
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
    /**
     * left (2131296745) is not LEFT (2131296264). Choose the case that matches where the id is
     * declared.
     */
    public static final int left = 2131296745;
    public static final int leftBottom = 2131296746;
    public static final int leftRecycler = 2131296747;
    public static final int leftToRight = 2131296748;
    public static final int leftTop = 2131296749;
    public static final int line1 = 2131296754;
    public static final int line3 = 2131296755;
    public static final int linear = 2131296756;
    public static final int listMode = 2131296757;
    public static final int list_item = 2131296758;
    public static final int ll_custom_view = 2131296761;
    public static final int loadListener = 2131296764;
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
    public static final int mnGestureView = 2131296801;
    public static final int month_grid = 2131296806;
    public static final int month_navigation_bar = 2131296807;
    public static final int month_navigation_fragment_toggle = 2131296808;
    public static final int month_navigation_next = 2131296809;
    public static final int month_navigation_previous = 2131296810;
    public static final int month_title = 2131296811;
    /**
     * motion_base is 2131296812 and the next entry, mtrl_anchor_parent, is 2131296813. Adjacent
     * values are not a sign that the names belong together; they only reflect the sort order.
     */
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
    public static final int numberIndicator = 2131296852;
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
    public static final int pressed = 2131296878;
    public static final int progress_circular = 2131296881;
    public static final int progress_horizontal = 2131296882;
    /**
     * The values jump here by 705, from progress_horizontal at 2131296882 to radio at 2131297587.
     * Code that scans a numeric range of ids must not assume this block is dense.
     */
    public static final int radio = 2131297587;
    public static final int rectangles = 2131297593;
    public static final int recycler = 2131297594;
    public static final int refresh = 2131297596;
    public static final int refreshListener = 2131297597;
    public static final int resourcesDelegate = 2131297598;
    public static final int reverseSawtooth = 2131297601;
    /**
     * right (2131297602) and RIGHT (2131296268) are separate ids. A case label for one does not
     * catch the other.
     */
    public static final int right = 2131297602;
    public static final int rightBottom = 2131297603;
    public static final int rightRecycler = 2131297604;
    public static final int rightToLeft = 2131297605;
    public static final int rightTop = 2131297606;
    public static final int right_icon = 2131297607;
    public static final int right_side = 2131297608;
    public static final int ripple = 2131297609;
    public static final int rl_black_bg = 2131297611;
    public static final int rl_browser_root = 2131297612;
    public static final int rl_indicator = 2131297613;
    public static final int rounded = 2131297618;
    public static final int row_index_key = 2131297619;
    public static final int save_non_transition_alpha = 2131297621;
    public static final int save_overlay_view = 2131297622;
    public static final int sawtooth = 2131297623;
    /**
     * scale here is lowercase and differs from Scale above. The two values are 1350 apart.
     */
    public static final int scale = 2131297624;
    public static final int screen = 2131297625;
    public static final int scrollIndicatorDown = 2131297627;
    public static final int scrollIndicatorUp = 2131297628;
    /**
     * scrollView (2131297629) and scroll_view (2131297630) are two separate ids despite the
     * similar names. Using one where the other is expected compiles, but it fails to match at run
     * time.
     */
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
    public static final int space = 2131297667;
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
    public static final int srl_classics_arrow = 2131297679;
    public static final int srl_classics_center = 2131297680;
    public static final int srl_classics_progress = 2131297681;
    public static final int srl_classics_title = 2131297682;
    public static final int srl_classics_update = 2131297683;
    public static final int standard = 2131297693;
    public static final int start = 2131297694;
    public static final int startHorizontal = 2131297695;
    public static final int startToEnd = 2131297696;
    public static final int startVertical = 2131297697;
    public static final int staticLayout = 2131297698;
    public static final int staticPostLayout = 2131297699;
    public static final int statusBar = 2131297700;
    public static final int status_bar_latest_event_content = 2131297701;
    public static final int stickyContentView = 2131297702;
    public static final int stickyHeadView = 2131297703;
    public static final int stickyNavView = 2131297704;
    public static final int stop = 2131297705;
    public static final int stretch = 2131297706;
    public static final int stubCenter = 2131297707;
    public static final int stubLeft = 2131297708;
    public static final int stubRight = 2131297709;
    public static final int stubTop = 2131297710;
    public static final int submenuarrow = 2131297711;
    public static final int submit_area = 2131297712;
    public static final int tab = 2131297715;
    public static final int tabMode = 2131297716;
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
    public static final int titleView = 2131297762;
    public static final int titleViewReplaceId = 2131297763;
    public static final int title_container = 2131297764;
    public static final int title_template = 2131297765;
    public static final int toolBar = 2131297788;
    public static final int top = 2131297789;
    public static final int topPanel = 2131297790;
    public static final int topRecycler = 2131297791;
    public static final int topToBottom = 2131297792;
    public static final int touch_outside = 2131297793;
    public static final int transition_current_scene = 2131297796;
    public static final int transition_layout_save = 2131297797;
    public static final int transition_position = 2131297798;
    public static final int transition_scene_layoutid_cache = 2131297799;
    public static final int transition_transform = 2131297800;
    public static final int triangle = 2131297801;
    /**
     * Another gap: triangle is 2131297801 and tv is 2131297990, a step of 189. Values after this
     * point stay strictly ascending.
     */
    public static final int tv = 2131297990;
    public static final int tvCancel = 2131297997;
    public static final int tvDesc = 2131297999;
    public static final int tvLeft = 2131298001;
    public static final int tvLevel = 2131298002;
    public static final int tvMsg = 2131298003;
    public static final int tvProcess1 = 2131298006;
    public static final int tvProcess2 = 2131298007;
    public static final int tvProcess3 = 2131298008;
    public static final int tvResult = 2131298009;
    public static final int tvRight = 2131298010;
    public static final int tvRightTitle = 2131298011;
    public static final int tvSaveImages = 2131298012;
    public static final int tvSearch = 2131298013;
    public static final int tvShareToFriend = 2131298014;
    public static final int tvShareToPyq = 2131298015;
    /**
     * tvSubTitle (2131298016) and tvSubtitle (2131298017) differ only in the case of the T. Each
     * refers to its own id, so keep the spelling exact when referencing either.
     */
    public static final int tvSubTitle = 2131298016;
    public static final int tvSubtitle = 2131298017;
    public static final int tvTitle = 2131298018;
    public static final int unchecked = 2131298040;
    public static final int uniform = 2131298041;
    public static final int unlabeled = 2131298042;
    public static final int up = 2131298043;
    public static final int use_height = 2131298045;
    public static final int use_padding_top = 2131298046;
    public static final int vertical = 2131298048;
    public static final int vertical_only = 2131298049;
    public static final int viewFlag = 2131298051;
    public static final int viewLifecycle = 2131298052;
    public static final int viewPager = 2131298053;
    public static final int viewPagerBrowser = 2131298054;
    public static final int view_model_state_saving_id = 2131298055;
    public static final int view_offset_helper = 2131298056;
    /**
     * The name mixes camel case inside an underscore name and is used exactly as written.
     * Reflection or string-based lookups must match it character for character.
     */
    public static final int view_tag_coroutineScope_own = 2131298057;
    public static final int view_transition = 2131298058;
    public static final int view_tree_lifecycle_owner = 2131298059;
    public static final int view_tree_saved_state_registry_owner = 2131298060;
    public static final int view_tree_view_model_store_owner = 2131298061;
    public static final int visible = 2131298062;
    public static final int visible_removing_fragment_view_tag = 2131298063;
    public static final int web = 2131298065;
    public static final int web_parent_layout_id = 2131298067;
    public static final int west = 2131298069;
    public static final int windowState = 2131298070;
    public static final int withinBounds = 2131298072;
    public static final int wrap = 2131298073;
    public static final int wrap_content = 2131298074;
    public static final int wrap_content_constrained = 2131298075;
    public static final int x_left = 2131298076;
    public static final int x_right = 2131298077;
    /**
     * This is the highest value in the class, 0x7F09071F in hex. Every entry stays within
     * 0x7F090001 to 0x7F09071F, so all of them keep the shared 0x7F09 upper half.
     */
    public static final int zero_corner_chip = 2131298079;

    /**
     * The private constructor, together with the final class, means R$id is never instantiated or
     * subclassed. It is only a holder for the static constants above, which are read as R$id.name
     * without an instance.
     */
    private R$id() {
    }
}
