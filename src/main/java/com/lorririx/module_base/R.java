package com.lorririx.module_base;

public final class R {
  private R() {}

  public static final class anim {
    public static int actionsheet_dialog_in = 2130771980;

    public static int actionsheet_dialog_out = 2130771981;

    private anim() {}
  }

  public static final class attr {
    public static int indicator_colors = 2130969043;

    public static int indicators = 2130969044;

    private attr() {}
  }

  public static final class color {
    public static int aliceblue = 2131099675;

    public static int antiquewhite = 2131099678;

    public static int aqua = 2131099679;

    public static int aquamarine = 2131099680;

    public static int azure = 2131099681;

    public static int backgroundcolor_online = 2131099686;

    public static int beige = 2131099689;

    public static int bgColor_overlay = 2131099690;

    public static int bisque = 2131099691;

    public static int black = 2131099692;

    public static int black2_color = 2131099694;

    public static int black3_color = 2131099695;

    public static int blanchedalmond = 2131099698;

    public static int blue = 2131099699;

    public static int blue_009DFF = 2131099701;

    public static int blue_line = 2131099704;

    public static int blueviolet = 2131099708;

    public static int brown = 2131099716;

    public static int btnBg = 2131099717;

    public static int burlywood = 2131099725;

    public static int cadetblue = 2131099729;

    public static int ccColor = 2131099737;

    public static int chartreuse = 2131099739;

    public static int chocolate = 2131099741;

    public static int colorAccent = 2131099751;

    public static int colorBackground = 2131099752;

    public static int colorBackgroundPressed = 2131099753;

    public static int colorBlack = 2131099755;

    public static int colorBlack50 = 2131099756;

    public static int colorBlack70 = 2131099757;

    public static int colorBlue = 2131099758;

    public static int colorBlueButtonBg = 2131099759;

    public static int colorBlueDeep = 2131099760;

    public static int colorBluePressed = 2131099761;

    public static int colorButtonBg = 2131099762;

    public static int colorButtonPressed = 2131099763;

    public static int colorButtonText = 2131099764;

    public static int colorFragmentButton = 2131099766;

    public static int colorGraphicBgBottom = 2131099767;

    public static int colorGraphicBgTop = 2131099768;

    public static int colorGray = 2131099769;

    public static int colorGreen = 2131099770;

    public static int colorGreyButtonBg = 2131099771;

    public static int colorHint = 2131099772;

    public static int colorMain = 2131099773;

    public static int colorNormal = 2131099774;

    public static int colorPrimary = 2131099775;

    public static int colorPrimaryDark = 2131099776;

    public static int colorRadioButtonEnabledFalse = 2131099777;

    public static int colorRedButtonBg = 2131099779;

    public static int colorWheelBorder = 2131099781;

    public static int colorWhite = 2131099782;

    public static int colorWhite20 = 2131099783;

    public static int colorWhite30 = 2131099784;

    public static int colorYellow = 2131099785;

    public static int cool_grey_bg_color = 2131099799;

    public static int coral = 2131099800;

    public static int cornflowerblue = 2131099801;

    public static int cornsilk = 2131099802;

    public static int cpColor = 2131099803;

    public static int crColor = 2131099804;

    public static int crimson = 2131099805;

    public static int cvColor = 2131099810;

    public static int cyan = 2131099811;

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

    public static int dc_bg = 2131099834;

    public static int deeppink = 2131099835;

    public static int deepskyblue = 2131099836;

    public static int dialog_bg = 2131099875;

    public static int dialog_cancel = 2131099876;

    public static int dialog_item = 2131099877;

    public static int dialog_normal = 2131099878;

    public static int dialog_press = 2131099879;

    public static int dialog_stroke = 2131099880;

    public static int dimgray = 2131099885;

    public static int dimgrey = 2131099886;

    public static int dodgerblue = 2131099888;

    public static int edit_text = 2131099889;

    public static int firebrick = 2131099900;

    public static int first_circle_color = 2131099901;

    public static int floralwhite = 2131099902;

    public static int fontcolor = 2131099903;

    public static int forestgreen = 2131099906;

    public static int fuchsia = 2131099907;

