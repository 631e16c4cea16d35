package com.lorririx.skyrccharge;

public final class R {

    private R() {
    }

    public static final class anim {
        private anim() {
        }

        public static int actionsheet_dialog_in = 2130771980;

        public static int actionsheet_dialog_out = 2130771981;

        public static int cover_line_left_right = 2130771995;

        public static int cover_logo_top_bottom = 2130771996;

        public static int scan_line_top_bottom = 2130772013;

        public static int slide_in_bottom = 2130772015;

        public static int slide_out_bottom = 2130772016;
    }

    public static final class array {
        private array() {
        }

        public static int batteryCellsLi = 2130903040;

        public static int batteryCellsNi = 2130903041;

        public static int batteryCellsPb = 2130903042;

        public static int batteryCellsPb_d200s = 2130903043;

        public static int batteryCycleType = 2130903044;

        public static int batteryNames = 2130903045;

        public static int batteryOperationLi = 2130903046;

        public static int batteryOperationLi2B6evo = 2130903047;

        public static int batteryOperationNi = 2130903048;

        public static int batteryOperationNi2B6evo = 2130903049;

        public static int batteryOperationNi_b6nano = 2130903050;

        public static int batteryOperationPb = 2130903051;

        public static int batteryOperationPb2 = 2130903052;

        public static int batteryOperationPbAGM = 2130903053;

        public static int batteryType = 2130903054;

        public static int batteryType2 = 2130903055;

        public static int batterymode = 2130903056;

        public static int chargeBatteryAll = 2130903057;

        public static int cycle_mode = 2130903058;

        public static int cycle_mode_break_in = 2130903059;

        public static int eneloop_mode = 2130903060;

        public static int errorInfo = 2130903061;

        public static int errorInfo200031 = 2130903062;

        public static int errorInfo201 = 2130903063;

        public static int errorInfo230 = 2130903064;

        public static int feedback_tab = 2130903065;

        public static int language = 2130903066;

        public static int language_psu650 = 2130903067;

        public static int mc5000_batterymode = 2130903068;

        public static int mc5000_li_mode = 2130903069;

        public static int mc5000_nimh_mode = 2130903070;

        public static int mc5000_nizn_mode = 2130903071;

        public static int nc3000_228_batterymode = 2130903072;

        public static int nc3000_batterymode = 2130903073;

        public static int paramentAll = 2130903074;

        public static int paramentAllCloud = 2130903075;

        public static int paramentLiCharge = 2130903076;

        public static int paramentLiDischarge = 2130903077;

        public static int paramentLiStorage = 2130903078;

        public static int paramentNiB6evoCycle = 2130903079;

        public static int paramentNiCharge = 2130903080;

        public static int paramentNiCycle = 2130903081;

        public static int paramentNiDischarge = 2130903082;

        public static int paramentNiRepeak = 2130903083;

        public static int paramentPbCharge = 2130903084;

        public static int paramentPbDischarge = 2130903085;

        public static int turbo_mode = 2130903086;
    }

    public static final class attr {
        private attr() {
        }

        public static int animate = 2130968622;

        public static int border = 2130968682;

        public static int borderWidth1 = 2130968685;

        public static int border_color = 2130968686;

        public static int border_width = 2130968687;

        public static int btnTextSize = 2130968705;

        public static int btnWidth = 2130968706;

        public static int circularImageViewStyle = 2130968763;

        public static int dividerColor = 2130968878;

        public static int gravity = 2130968989;

        public static int icv_et_bg_focus = 2130969024;

        public static int icv_et_bg_normal = 2130969025;

        public static int icv_et_divider_drawable = 2130969026;

        public static int icv_et_number = 2130969027;

        public static int icv_et_pwd = 2130969028;

        public static int icv_et_pwd_radius = 2130969029;

        public static int icv_et_text_color = 2130969030;

        public static int icv_et_text_size = 2130969031;

        public static int icv_et_width = 2130969032;

        public static int isShowBg = 2130969062;

        public static int offBorderColor = 2130969278;

        public static int offColor = 2130969279;

        public static int onColor = 2130969281;

        public static int selector = 2130969370;

        public static int selector_color = 2130969372;

        public static int selector_stroke_color = 2130969373;

        public static int selector_stroke_width = 2130969374;

        public static int shadow = 2130969375;

        public static int spotColor = 2130969406;

        public static int textColorCenter = 2130969499;

        public static int textColorOut = 2130969500;

        public static int textSize = 2130969506;

        public static int tvTextSize = 2130969572;

        public static int tvWidth = 2130969573;

        public static int underlineColor = 2130969574;

        public static int underlineTopMargin = 2130969575;

        public static int underlineWidth = 2130969576;

        public static int vciv_et_background = 2130969582;

        public static int vciv_et_cursor_color = 2130969583;

        public static int vciv_et_cursor_height = 2130969584;

        public static int vciv_et_cursor_width = 2130969585;

        public static int vciv_et_foucs_background = 2130969586;

        public static int vciv_et_height = 2130969587;

        public static int vciv_et_inputType = 2130969588;

        public static int vciv_et_number = 2130969589;

        public static int vciv_et_spacing = 2130969590;

        public static int vciv_et_text_color = 2130969591;

        public static int vciv_et_text_size = 2130969592;

        public static int vciv_et_underline_default_color = 2130969593;

        public static int vciv_et_underline_focus_color = 2130969594;

        public static int vciv_et_underline_height = 2130969595;

        public static int vciv_et_underline_show = 2130969596;

        public static int vciv_et_width = 2130969597;
    }

    public static final class color {
        private color() {
        }

        public static int black_white_select = 2131099697;

        public static int blue_select = 2131099707;

        public static int button_select = 2131099728;

        public static int colorSelect = 2131099780;

        public static int psu650_blue = 2131100135;

        public static int psu650_orange = 2131100136;

        public static int psu650_picker_highlight = 2131100137;

        public static int psu650_tab_container = 2131100139;

        public static int psu650_tab_divider = 2131100140;

        public static int square_button_select = 2131100225;

        public static int white_black_select = 2131100306;

        public static int white_select = 2131100307;
    }

    public static final class drawable {
        private drawable() {
        }

        public static int action_sheet_bottom_normal = 2131230805;

        public static int action_sheet_bottom_pressed = 2131230806;

        public static int action_sheet_middle_normal = 2131230807;

        public static int action_sheet_middle_pressed = 2131230808;

        public static int action_sheet_single_normal = 2131230809;

        public static int action_sheet_single_pressed = 2131230810;

        public static int action_sheet_single_selector = 2131230811;

        public static int action_sheet_top_normal = 2131230812;

        public static int action_sheet_top_pressed = 2131230813;

        public static int actionsheet_bottom_selector = 2131230815;

        public static int actionsheet_middle_normal = 2131230816;

        public static int actionsheet_middle_pressed = 2131230817;

        public static int actionsheet_middle_selector = 2131230818;

        public static int actionsheet_single_normal = 2131230819;

        public static int actionsheet_single_pressed = 2131230820;

        public static int actionsheet_single_selector = 2131230821;

        public static int actionsheet_top_selector = 2131230822;

        public static int add2 = 2131230823;

        public static int all_sel = 2131230824;

        public static int allowed_upload = 2131230825;

        public static int analyzer_testing = 2131230826;

        public static int arrow_grey = 2131230827;

        public static int background_select = 2131230831;

        public static int batteraaamiddle1 = 2131230832;

        public static int battery_228_bg = 2131230833;

        public static int battery_228_bottom_bg = 2131230834;

        public static int battery_228_middle_bg = 2131230835;

        public static int battery_5 = 2131230836;

        public static int battery_red = 2131230838;

        public static int batterybg = 2131230839;

        public static int bd380_normal_bg = 2131230840;

        public static int bg_blue_btn_normal = 2131230841;

        public static int bg_blue_btn_press = 2131230842;

        public static int bg_blue_shape = 2131230843;

        public static int bg_btn_normal = 2131230848;

        public static int bg_btn_press = 2131230849;

        public static int bg_btn_skip = 2131230850;

        public static int bg_edittext = 2131230860;

        public static int bg_gray_btn_press = 2131230862;

        public static int bg_green_btn_normal = 2131230863;

        public static int bg_green_btn_press = 2131230864;

        public static int bg_grey_shape = 2131230865;

        public static int bg_popup_border = 2131230866;

        public static int bg_white_shape = 2131230876;

        public static int black_backgroundcolor_select = 2131230877;

        public static int ble_connect_gif = 2131230878;

        public static int btn_blue_style = 2131230883;

        public static int btn_green_style = 2131230888;

        public static int btn_style = 2131230895;

        public static int cc_press_bg = 2131230903;

        public static int checkbox1 = 2131230904;

        public static int checkbox2 = 2131230905;

        public static int circle_red_shape = 2131230920;

        public static int circle_shape1 = 2131230921;

        public static int circle_shape2 = 2131230922;

        public static int circle_shape3 = 2131230923;

        public static int circle_shape4 = 2131230924;

        public static int circle_shape5 = 2131230925;

        public static int circle_shape6 = 2131230926;

        public static int circle_shape7 = 2131230927;

        public static int circle_shape8 = 2131230928;

        public static int circle_shape9 = 2131230929;

        public static int clean_select = 2131230930;

        public static int clip_loading = 2131230931;

        public static int clip_loading_red = 2131230932;

        public static int cp_press_bg = 2131230936;

        public static int cr_press_bg = 2131230937;

        public static int custom_dialog_bg = 2131230941;

        public static int custom_progressbar = 2131230942;

        public static int custom_radio_button_shape_left = 2131230943;

        public static int custom_radio_button_shape_middle = 2131230944;

        public static int custom_radio_button_shape_right = 2131230945;

        public static int custom_spinner_background = 2131230946;

        public static int cv_press_bg = 2131230947;

        public static int del_history = 2131230949;

        public static int delete = 2131230950;

        public static int detailbatteryaa0 = 2131230956;

        public static int detailbatteryaa1 = 2131230957;

        public static int dialog_corner_white = 2131230959;

        public static int dialog_edit_text = 2131230960;

        public static int dialog_left_normal = 2131230961;

        public static int dialog_left_pressed = 2131230962;

        public static int dialog_left_select = 2131230963;

        public static int dialog_right_normal = 2131230964;

        public static int dialog_right_pressed = 2131230965;

        public static int dialog_right_select = 2131230966;

        public static int dialog_single_normal = 2131230967;

        public static int dialog_single_pressed = 2131230968;

        public static int dialog_single_select = 2131230969;

        public static int edit = 2131230970;

        public static int formbg5 = 2131230991;

        public static int head_sculpture = 2131230995;

        public static int ic_arrow_right = 2131231000;

        public static int ic_battery_error = 2131231002;

        public static int ic_battery_gray = 2131231003;

        public static int ic_battery_org = 2131231004;

        public static int ic_battery_red = 2131231005;

        public static int ic_checkbox_checked = 2131231011;

        public static int ic_checkbox_normal = 2131231012;

        public static int ic_clean_normal = 2131231015;

        public static int ic_home_scan = 2131231034;

        public static int ic_item_network = 2131231035;

        public static int ic_item_phone = 2131231036;

        public static int ic_launcher_adaptive_background = 2131231038;

        public static int ic_progressbar_gray = 2131231053;

        public static int ic_repick = 2131231058;

        public static int ic_submit_error = 2131231067;

        public static int ic_submit_error_cn = 2131231068;

        public static int ic_submit_success = 2131231071;

        public static int ic_submit_success_cn = 2131231072;

