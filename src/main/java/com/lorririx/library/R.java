package com.lorririx.library;

public final class R {
  private R() {}

  public static final class anim {
    public static int actionsheet_dialog_in = 2130771980;

    public static int actionsheet_dialog_out = 2130771981;

    private anim() {}
  }

  public static final class array {
    public static int batterymode = 2130903056;

    public static int chargeBatteryAll = 2130903057;

    public static int cycle_mode = 2130903058;

    public static int cycle_mode_break_in = 2130903059;

    public static int eneloop_mode = 2130903060;

    public static int feedback_tab = 2130903065;

    public static int mc5000_batterymode = 2130903068;

    public static int mc5000_li_mode = 2130903069;

    public static int mc5000_nimh_mode = 2130903070;

    public static int mc5000_nizn_mode = 2130903071;

    public static int nc3000_228_batterymode = 2130903072;

    public static int nc3000_batterymode = 2130903073;

    public static int turbo_mode = 2130903086;

    private array() {}
  }

  public static final class attr {
    public static int batteryBackground = 2130968657;

    public static int batteryGap = 2130968658;

    public static int batteryLevelMaxHeight = 2130968659;

    public static int batteryLevelWidth = 2130968660;

    public static int batteryLowerPowerColor = 2130968661;

    public static int batteryOfflineColor = 2130968662;

    public static int batteryOnlineColor = 2130968663;

    public static int batteryShellCornerRadius = 2130968664;

    public static int batteryShellHeadCornerRadius = 2130968665;

    public static int batteryShellHeadHeight = 2130968666;

    public static int batteryShellHeadWidth = 2130968667;

    public static int batteryShellHeight = 2130968668;

    public static int batteryShellStrokeWidth = 2130968669;

    public static int batteryShellWidth = 2130968670;

    public static int borderColor = 2130968683;

    public static int borderWidth = 2130968684;

    public static int cornerRadius = 2130968839;

    public static int dividerColor = 2130968878;

    public static int gravity = 2130968989;

    public static int headCornerRadius = 2130968992;

    public static int headHeightRatio = 2130968993;

    public static int headWidth = 2130968994;

    public static int highBatteryColor = 2130969005;

    public static int indicator_colors = 2130969043;

    public static int indicators = 2130969044;

    public static int ios_checked = 2130969047;

    public static int ios_thumb_color_off = 2130969048;

    public static int ios_thumb_color_on = 2130969049;

    public static int ios_thumb_margin = 2130969050;

    public static int ios_track_color_off = 2130969051;

    public static int ios_track_color_on = 2130969052;

    public static int isOnline = 2130969060;

    public static int labletextSize_ = 2130969098;

    public static int lowBatteryColor = 2130969189;

    public static int lowerPowerLevel = 2130969190;

    public static int mediumBatteryColor = 2130969230;

    public static int offlineColor = 2130969280;

    public static int padding = 2130969290;

    public static int showPercentage = 2130969389;

    public static int textColor = 2130969497;

    public static int textColorCenter = 2130969499;

    public static int textColorOut = 2130969500;

    public static int textSize = 2130969506;

    public static int textSize_ = 2130969507;

    private attr() {}
  }

  public static final class color {
    public static int aliceblue = 2131099675;

    public static int antiquewhite = 2131099678;

    public static int aqua = 2131099679;

    public static int aquamarine = 2131099680;

    public static int azure = 2131099681;

    public static int backgroundcolor_online = 2131099686;

    public static int balance_green = 2131099687;

    public static int balance_red = 2131099688;

    public static int beige = 2131099689;

    public static int bgColor_overlay = 2131099690;

    public static int bisque = 2131099691;

    public static int black = 2131099692;

    public static int black2 = 2131099693;

    public static int blanchedalmond = 2131099698;

    public static int blue = 2131099699;

    public static int blue_normal = 2131099705;

    public static int blueviolet = 2131099708;

    public static int brown = 2131099716;

    public static int burlywood = 2131099725;

    public static int cadetblue = 2131099729;

    public static int chart_background = 2131099738;

    public static int chartreuse = 2131099739;

    public static int chocolate = 2131099741;

    public static int colorAccent = 2131099751;

    public static int colorBg = 2131099754;

    public static int colorControlNormal = 2131099765;

    public static int colorPrimary = 2131099775;

    public static int colorPrimaryDark = 2131099776;

    public static int colorRed = 2131099778;

    public static int color_temp_bg = 2131099795;

    public static int color_temp_press_bg = 2131099796;

    public static int coral = 2131099800;

    public static int cornflowerblue = 2131099801;

    public static int cornsilk = 2131099802;

    public static int crimson = 2131099805;

    public static int cyan = 2131099811;

    public static int dark_bg = 2131099812;

    public static int dark_bg_bottom = 2131099813;

    public static int dark_bg_top = 2131099814;

    public static int darkblue = 2131099815;

    public static int darkcyan = 2131099816;

    public static int darkgoldenrod = 2131099817;

    public static int darkgray = 2131099818;

    public static int darkgreen = 2131099819;

    public static int darkgrey = 2131099820;

    public static int darkkhaki = 2131099821;

    public static int darkmagenta = 2131099822;

    public static int darkolivegreen = 2131099823;

    public static int darkorange = 2131099824;

    public static int darkorchid = 2131099825;

    public static int darkred = 2131099826;

    public static int darksalmon = 2131099827;

    public static int darkseagreen = 2131099828;

    public static int darkslateblue = 2131099829;

    public static int darkslategray = 2131099830;

    public static int darkslategrey = 2131099831;

    public static int darkturquoise = 2131099832;

    public static int darkviolet = 2131099833;

    public static int deeppink = 2131099835;

    public static int deepskyblue = 2131099836;

    public static int dialog_cancel = 2131099876;

    public static int dialog_item = 2131099877;

    public static int dialog_normal = 2131099878;

    public static int dialog_press = 2131099879;

    public static int dialog_stroke = 2131099880;

    public static int dimgray = 2131099885;

    public static int dimgrey = 2131099886;

    public static int dodgerblue = 2131099888;

    public static int escline_color = 2131099894;

    public static int firebrick = 2131099900;

    public static int floralwhite = 2131099902;

    public static int forestgreen = 2131099906;

    public static int fuchsia = 2131099907;

    public static int gainsboro = 2131099908;

    public static int ghostwhite = 2131099909;

    public static int gold = 2131099910;

    public static int goldenrod = 2131099911;

    public static int gray = 2131099912;

    public static int green = 2131099917;

    public static int green_color = 2131099919;

    public static int greenyellow = 2131099922;

    public static int grey = 2131099923;

    public static int honeydew = 2131099933;

    public static int hotpink = 2131099934;

    public static int indianred = 2131099935;

    public static int indigo = 2131099936;

    public static int ivory = 2131099941;

    public static int khaki = 2131099942;

    public static int lavender = 2131099943;

    public static int lavenderblush = 2131099944;

    public static int lawngreen = 2131099945;

    public static int lemonchiffon = 2131099946;

    public static int lightblue = 2131099951;

    public static int lightcoral = 2131099952;

    public static int lightcyan = 2131099953;

    public static int lightgoldenrodyellow = 2131099954;

    public static int lightgray = 2131099955;

    public static int lightgreen = 2131099956;

    public static int lightgrey = 2131099957;

    public static int lightpink = 2131099958;

    public static int lightsalmon = 2131099959;

    public static int lightseagreen = 2131099960;