    public static int gainsboro = 2131099908;

    public static int ghostwhite = 2131099909;

    public static int gold = 2131099910;

    public static int goldenrod = 2131099911;

    public static int gray = 2131099912;

    public static int gray1 = 2131099913;

    public static int green = 2131099917;

    public static int green_line = 2131099920;

    public static int greencolor = 2131099921;

    public static int greenyellow = 2131099922;

    public static int grey = 2131099923;

    public static int grey_bg_color = 2131099924;

    public static int honeydew = 2131099933;

    public static int hotpink = 2131099934;

    public static int indianred = 2131099935;

    public static int indigo = 2131099936;

    public static int item_normal_bg = 2131099938;

    public static int item_press_bg = 2131099939;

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

    public static int line = 2131099968;

    public static int line_color = 2131099969;

    public static int linen = 2131099970;

    public static int loading = 2131099971;

    public static int magenta = 2131099973;

    public static int maroon = 2131099975;

    public static int mask_color = 2131099977;

    public static int mc_main_green_color = 2131100012;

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

    public static int modify_name_color = 2131100026;

    public static int modify_name_ok_normal_bg = 2131100027;

    public static int modify_name_ok_press_bg = 2131100028;

    public static int navajowhite = 2131100080;

    public static int navy = 2131100081;

    public static int neutral_gray_color = 2131100082;

    public static int new_grey = 2131100083;

    public static int new_line_color = 2131100084;

    public static int off_line = 2131100089;

    public static int oldlace = 2131100091;

    public static int olive = 2131100092;

    public static int olivedrab = 2131100093;

    public static int on_line = 2131100096;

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

    public static int pink = 2131100117;

    public static int plum = 2131100118;

    public static int possible_result_points = 2131100120;

    public static int powderblue = 2131100121;

    public static int psu650_tab_bg_color = 2131100138;

    public static int purple = 2131100142;

    public static int purple_line = 2131100143;

    public static int red = 2131100145;

    public static int result_view = 2131100150;

    public static int rosybrown = 2131100154;

    public static int royalblue = 2131100155;

    public static int saddlebrown = 2131100200;

    public static int salmon = 2131100201;

    public static int sandybrown = 2131100202;

    public static int seaShell = 2131100203;

    public static int seagreen = 2131100204;

    public static int select_tab_color = 2131100210;

    public static int select_tab_color_black = 2131100211;

    public static int setGreenColor = 2131100213;

    public static int shape_update_page_color = 2131100214;

    public static int sienna = 2131100215;

    public static int silver = 2131100216;

    public static int skyblue = 2131100217;

    public static int slateblue = 2131100218;

    public static int slategray = 2131100219;

    public static int slategrey = 2131100220;

    public static int snow = 2131100221;

    public static int springgreen = 2131100224;

    public static int steelblue = 2131100227;

    public static int tab_check = 2131100237;

    public static int tab_storage_bg = 2131100239;

    public static int tab_uncheck = 2131100240;

    public static int tan = 2131100241;

    public static int teal = 2131100242;

    public static int temp_bg = 2131100243;

    public static int text_8d8c8c_color = 2131100256;

    public static int text_blue = 2131100257;

    public static int text_color = 2131100258;

    public static int text_color_tp = 2131100259;

    public static int text_gray = 2131100261;

    public static int text_gray_default = 2131100262;

    public static int text_setting_color = 2131100266;

    public static int thistle = 2131100267;

    public static int tomato = 2131100274;

    public static int top_bg = 2131100279;

    public static int top_tab_color = 2131100280;

    public static int translate = 2131100281;

    public static int transparency = 2131100282;

    public static int turquoise = 2131100287;

    public static int unselect_tab_color = 2131100288;

    public static int unselect_tab_color_black = 2131100289;

    public static int viewfinder_mask = 2131100294;

    public static int violet = 2131100297;

    public static int warning_blue = 2131100299;

    public static int warning_green = 2131100300;

    public static int warning_yellow = 2131100301;

    public static int wheat = 2131100302;

    public static int white = 2131100303;

    public static int white66 = 2131100305;

    public static int whitesmoke = 2131100308;

    public static int x_green = 2131100309;