        public static int ic_tick = 2131231076;

        public static int ic_wlan_display_normal = 2131231081;

        public static int icon = 2131231086;

        public static int img = 2131231089;

        public static int led_black = 2131231100;

        public static int led_gray_1 = 2131231101;

        public static int led_gray_2 = 2131231102;

        public static int led_gray_228_1 = 2131231103;

        public static int led_gray_228_2 = 2131231104;

        public static int led_gray_228_3 = 2131231105;

        public static int led_gray_228_4 = 2131231106;

        public static int led_gray_228_5 = 2131231107;

        public static int led_gray_228_6 = 2131231108;

        public static int led_gray_228_7 = 2131231109;

        public static int led_gray_228_8 = 2131231110;

        public static int led_gray_3 = 2131231111;

        public static int led_gray_4 = 2131231112;

        public static int led_green = 2131231113;

        public static int led_green_1 = 2131231114;

        public static int led_green_2 = 2131231115;

        public static int led_green_228_1 = 2131231116;

        public static int led_green_228_2 = 2131231117;

        public static int led_green_228_3 = 2131231118;

        public static int led_green_228_4 = 2131231119;

        public static int led_green_228_5 = 2131231120;

        public static int led_green_228_6 = 2131231121;

        public static int led_green_228_7 = 2131231122;

        public static int led_green_228_8 = 2131231123;

        public static int led_green_3 = 2131231124;

        public static int led_green_4 = 2131231125;

        public static int led_red = 2131231126;

        public static int led_red_1 = 2131231127;

        public static int led_red_2 = 2131231128;

        public static int led_red_228_1 = 2131231129;

        public static int led_red_228_2 = 2131231130;

        public static int led_red_228_3 = 2131231131;

        public static int led_red_228_4 = 2131231132;

        public static int led_red_228_5 = 2131231133;

        public static int led_red_228_6 = 2131231134;

        public static int led_red_228_7 = 2131231135;

        public static int led_red_228_8 = 2131231136;

        public static int led_red_3 = 2131231137;

        public static int led_red_4 = 2131231138;

        public static int led_yellow_1 = 2131231139;

        public static int led_yellow_2 = 2131231140;

        public static int led_yellow_228_1 = 2131231141;

        public static int led_yellow_228_2 = 2131231142;

        public static int led_yellow_228_3 = 2131231143;

        public static int led_yellow_228_4 = 2131231144;

        public static int led_yellow_228_5 = 2131231145;

        public static int led_yellow_228_6 = 2131231146;

        public static int led_yellow_228_7 = 2131231147;

        public static int led_yellow_228_8 = 2131231148;

        public static int led_yellow_3 = 2131231149;

        public static int led_yellow_4 = 2131231150;

        public static int main_clolor_rad_btn_selector = 2131231155;

        public static int mc_led_gray = 2131231167;

        public static int mc_led_green = 2131231168;

        public static int mc_led_red = 2131231169;

        public static int mc_led_yellow = 2131231170;

        public static int music_choose_normal = 2131231182;

        public static int music_choose_status_selector = 2131231183;

        public static int music_un_choose = 2131231184;

        public static int no_sel_to_del = 2131231187;

        public static int not_allowed_upload = 2131231188;

        public static int parameterbg = 2131231201;

        public static int photo = 2131231202;

        public static int picker_view_bg = 2131231203;

        public static int popup_window_qrcode_left_normal = 2131231204;

        public static int popup_window_qrcode_left_pressed = 2131231205;

        public static int popup_window_qrcode_left_select = 2131231206;

        public static int popup_window_qrcode_right_normal = 2131231207;

        public static int popup_window_qrcode_right_pressed = 2131231208;

        public static int popup_window_qrcode_right_select = 2131231209;

        public static int psu650_picker_selection_bg = 2131231212;

        public static int psu650_pickerview_bg = 2131231213;

        public static int psu650_shape_blue_underline = 2131231214;

        public static int psu650_shape_card = 2131231215;

        public static int psu650_shape_cv_badge = 2131231216;

        public static int psu650_shape_mode_badge = 2131231217;

        public static int psu650_shape_port_label_dc = 2131231218;

        public static int psu650_shape_port_label_usbc = 2131231219;

        public static int psu650_shape_total_power_card = 2131231220;

        public static int psu650_tab_background_first = 2131231221;

        public static int psu650_tab_background_inner = 2131231222;

        public static int psu650_tab_container_bg = 2131231223;

        public static int psu650_tab_item_bg = 2131231224;

        public static int psu650_tab_item_selected = 2131231225;

        public static int radio_button_select = 2131231226;

        public static int radio_button_select1 = 2131231227;

        public static int rectangle_scan_btn_narmol = 2131231229;

        public static int sel_to_del = 2131231273;

        public static int select_back = 2131231274;

        public static int select_btn_blue = 2131231277;

        public static int select_ic_1 = 2131231285;

        public static int select_ic_2 = 2131231286;

        public static int select_ic_a = 2131231287;

        public static int select_ic_a_d100 = 2131231288;

        public static int select_ic_add = 2131231289;

        public static int select_ic_add_button = 2131231290;

        public static int select_ic_b = 2131231291;

        public static int select_ic_b_d100 = 2131231292;

        public static int select_ic_c = 2131231293;

        public static int select_ic_d = 2131231294;

        public static int select_ic_d_q200neo = 2131231295;

        public static int select_ic_qrcode = 2131231296;

        public static int select_ic_subtrac_button = 2131231297;

        public static int select_item = 2131231298;

        public static int select_main_home = 2131231299;

        public static int select_main_info = 2131231300;

        public static int select_main_program = 2131231301;

        public static int select_main_system = 2131231302;

        public static int select_main_tab = 2131231303;

        public static int select_next_button = 2131231304;

        public static int select_qrcode = 2131231305;

        public static int select_start_charge = 2131231306;

        public static int select_stop = 2131231307;

        public static int setting_2 = 2131231310;

        public static int settingaaright_btn_style = 2131231311;

        public static int shape_banner_select = 2131231312;

        public static int shape_banner_unselect = 2131231313;

        public static int shape_blue = 2131231322;

        public static int shape_blue_5 = 2131231323;

        public static int shape_blue_button = 2131231325;

        public static int shape_bluelight_button = 2131231328;

        public static int shape_bottom_blue = 2131231332;

        public static int shape_bottom_green = 2131231333;

        public static int shape_bottom_yellow = 2131231334;

        public static int shape_button = 2131231336;

        public static int shape_calendar_background2 = 2131231337;

        public static int shape_color_dee2ea_bg = 2131231344;

        public static int shape_colorgray_black = 2131231345;

        public static int shape_dialog_bleu_button = 2131231349;

        public static int shape_dialog_button = 2131231350;

        public static int shape_divider_identifying = 2131231353;

        public static int shape_et_bg = 2131231354;

        public static int shape_et_bg1 = 2131231355;

        public static int shape_feedback_email = 2131231356;

        public static int shape_feedback_normal = 2131231357;

        public static int shape_feedback_select = 2131231358;

        public static int shape_green_bg = 2131231365;

        public static int shape_grey_button = 2131231367;

        public static int shape_icv_et_bg_focus = 2131231372;

        public static int shape_icv_et_bg_normal = 2131231373;

        public static int shape_main_button = 2131231377;

        public static int shape_modify_name_bg = 2131231380;

        public static int shape_modify_name_normal_bg = 2131231381;

        public static int shape_modify_name_press_bg = 2131231382;

        public static int shape_new_blue_button = 2131231383;

        public static int shape_qr = 2131231390;

        public static int shape_red_5 = 2131231391;

        public static int shape_red_button = 2131231392;

        public static int shape_scan = 2131231393;

        public static int shape_select_button_left = 2131231394;

        public static int shape_select_button_right = 2131231395;

        public static int shape_square_button = 2131231397;

        public static int shape_start_charge_cells = 2131231398;

        public static int shape_start_charge_type = 2131231399;

        public static int shape_stroke_blue = 2131231400;

        public static int shape_stroke_red = 2131231401;

        public static int shape_stroke_white = 2131231402;

        public static int shape_top_blue = 2131231406;

        public static int shape_top_cc = 2131231407;

        public static int shape_top_cp = 2131231408;

        public static int shape_top_cr = 2131231409;

        public static int shape_top_cv = 2131231410;

        public static int shape_top_green = 2131231411;

        public static int shape_top_white = 2131231412;

        public static int shape_top_yellow = 2131231413;

        public static int shape_unselect_button_left = 2131231414;

        public static int shape_unselect_button_right = 2131231415;

        public static int shape_upgrade_bg = 2131231416;

        public static int spinner_bg = 2131231431;

        public static int start = 2131231432;

        public static int start_white = 2131231433;

        public static int stroke_bg_white_shape = 2131231434;

        public static int stroke_shape_white_btn = 2131231435;

        public static int stroke_shape_yellow_btn = 2131231436;

        public static int switch_normal = 2131231438;

        public static int switch_press = 2131231439;

        public static int switch_track = 2131231440;

        public static int switch_track_off = 2131231441;

        public static int switch_track_on = 2131231442;

        public static int tab_background = 2131231443;

        public static int tab_background_checked = 2131231444;

        public static int tab_background_unchecked = 2131231445;

        public static int tab_blue_background = 2131231446;

        public static int tr = 2131231456;

        public static int ufo_gif = 2131231457;

        public static int underline = 2131231458;

        public static int vciv_et_cursor = 2131231459;

        public static int vciv_paste_bg = 2131231460;

        public static int white_backgroundcolor_select = 2131231461;

        public static int wifi_more = 2131231463;

        public static int x_banner_bg = 2131231464;

        public static int x_shape_main_bg = 2131231465;
    }

    public static final class id {
        private id() {
        }

        public static int SystemKeyValueTextStyle = 2131296306;

        public static int about_meter = 2131296312;

        public static int about_meter_icon = 2131296313;

        public static int about_rl = 2131296314;

        public static int about_tv = 2131296315;

        public static int about_version = 2131296316;

        public static int about_version_current_msg = 2131296317;

        public static int account_rl = 2131296352;

        public static int add = 2131296375;

        public static int add_iv = 2131296376;

        public static int advertising_img = 2131296377;

        public static int advertising_video = 2131296378;

        public static int advertising_video_img = 2131296379;

        public static int advertising_video_rl = 2131296380;

        public static int aisle_1_setting = 2131296382;

        public static int aisle_2_setting = 2131296383;

        public static int aisle_3_setting = 2131296384;

        public static int aisle_4_setting = 2131296385;

        public static int all_btn = 2131296389;

        public static int all_port_ll = 2131296390;

        public static int analyzer_test_save = 2131296392;

        public static int app_logout_tv = 2131296396;

        public static int append_test_iv = 2131296398;

        public static int append_test_tv = 2131296399;

        public static int arrow_iv = 2131296401;

        public static int arrow_iv2 = 2131296402;

        public static int arrow_iv3 = 2131296403;

        public static int auto_ll = 2131296410;

        public static int back = 2131296411;

        public static int back_iv = 2131296412;

        public static int banner_iv = 2131296414;

        public static int batt_bg = 2131296417;

        public static int batt_bottom_bg = 2131296418;

        public static int batt_mid_bg = 2131296419;

        public static int batt_temp_bt = 2131296420;

        public static int battery1bg_iv = 2131296421;

        public static int battery1iv = 2131296422;

        public static int battery1lay = 2131296423;

        public static int battery1tv = 2131296424;

        public static int battery2bg_iv = 2131296425;