    public static int lightskyblue = 2131099961;

    public static int lightslategray = 2131099962;

    public static int lightslategrey = 2131099963;

    public static int lightsteelblue = 2131099964;

    public static int lightyellow = 2131099965;

    public static int lime = 2131099966;

    public static int limegreen = 2131099967;

    public static int line_color = 2131099969;

    public static int linen = 2131099970;

    public static int lowerPowerColor = 2131099972;

    public static int magenta = 2131099973;

    public static int maroon = 2131099975;

    public static int mediumaquamarine = 2131100013;

    public static int mediumblue = 2131100014;

    public static int mediumorchid = 2131100015;

    public static int mediumpurple = 2131100016;

    public static int mediumseagreen = 2131100017;

    public static int mediumslateblue = 2131100018;

    public static int mediumspringgreen = 2131100019;

    public static int mediumturquoise = 2131100020;

    public static int mediumvioletred = 2131100021;

    public static int midnightblue = 2131100022;

    public static int mintcream = 2131100023;

    public static int mistyrose = 2131100024;

    public static int moccasin = 2131100025;

    public static int navajowhite = 2131100080;

    public static int navy = 2131100081;

    public static int off_color = 2131100088;

    public static int offlineColor = 2131100090;

    public static int oldlace = 2131100091;

    public static int olive = 2131100092;

    public static int olivedrab = 2131100093;

    public static int onlineColor = 2131100097;

    public static int orange = 2131100098;

    public static int orangered = 2131100099;

    public static int orchid = 2131100100;

    public static int palegoldenrod = 2131100101;

    public static int palegreen = 2131100102;

    public static int paleturquoise = 2131100103;

    public static int palevioletred = 2131100104;

    public static int papayawhip = 2131100105;

    public static int peachpuff = 2131100106;

    public static int peru = 2131100107;

    public static int pickerview_timebtn_nor = 2131100111;

    public static int pickerview_timebtn_pre = 2131100112;

    public static int pickerview_topbar_title = 2131100113;

    public static int pickerview_wheelview_textcolor_center = 2131100114;

    public static int pickerview_wheelview_textcolor_divider = 2131100115;

    public static int pickerview_wheelview_textcolor_out = 2131100116;

    public static int pink = 2131100117;

    public static int plum = 2131100118;

    public static int powderblue = 2131100121;

    public static int purple = 2131100142;

    public static int red = 2131100145;

    public static int rosybrown = 2131100154;

    public static int royalblue = 2131100155;

    public static int rt_battery_level = 2131100156;

    public static int rt_battery_low = 2131100157;

    public static int rt_bg_card = 2131100158;

    public static int rt_bg_dark = 2131100160;

    public static int rt_bg_darker = 2131100161;

    public static int rt_btn_border = 2131100165;

    public static int rt_btn_delete = 2131100166;

    public static int rt_btn_edit = 2131100167;

    public static int rt_gradient_mid = 2131100178;

    public static int rt_orange = 2131100183;

    public static int rt_orange_dark = 2131100184;

    public static int rt_rank_bronze = 2131100188;

    public static int rt_rank_gold = 2131100189;

    public static int rt_rank_silver = 2131100190;

    public static int rt_text_gray = 2131100192;

    public static int rt_text_white = 2131100198;

    public static int saddlebrown = 2131100200;

    public static int salmon = 2131100201;

    public static int sandybrown = 2131100202;

    public static int seaShell = 2131100203;

    public static int seagreen = 2131100204;

    public static int separator = 2131100212;

    public static int sienna = 2131100215;

    public static int silver = 2131100216;

    public static int skyblue = 2131100217;

    public static int slateblue = 2131100218;

    public static int slategray = 2131100219;

    public static int slategrey = 2131100220;

    public static int snow = 2131100221;

    public static int spmxgps_main_color = 2131100222;

    public static int spmxgps_text_color = 2131100223;

    public static int springgreen = 2131100224;

    public static int steelblue = 2131100227;

    public static int tan = 2131100241;

    public static int teal = 2131100242;

    public static int temp_btn_start_bg = 2131100244;

    public static int temp_btn_stop_bg = 2131100245;

    public static int text_blue = 2131100257;

    public static int text_color = 2131100258;

    public static int text_gray = 2131100261;

    public static int thistle = 2131100267;

    public static int tire_temp_color1 = 2131100268;

    public static int tire_temp_color2 = 2131100269;

    public static int tire_temp_color3 = 2131100270;

    public static int tire_temp_color4 = 2131100271;

    public static int tire_temp_color5 = 2131100272;

    public static int tire_temp_color6 = 2131100273;

    public static int tomato = 2131100274;

    public static int toolbar_bg = 2131100275;

    public static int toolbar_line_color = 2131100276;

    public static int transparency = 2131100282;

    public static int transparency_black = 2131100283;

    public static int turquoise = 2131100287;

    public static int violet = 2131100297;

    public static int wheat = 2131100302;

    public static int white = 2131100303;

    public static int whitesmoke = 2131100308;

    public static int yellow = 2131100327;

    public static int yellow_color = 2131100328;

    public static int yellow_color1 = 2131100329;

    private color() {}
  }

  public static final class dimen {
    public static int dialog_radiu = 2131165333;

    public static int power_consumption_rankings_dimen_main_battery_level_max_height = 2131165828;

    public static int power_consumption_rankings_dimen_main_battery_level_width = 2131165829;

    public static int power_consumption_rankings_dimen_main_battery_view_gap = 2131165830;

    public static int power_consumption_rankings_dimen_main_battery_view_head_corner = 2131165831;

    public static int power_consumption_rankings_dimen_main_battery_view_head_height = 2131165832;

    public static int power_consumption_rankings_dimen_main_battery_view_head_width = 2131165833;

    public static int power_consumption_rankings_dimen_main_battery_view_height = 2131165834;

    public static int power_consumption_rankings_dimen_main_battery_view_shell_corner = 2131165835;

    public static int power_consumption_rankings_dimen_main_battery_view_shell_height = 2131165836;

    public static int power_consumption_rankings_dimen_main_battery_view_shell_stroke_width = 2131165837;

    public static int power_consumption_rankings_dimen_main_battery_view_shell_width = 2131165838;

    public static int power_consumption_rankings_dimen_main_battery_view_width = 2131165839;

    public static int searching_width = 2131165841;

    private dimen() {}
  }

  public static final class drawable {
    public static int add2 = 2131230823;

    public static int battery_bg = 2131230837;

    public static int btn_back = 2131230880;

    public static int btn_back_goup = 2131230881;

    public static int btn_back_next = 2131230882;

    public static int delete = 2131230950;

    public static int ic_all_select = 2131230997;

    public static int ic_apply = 2131230998;

    public static int ic_checkbox_checked = 2131231011;

    public static int ic_checkbox_unchecked = 2131231013;

    public static int ic_checkmark = 2131231014;

    public static int ic_delete = 2131231022;

    public static int ic_edit = 2131231025;

    public static int ic_edite = 2131231026;

    public static int ic_ok = 2131231048;

    public static int ic_password_delete = 2131231052;

    public static int ic_save = 2131231059;

    public static int ic_start = 2131231064;

    public static int ic_submit_error = 2131231067;

    public static int ic_submit_error_cn = 2131231068;

    public static int ic_submit_error_de = 2131231069;

    public static int ic_submit_error_ja = 2131231070;

    public static int ic_submit_success = 2131231071;

    public static int ic_submit_success_cn = 2131231072;