    public static int x_line = 2131100310;

    public static int x_line_color = 2131100311;

    public static int x_main_bg = 2131100312;

    public static int x_main_blue = 2131100313;

    public static int x_mc5_bg_color = 2131100314;

    public static int x_mc5_orange_text_color = 2131100315;

    public static int x_mc5_text_color = 2131100316;

    public static int x_offline_color = 2131100317;

    public static int x_orange = 2131100318;

    public static int x_red = 2131100319;

    public static int x_select_mode_bg = 2131100320;

    public static int x_text_color_black = 2131100321;

    public static int x_text_color_black3 = 2131100322;

    public static int x_text_color_white = 2131100323;

    public static int x_text_second_color = 2131100324;

    public static int x_white_bg = 2131100325;

    public static int x_white_black_bg = 2131100326;

    public static int yellow = 2131100327;

    public static int yellow_line = 2131100330;

    private color() {}
  }

  public static final class dimen {
    public static int dialog_radiu = 2131165333;

    private dimen() {}
  }

  public static final class drawable {
    public static int custom_cursor_drawable = 2131230939;

    public static int custom_cursor_drawable1 = 2131230940;

    public static int ic_disconnect = 2131231023;

    public static int main_bg = 2131231154;

    public static int seek_bar_main_color = 2131231269;

    public static int seek_bar_main_fail_color = 2131231270;

    public static int select_bottom = 2131231275;

    public static int select_center_left = 2131231282;

    public static int select_center_middle = 2131231283;

    public static int select_center_right = 2131231284;

    public static int shape_blue_bottom = 2131231324;

    public static int shape_blue_left = 2131231326;

    public static int shape_blue_right = 2131231327;

    public static int shape_bottom1 = 2131231329;

    public static int shape_bottom2 = 2131231330;

    public static int shape_bottom3 = 2131231331;

    public static int shape_center_left1 = 2131231338;

    public static int shape_center_left2 = 2131231339;

    public static int shape_center_middle1 = 2131231340;

    public static int shape_center_middle2 = 2131231341;

    public static int shape_center_right1 = 2131231342;

    public static int shape_center_right2 = 2131231343;

    public static int shape_dc_grey_button = 2131231346;

    public static int shape_dialog_disconnect = 2131231351;

    public static int shape_main_bg = 2131231375;

    public static int shape_offline_item_bg = 2131231384;

    public static int shape_online_item_bg = 2131231385;

    public static int shape_ordinary_dc_grey_button = 2131231386;

    public static int shape_progress = 2131231389;

    public static int shape_select_mode_button = 2131231396;

    public static int shape_temp_button = 2131231403;

    public static int shape_thermologger_button = 2131231404;

    public static int shape_top = 2131231405;

    public static int shape_ver_white_button = 2131231417;

    public static int shape_white_button = 2131231426;

    public static int white_button = 2131231462;

    public static int x_white_button = 2131231466;

    private drawable() {}
  }

  public static final class id {
    public static int cancel_btn = 2131296522;

    public static int click_lay = 2131296589;

    public static int layout = 2131296934;

    public static int loading_view = 2131296994;

    public static int message = 2131297041;

    public static int message_rl = 2131297042;

    public static int scorll_lay = 2131297268;

    public static int title = 2131297497;

    public static int tv = 2131297535;

    private id() {}
  }

  public static final class layout {
    public static int dialog_loading_lib = 2131492984;

    public static int s_dialog = 2131493216;

    private layout() {}
  }

  public static final class mipmap {
    public static int loading_bg = 2131624137;

    private mipmap() {}
  }

  public static final class style {
    public static int ActionSheetDialogAnimation = 2131886080;

    public static int ActionSheetDialogStyle = 2131886081;

    public static int CustomDialog = 2131886330;

    public static int CustomProgressDialog = 2131886331;

    public static int NoticeDialogStyle = 2131886369;

    private style() {}
  }

  public static final class styleable {
    public static int[] AVLoadingIndicatorViews = { 2130969043, 2130969044 };

    public static int AVLoadingIndicatorViews_indicator_colors = 0;

    public static int AVLoadingIndicatorViews_indicators = 1;

    private styleable() {}
  }
}