        public static int battery2iv = 2131296426;

        public static int battery2lay = 2131296427;

        public static int battery2tv = 2131296428;

        public static int battery3bg_iv = 2131296429;

        public static int battery3iv = 2131296430;

        public static int battery3lay = 2131296431;

        public static int battery3tv = 2131296432;

        public static int battery4bg_iv = 2131296433;

        public static int battery4iv = 2131296434;

        public static int battery4lay = 2131296435;

        public static int battery4tv = 2131296436;

        public static int battery5bg_iv = 2131296437;

        public static int battery5iv = 2131296438;

        public static int battery5lay = 2131296439;

        public static int battery5tv = 2131296440;

        public static int battery6bg_iv = 2131296441;

        public static int battery6iv = 2131296442;

        public static int battery6lay = 2131296443;

        public static int battery6tv = 2131296444;

        public static int battery7bg_iv = 2131296445;

        public static int battery7iv = 2131296446;

        public static int battery7lay = 2131296447;

        public static int battery7tv = 2131296448;

        public static int battery8bg_iv = 2131296449;

        public static int battery8iv = 2131296450;

        public static int battery8lay = 2131296451;

        public static int battery8tv = 2131296452;

        public static int battery_bg = 2131296453;

        public static int battery_bottom = 2131296454;

        public static int battery_bottom_center = 2131296455;

        public static int battery_center = 2131296456;

        public static int battery_position_ly = 2131296457;

        public static int battery_position_tv = 2131296458;

        public static int battery_top = 2131296459;

        public static int battery_top_center = 2131296460;

        public static int battery_vol = 2131296462;

        public static int batteryset_ok_btn = 2131296463;

        public static int bg = 2131296466;

        public static int ble_iv = 2131296467;

        public static int bottom = 2131296470;

        public static int bottom_ll = 2131296472;

        public static int bottom_ui_ll = 2131296474;

        public static int btn1 = 2131296477;

        public static int btn2 = 2131296478;

        public static int btnDecrease = 2131296480;

        public static int btnDelete = 2131296481;

        public static int btnIncrease = 2131296482;

        public static int btnRename = 2131296483;

        public static int btn_ll = 2131296494;

        public static int btn_ok = 2131296496;

        public static int button_add = 2131296514;

        public static int button_subtract = 2131296515;

        public static int button_value = 2131296516;

        public static int button_value1 = 2131296517;

        public static int button_value1_ly = 2131296518;

        public static int button_value1_unit1 = 2131296519;

        public static int button_value_unit = 2131296520;

        public static int cancel_btn = 2131296522;

        public static int cancel_iv = 2131296524;

        public static int cancel_tv = 2131296525;

        public static int capacity1_tv = 2131296526;

        public static int capacity2_tv = 2131296527;

        public static int capacity3_tv = 2131296528;

        public static int capacity4_tv = 2131296529;

        public static int capacity_bt = 2131296530;

        public static int capacitytitle_tv = 2131296531;

        public static int center = 2131296534;

        public static int channel_a = 2131296541;

        public static int channel_b = 2131296542;

        public static int channel_c = 2131296543;

        public static int channel_d = 2131296544;

        public static int channel_device = 2131296545;

        public static int channel_tv = 2131296546;

        public static int charge3_tv = 2131296547;

        public static int charge_battery2_bt = 2131296548;

        public static int charge_battery2_tv = 2131296549;

        public static int charge_current2_bt = 2131296550;

        public static int charge_current3_bt = 2131296551;

        public static int charge_current_bt = 2131296552;

        public static int charge_current_bt1 = 2131296553;

        public static int charge_current_bt2 = 2131296554;

        public static int charge_current_bt3 = 2131296555;

        public static int charge_cut_off_voltage = 2131296556;

        public static int charge_cycle_ly = 2131296557;

        public static int charge_cycle_mode1 = 2131296558;

        public static int charge_cycle_mode2 = 2131296559;

        public static int charge_end_current_bt = 2131296560;

        public static int charge_end_current_bt1 = 2131296561;

        public static int charge_end_current_bt2 = 2131296562;

        public static int charge_end_current_bt3 = 2131296563;

        public static int charge_hint1_ly = 2131296564;

        public static int charge_hint_mode1 = 2131296565;

        public static int charge_hint_mode2 = 2131296566;

        public static int charge_start = 2131296567;

        public static int charge_type_ly = 2131296568;

        public static int charge_value_title_tv = 2131296569;

        public static int charge_value_tv = 2131296570;

        public static int charging_break_time_bt = 2131296571;

        public static int charging_break_time_bt1 = 2131296572;

        public static int charging_break_time_bt2 = 2131296573;

        public static int charging_break_time_bt3 = 2131296574;

        public static int chart_view = 2131296575;

        public static int checkbox = 2131296576;

        public static int code_et = 2131296594;

        public static int confirm_btn = 2131296598;

        public static int confirm_password_et = 2131296600;

        public static int confirm_pwd_visible_cb = 2131296601;

        public static int confirm_tv = 2131296602;

        public static int connect_tv = 2131296604;

        public static int container_et = 2131296606;

        public static int content_ll = 2131296611;

        public static int content_rl = 2131296612;

        public static int content_tv = 2131296614;

        public static int countdown_tv = 2131296618;

        public static int countdown_view = 2131296619;

        public static int cover_line = 2131296621;

        public static int cover_line_dot = 2131296622;

        public static int cover_line_rl = 2131296623;

        public static int cover_logo = 2131296624;

        public static int cover_logo_lay = 2131296625;

        public static int create_qr_code_rl = 2131296626;

        public static int create_qr_code_tv = 2131296627;

        public static int current1_tv = 2131296629;

        public static int current2_tv = 2131296630;

        public static int current3_tv = 2131296631;

        public static int current4_tv = 2131296632;

        public static int current_tv = 2131296633;

        public static int currenttitle_tv = 2131296634;

        public static int curveView = 2131296635;

        public static int cycle_count_bt = 2131296640;

        public static int cycle_count_bt1 = 2131296641;

        public static int cycle_count_bt2 = 2131296642;

        public static int cycle_count_bt3 = 2131296643;

        public static int cycle_mode_bt = 2131296644;

        public static int cycle_mode_bt1 = 2131296645;

        public static int cycle_mode_bt2 = 2131296646;

        public static int cycle_mode_bt3 = 2131296647;

        public static int cycle_mojor_view = 2131296648;

        public static int dark_rl = 2131296649;

        public static int dark_tv = 2131296650;

        public static int dc_ui_ll = 2131296654;

        public static int delete_iv = 2131296662;

        public static int detail_batres_title = 2131296669;

        public static int detail_batres_value = 2131296670;

        public static int detail_capacity_title = 2131296671;

        public static int detail_capacity_value = 2131296672;

        public static int detail_count_title = 2131296673;

        public static int detail_count_value = 2131296674;

        public static int detail_current_title = 2131296675;

        public static int detail_current_value = 2131296676;

        public static int detail_mode_title = 2131296677;

        public static int detail_mode_value = 2131296678;

        public static int detail_status_title = 2131296679;

        public static int detail_status_value = 2131296680;

        public static int detail_temp_title = 2131296681;

        public static int detail_temp_value = 2131296682;

        public static int detail_time_title = 2131296683;

        public static int detail_time_value = 2131296684;

        public static int detail_voltage_title = 2131296685;

        public static int detail_voltage_value = 2131296686;

        public static int detailinfo_layout = 2131296687;

        public static int details_battery = 2131296688;

        public static int details_capacity_value = 2131296689;

        public static int details_cells_value = 2131296690;

        public static int details_current_value = 2131296691;

        public static int details_duration_value = 2131296692;

        public static int details_fuel_or_ext_temp = 2131296693;

        public static int details_fuel_or_exttemp_value = 2131296694;

        public static int details_fuel_or_exttemp_value1 = 2131296695;

        public static int details_fuel_or_exttemp_value3 = 2131296696;

        public static int details_id_value = 2131296697;

        public static int details_inttemp_value = 2131296698;

        public static int details_inttemp_value1 = 2131296699;

        public static int details_num_value = 2131296700;

        public static int details_operation = 2131296701;

        public static int details_stop = 2131296702;

        public static int details_type_value = 2131296703;

        public static int details_voltage_value = 2131296704;

        public static int dev_iv = 2131296705;

        public static int device_iv = 2131296707;

        public static int device_name_tv = 2131296708;

        public static int dialog_edit_text_name = 2131296710;

        public static int discharge_capacity_bt = 2131296716;

        public static int discharge_current1_bt = 2131296717;

        public static int discharge_current_bt = 2131296718;

        public static int discharge_current_bt1 = 2131296719;

        public static int discharge_current_bt2 = 2131296720;

        public static int discharge_current_bt3 = 2131296721;

        public static int discharge_cut_off_voltage = 2131296722;

        public static int discharge_cut_off_voltage_bt = 2131296723;

        public static int discharge_cut_off_voltage_bt1 = 2131296724;

        public static int discharge_cut_off_voltage_bt2 = 2131296725;

        public static int discharge_cut_off_voltage_bt3 = 2131296726;

        public static int discharge_end_current_bt = 2131296727;

        public static int discharge_end_current_bt1 = 2131296728;

        public static int discharge_end_current_bt2 = 2131296729;

        public static int discharge_end_current_bt3 = 2131296730;

        public static int discharge_rest_time_bt = 2131296731;

        public static int discharge_rest_time_bt1 = 2131296732;

        public static int discharge_rest_time_bt2 = 2131296733;

        public static int discharge_rest_time_bt3 = 2131296734;

        public static int discharge_time_tv = 2131296735;

        public static int edit_iv = 2131296748;

        public static int edit_password_confirm_password = 2131296749;

        public static int edit_password_hint = 2131296750;

        public static int edit_password_ok = 2131296751;

        public static int edit_password_password = 2131296752;

        public static int email_btn = 2131296755;

        public static int end_notify_beep_bt = 2131296758;

        public static int eneloop_spinner_mode = 2131296760;

        public static int energy_listView = 2131296761;

        public static int energy_pupup_window_port = 2131296762;

        public static int energy_pupup_window_tick = 2131296763;

        public static int error_ll = 2131296766;

        public static int error_tv = 2131296767;

        public static int et = 2131296768;

        public static int etAmount = 2131296769;

        public static int f1 = 2131296808;

        public static int feedback_rl = 2131296811;

        public static int feedback_tv = 2131296812;

        public static int getCodePwd_btn = 2131296839;

        public static int hold_vol_bt = 2131296854;

        public static int hold_vol_bt1 = 2131296855;

        public static int hold_vol_bt2 = 2131296856;

        public static int hold_vol_bt3 = 2131296857;

        public static int home = 2131296858;

        public static int home_analyzer_ll = 2131296860;

        public static int info = 2131296871;

        public static int item_edit__bt = 2131296877;

        public static int item_edit_arrow = 2131296878;

        public static int item_edit_arrow1 = 2131296879;

        public static int item_edit_arrow2 = 2131296880;

        public static int item_edit_arrow3 = 2131296881;

        public static int item_edit_cells = 2131296882;

        public static int item_edit_key = 2131296883;

        public static int item_edit_line = 2131296884;

        public static int item_edit_operation = 2131296885;

        public static int item_edit_rl = 2131296886;

        public static int item_edit_type = 2131296887;

        public static int item_edit_type_rl = 2131296888;

        public static int item_info_tv2 = 2131296889;

        public static int item_program_major_parameter = 2131296890;

        public static int item_program_major_qrcode = 2131296891;