    public static int ic_submit_success_de = 2131231073;

    public static int ic_submit_success_ja = 2131231074;

    public static int ic_y_apply = 2131231083;

    public static int ic_y_edit = 2131231084;

    public static int ic_yello_arrow = 2131231085;

    public static int img_circle = 2131231090;

    public static int photo = 2131231202;

    public static int select_btn = 2131231276;

    public static int select_btn_blue = 2131231277;

    public static int select_btn_bottom = 2131231278;

    public static int select_btn_center = 2131231279;

    public static int select_btn_left = 2131231280;

    public static int select_btn_right = 2131231281;

    public static int select_text_color = 2131231308;

    public static int shape_black = 2131231314;

    public static int shape_black2 = 2131231315;

    public static int shape_black2_bottom = 2131231316;

    public static int shape_black2_top = 2131231317;

    public static int shape_black_bottom_bg = 2131231318;

    public static int shape_black_center_bg = 2131231319;

    public static int shape_black_left_bg = 2131231320;

    public static int shape_black_right_bg = 2131231321;

    public static int shape_blue_button = 2131231325;

    public static int shape_bluelight_button = 2131231328;

    public static int shape_btn_background = 2131231335;

    public static int shape_dialog_bg = 2131231347;

    public static int shape_dialog_black_bg = 2131231348;

    public static int shape_divider_identifying = 2131231353;

    public static int shape_gray2_bg = 2131231359;

    public static int shape_gray_bg = 2131231360;

    public static int shape_gray_bottom_bg = 2131231361;

    public static int shape_gray_center_bg = 2131231362;

    public static int shape_gray_left_bg = 2131231363;

    public static int shape_gray_right_bg = 2131231364;

    public static int shape_green_color_top = 2131231366;

    public static int shape_icv_et_bg_focus = 2131231372;

    public static int shape_icv_et_bg_normal = 2131231373;

    public static int shape_main_bg = 2131231375;

    public static int shape_main_bottom_bg = 2131231376;

    public static int shape_main_color_top = 2131231378;

    public static int shape_progress = 2131231389;

    public static int shape_upgrade_bg = 2131231416;

    public static int shape_warmer_green_color = 2131231418;

    public static int shape_warmer_grey_color = 2131231419;

    public static int shape_warmer_main_color = 2131231420;

    public static int shape_warmer_radius20_main_color = 2131231421;

    public static int shape_warmer_red_color = 2131231422;

    public static int shape_white = 2131231423;

    public static int shape_white_bg = 2131231424;

    public static int shape_white_bottom_bg = 2131231425;

    public static int shape_white_center_bg = 2131231427;

    public static int shape_white_left_bg = 2131231428;

    public static int shape_white_right_bg = 2131231429;

    public static int shape_yellow = 2131231430;

    public static int toast_custom_bg = 2131231453;

    private drawable() {}
  }

  public static final class id {
    public static int _loading_view = 2131296311;

    public static int btn_ok = 2131296496;

    public static int cancel_btn = 2131296522;

    public static int center = 2131296534;

    public static int iv_cancel = 2131296899;

    public static int lay = 2131296932;

    public static int layout = 2131296934;

    public static int left = 2131296953;

    public static int ll = 2131296980;

    public static int message = 2131297041;

    public static int message_rl = 2131297042;

    public static int msg_tv = 2131297064;

    public static int queren_tv = 2131297201;

    public static int quxiao_tv = 2131297203;

    public static int right = 2131297231;

    public static int title = 2131297497;

    public static int title_tv = 2131297508;

    public static int tv = 2131297535;

    private id() {}
  }

  public static final class layout {
    public static int dialog_custom_black_bottom = 2131492976;

    public static int dialog_custom_black_center = 2131492977;

    public static int dialog_custom_bottom = 2131492978;

    public static int dialog_custom_center = 2131492979;

    public static int layout_app_version = 2131493055;

    public static int layout_black_text = 2131493057;

    public static int layout_text = 2131493066;

    public static int lib_dialog_loading = 2131493071;

    public static int oem_dialog_custom_center = 2131493175;

    public static int tip_simple_dialog = 2131493258;

    private layout() {}
  }

  public static final class mipmap {
    public static int bluetooth = 2131623946;

    public static int ic_arrow_right = 2131623993;

    public static int ic_buttom_nav = 2131624005;

    public static int ic_hear_angle = 2131624037;

    public static int ic_hear_core = 2131624038;

    public static int ic_hear_journey = 2131624039;

    public static int ic_hear_weight = 2131624040;

    public static int ic_set = 2131624086;

    public static int ic_top_nav = 2131624107;

    public static int loading_bg = 2131624137;

    public static int nav_icon_back = 2131624140;

    public static int version_update_icon = 2131624170;

    public static int version_update_vancel = 2131624171;

    private mipmap() {}
  }

  public static final class string {
    public static int AlertCancel = 2131820544;

    public static int Amp_Hours = 2131820545;

    public static int Append_TEST = 2131820546;

    public static int Blu_disconnect = 2131820548;

    public static int Buzzer = 2131820549;

    public static int Cancel = 2131820551;

    public static int Cells = 2131820552;

    public static int Charge = 2131820553;

    public static int Choose = 2131820554;

    public static int Compare = 2131820555;

    public static int Complete = 2131820556;

    public static int CurrentLabel1 = 2131820557;

    public static int CurrentLabel3 = 2131820558;

    public static int CutoffVoltage = 2131820559;

    public static int Cycle_Over_4_Dangerous = 2131820560;

    public static int Discharge = 2131820563;

    public static int Discharge_Analysis = 2131820564;

    public static int Export_Test = 2131820565;

    public static int Graph = 2131820567;

    public static int INFO = 2131820568;

    public static int Import = 2131820569;

    public static int Kilometer = 2131820570;

    public static int Leaving_the_current_page_will_stop_the_test = 2131820571;

    public static int LiPo = 2131820572;

    public static int MR = 2131820573;

    public static int Mile = 2131820574;

    public static int Minutes = 2131820575;

    public static int ModeLabel = 2131820576;

    public static int NiCd = 2131820577;

    public static int Normal = 2131820578;

    public static int OK = 2131820579;

    public static int PREPARE = 2131820581;

    public static int Parallel = 2131820582;

    public static int Pb = 2131820583;

    public static int Print = 2131820585;

    public static int READY = 2131820587;

    public static int Re_Peak = 2131820588;

    public static int Rename = 2131820590;

    public static int STANDBY = 2131820591;

    public static int Sign_Out = 2131820592;

    public static int Simple = 2131820593;

    public static int Stage_C_Capacity2 = 2131820594;

    public static int Stage_C_Current2 = 2131820595;

    public static int Stage_C_Current3 = 2131820596;

    public static int Stage_Charge3 = 2131820597;

    public static int Stage_D_Current1 = 2131820598;

    public static int Storage = 2131820599;

    public static int TestFiles = 2131820600;

    public static int WH = 2131820602;

    public static int WORKING = 2131820603;

    public static int Watt = 2131820604;

    public static int _a = 2131820605;

    public static int _and = 2131820606;

    public static int _c = 2131820607;

    public static int _email = 2131820608;

    public static int _f = 2131820609;

    public static int _fm_device_cut_net = 2131820610;

    public static int _mah = 2131820611;

    public static int _scan = 2131820614;

    public static int _v = 2131820616;

    public static int a = 2131820617;

    public static int about = 2131820645;

    public static int account = 2131820646;