        public static int item_program_name_parameter = 2131296892;

        public static int item_program_secondary_parameter = 2131296893;

        public static int iv_cancel = 2131296899;

        public static int iv_progress = 2131296911;

        public static int keyboard_sound_rl = 2131296923;

        public static int keyboard_sound_toggle = 2131296924;

        public static int keyboard_sound_tv = 2131296925;

        public static int lLayout_content = 2131296926;

        public static int label = 2131296927;

        public static int language_rl = 2131296929;

        public static int language_tv = 2131296930;

        public static int lay = 2131296932;

        public static int lay_cancel = 2131296933;

        public static int layout = 2131296934;

        public static int lcd_bright_bt = 2131296948;

        public static int led_iv1 = 2131296949;

        public static int led_iv2 = 2131296950;

        public static int led_iv3 = 2131296951;

        public static int led_iv4 = 2131296952;

        public static int left = 2131296953;

        public static int left_iv = 2131296956;

        public static int left_iv1 = 2131296957;

        public static int left_tv = 2131296958;

        public static int light_ll = 2131296970;

        public static int light_tv = 2131296971;

        public static int line = 2131296972;

        public static int ll = 2131296980;

        public static int ll_bg = 2131296981;

        public static int loading_iv = 2131296991;

        public static int login_account = 2131296995;

        public static int login_account_clean = 2131296996;

        public static int login_account_ly = 2131296997;

        public static int login_account_select = 2131296998;

        public static int login_auto_login_cb = 2131296999;

        public static int login_avatar_iv = 2131297000;

        public static int login_forget_password = 2131297001;

        public static int login_login = 2131297002;

        public static int login_password = 2131297003;

        public static int login_password_clean = 2131297004;

        public static int login_visible_cb = 2131297005;

        public static int lr_recycler_view = 2131297006;

        public static int mah_tv = 2131297007;

        public static int main_detail_btn = 2131297011;

        public static int main_listview = 2131297012;

        public static int major_hint_ly = 2131297015;

        public static int major_next = 2131297016;

        public static int message = 2131297041;

        public static int message_rl = 2131297042;

        public static int mode1_tv = 2131297048;

        public static int mode2_tv = 2131297049;

        public static int mode3_tv = 2131297050;

        public static int mode4_tv = 2131297051;

        public static int mode_tv = 2131297053;

        public static int modetitle_tv = 2131297054;

        public static int mojor_view = 2131297055;

        public static int msg_tv = 2131297064;

        public static int my_battery_tv = 2131297089;

        public static int name = 2131297090;

        public static int name_et = 2131297092;

        public static int name_tv = 2131297093;

        public static int negative_delta_voltage_bt = 2131297102;

        public static int negative_delta_voltage_bt1 = 2131297103;

        public static int negative_delta_voltage_bt2 = 2131297104;

        public static int negative_delta_voltage_bt3 = 2131297105;

        public static int new_keyboard_sound_bt = 2131297107;

        public static int new_keyboard_sound_rl = 2131297108;

        public static int new_system_sound_bt = 2131297109;

        public static int new_system_sound_rl = 2131297110;

        public static int new_test_iv = 2131297111;

        public static int new_test_tv = 2131297112;

        public static int no_tv = 2131297115;

        public static int normal_ui_ll = 2131297121;

        public static int number = 2131297126;

        public static int numberPassword = 2131297127;

        public static int oem_rl = 2131297128;

        public static int ok_ll = 2131297130;

        public static int ok_tv = 2131297131;

        public static int options1 = 2131297135;

        public static int options2 = 2131297136;

        public static int options3 = 2131297137;

        public static int options4 = 2131297138;

        public static int optionspicker = 2131297139;

        public static int paired_ll = 2131297144;

        public static int paired_rv = 2131297145;

        public static int password_et = 2131297155;

        public static int phases_container = 2131297164;

        public static int port_1_ll = 2131297168;

        public static int port_1_num = 2131297169;

        public static int port_2_ll = 2131297170;

        public static int port_2_num = 2131297171;

        public static int port_3_ll = 2131297172;

        public static int port_3_num = 2131297173;

        public static int port_4_ll = 2131297174;

        public static int port_4_num = 2131297175;

        public static int port_tv = 2131297176;

        public static int power_group = 2131297179;

        public static int power_tv = 2131297180;

        public static int preview_view = 2131297182;

        public static int privacy_tv = 2131297183;

        public static int program = 2131297184;

        public static int programName = 2131297185;

        public static int program_add = 2131297186;

        public static int progressBar = 2131297187;

        public static int progress_tv = 2131297191;

        public static int protection_time_bt = 2131297192;

        public static int protection_time_bt1 = 2131297193;

        public static int protection_time_bt2 = 2131297194;

        public static int protection_time_bt3 = 2131297195;

        public static int psu650_ver_tv = 2131297197;

        public static int pwd_visible_cb = 2131297198;

        public static int qr_code_iv = 2131297199;

        public static int qr_iv = 2131297200;

        public static int queren_tv = 2131297201;

        public static int quxiao_tv = 2131297203;

        public static int radioButton1 = 2131297207;

        public static int radioButton2 = 2131297208;

        public static int radioButton3 = 2131297209;

        public static int radioButton4 = 2131297210;

        public static int radioGroup = 2131297211;

        public static int radio_group = 2131297212;

        public static int record_barchart = 2131297216;

        public static int recyclerView = 2131297218;

        public static int register_name_rl = 2131297219;

        public static int resend_tv = 2131297223;

        public static int restart_voltage_bt = 2131297228;

        public static int right = 2131297231;

        public static int room_ll = 2131297235;

        public static int root_rl = 2131297236;

        public static int rv = 2131297246;

        public static int sLayout_content = 2131297262;

        public static int save_to_photos_tv = 2131297265;

        public static int screen_off_time_bt = 2131297270;

        public static int screen_off_tv = 2131297271;

        public static int second_line = 2131297289;

        public static int selection_bg_1 = 2131297295;

        public static int selection_bg_2 = 2131297296;

        public static int sendPwd_btn = 2131297298;

        public static int set_btn = 2131297300;

        public static int set_mojor_view = 2131297301;

        public static int set_tv = 2131297302;

        public static int setting_account = 2131297303;

        public static int setting_account_tv = 2131297304;

        public static int setting_change_password_rl = 2131297305;

        public static int setting_head_arrow_iv = 2131297306;

        public static int setting_head_iv = 2131297307;

        public static int setting_head_rl = 2131297308;

        public static int setting_name = 2131297309;

        public static int setting_name_rl = 2131297310;

        public static int setting_name_tv = 2131297311;

        public static int signUp_confirm_password = 2131297318;

        public static int signUp_email = 2131297319;

        public static int signUp_have_account = 2131297320;

        public static int signUp_name = 2131297321;

        public static int signUp_password = 2131297322;

        public static int skip_ll = 2131297326;

        public static int spinner_mode = 2131297334;

        public static int spinner_program = 2131297335;

        public static int start_tv = 2131297351;

        public static int status1_tv = 2131297355;

        public static int status2_tv = 2131297356;

        public static int status3_tv = 2131297357;

        public static int status4_tv = 2131297358;

        public static int status_tv = 2131297360;

        public static int status_view = 2131297361;

        public static int statustitle_tv = 2131297362;

        public static int storage_voltage_bt = 2131297364;

        public static int storage_voltage_bt1 = 2131297365;

        public static int storage_voltage_bt2 = 2131297366;

        public static int storage_voltage_bt3 = 2131297367;

        public static int swipe_layout = 2131297371;

        public static int system = 2131297375;

        public static int system_balance_port_connection_key = 2131297376;

        public static int system_balance_port_connection_mode = 2131297377;

        public static int system_balance_port_connection_rl = 2131297378;

        public static int system_bottom_arc = 2131297379;

        public static int system_capacity_bt = 2131297380;

        public static int system_capacity_key = 2131297381;

        public static int system_capacity_mode = 2131297382;

        public static int system_capacity_rl = 2131297383;

        public static int system_change_password_key = 2131297384;

        public static int system_change_password_rl = 2131297385;

        public static int system_change_password_tv = 2131297386;

        public static int system_current_rl = 2131297387;

        public static int system_dc_current_bt = 2131297388;

        public static int system_dc_power_bt = 2131297389;

        public static int system_dc_power_ll = 2131297390;

        public static int system_dc_voltage_bt = 2131297391;

        public static int system_enable_rl = 2131297392;

        public static int system_enable_tb = 2131297393;

        public static int system_input_low_bt = 2131297394;

        public static int system_input_low_key = 2131297395;

        public static int system_input_low_rl = 2131297396;

        public static int system_input_power_bt = 2131297397;

        public static int system_input_power_key = 2131297398;

        public static int system_input_power_rl = 2131297399;

        public static int system_name_key = 2131297400;

        public static int system_name_rl = 2131297401;

        public static int system_name_tv = 2131297402;

        public static int system_power_bt = 2131297403;

        public static int system_power_rl = 2131297404;

        public static int system_protect_tem_bt = 2131297405;

        public static int system_protect_tem_key = 2131297406;

        public static int system_protect_tem_mode = 2131297407;

        public static int system_protect_tem_rl = 2131297408;

        public static int system_rest_bt = 2131297409;

        public static int system_rest_mode = 2131297410;

        public static int system_rest_mode_charge = 2131297411;

        public static int system_rest_time_key = 2131297412;

        public static int system_rest_time_rl = 2131297413;

        public static int system_safety_timer_bt = 2131297414;

        public static int system_safety_timer_key = 2131297415;

        public static int system_safety_timer_mode = 2131297416;

        public static int system_safety_timer_rl = 2131297417;

        public static int system_sound_rl = 2131297418;

        public static int system_sound_toggle = 2131297419;

        public static int system_sound_tv = 2131297420;

        public static int system_top_arc = 2131297421;

        public static int system_update_rl = 2131297422;

        public static int system_update_tv = 2131297423;

        public static int system_update_value = 2131297424;

        public static int system_voltage_rl = 2131297425;

        public static int tab_layout = 2131297430;

        public static int target_voltage_bt = 2131297448;

        public static int target_voltage_bt1 = 2131297449;

        public static int target_voltage_bt2 = 2131297450;

        public static int target_voltage_bt3 = 2131297451;

        public static int task_spinner_mode = 2131297452;

        public static int temp1_tv = 2131297453;

        public static int temp2_tv = 2131297454;

        public static int temp3_tv = 2131297455;

        public static int temp4_tv = 2131297456;

        public static int temp_ll = 2131297457;

        public static int temp_switch = 2131297458;

        public static int temp_switch_iv = 2131297459;

        public static int temp_thershold_rl = 2131297460;

        public static int temptitle_tv = 2131297461;

        public static int terms_service_tv = 2131297462;

        public static int text = 2131297467;

        public static int textPassword = 2131297470;

        public static int time1_tv = 2131297486;

        public static int time2_tv = 2131297487;

        public static int time3_tv = 2131297488;

        public static int time4_tv = 2131297489;

        public static int time_tv = 2131297490;

        public static int timetitle_tv = 2131297492;

        public static int tip_iv = 2131297493;

        public static int tip_sv = 2131297494;

        public static int tip_tv = 2131297495;

        public static int tishi_msg_tv = 2131297496;

        public static int title = 2131297497;

        public static int title1_container = 2131297498;

        public static int title1_tv = 2131297499;

        public static int title2_container = 2131297500;

        public static int title2_tv = 2131297501;

        public static int title_line = 2131297503;