    public static int account_registered = 2131820647;

    public static int adapt_system = 2131820648;

    public static int adapt_system_tip = 2131820649;

    public static int add_devices = 2131820650;

    public static int add_new_device = 2131820651;

    public static int add_to = 2131820652;

    public static int agm_chg = 2131820670;

    public static int agree = 2131820671;

    public static int aisle_num_setting = 2131820672;

    public static int album = 2131820673;

    public static int alert = 2131820674;

    public static int analyze_battery_tip = 2131820676;

    public static int announce_laps = 2131820678;

    public static int announce_laps_lang = 2131820679;

    public static int announce_leader_change = 2131820680;

    public static int announce_name_in_lap = 2131820681;

    public static int announce_rank = 2131820682;

    public static int appversion = 2131820688;

    public static int are_you_sure_delete_device = 2131820689;

    public static int are_you_sure_delete_history = 2131820690;

    public static int arrow = 2131820691;

    public static int attention = 2131820692;

    public static int attr_cc = 2131820693;

    public static int attr_cp = 2131820694;

    public static int attr_cr = 2131820695;

    public static int attr_cv = 2131820696;

    public static int auto_charge = 2131820697;

    public static int auto_shutdown = 2131820698;

    public static int auto_sign_in = 2131820699;

    public static int average = 2131820700;

    public static int avg_lap = 2131820701;

    public static int avg_speed = 2131820702;

    public static int back = 2131820703;

    public static int bal_chg = 2131820704;

    public static int balance_connecter_error = 2131820705;

    public static int balance_port_connection = 2131820706;

    public static int barcode_edit = 2131820707;

    public static int barcode_name = 2131820708;

    public static int bat_probe_max_tip = 2131820709;

    public static int bat_type_life = 2131820710;

    public static int batrestitle = 2131820711;

    public static int batt_temp_cut_off = 2131820712;

    public static int battery_cells = 2131820713;

    public static int battery_error = 2131820714;

    public static int battery_fuel_gauge = 2131820715;

    public static int battery_id = 2131820716;

    public static int battery_id1 = 2131820717;

    public static int battery_information = 2131820718;

    public static int battery_probe = 2131820719;

    public static int battery_resistance = 2131820720;

    public static int battery_temperature = 2131820721;

    public static int battery_type = 2131820722;

    public static int battery_voltage = 2131820723;

    public static int battery_was_full = 2131820724;

    public static int beep_on_lap = 2131820725;

    public static int best_lap = 2131820726;

    public static int best_performance = 2131820727;

    public static int best_speed = 2131820728;

    public static int bg_music = 2131820729;

    public static int bgm_volume = 2131820730;

    public static int bind_match = 2131820731;

    public static int ble_Unauthorized = 2131820732;

    public static int ble_disabled = 2131820733;

    public static int ble_disconnected = 2131820734;

    public static int blue_device = 2131820735;

    public static int break_in = 2131820739;

    public static int camera_Unauthorized = 2131820763;

    public static int capacity = 2131820766;

    /**
     * 容量:
     */
    public static int capacitytitle = 2131820767;

    public static int captial_set = 2131820768;

    public static int car_id = 2131820769;

    public static int car_id_duplicat = 2131820770;

    public static int car_id_duplicat_des = 2131820771;

    public static int car_id_mode_connect = 2131820772;

    public static int car_id_mode_inductive = 2131820773;

    public static int car_id_mode_manual = 2131820774;

    public static int cc = 2131820775;

    public static int cc_mode = 2131820776;

    public static int cell = 2131820777;

    public static int cell_error_hight_voltage = 2131820778;

    public static int cell_error_voltage_invalid = 2131820779;

    public static int cell_number_incorrect = 2131820780;

    public static int cells1 = 2131820781;

    public static int ch_ = 2131820782;

    public static int ch_a = 2131820783;

    public static int ch_b = 2131820784;

    public static int ch_c = 2131820785;

    public static int ch_d = 2131820786;

    public static int change_carID_fail = 2131820787;

    public static int change_carID_succ = 2131820788;

    public static int change_car_id = 2131820789;

    public static int change_detect_tip = 2131820790;

    public static int change_passcode = 2131820791;

    public static int change_password = 2131820792;

    public static int channel = 2131820793;

    /**
     * 充电电流
     */
    public static int charge_current = 2131820797;

    public static int charge_current1 = 2131820798;

    public static int charge_cut_off_voltage = 2131820799;

    public static int charge_error = 2131820800;

    public static int charge_error_0B = 2131820801;

    public static int charge_error_0E = 2131820802;

    public static int charge_error_18 = 2131820803;

    public static int charge_error_19 = 2131820804;

    public static int charge_error_1a = 2131820805;

    public static int charge_error_1b = 2131820806;

    public static int charge_error_1c = 2131820807;

    public static int charge_error_1d = 2131820808;

    public static int charge_error_1e = 2131820809;

    public static int charge_error_1f = 2131820810;

    public static int charge_temperature = 2131820811;

    public static int charge_vol_above_tip = 2131820812;

    public static int chargeing = 2131820813;

    public static int charger_disconnect = 2131820814;

    public static int charger_disconnted = 2131820815;

    public static int charging_curve = 2131820816;

    public static int check_content = 2131820817;

    public static int check_email = 2131820818;

    public static int check_failed_error = 2131820819;

    public static int check_subject = 2131820820;

    public static int chg_dchg = 2131820821;

    public static int choose_device = 2131820823;

    public static int close = 2131820852;

    public static int cloud = 2131820855;

    public static int code_failure = 2131820856;

    public static int cold = 2131820857;

    public static int complete_test_tip = 2131820858;

    public static int completed_massage = 2131820859;

    public static int confirm = 2131820860;

    public static int confirm_deletion = 2131820861;

    public static int confirm_password = 2131820862;

    public static int confirm_psd = 2131820863;

    public static int confirm_psd_cant_blank = 2131820864;

    public static int connect = 2131820865;

    public static int connect_modify_hint = 2131820866;

    public static int connect_success = 2131820867;

    public static int connected = 2131820868;

    public static int connecting = 2131820869;

    public static int connection = 2131820870;

    public static int connection_error_check_main_port = 2131820871;

    public static int consecutive = 2131820872;

    public static int continue_a = 2131820879;

    public static int continue_b = 2131820880;

    public static int control_fail = 2131820882;

    public static int cooling_charger = 2131820883;

    public static int countdown_time = 2131820884;

    public static int cp = 2131820885;

    public static int cp_mode = 2131820886;

    public static int cr = 2131820887;

    public static int cr_mode = 2131820888;

    public static int create_qr_code = 2131820889;

    public static int create_qr_code_fail = 2131820890;

    public static int cur_id_num = 2131820891;

    public static int cur_is_latest_ver = 2131820892;

    public static int cur_version = 2131820893;

    public static int current = 2131820894;

    public static int current_mode = 2131820895;

    public static int current_mode_IR_Auto = 2131820896;

    public static int current_mode_fixed = 2131820897;

    public static int current_transponder_car_id = 2131820898;

    public static int currenttitle = 2131820899;

    public static int curve_open = 2131820900;

    public static int cv = 2131820901;

    public static int cv_max_current = 2131820902;

    public static int cv_mode = 2131820903;

    public static int cycle = 2131820904;

    public static int cycle_model = 2131820905;

    public static int cycle_number = 2131820906;

    /**
     * 循环休息的时间
     */
    public static int cycle_rest_time = 2131820907;

    public static int dark_capital = 2131820908;

    public static int data = 2131820909;

    public static int dc_error_over_cur = 2131820910;

    public static int dc_error_over_load = 2131820911;

    public static int dc_error_over_vol = 2131820912;

    public static int dc_error_vol_exce = 2131820913;

    public static int dc_in_too_hi = 2131820914;

    public static int dc_in_too_low = 2131820915;

    public static int dc_input_low = 2131820916;

    public static int dc_power = 2131820917;

    public static int dc_start_info = 2131820918;

    public static int dchg_chg = 2131820919;

    public static int dcpowersupply = 2131820920;

    public static int degree_centigrade = 2131820923;

    public static int del_account = 2131820924;

    public static int del_enter_code_tip = 2131820925;

    public static int del_tip = 2131820926;

    public static int del_veri_code_wrong = 2131820927;

    public static int delete = 2131820928;

    public static int delete_match_event = 2131820929;

    public static int delta_peak = 2131820930;

    public static int descriptions = 2131820931;

    public static int descriptions_hint = 2131820932;

    public static int detail_data = 2131820933;

    public static int details = 2131820934;

    public static int dev_pid = 2131820935;

    public static int device_disconnect = 2131820936;

    public static int device_name = 2131820937;

    public static int device_not_nearby = 2131820938;

    public static int device_offline_tip = 2131820939;

    public static int devices = 2131820940;

    public static int disable = 2131820943;

    public static int disagree = 2131820944;

    public static int dischage_capacity = 2131820945;

    /**
     * 放电电流
     */
    public static int discharge_current = 2131820946;

    public static int discharge_current1 = 2131820947;

    public static int discharge_cut_off_voltage = 2131820948;

    public static int discharge_reduce = 2131820949;

    public static int discharge_time = 2131820950;

    public static int discharge_ver_too_low = 2131820951;

    public static int dischargeing = 2131820952;

    public static int discharger = 2131820953;

    /**
     * 放电故障
     */
    public static int discharger_error = 2131820954;

    public static int do_not_disturb = 2131820955;

    public static int done = 2131820956;

    public static int driver_name = 2131820957;

    public static int driver_rank = 2131820958;

    public static int driver_tsp_id = 2131820959;

    public static int driver_unlimited = 2131820960;

    public static int duration = 2131820961;

    public static int edit = 2131820962;

    public static int edit_driver = 2131820963;

    public static int edit_match_event = 2131820964;

    public static int edit_password = 2131820965;

    public static int email_already_exists = 2131820966;

    public static int email_error = 2131820967;

    public static int email_format_error = 2131820968;

    public static int email_hint = 2131820969;

    public static int email_not_exist = 2131820970;

    public static int email_verification_code_error = 2131820971;

    public static int enable = 2131820972;

    public static int enable_turbomode = 2131820973;

    public static int end_lap_time = 2131820974;

    /**
     * 结束时间蜂鸣器提示
     */
    public static int end_notify_beep = 2131820975;

    public static int eneloop = 2131820976;

    public static int eneloop_model = 2131820977;

    public static int energy = 2131820978;

    public static int english = 2131820979;

    public static int enter_password = 2131820980;

    public static int enter_pscode = 2131820981;

    public static int err_Discharger_IdleCur = 2131820982;

    public static int err_Maximum_power = 2131820983;

    public static int err_NULL = 2131820984;

    public static int err_RegenPowerMin = 2131820985;

    public static int err_RegenPower_min = 2131820986;

    public static int err_ac_off = 2131820989;

    public static int err_bal = 2131820990;

    public static int err_bat_cell = 2131820991;

    public static int err_bat_full = 2131820992;

    public static int err_bat_temp_high = 2131820993;

    public static int err_bat_type = 2131820994;

    public static int err_cap_limit = 2131820995;

    public static int err_cell_volt_diff = 2131820996;

    public static int err_common_paralled_dc = 2131820997;

    public static int err_common_regen_dc = 2131820998;

    public static int err_dc_high = 2131820999;

    public static int err_dc_low = 2131821000;

    public static int err_dc_mode = 2131821001;

    public static int err_int_temp_high = 2131821002;

    public static int err_no_out_power = 2131821003;

    public static int err_out_vol_low = 2131821004;

    public static int err_over_load = 2131821005;

    public static int err_port_gt_set_vol = 2131821006;

    public static int err_power_vol_H = 2131821007;

    public static int err_reversed_polarity = 2131821008;

    public static int err_time_limit = 2131821009;

    public static int error = 2131821010;

    public static int every_five_mins = 2131821012;

    public static int every_one_min = 2131821013;

    public static int every_two_mins = 2131821014;

    public static int exit = 2131821015;

    public static int exit_account = 2131821016;

    public static int exit_program = 2131821017;

    public static int ext_temp = 2131821019;

    public static int ext_temp_too_hi = 2131821020;

    public static int factory_reset = 2131821023;

    public static int fahrenheit_degree = 2131821024;

    public static int fail_turbomode = 2131821025;

    public static int fast_charge = 2131821026;

    public static int fastlaps_user_guide = 2131821027;

    public static int feedback = 2131821028;

    public static int filter_condition = 2131821029;

    public static int final_laps_hit = 2131821030;

    public static int finish = 2131821031;

    public static int firmware = 2131821032;

    public static int firmware_update = 2131821033;

    public static int firmware_update_failed = 2131821034;

    public static int firmware_update_hint = 2131821035;

    public static int firmware_update_success = 2131821036;

    public static int firmware_updating = 2131821037;

    public static int first_place = 2131821038;

    /**
     * 浮充
     */
    public static int floating_charger = 2131821039;

    public static int forget_psd = 2131821040;

    public static int fp_diff = 2131821041;

    public static int free_parttern = 2131821042;

    public static int free_parttern_des = 2131821043;

    public static int free_practice_history = 2131821044;

    public static int function = 2131821045;

    public static int fwversion = 2131821046;

    public static int german = 2131821047;

    public static int get_veri_code = 2131821048;

    public static int go_settings = 2131821049;

    /**
     * 跳转登录
     */
    public static int go_sign = 2131821050;

    public static int grid_start = 2131821051;

    public static int have_account = 2131821052;

    public static int high = 2131821054;

    public static int historical_curve = 2131821055;

    public static int history = 2131821056;

    /**
     * 保持电压
     */
    public static int hold_vol = 2131821064;

    public static int home = 2131821065;

    /**
     * 小时
     */
    public static int hour = 2131821066;

    public static int icon = 2131821067;

    public static int identifying = 2131821069;

    public static int ignore = 2131821070;

    public static int incorrect_username_or_password = 2131821072;

    public static int inductive_detect_tip = 2131821074;

    public static int inductive_modify_hint = 2131821075;

    public static int inferred = 2131821076;

    public static int info_capital = 2131821077;

    public static int info_tip = 2131821078;

    public static int initial = 2131821079;

    public static int input_fail = 2131821080;

    public static int input_password_error = 2131821081;

    public static int input_power = 2131821082;

    /**
     * 内部温度
     */
    public static int int_temp = 2131821083;

    public static int int_temp_too_hi = 2131821084;

    public static int invalid_day = 2131821085;

    public static int invalid_email = 2131821086;

    public static int invalid_hour = 2131821087;

    public static int invalid_min = 2131821088;

    public static int japanese = 2131821090;

    public static int join = 2131821091;

    public static int join_match_event = 2131821092;