        public static int title_ll = 2131297504;

        public static int title_rl = 2131297505;

        public static int title_root = 2131297506;

        public static int title_tv = 2131297508;

        public static int toolbar = 2131297510;

        public static int top_bar_ll = 2131297514;

        public static int top_ll = 2131297515;

        public static int top_ui_ll = 2131297517;

        public static int trickle_bt = 2131297528;

        public static int trickle_bt1 = 2131297529;

        public static int trickle_bt2 = 2131297530;

        public static int trickle_bt3 = 2131297531;

        public static int trickle_current_bt = 2131297532;

        public static int trickle_current_rl = 2131297533;

        public static int trubo_mode_bt = 2131297534;

        public static int tv = 2131297535;

        public static int tv1 = 2131297536;

        public static int tv2 = 2131297537;

        public static int tv3 = 2131297538;

        public static int tvCc = 2131297539;

        public static int tvCp = 2131297540;

        public static int tvCr = 2131297541;

        public static int tvCv = 2131297542;

        public static int tv_backlight_label = 2131297567;

        public static int tv_camera = 2131297584;

        public static int tv_cancel = 2131297585;

        public static int tv_fan_mode_label = 2131297605;

        public static int tv_finish = 2131297606;

        public static int tv_fw_version_label = 2131297612;

        public static int tv_gallery = 2131297613;

        public static int tv_key_sound_label = 2131297616;

        public static int tv_language_label = 2131297618;

        public static int tv_marker = 2131297622;

        public static int tv_name_label = 2131297628;

        public static int tv_ok = 2131297629;

        public static int tv_screen_off_label = 2131297638;

        public static int tv_system_sound_label = 2131297650;

        public static int tv_unit = 2131297657;

        public static int txt_cancel = 2131297659;

        public static int txt_title = 2131297660;

        public static int type1_tv = 2131297661;

        public static int type2_tv = 2131297662;

        public static int type3_tv = 2131297663;

        public static int type4_tv = 2131297664;

        public static int unit_tv = 2131297667;

        public static int unpaired_ll = 2131297669;

        public static int unpaired_rv = 2131297670;

        public static int update_tip = 2131297672;

        public static int usb_btn = 2131297674;

        public static int user_icon_iv = 2131297676;

        public static int value = 2131297682;

        public static int ver_tv = 2131297683;

        public static int verification_code = 2131297684;

        public static int verification_code_view = 2131297685;

        public static int version_rl = 2131297686;

        public static int version_tv = 2131297687;

        public static int view_pager = 2131297692;

        public static int viewfinder_view = 2131297699;

        public static int viewpager = 2131297700;

        public static int voltage1_tv = 2131297703;

        public static int voltage2_tv = 2131297704;

        public static int voltage3_tv = 2131297705;

        public static int voltage4_tv = 2131297706;

        public static int voltage_cut_vol_tv = 2131297707;

        public static int voltage_tv = 2131297708;

        public static int voltagetitle_tv = 2131297709;

        public static int warning_bt = 2131297710;

        public static int wh_tv = 2131297712;

        public static int wheel1_container = 2131297713;

        public static int wheel2_container = 2131297714;

        public static int wheel3 = 2131297715;

        public static int wheelView1 = 2131297716;

        public static int wheelView2 = 2131297717;

        public static int wheelView3 = 2131297718;

        public static int wheel_View_ll = 2131297719;

        public static int wheel_view = 2131297720;

        public static int wheel_view1 = 2131297721;

        public static int wheel_view2 = 2131297722;

        public static int window_battery_date = 2131297723;

        public static int window_battery_id = 2131297724;

        public static int window_cancel = 2131297725;

        public static int window_cell = 2131297726;

        public static int window_delete = 2131297727;

        public static int window_edit = 2131297728;

        public static int window_operation = 2131297729;

        public static int window_parameter = 2131297730;

        public static int window_qrcode = 2131297731;

        public static int window_qrcode_rl = 2131297732;

        public static int window_save = 2131297733;

        public static int window_start = 2131297734;

        public static int window_type = 2131297735;

        public static int window_view = 2131297736;

        public static int work_mode_tv = 2131297739;

        public static int xbanner = 2131297743;

        public static int yes_tv = 2131297746;
    }

    public static final class layout {
        private layout() {
        }

        public static int about_activity = 2131492892;

        public static int account_activity = 2131492893;

        public static int advert_activity = 2131492909;

        public static int analyzer_activity = 2131492911;

        public static int app_password_dialog = 2131492912;

        public static int battery_warn_dialog = 2131492913;

        public static int bd380_curve_activity = 2131492914;

        public static int bd380_curve_history_activity = 2131492915;

        public static int bd380_curve_item = 2131492916;

        public static int bd380_detail_activity = 2131492917;

        public static int bd380_home_activity = 2131492918;

        public static int bd380_save_curve_file_dialog = 2131492919;

        public static int bd380_setting_activity = 2131492920;

        public static int bd380_start_charge_dialog = 2131492921;

        public static int ble_item = 2131492922;

        public static int ble_tip_dialog = 2131492923;

        public static int charge_complete_dialog = 2131492933;

        public static int charge_voltage_dialog = 2131492934;

        public static int charger_activity = 2131492935;

        public static int cloud_scan_activity = 2131492942;

        public static int cover_activity = 2131492943;

        public static int curve_activity = 2131492945;

        public static int curve_detail_activity = 2131492946;

        public static int curve_history_activity = 2131492947;

        public static int curve_item = 2131492948;

        public static int custom_dialog = 2131492949;

        public static int cv_max_current_tip_dialog = 2131492950;

        public static int dark_mode_activity = 2131492951;

        public static int detail_activity = 2131492967;

        public static int detail_item_li = 2131492968;

        public static int device_item = 2131492969;

        public static int devices_activity = 2131492970;

        public static int dialog_curve_mode = 2131492975;

        public static int dialog_edit_text = 2131492981;

        public static int dialog_error = 2131492982;

        public static int dialog_photo = 2131492986;

        public static int drop_item = 2131492989;

        public static int feedback_activity = 2131492997;

        public static int feedback_file_item = 2131492998;

        public static int feedback_item = 2131492999;

        public static int firmware_update_activity = 2131493001;

        public static int firmware_update_new_activity = 2131493002;

        public static int forget_pwd_activity = 2131493003;

        public static int found_new_device_dialog = 2131493004;

        public static int history_activity = 2131493008;

        public static int history_item = 2131493009;

        public static int home_item = 2131493010;

        public static int home_layout_toolbar = 2131493011;

        public static int input_number_view = 2131493013;

        public static int item_battery_info = 2131493014;

        public static int item_energy_popup_window = 2131493018;

        public static int language_activity = 2131493048;

        public static int language_item = 2131493049;

        public static int layout_add_subtraction_blue_button = 2131493053;

        public static int layout_add_subtraction_button = 2131493054;

        public static int layout_app_version = 2131493055;

        public static int layout_home_toolbar = 2131493058;

        public static int layout_identifying_code = 2131493059;

        public static int layout_mojor_choose = 2131493060;

        public static int layout_mojor_choose2 = 2131493061;

        public static int layout_mojor_choose3 = 2131493062;

        public static int layout_nc_add_subtraction_button = 2131493063;

        public static int layout_psu650_toolbar = 2131493064;

        public static int layout_short_mojor_choose = 2131493065;

        public static int layout_toolbar = 2131493067;

        public static int layout_toolbar_228 = 2131493068;

        public static int login_activity = 2131493072;

        public static int main_activity = 2131493073;

        public static int main_dialog_program_more = 2131493074;

        public static int main_dialog_program_qr = 2131493075;

        public static int main_dialog_system_language = 2131493076;

        public static int main_fragment_home = 2131493077;

        public static int main_fragment_info = 2131493078;

        public static int main_fragment_program = 2131493079;

        public static int main_fragment_system = 2131493080;

        public static int main_item_info = 2131493081;

        public static int main_item_program = 2131493082;

        public static int main_view_radio_group = 2131493083;

        public static int marker_view = 2131493084;

        public static int mc5_about_layout = 2131493099;

        public static int mc5_charger_activity = 2131493100;

        public static int mc5_detail_activity = 2131493101;

        public static int mc5_home_activity = 2131493102;

        public static int mc5_setting_activity = 2131493103;

        public static int mc_about_layout = 2131493104;

        public static int mc_battery_loading = 2131493105;

        public static int mc_detail_activity = 2131493106;

        public static int mc_home_activity = 2131493107;

        public static int mix_main_view_radio_group = 2131493108;

        public static int modify_name_dialog = 2131493109;

        public static int nc3000_drop_item = 2131493139;

        public static int nc3000_spinner_item = 2131493140;

        public static int nc5000_spinner_item = 2131493141;

        public static int nc_228_about_layout = 2131493142;

        public static int nc_228_charger_activity = 2131493143;

        public static int nc_228_detail_activity = 2131493144;

        public static int nc_228_home_activity = 2131493145;

        public static int nc_228_setting_activity = 2131493146;

        public static int nc_about_layout = 2131493147;

        public static int nc_charger_activity = 2131493148;

        public static int nc_detail_activity = 2131493149;

        public static int nc_home_activity = 2131493150;

        public static int nc_setting_activity = 2131493151;

        public static int new_history_activity = 2131493152;

        public static int new_history_item = 2131493153;

        public static int new_layout_toolbar = 2131493155;

        public static int new_main_fragment_system = 2131493156;

        public static int new_start_charge_activity = 2131493157;

        public static int new_start_more_activity = 2131493158;

        public static int new_start_more_item = 2131493159;

        public static int password_activity = 2131493176;

        public static int pd_working_activity = 2131493177;

        public static int pickerview_custom_options = 2131493178;

        public static int popup_usb_info = 2131493181;

        public static int popup_window_energy = 2131493182;

        public static int program_edit_activity = 2131493183;

        public static int program_item = 2131493184;

        public static int program_select_activity = 2131493185;

        public static int psu650_fragment_all = 2131493186;

        public static int psu650_fragment_dc = 2131493187;

        public static int psu650_fragment_usbc = 2131493188;

        public static int psu650_home_activity = 2131493189;

        public static int psu650_pickerview_options = 2131493190;

        public static int psu650_port_card = 2131493191;

        public static int psu650_setting_activity = 2131493192;

        public static int psu650_usbc_port_row = 2131493193;

        public static int qr_code_dialog = 2131493194;

        public static int qr_detail_activity = 2131493195;

        public static int qr_detail_item = 2131493196;

        public static int qr_item = 2131493197;

        public static int qr_list_activity = 2131493198;

        public static int qr_program_edit_activity = 2131493199;

        public static int qr_program_item = 2131493200;

        public static int regenerative_charge_activity = 2131493213;

        public static int regenerative_discharge_activity = 2131493214;

        public static int register_activity = 2131493215;

        public static int save_curve_file_dialog = 2131493217;

        public static int scan_device_dialog = 2131493218;

        public static int scan_mac_item = 2131493219;

        public static int scan_select_activity = 2131493220;

        public static int select_mode_dialog = 2131493224;

        public static int set_temp_port_dialog = 2131493225;

        public static int setting_activity = 2131493226;

        public static int simple_dialog = 2131493228;

        public static int simple_temp_scan_device_dialog = 2131493229;

        public static int spinner_item = 2131493231;

        public static int start_charge_activity = 2131493232;

        public static int start_more_activity = 2131493233;

        public static int start_more_item = 2131493234;

        public static int stop_dialog = 2131493235;

        public static int system_setting_activity = 2131493237;