    public static int key_beep = 2131821093;

    public static int kph = 2131821094;

    public static int language = 2131821095;

    public static int lap = 2131821096;

    public static int lap_duration = 2131821097;

    public static int lap_end_time = 2131821098;

    public static int lap_idx = 2131821099;

    public static int lap_indicator = 2131821100;

    public static int lap_kind = 2131821101;

    public static int latest_ver_tip = 2131821102;

    public static int lcd_backlight = 2131821103;

    public static int liIo = 2131821112;

    public static int li_ion_hv = 2131821113;

    public static int life = 2131821123;

    public static int lihv = 2131821124;

    public static int lite_aa = 2131821125;

    public static int lite_aaa = 2131821126;

    public static int live_data = 2131821127;

    public static int local = 2131821131;

    public static int location_enable_hint = 2131821132;

    public static int login_means = 2131821133;

    public static int logogram = 2131821134;

    public static int look_match_event = 2131821135;

    public static int low = 2131821136;

    public static int ma = 2131821137;

    public static int mah = 2131821138;

    public static int major = 2131821139;

    public static int manual_car_id_tip = 2131821140;

    public static int match_done = 2131821141;

    public static int match_event = 2131821142;

    public static int match_event_create = 2131821143;

    public static int match_event_qr = 2131821144;

    public static int match_event_set = 2131821145;

    public static int match_event_type = 2131821146;

    public static int match_only_3_days = 2131821147;

    public static int match_player = 2131821148;

    public static int maxBoost = 2131821169;

    public static int max_power1 = 2131821171;

    public static int max_temp = 2131821172;

    public static int mc5k_task = 2131821173;

    public static int mc5k_warning = 2131821174;

    public static int me_invalided = 2131821175;

    public static int median_lap = 2131821176;

    public static int middle = 2131821183;

    public static int min = 2131821184;

    public static int min_lap_time = 2131821185;

    public static int misc = 2131821186;

    public static int mode = 2131821187;

    public static int mode_not_sel = 2131821188;

    public static int modetitl = 2131821189;

    public static int modify_append_test = 2131821190;

    public static int modify_new_test = 2131821191;

    public static int modify_nick_name = 2131821192;

    public static int more = 2131821193;

    public static int mph = 2131821194;

    public static int msg_suc_verification = 2131821219;

    public static int mv = 2131821257;

    public static int my_battery = 2131821258;

    public static int na_ion = 2131821259;

    public static int name = 2131821260;

    public static int name_can_not_blank = 2131821261;

    public static int needs_to_exit_page = 2131821263;

    public static int never = 2131821264;

    public static int new_device_found = 2131821265;

    public static int new_driver = 2131821266;

    public static int new_leader_key = 2131821267;

    public static int new_psd = 2131821268;

    public static int new_qr_code = 2131821269;

    public static int new_race = 2131821270;

    public static int new_test = 2131821271;

    public static int new_version = 2131821272;

    public static int newfwversion = 2131821273;

    public static int next = 2131821274;

    public static int nickName = 2131821275;

    public static int nickname = 2131821276;

    public static int nimh = 2131821277;

    public static int nizn = 2131821278;

    public static int no = 2131821279;

    public static int no_change = 2131821280;

    public static int no_chart_data = 2131821281;

    public static int no_cur = 2131821282;

    public static int no_firware_update = 2131821283;

    public static int no_mode = 2131821284;

    public static int no_participant = 2131821285;

    public static int nominal = 2131821286;

    public static int normal_mode = 2131821287;

    public static int not_battery_hint = 2131821288;

    public static int not_detected = 2131821289;

    public static int not_name = 2131821290;

    public static int not_need_charge = 2131821291;

    public static int notify_beep = 2131821295;

    public static int off = 2131821296;

    public static int offline = 2131821297;

    public static int on_the_match = 2131821299;

    public static int once_capital = 2131821300;

    public static int one_click_repair = 2131821301;

    public static int one_click_repair_tip = 2131821302;

    public static int open = 2131821303;

    public static int operation = 2131821304;

    public static int other_error = 2131821305;

    public static int others = 2131821306;

    public static int ourterm = 2131821307;

    public static int out_overload = 2131821308;

    public static int over_charge_capacity_limit = 2131821309;

    public static int over_load_error = 2131821310;

    public static int over_time_limit = 2131821311;

    public static int parameter_error = 2131821313;

    public static int participant = 2131821314;

    public static int participant_mode = 2131821315;

    public static int participant_mode_tip = 2131821316;

    public static int password = 2131821317;

    public static int password_default = 2131821318;

    public static int password_default1 = 2131821319;

    public static int password_error = 2131821320;

    public static int password_failure = 2131821321;

    public static int password_format = 2131821322;

    public static int password_hint = 2131821323;

    public static int password_rule = 2131821324;

    public static int password_succeed = 2131821325;

    public static int pb_charge = 2131821331;

    public static int pbagm = 2131821332;

    public static int pd_input = 2131821333;

    public static int pd_power = 2131821334;

    public static int permission_never_ask_again = 2131821335;

    public static int permission_rationale = 2131821336;

    public static int pls_connect_ext_battery = 2131821345;

    public static int pls_input_change_id = 2131821346;

    public static int pls_open_ble_authorized = 2131821347;

    public static int pls_open_sys_ble = 2131821348;

    public static int plus_aa = 2131821349;

    public static int polarity_reverse = 2131821350;

    public static int power = 2131821351;

    public static int power_limit = 2131821352;

    public static int power_percentage = 2131821353;

    public static int practice_history = 2131821354;

    public static int practice_parttern = 2131821355;

    public static int practice_parttern_des = 2131821356;

    public static int pre_con_modify_name = 2131821357;

    public static int pre_con_none = 2131821358;

    public static int press_slot_tip = 2131821400;

    public static int privacy = 2131821401;

    public static int pro_xx_aa = 2131821403;

    public static int pro_xx_aaa = 2131821404;

    public static int program = 2131821405;

    public static int protect_current = 2131821406;

    public static int protect_tem = 2131821407;

    public static int protect_voltage = 2131821408;

    public static int psd_cant_blank = 2131821409;

    public static int psd_not_match = 2131821410;

    public static int qr_code_already_exists = 2131821417;

    public static int qr_code_not_exist = 2131821418;

    public static int qualifying_history = 2131821419;

    public static int qualifying_parttern = 2131821420;

    public static int qualifying_parttern_des = 2131821421;

    public static int questions_type = 2131821422;

    public static int r = 2131821423;

    public static int r1 = 2131821424;

    public static int race_best = 2131821425;

    public static int race_caution_tip = 2131821426;

    public static int race_done = 2131821427;

    public static int race_driver = 2131821428;

    public static int race_duration = 2131821429;

    public static int race_forecast = 2131821430;

    public static int race_history = 2131821431;

    public static int race_info = 2131821432;

    public static int race_lap_info = 2131821433;

    public static int race_laps = 2131821434;

    public static int race_last = 2131821435;

    public static int race_left_one_min = 2131821436;

    public static int race_left_seconds = 2131821437;

    public static int race_left_time = 2131821438;

    public static int race_mode = 2131821439;

    public static int race_name = 2131821440;

    public static int race_parttern = 2131821441;

    public static int race_parttern_des = 2131821442;

    public static int race_start_sound = 2131821443;

    public static int racer_details = 2131821444;

    public static int rank_first = 2131821445;

    public static int rank_second = 2131821446;

    public static int rank_third = 2131821447;

    public static int readyworking = 2131821448;

    public static int reckon_by_lap = 2131821449;

    public static int reckon_by_time = 2131821450;

    public static int refresh = 2131821451;

    public static int regen_chg = 2131821452;

    public static int regen_dchg = 2131821453;

    public static int remind = 2131821454;

    public static int repeak_number = 2131821455;

    public static int repeat_capital = 2131821456;

    public static int resend = 2131821457;

    public static int reset_successfully = 2131821458;

    public static int resistance = 2131821459;

    public static int resistent_high_error = 2131821460;

    public static int rest_after_discharge = 2131821461;

    public static int rest_time = 2131821462;

    public static int restart_voltage = 2131821463;

    public static int resting = 2131821464;

    public static int resting_after_charge = 2131821465;

    public static int restore = 2131821466;

    public static int restore_factory = 2131821467;

    public static int restore_factory_failed = 2131821468;

    /**
     * "电池极性接反"
     */
    public static int reverse_polarity = 2131821480;

    public static int rt004_cannot_join_own_host_race = 2131821481;

    public static int rt_install_tip = 2131821482;

    public static int s_chinese = 2131821483;

    /**
     * 保护计时器
     */
    public static int safety_timer = 2131821484;

    public static int save = 2131821485;

    public static int save_code_failure = 2131821486;

    public static int save_code_ok = 2131821487;

    public static int save_curve_to_file = 2131821488;

    public static int save_suceed = 2131821489;

    public static int save_to_exit = 2131821490;

    public static int save_to_photos = 2131821491;

    public static int scan_barcode = 2131821493;

    public static int scan_failed = 2131821494;

    public static int scan_to_go = 2131821495;

    public static int screen_off_time = 2131821496;

    public static int scroll_wheel_disable = 2131821497;

    public static int second_place = 2131821499;

    public static int second_times = 2131821500;

    public static int sel_match_event = 2131821501;

    public static int select_channel = 2131821502;

    public static int send_sn_failure = 2131821504;

    public static int server_error_code_encrypt_wrong = 2131821505;

    public static int server_error_code_params_wrong = 2131821506;

    public static int server_error_code_user_upload_failed = 2131821507;

    public static int session = 2131821508;

    public static int session_date = 2131821509;

    public static int session_duration = 2131821510;

    public static int session_kind = 2131821511;

    public static int session_name = 2131821512;

    public static int session_stats = 2131821513;

    public static int set = 2131821514;

    /**
     * 设定电流
     */
    public static int set_current = 2131821515;

    public static int set_pscode = 2131821517;

    /**
     * 设定电压
     */
    public static int set_voltage = 2131821518;

    public static int setting = 2131821519;

    /**
     * 密码设置
     */
    public static int setup_password = 2131821520;

    public static int shadow_run = 2131821521;

    public static int shadow_stat_best_lap = 2131821522;

    public static int shadow_stat_duration = 2131821523;

    public static int share = 2131821524;

    public static int share_curve = 2131821525;

    public static int share_match_event = 2131821526;

    public static int show_avg_speed = 2131821527;

    public static int sign_in = 2131821528;

    public static int sign_up = 2131821529;

    public static int sign_up_means = 2131821530;

    public static int skip = 2131821531;

    public static int dorbero_home_title = 2131821532;

    public static int slot = 2131821533;

    public static int sounds = 2131821535;

    public static int sounds_when_lock = 2131821536;

    public static int speech = 2131821537;

    public static int speech_announch_speed = 2131821538;

    public static int speed = 2131821539;

    public static int speed_unit = 2131821540;

    public static int split = 2131821541;

    public static int spoken_announce = 2131821542;

    public static int stagger_start = 2131821543;

    public static int start = 2131821544;

    public static int start_err_conn_break = 2131821545;

    public static int start_err_reversed_polarity = 2131821546;

    public static int start_failure = 2131821547;

    public static int start_match_event = 2131821548;

    public static int start_match_tip = 2131821549;

    public static int start_working = 2131821550;

    public static int status = 2131821551;

    /**
     * 状态:
     */
    public static int statustitle = 2131821553;

    public static int std_D = 2131821554;

    public static int std_aa = 2131821555;

    public static int std_aaa = 2131821556;

    public static int std_c = 2131821557;

    public static int stop = 2131821558;

    public static int stop_all_channel = 2131821559;

    public static int stop_channel = 2131821560;

    public static int stop_failur = 2131821561;

    public static int stop_match_tip = 2131821562;

    public static int stop_race = 2131821563;

    public static int stop_working = 2131821565;

    public static int stop_working_to_upgrade = 2131821566;

    public static int storage_vol = 2131821567;

    public static int store_file = 2131821568;

    public static int strong = 2131821569;

    public static int subject = 2131821570;

    public static int submit = 2131821571;

    public static int submit_fail = 2131821572;

    public static int submit_success = 2131821573;

    public static int sure_recoversystem = 2131821574;

    public static int system = 2131821575;

    public static int system_beep = 2131821576;

    public static int system_error = 2131821577;

    public static int system_settings = 2131821578;

    public static int tab_my = 2131821580;

    public static int take_picture = 2131821581;

    /**
     * 目标电压
     */
    public static int target_voltage = 2131821582;

    public static int temp_aisle_setting = 2131821583;

    public static int temp_capital = 2131821584;

    public static int temp_thershold = 2131821585;

    public static int temp_thershold_des = 2131821586;

    public static int temp_thershold_off_on = 2131821587;

    public static int temp_unit = 2131821588;

    /**
     * 温度:
     */
    public static int temptitle = 2131821590;

    public static int termination_capital = 2131821591;

    public static int test_Complete = 2131821592;

    public static int test_view = 2131821593;

    public static int ther_list = 2131821594;

    public static int ther_max_tip = 2131821595;

    public static int ther_pair = 2131821596;

    public static int ther_paired = 2131821597;

    public static int ther_searched_dev = 2131821598;

    public static int third_place = 2131821599;

    /**
     * 时间
     */
    public static int time = 2131821600;

    public static int time_left = 2131821602;

    public static int time_remain = 2131821603;

    /**
     * 计时截止
     */
    public static int timer_cut_off = 2131821604;

    public static int timestamp = 2131821605;

    /**
     * 时间
     */
    public static int timetitle = 2131821606;

    public static int tipsmsg = 2131821607;

    public static int token_expired = 2131821608;

    public static int total_laps = 2131821609;

    public static int total_time = 2131821610;

    public static int tracek_len = 2131821611;

    public static int transmit_power = 2131821612;

    public static int trickle = 2131821613;

    public static int try_again = 2131821614;

    public static int tts_language_unavailable = 2131821615;

    public static int turbo = 2131821616;

    public static int turbomode = 2131821617;

    public static int turbonot_beexecuted = 2131821618;

    public static int type = 2131821619;

    public static int type_capital = 2131821620;

    /**
     * 类型:
     */
    public static int type_title = 2131821621;

    public static int unSplit = 2131821622;

    public static int un_calibrate = 2131821623;

    public static int unbind_match = 2131821624;

    public static int update_capital = 2131821625;

    public static int update_now_tip = 2131821626;

    public static int upgrade = 2131821629;

    public static int upload_fail = 2131821630;

    public static int upload_success = 2131821631;

    public static int upper_edit = 2131821632;

    public static int upper_lto = 2131821633;

    public static int upper_ram = 2131821634;

    public static int upper_select = 2131821635;

    public static int user_not_exist = 2131821636;