        public static int temp_curve_activity = 2131493238;

        public static int temp_max_dialog = 2131493239;

        public static int temp_port_set_activity = 2131493240;

        public static int temp_scan_device_dialog = 2131493241;

        public static int time_wheel_view_dialog = 2131493257;

        public static int up_menu = 2131493260;

        public static int update_dialog = 2131493261;

        public static int update_firmware_dialog = 2131493262;

        public static int verificaiton_code_dialog = 2131493263;

        public static int view_actionsheet = 2131493264;

        public static int view_amount = 2131493265;

        public static int web_view_activity = 2131493268;

        public static int wheel_view_dialog = 2131493269;
    }

    public static final class menu {
        private menu() {
        }

        public static int main_menu3 = 2131558403;

        public static int main_menu4 = 2131558404;
    }

    public static final class mipmap {
        private mipmap() {
        }

        public static int analyzer_append_test = 2131623936;

        public static int analyzer_icon = 2131623937;

        public static int analyzer_new_test = 2131623938;

        public static int analyzer_test_open = 2131623939;

        public static int analyzer_test_save = 2131623940;

        public static int back = 2131623941;

        public static int bd380_sett = 2131623942;

        public static int bluetooth = 2131623946;

        public static int bottom_arrow = 2131623947;

        public static int btn_setup_white = 2131623955;

        public static int channel_1 = 2131623960;

        public static int channel_1_pressed = 2131623961;

        public static int channel_2 = 2131623962;

        public static int channel_2_pressed = 2131623963;

        public static int channel_a = 2131623964;

        public static int channel_b = 2131623965;

        public static int channel_c = 2131623966;

        public static int channel_d = 2131623967;

        public static int complete = 2131623970;

        public static int d200nex = 2131623971;

        public static int d200s = 2131623972;

        public static int d750 = 2131623973;

        public static int default_advertise_bg = 2131623974;

        public static int delete = 2131623975;

        public static int ellipsis = 2131623977;

        public static int go_home = 2131623979;

        public static int ic_100230 = 2131623980;

        public static int ic_a_d100_normal = 2131623983;

        public static int ic_a_d100_pressed = 2131623984;

        public static int ic_a_normal = 2131623985;

        public static int ic_a_pressed = 2131623986;

        public static int ic_add = 2131623987;

        public static int ic_add_button = 2131623988;

        public static int ic_add_button_normal = 2131623989;

        public static int ic_add_button_pressed = 2131623990;

        public static int ic_add_normal = 2131623991;

        public static int ic_add_pressed = 2131623992;

        public static int ic_arrow_right = 2131623993;

        public static int ic_b_d100_normal = 2131623994;

        public static int ic_b_d100_pressed = 2131623995;

        public static int ic_b_normal = 2131623996;

        public static int ic_b_pressed = 2131623997;

        public static int ic_back_normal = 2131623998;

        public static int ic_back_pressed = 2131623999;

        public static int ic_background = 2131624000;

        public static int ic_battery = 2131624001;

        public static int ic_battery_green = 2131624002;

        public static int ic_battery_red = 2131624003;

        public static int ic_bottom_arc = 2131624004;

        public static int ic_buttom_nav = 2131624005;

        public static int ic_c_normal = 2131624006;

        public static int ic_c_pressed = 2131624007;

        public static int ic_close_flash_normal = 2131624010;

        public static int ic_close_flash_pressed = 2131624011;

        public static int ic_compare = 2131624013;

        public static int ic_cover = 2131624014;

        public static int ic_cover_line = 2131624015;

        public static int ic_cover_line_dot = 2131624016;

        public static int ic_cover_logo = 2131624017;

        public static int ic_d_normal = 2131624018;

        public static int ic_d_pressed = 2131624019;

        public static int ic_d_q200neo_normal = 2131624020;

        public static int ic_d_q200neo_pressed = 2131624021;

        public static int ic_delete_small = 2131624023;

        public static int ic_device_d100 = 2131624024;

        public static int ic_device_q200 = 2131624025;

        public static int ic_devices_setting_pressed = 2131624027;

        public static int ic_edit_small = 2131624031;

        public static int ic_export = 2131624032;

        public static int ic_factory_setting = 2131624033;

        public static int ic_firmware_update = 2131624034;

        public static int ic_grey_set = 2131624036;

        public static int ic_home_normal = 2131624041;

        public static int ic_home_pressed = 2131624042;

        public static int ic_home_scan_line = 2131624043;

        public static int ic_lab_share = 2131624045;

        public static int ic_launcher = 2131624046;

        public static int ic_launcher_background = 2131624047;

        public static int ic_launcher_foreground = 2131624048;

        public static int ic_launcher_round = 2131624049;

        public static int ic_lightning = 2131624055;

        public static int ic_next_button_normal = 2131624056;

        public static int ic_next_button_pressed = 2131624057;

        public static int ic_no_temp = 2131624058;

        public static int ic_offline = 2131624059;

        public static int ic_open_flash_normal = 2131624060;

        public static int ic_open_flash_pressed = 2131624061;

        public static int ic_pd_work_bg = 2131624062;

        public static int ic_plan_name = 2131624063;

        public static int ic_program_normal = 2131624064;

        public static int ic_program_pressed = 2131624065;

        public static int ic_psu650 = 2131624066;

        public static int ic_psu650_temp = 2131624067;

        public static int ic_qr = 2131624068;

        public static int ic_qrcode_normal = 2131624069;

        public static int ic_qrcode_pressed = 2131624070;

        public static int ic_reminder = 2131624072;

        public static int ic_scan_qr = 2131624078;

        public static int ic_search = 2131624083;

        public static int ic_select_mode = 2131624084;

        public static int ic_spinner_arrow = 2131624087;

        public static int ic_start_normal = 2131624090;

        public static int ic_start_pressed = 2131624091;

        public static int ic_start_small = 2131624092;

        public static int ic_stop_charge = 2131624094;

        public static int ic_stop_normal = 2131624095;

        public static int ic_stop_pressed = 2131624096;

        public static int ic_sub_button = 2131624097;

        public static int ic_subtrac_button_normal = 2131624098;

        public static int ic_subtrac_button_pressed = 2131624099;

        public static int ic_system_normal = 2131624100;

        public static int ic_system_pressed = 2131624101;

        public static int ic_temp = 2131624102;

        public static int ic_tick = 2131624105;

        public static int ic_top_arc = 2131624106;

        public static int ic_top_nav = 2131624107;

        public static int ic_version = 2131624109;

        public static int icon_info1 = 2131624112;

        public static int icon_info2 = 2131624113;

        public static int img = 2131624115;

        public static int img_1 = 2131624116;

        public static int img_2 = 2131624117;

        public static int jiahao = 2131624124;

        public static int jiahao_ = 2131624125;

        public static int jianhao = 2131624126;

        public static int jianhao_ = 2131624127;

        public static int link_power_banner1 = 2131624132;

        public static int link_power_banner2 = 2131624133;

        public static int link_power_banner3 = 2131624134;

        public static int link_power_banner4 = 2131624135;

        public static int link_power_banner5 = 2131624136;

        public static int main_bg = 2131624139;

        public static int nc2200_batt_bg = 2131624141;

        public static int nearby = 2131624142;

        public static int new_ancel = 2131624143;

        public static int new_edit = 2131624144;

        public static int new_start = 2131624145;

        public static int not_logged_in_setting = 2131624146;

        public static int q200neo = 2131624151;

        public static int red_stop = 2131624152;

        public static int red_warning = 2131624153;

        public static int save_curve_file = 2131624158;

        public static int scan_dev = 2131624159;

        public static int scan_line = 2131624160;

        public static int start = 2131624162;

        public static int stop = 2131624163;

        public static int top_arrow = 2131624169;

        public static int version_update_icon = 2131624170;

        public static int version_update_vancel = 2131624171;

        public static int warning = 2131624172;

        public static int white_arrow = 2131624173;

        public static int white_delete = 2131624174;
    }

    public static final class raw {
        private raw() {
        }

        public static int start_ad = 2131755025;
    }

    public static final class string {
        private string() {
        }

        public static int AlertCancel = 2131820544;

        public static int Amp_Hours = 2131820545;

        public static int Append_TEST = 2131820546;

        public static int BLECharger = 2131820547;

        public static int Buzzer = 2131820549;

        public static int C_No_P_Tip = 2131820550;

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

        public static int DC_IVP = 2131820561;

        public static int DC_UVP = 2131820562;

        public static int Discharge = 2131820563;

        public static int Discharge_Analysis = 2131820564;

        public static int Fan_Mode = 2131820566;

        public static int Graph = 2131820567;

        public static int INFO = 2131820568;

        public static int Import = 2131820569;

        public static int Leaving_the_current_page_will_stop_the_test = 2131820571;

        public static int LiPo = 2131820572;

        public static int MR = 2131820573;

        public static int Minutes = 2131820575;

        public static int ModeLabel = 2131820576;

        public static int NiCd = 2131820577;

        public static int OK = 2131820579;

        public static int OTP_Tip = 2131820580;

        public static int PREPARE = 2131820581;

        public static int Parallel = 2131820582;

        public static int Pb = 2131820583;

        public static int Performance_Mode = 2131820584;

        public static int Print = 2131820585;

        public static int Quiet_Mode = 2131820586;

        public static int READY = 2131820587;

        public static int Re_Peak = 2131820588;

        public static int RegenWork_OnlyDis = 2131820589;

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

        public static int Total_power = 2131820601;

        public static int WH = 2131820602;

        public static int WORKING = 2131820603;

        public static int Watt = 2131820604;

        public static int _a = 2131820605;

        public static int _and = 2131820606;

        public static int _c = 2131820607;

        public static int _email = 2131820608;

        public static int _f = 2131820609;

        public static int _mah = 2131820611;

        public static int _privacy_url = 2131820612;

        public static int _scan = 2131820614;

        public static int _term_url = 2131820615;

        public static int _v = 2131820616;

        public static int a = 2131820617;

        public static int about = 2131820645;

        public static int account = 2131820646;

        public static int account_registered = 2131820647;

        public static int adapt_system = 2131820648;

        public static int adapt_system_tip = 2131820649;

        public static int add_new_device = 2131820651;

        public static int agm_chg = 2131820670;

        public static int agree = 2131820671;

        public static int aisle_num_setting = 2131820672;

        public static int album = 2131820673;

        public static int alert = 2131820674;

        public static int all = 2131820675;

        public static int analyze_battery_tip = 2131820676;

        public static int app_id = 2131820683;

        public static int app_name = 2131820684;

        public static int appversion = 2131820688;

        public static int are_you_sure_delete_device = 2131820689;

        public static int are_you_sure_delete_history = 2131820690;

        public static int arrow = 2131820691;

        public static int attr_cc = 2131820693;

        public static int attr_cp = 2131820694;

        public static int attr_cr = 2131820695;

        public static int attr_cv = 2131820696;

        public static int auto_charge = 2131820697;

        public static int auto_sign_in = 2131820699;

        public static int back = 2131820703;

        public static int bal_chg = 2131820704;

        public static int balance_connecter_error = 2131820705;

        public static int balance_port_connection = 2131820706;

        public static int barcode_edit = 2131820707;

        public static int barcode_name = 2131820708;

        public static int bat_type_life = 2131820710;

        public static int batrestitle = 2131820711;

        public static int batt_temp_cut_off = 2131820712;

        public static int battery_cells = 2131820713;

        public static int battery_error = 2131820714;

        public static int battery_fuel_gauge = 2131820715;