    public static int v = 2131821637;

    public static int v1 = 2131821638;

    public static int veri_code = 2131821639;

    public static int veri_code_cant_blank = 2131821640;

    public static int veri_must_6_character = 2131821641;

    public static int verification_code_send_success = 2131821642;

    public static int version = 2131821643;

    public static int vibrate_on_lap = 2131821644;

    public static int view_details = 2131821645;

    public static int voice_minutes = 2131821646;

    public static int voltage = 2131821647;

    public static int voltage_change = 2131821648;

    public static int voltage_cut_vol = 2131821649;

    /**
     * 电压:
     */
    public static int voltagetitle = 2131821650;

    public static int volume = 2131821651;

    public static int w = 2131821652;

    public static int wait_to_start = 2131821653;

    public static int waitmsg = 2131821654;

    public static int warn_on = 2131821655;

    public static int warning = 2131821656;

    public static int warning_of_battery_test = 2131821657;

    public static int watt_hours = 2131821658;

    public static int weak = 2131821659;

    public static int welcome_message = 2131821660;

    public static int welcome_title = 2131821661;

    public static int working_done = 2131821663;

    /**
     * 工作异常
     */
    public static int working_error = 2131821664;

    public static int working_time = 2131821665;

    public static int working_times = 2131821666;

    public static int wrong_psdcode = 2131821667;

    public static int yes = 2131821668;

    private string() {}
  }

  public static final class style {
    public static int ActionSheetDialogAnimation = 2131886080;

    public static int ActionSheetDialogStyle = 2131886081;

    public static int AppTheme = 2131886094;

    public static int CustomDialog = 2131886330;

    public static int CustomProgressDialog = 2131886331;

    public static int FullScreenTheme = 2131886345;

    public static int Line = 2131886349;

    public static int NoActionCustomDialog = 2131886368;

    public static int NoticeDialogStyle = 2131886369;

    public static int ToolBarLine = 2131886664;

    public static int dialog = 2131886879;

    private style() {}
  }

  public static final class styleable {
    public static int[] AVLoadingIndicatorViews = new int[] {
      2130969043 /* indicator_colors */,
      2130969044 /* indicators */
    };

    public static int AVLoadingIndicatorViews_indicator_colors = 0;

    public static int AVLoadingIndicatorViews_indicators = 1;

    public static int[] BatteryView = new int[] {
      2130968657 /* batteryBackground */,
      2130968683 /* borderColor */,
      2130968684 /* borderWidth */,
      2130968839 /* cornerRadius */,
      2130968992 /* headCornerRadius */,
      2130968993 /* headHeightRatio */,
      2130968994 /* headWidth */,
      2130969005 /* highBatteryColor */,
      2130969060 /* isOnline */,
      2130969189 /* lowBatteryColor */,
      2130969230 /* mediumBatteryColor */,
      2130969280 /* offlineColor */,
      2130969290 /* padding */,
      2130969389 /* showPercentage */,
      2130969497 /* textColor */,
      2130969506 /* textSize */
    };

    public static int BatteryView_batteryBackground = 0;

    public static int BatteryView_borderColor = 1;

    public static int BatteryView_borderWidth = 2;

    public static int BatteryView_cornerRadius = 3;

    public static int BatteryView_headCornerRadius = 4;

    public static int BatteryView_headHeightRatio = 5;

    public static int BatteryView_headWidth = 6;

    public static int BatteryView_highBatteryColor = 7;

    public static int BatteryView_isOnline = 8;

    public static int BatteryView_lowBatteryColor = 9;

    public static int BatteryView_mediumBatteryColor = 10;

    public static int BatteryView_offlineColor = 11;

    public static int BatteryView_padding = 12;

    public static int BatteryView_showPercentage = 13;

    public static int BatteryView_textColor = 14;

    public static int BatteryView_textSize = 15;

    public static int[] PowerConsumptionRankingsBatteryView = new int[] {
      2130968658 /* batteryGap */,
      2130968659 /* batteryLevelMaxHeight */,
      2130968660 /* batteryLevelWidth */,
      2130968661 /* batteryLowerPowerColor */,
      2130968662 /* batteryOfflineColor */,
      2130968663 /* batteryOnlineColor */,
      2130968664 /* batteryShellCornerRadius */,
      2130968665 /* batteryShellHeadCornerRadius */,
      2130968666 /* batteryShellHeadHeight */,
      2130968667 /* batteryShellHeadWidth */,
      2130968668 /* batteryShellHeight */,
      2130968669 /* batteryShellStrokeWidth */,
      2130968670 /* batteryShellWidth */,
      2130969190 /* lowerPowerLevel */
    };

    public static int PowerConsumptionRankingsBatteryView_batteryGap = 0;

    public static int PowerConsumptionRankingsBatteryView_batteryLevelMaxHeight = 1;

    public static int PowerConsumptionRankingsBatteryView_batteryLevelWidth = 2;

    public static int PowerConsumptionRankingsBatteryView_batteryLowerPowerColor = 3;

    public static int PowerConsumptionRankingsBatteryView_batteryOfflineColor = 4;

    public static int PowerConsumptionRankingsBatteryView_batteryOnlineColor = 5;

    public static int PowerConsumptionRankingsBatteryView_batteryShellCornerRadius = 6;

    public static int PowerConsumptionRankingsBatteryView_batteryShellHeadCornerRadius = 7;

    public static int PowerConsumptionRankingsBatteryView_batteryShellHeadHeight = 8;

    public static int PowerConsumptionRankingsBatteryView_batteryShellHeadWidth = 9;

    public static int PowerConsumptionRankingsBatteryView_batteryShellHeight = 10;

    public static int PowerConsumptionRankingsBatteryView_batteryShellStrokeWidth = 11;

    public static int PowerConsumptionRankingsBatteryView_batteryShellWidth = 12;

    public static int PowerConsumptionRankingsBatteryView_lowerPowerLevel = 13;

    public static int[] iOSSwitchCompat = new int[] {
      2130969047 /* ios_checked */,
      2130969048 /* ios_thumb_color_off */,
      2130969049 /* ios_thumb_color_on */,
      2130969050 /* ios_thumb_margin */,
      2130969051 /* ios_track_color_off */,
      2130969052 /* ios_track_color_on */
    };

    public static int iOSSwitchCompat_ios_checked = 0;

    public static int iOSSwitchCompat_ios_thumb_color_off = 1;

    public static int iOSSwitchCompat_ios_thumb_color_on = 2;

    public static int iOSSwitchCompat_ios_thumb_margin = 3;

    public static int iOSSwitchCompat_ios_track_color_off = 4;

    public static int iOSSwitchCompat_ios_track_color_on = 5;

    public static int[] wheelview = new int[] {
      2130968878 /* dividerColor */,
      2130968989 /* gravity */,
      2130969062 /* isShowBg */,
      2130969098 /* labletextSize_ */,
      2130969499 /* textColorCenter */,
      2130969500 /* textColorOut */,
      2130969506 /* textSize */,
      2130969507 /* textSize_ */
    };

    public static int wheelview_dividerColor = 0;

    public static int wheelview_gravity = 1;

    public static int wheelview_isShowBg = 2;

    public static int wheelview_labletextSize_ = 3;

    public static int wheelview_textColorCenter = 4;

    public static int wheelview_textColorOut = 5;

    public static int wheelview_textSize = 6;

    public static int wheelview_textSize_ = 7;

    private styleable() {}
  }
}