        public static int battery_id = 2131820716;

        public static int battery_id1 = 2131820717;

        public static int battery_information = 2131820718;

        public static int battery_resistance = 2131820720;

        public static int battery_temperature = 2131820721;

        public static int battery_type = 2131820722;

        public static int battery_voltage = 2131820723;

        public static int battery_was_full = 2131820724;

        public static int ble_Unauthorized = 2131820732;

        public static int ble_disabled = 2131820733;

        public static int blue_device = 2131820735;

        public static int break_in = 2131820739;

        public static int camera_Unauthorized = 2131820763;

        public static int capacity = 2131820766;

        public static int capacitytitle = 2131820767;

        public static int captial_set = 2131820768;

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

        public static int change_passcode = 2131820791;

        public static int change_password = 2131820792;

        public static int channel = 2131820793;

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

        public static int close = 2131820852;

        public static int cloud = 2131820855;

        public static int code_failure = 2131820856;

        public static int cold = 2131820857;

        public static int complete_test_tip = 2131820858;

        public static int completed_massage = 2131820859;

        public static int confirm = 2131820860;

        public static int confirm_password = 2131820862;

        public static int confirm_psd = 2131820863;

        public static int confirm_psd_cant_blank = 2131820864;

        public static int connect = 2131820865;

        public static int connected = 2131820868;

        public static int connecting = 2131820869;

        public static int connection = 2131820870;

        public static int connection_error_check_main_port = 2131820871;

        public static int continue_a = 2131820879;

        public static int continue_b = 2131820880;

        public static int continue_c = 2131820881;

        public static int control_fail = 2131820882;

        public static int cooling_charger = 2131820883;

        public static int cp = 2131820885;

        public static int cp_mode = 2131820886;

        public static int cr = 2131820887;

        public static int cr_mode = 2131820888;

        public static int create_qr_code = 2131820889;

        public static int cur_is_latest_ver = 2131820892;

        public static int cur_version = 2131820893;

        public static int current = 2131820894;

        public static int current_mode = 2131820895;

        public static int current_mode_IR_Auto = 2131820896;

        public static int current_mode_fixed = 2131820897;

        public static int currenttitle = 2131820899;

        public static int curve_open = 2131820900;

        public static int cv = 2131820901;

        public static int cv_max_current = 2131820902;

        public static int cv_mode = 2131820903;

        public static int cycle = 2131820904;

        public static int cycle_model = 2131820905;

        public static int cycle_number = 2131820906;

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

        public static int delta_peak = 2131820930;

        public static int descriptions = 2131820931;

        public static int descriptions_hint = 2131820932;

        public static int details = 2131820934;

        public static int dev_pid = 2131820935;

        public static int device_disconnect = 2131820936;

        public static int device_not_nearby = 2131820938;

        public static int devices = 2131820940;

        public static int disagree = 2131820944;

        public static int dischage_capacity = 2131820945;

        public static int discharge_current = 2131820946;

        public static int discharge_current1 = 2131820947;

        public static int discharge_cut_off_voltage = 2131820948;

        public static int discharge_reduce = 2131820949;

        public static int discharge_time = 2131820950;

        public static int discharge_ver_too_low = 2131820951;

        public static int dischargeing = 2131820952;

        public static int discharger = 2131820953;

        public static int discharger_error = 2131820954;

        public static int do_not_disturb = 2131820955;

        public static int done = 2131820956;

        public static int duration = 2131820961;

        public static int edit = 2131820962;

        public static int edit_password = 2131820965;

        public static int email_already_exists = 2131820966;

        public static int email_error = 2131820967;

        public static int email_format_error = 2131820968;

        public static int email_hint = 2131820969;

        public static int email_not_exist = 2131820970;

        public static int email_verification_code_error = 2131820971;

        public static int enable_turbomode = 2131820973;

        public static int end_notify_beep = 2131820975;

        public static int eneloop = 2131820976;

        public static int eneloop_model = 2131820977;

        public static int energy = 2131820978;

        public static int enter_password = 2131820980;

        public static int enter_pscode = 2131820981;

        public static int err_Discharger_IdleCur = 2131820982;

        public static int err_Maximum_power = 2131820983;

        public static int err_NULL = 2131820984;

        public static int err_RegenPowerMin = 2131820985;

        public static int err_RegenPower_min = 2131820986;

        public static int err_RegenVolt = 2131820987;

        public static int err_Regen_Not_ChargeWork = 2131820988;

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

        public static int exit = 2131821015;

        public static int exit_account = 2131821016;

        public static int exit_program = 2131821017;

        public static int ext_temp = 2131821019;

        public static int ext_temp_too_hi = 2131821020;

        public static int factory_reset = 2131821023;

        public static int fahrenheit_degree = 2131821024;

        public static int fail_turbomode = 2131821025;

        public static int fast_charge = 2131821026;

        public static int feedback = 2131821028;

        public static int firmware = 2131821032;

        public static int firmware_update = 2131821033;

        public static int firmware_update_failed = 2131821034;

        public static int firmware_update_hint = 2131821035;

        public static int firmware_update_success = 2131821036;

        public static int firmware_updating = 2131821037;

        public static int floating_charger = 2131821039;

        public static int forget_psd = 2131821040;

        public static int function = 2131821045;

        public static int fwversion = 2131821046;

        public static int get_veri_code = 2131821048;

        public static int go_settings = 2131821049;

        public static int go_sign = 2131821050;

        public static int have_account = 2131821052;

        public static int high = 2131821054;

        public static int historical_curve = 2131821055;

        public static int history = 2131821056;

        public static int hold_vol = 2131821064;

        public static int home = 2131821065;

        public static int icon = 2131821067;

        public static int ignore = 2131821070;

        public static int incorrect_username_or_password = 2131821072;

        public static int info_capital = 2131821077;

        public static int info_tip = 2131821078;

        public static int input_fail = 2131821080;

        public static int input_password_error = 2131821081;

        public static int input_power = 2131821082;

        public static int int_temp = 2131821083;

        public static int int_temp_too_hi = 2131821084;

        public static int invalid_email = 2131821086;

        public static int key_beep = 2131821093;

        public static int language = 2131821095;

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

        public static int low = 2131821136;

        public static int ma = 2131821137;

        public static int mah = 2131821138;

        public static int major = 2131821139;

        public static int maxBoost = 2131821169;

        public static int max_cap = 2131821170;

        public static int max_power1 = 2131821171;

        public static int max_temp = 2131821172;

        public static int mc5k_task = 2131821173;

        public static int mc5k_warning = 2131821174;

        public static int middle = 2131821183;

        public static int min = 2131821184;

        public static int mode = 2131821187;

        public static int mode_not_sel = 2131821188;

        public static int modetitl = 2131821189;

        public static int modify_append_test = 2131821190;

        public static int modify_new_test = 2131821191;

        public static int modify_nick_name = 2131821192;

        public static int more = 2131821193;

        public static int msg_suc_verification = 2131821219;

        public static int mv = 2131821257;

        public static int my_battery = 2131821258;

        public static int na_ion = 2131821259;

        public static int name = 2131821260;

        public static int name_can_not_blank = 2131821261;

        public static int needs_to_exit_page = 2131821263;

        public static int new_device_found = 2131821265;

        public static int new_psd = 2131821268;

        public static int new_qr_code = 2131821269;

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

        public static int nominal = 2131821286;

        public static int normal_mode = 2131821287;

        public static int not_battery_hint = 2131821288;

        public static int not_name = 2131821290;

        public static int not_need_charge = 2131821291;

        public static int notify_beep = 2131821295;

        public static int off = 2131821296;

        public static int offline = 2131821297;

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

        public static int parallel_dchg = 2131821312;

        public static int parameter_error = 2131821313;

        public static int password = 2131821317;

        public static int password_default = 2131821318;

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

        public static int pls_open_ble_authorized = 2131821347;

        public static int pls_open_sys_ble = 2131821348;

        public static int plus_aa = 2131821349;

        public static int polarity_reverse = 2131821350;

        public static int power = 2131821351;

        public static int power_limit = 2131821352;

        public static int power_percentage = 2131821353;

        public static int pre_con_modify_name = 2131821357;

        public static int pre_con_none = 2131821358;

        public static int press_slot_tip = 2131821400;

        public static int privacy = 2131821401;

        public static int private_url = 2131821402;

        public static int pro_xx_aa = 2131821403;

        public static int pro_xx_aaa = 2131821404;

        public static int program = 2131821405;

        public static int protect_current = 2131821406;

        public static int protect_tem = 2131821407;

        public static int protect_voltage = 2131821408;

        public static int psd_cant_blank = 2131821409;

        public static int psd_not_match = 2131821410;

        public static int psu650_hot = 2131821411;

        public static int psu650_max_power = 2131821412;

        public static int psu650_ocp = 2131821413;

        public static int psu650_ovp = 2131821414;

        public static int psu650_port_dc = 2131821415;

        public static int psu650_tab_usbc = 2131821416;

        public static int qr_code_already_exists = 2131821417;

        public static int qr_code_not_exist = 2131821418;

        public static int questions_type = 2131821422;

        public static int r = 2131821423;

        public static int r1 = 2131821424;

        public static int readyworking = 2131821448;

        public static int refresh = 2131821451;

        public static int regen_chg = 2131821452;

        public static int regen_dchg = 2131821453;

        public static int remind = 2131821454;

        public static int repeak_number = 2131821455;

        public static int repeat_capital = 2131821456;

        public static int resend = 2131821457;

        public static int resistance = 2131821459;

        public static int resistent_high_error = 2131821460;

        public static int rest_after_discharge = 2131821461;

        public static int rest_time = 2131821462;

        public static int restart_voltage = 2131821463;

        public static int resting = 2131821464;

        public static int resting_after_charge = 2131821465;

        public static int restore_factory = 2131821467;

        public static int reverse_polarity = 2131821480;

        public static int safety_timer = 2131821484;

        public static int save = 2131821485;

        public static int save_code_failure = 2131821486;

        public static int save_code_ok = 2131821487;

        public static int save_curve_to_file = 2131821488;

        public static int save_to_photos = 2131821491;

        public static int scan_barcode = 2131821493;

        public static int scan_failed = 2131821494;

        public static int scan_to_go = 2131821495;

        public static int screen_off_time = 2131821496;

        public static int scroll_wheel_disable = 2131821497;

        public static int second_times = 2131821500;

        public static int select_channel = 2131821502;

        public static int send_sn_failure = 2131821504;

        public static int server_error_code_encrypt_wrong = 2131821505;

        public static int server_error_code_params_wrong = 2131821506;

        public static int server_error_code_user_upload_failed = 2131821507;

        public static int set = 2131821514;

        public static int set_current = 2131821515;

        public static int set_power = 2131821516;

        public static int set_pscode = 2131821517;

        public static int set_voltage = 2131821518;

        public static int setting = 2131821519;

        public static int setup_password = 2131821520;

        public static int share = 2131821524;

        public static int share_curve = 2131821525;

        public static int sign_in = 2131821528;

        public static int sign_up = 2131821529;

        public static int sign_up_means = 2131821530;

        public static int skip = 2131821531;

        public static int dorbero_home_title = 2131821532;

        public static int slot = 2131821533;

        public static int sn_name = 2131821534;

        public static int start = 2131821544;

        public static int start_err_conn_break = 2131821545;

        public static int start_err_reversed_polarity = 2131821546;

        public static int start_failure = 2131821547;

        public static int start_working = 2131821550;

        public static int status = 2131821551;

        public static int statustitle = 2131821553;

        public static int std_D = 2131821554;

        public static int std_aa = 2131821555;

        public static int std_aaa = 2131821556;

        public static int std_c = 2131821557;

        public static int stop = 2131821558;

        public static int stop_all_channel = 2131821559;

        public static int stop_channel = 2131821560;

        public static int stop_failur = 2131821561;

        public static int stop_work_to_reset = 2131821564;

        public static int stop_working_to_upgrade = 2131821566;

        public static int storage_vol = 2131821567;

        public static int store_file = 2131821568;

        public static int subject = 2131821570;

        public static int submit = 2131821571;

        public static int submit_fail = 2131821572;

        public static int submit_success = 2131821573;

        public static int sure_recoversystem = 2131821574;

        public static int system = 2131821575;

        public static int system_beep = 2131821576;

        public static int system_error = 2131821577;

        public static int system_settings = 2131821578;

        public static int take_picture = 2131821581;

        public static int target_voltage = 2131821582;

        public static int temp_aisle_setting = 2131821583;

        public static int temp_capital = 2131821584;

        public static int temp_thershold = 2131821585;

        public static int temp_thershold_des = 2131821586;

        public static int temp_thershold_off_on = 2131821587;

        public static int temp_unit = 2131821588;

        public static int temptitle = 2131821590;

        public static int termination_capital = 2131821591;

        public static int test_Complete = 2131821592;

        public static int test_view = 2131821593;

        public static int ther_list = 2131821594;

        public static int ther_max_tip = 2131821595;

        public static int ther_pair = 2131821596;

        public static int ther_paired = 2131821597;

        public static int ther_searched_dev = 2131821598;

        public static int time = 2131821600;

        public static int time_remain = 2131821603;

        public static int timer_cut_off = 2131821604;

        public static int timetitle = 2131821606;

        public static int tipsmsg = 2131821607;

        public static int token_expired = 2131821608;

        public static int trickle = 2131821613;

        public static int try_again = 2131821614;

        public static int turbo = 2131821616;

        public static int turbomode = 2131821617;

        public static int turbonot_beexecuted = 2131821618;

        public static int type = 2131821619;

        public static int type_capital = 2131821620;

        public static int type_title = 2131821621;

        public static int un_calibrate = 2131821623;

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

        public static int view_details = 2131821645;

        public static int voltage = 2131821647;

        public static int voltage_change = 2131821648;

        public static int voltage_cut_vol = 2131821649;

        public static int voltagetitle = 2131821650;

        public static int volume = 2131821651;

        public static int w = 2131821652;

        public static int waitmsg = 2131821654;

        public static int warn_on = 2131821655;

        public static int warning = 2131821656;

        public static int warning_of_battery_test = 2131821657;

        public static int watt_hours = 2131821658;

        public static int welcome_message = 2131821660;

        public static int welcome_title = 2131821661;

        public static int working_done = 2131821663;

        public static int working_error = 2131821664;

        public static int working_time = 2131821665;

        public static int working_times = 2131821666;

        public static int wrong_psdcode = 2131821667;

        public static int yes = 2131821668;
    }

    public static final class style {
        private style() {
        }

        public static int ActionSheetDialogAnimation = 2131886080;

        public static int ActionSheetDialogStyle = 2131886081;

        public static int AddSubtractionButtonStyle = 2131886082;

        public static int AddSubtractionButtonStyle1 = 2131886083;

        public static int AddSubtractionButtonStyle2 = 2131886084;

        public static int AlertDialogStyle = 2131886087;

        public static int AppTheme = 2131886094;

        public static int AppTheme_FullScreen = 2131886095;

        public static int BalancingStatusLayoutStyle = 2131886096;

        public static int BatteryStyle = 2131886317;

        public static int BtnTextView = 2131886318;

        public static int ButtonStyle = 2131886319;

        public static int CustomRadioButtonStyle = 2131886332;

        public static int DetailsActivityButtonStyle = 2131886333;

        public static int DetailsActivityKeyTypeNewTextStyle = 2131886334;

        public static int DetailsActivityKeyTypeTextStyle = 2131886335;

        public static int DetailsActivityKeyUnitLinearLayoutStyle = 2131886336;

        public static int DetailsActivityKeyUnitTextStyle = 2131886337;

        public static int DetailsActivityValueTypeTextStyle = 2131886338;

        public static int DialogStyle = 2131886339;

        public static int EditViewStyle = 2131886341;

        public static int FirstBodyTextView = 2131886343;

        public static int FullBleedTheme = 2131886344;

        public static int HomeFragmentHintTextStyle = 2131886347;

        public static int Line = 2131886349;

        public static int Mc5Empty = 2131886362;

        public static int McLine = 2131886363;

        public static int McLl = 2131886364;

        public static int McTv = 2131886365;

        public static int MyDialogStyle = 2131886366;

        public static int SecondBodyTextView = 2131886401;

        public static int StartChargeActivityTypeTextStyle = 2131886423;

        public static int SystemKeyImageViewStyle = 2131886424;

        public static int SystemKeyRelativeLayoutStyle = 2131886425;

        public static int SystemKeyTextRelativeLayoutStyle = 2131886426;

        public static int SystemKeyTextRightStyle = 2131886427;

        public static int SystemKeyTextStyle = 2131886428;

        public static int SystemKeyValueTextStyle = 2131886429;

        public static int SystemKeyValueTextStyle1 = 2131886430;

        public static int SystemKeyValueTextStyle2 = 2131886431;

        public static int SystemKeyValueTextStyle3 = 2131886432;

        public static int SystemKeyValueTextStyle4 = 2131886433;

        public static int TabLayoutText14Style = 2131886434;

        public static int TabLayoutText14StyleSelected = 2131886435;

        public static int ThridBodyTextView = 2131886663;

        public static int TranslucentTheme19 = 2131886665;

        public static int Video_FullScreen = 2131886666;

        public static int bottom_tab_title_active = 2131886874;

        public static int bottom_tab_title_inactive = 2131886875;

        public static int btnTheme = 2131886876;

        public static int buttomNav = 2131886877;

        public static int line = 2131886881;

        public static int match_line = 2131886883;

        public static int mystyle = 2131886884;

        public static int popupWindowAnimation = 2131886886;

        public static int textSelTheme = 2131886887;
    }

    public static final class styleable {
        private styleable() {
        }

        public static int[] AmountView;

        public static int AmountView_btnTextSize = 0;

        public static int AmountView_btnWidth = 1;

        public static int AmountView_tvTextSize = 2;

        public static int AmountView_tvWidth = 3;

        public static int[] CircularImageView;

        public static int CircularImageView_border = 0;

        public static int CircularImageView_border_color = 1;

        public static int CircularImageView_border_width = 2;

        public static int CircularImageView_selector = 3;

        public static int CircularImageView_selector_color = 4;

        public static int CircularImageView_selector_stroke_color = 5;

        public static int CircularImageView_selector_stroke_width = 6;

        public static int CircularImageView_shadow = 7;

        public static int[] CustomCircularImageViewTheme;

        public static int CustomCircularImageViewTheme_circularImageViewStyle = 0;

        public static int[] ToggleButton;

        public static int ToggleButton_animate = 0;

        public static int ToggleButton_borderWidth1 = 1;

        public static int ToggleButton_offBorderColor = 2;

        public static int ToggleButton_offColor = 3;

        public static int ToggleButton_onColor = 4;

        public static int ToggleButton_spotColor = 5;

        public static int[] UnderlinedTextView;

        public static int UnderlinedTextView_underlineColor = 0;

        public static int UnderlinedTextView_underlineTopMargin = 1;

        public static int UnderlinedTextView_underlineWidth = 2;

        public static int[] VerificationCodeInputView;

        public static int VerificationCodeInputView_vciv_et_background = 0;

        public static int VerificationCodeInputView_vciv_et_cursor_color = 1;

        public static int VerificationCodeInputView_vciv_et_cursor_height = 2;

        public static int VerificationCodeInputView_vciv_et_cursor_width = 3;

        public static int VerificationCodeInputView_vciv_et_foucs_background = 4;

        public static int VerificationCodeInputView_vciv_et_height = 5;

        public static int VerificationCodeInputView_vciv_et_inputType = 6;

        public static int VerificationCodeInputView_vciv_et_number = 7;

        public static int VerificationCodeInputView_vciv_et_spacing = 8;

        public static int VerificationCodeInputView_vciv_et_text_color = 9;

        public static int VerificationCodeInputView_vciv_et_text_size = 10;

        public static int VerificationCodeInputView_vciv_et_underline_default_color = 11;

        public static int VerificationCodeInputView_vciv_et_underline_focus_color = 12;

        public static int VerificationCodeInputView_vciv_et_underline_height = 13;

        public static int VerificationCodeInputView_vciv_et_underline_show = 14;

        public static int VerificationCodeInputView_vciv_et_width = 15;

        public static int[] VerificationCodeView;

        public static int VerificationCodeView_icv_et_bg_focus = 0;

        public static int VerificationCodeView_icv_et_bg_normal = 1;

        public static int VerificationCodeView_icv_et_divider_drawable = 2;

        public static int VerificationCodeView_icv_et_number = 3;

        public static int VerificationCodeView_icv_et_pwd = 4;

        public static int VerificationCodeView_icv_et_pwd_radius = 5;

        public static int VerificationCodeView_icv_et_text_color = 6;

        public static int VerificationCodeView_icv_et_text_size = 7;

        public static int VerificationCodeView_icv_et_width = 8;

        public static int[] wheelview;

        public static int wheelview_dividerColor = 0;

        public static int wheelview_gravity = 1;

        public static int wheelview_isShowBg = 2;

        public static int wheelview_labletextSize_ = 3;

        public static int wheelview_textColorCenter = 4;

        public static int wheelview_textColorOut = 5;

        public static int wheelview_textSize = 6;

        public static int wheelview_textSize_ = 7;

        static {
            wheelview = new int[] {
                    2130968878,
                    2130968989,
                    2130969062,
                    2130969098,
                    2130969499,
                    2130969500,
                    2130969506,
                    2130969507
            };
            ToggleButton = new int[] {
                    2130968622,
                    2130968685,
                    2130969278,
                    2130969279,
                    2130969281,
                    2130969406
            };
            AmountView = new int[] {
                    2130968705,
                    2130968706,
                    2130969572,
                    2130969573
            };
            CircularImageView = new int[] {
                    2130968682,
                    2130968686,
                    2130968687,
                    2130969370,
                    2130969372,
                    2130969373,
                    2130969374,
                    2130969375
            };
            CustomCircularImageViewTheme = new int[] {
                    2130968763
            };
            UnderlinedTextView = new int[] {
                    2130969574,
                    2130969575,
                    2130969576
            };
            VerificationCodeInputView = new int[] {
                    2130969582,
                    2130969583,
                    2130969584,
                    2130969585,
                    2130969586,
                    2130969587,
                    2130969588,
                    2130969589,
                    2130969590,
                    2130969591,
                    2130969592,
                    2130969593,
                    2130969594,
                    2130969595,
                    2130969596,
                    2130969597
            };
            VerificationCodeView = new int[] {
                    2130969024,
                    2130969025,
                    2130969026,
                    2130969027,
                    2130969028,
                    2130969029,
                    2130969030,
                    2130969031,
                    2130969032
            };
        }
    }

    public static final class xml {
        private xml() {
        }

        public static int file_paths = 2132017152;

        public static int network_security_config = 2132017153;

        public static int provider_paths = 2132017154;
    }
}
