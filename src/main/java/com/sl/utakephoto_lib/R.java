package com.sl.utakephoto_lib;

public final class R {
    private R() {
    }

    public static final class drawable {
        public static int actionbar_translucent = 2131230814;
        public static int camera_crop = 2131230899;
        public static int filtershow_background_new = 2131230987;
        public static int filtershow_button_background = 2131230988;
        public static int filtershow_button_selected_background = 2131230989;
        public static int filtershow_tiled_background = 2131230990;
        public static int geometry_shadow = 2131230992;
        public static int ic_menu_savephoto = 2131231039;
        public static int ic_menu_savephoto_disabled = 2131231040;

        public static int menu_save_photo = 2131231171;
        
        public static int icon_cancle = 2131231087;
        public static int icon_save = 2131231088;

        private drawable() {
        }
    }

    public static final class color {
        public static int cropBackground = 2131099806;
        public static int crop_shadow_color = 2131099807;
        public static int crop_shadow_wp_color = 2131099808;
        public static int crop_wp_markers = 2131099809;

        private color() {
        }
    }

    public static final class id {
        public static int cropView = 2131296628;
        public static int filtershow_cancl = 2131296820;
        public static int filtershow_done = 2131296821;
        public static int loading = 2131296990;
        public static int mainPanel = 2131297008;
        public static int mainView = 2131297009;

        private id() {
        }
    }

    public static final class dimen {
        public static int crop_indicator_size = 2131165281;
        public static int crop_min_side = 2131165282;
        public static int crop_touch_tolerance = 2131165283;
        public static int filter_show_height = 2131165567;
        public static int preview_margin = 2131165840;
        public static int shadow_margin = 2131165842;
        public static int wp_selector_dash_length = 2131165892;
        public static int wp_selector_off_length = 2131165893;

        private dimen() {
        }
    }

    public static final class layout {
        public static int crop_activity = 2131492944;
        public static int filtershow_actionbar = 2131493000;

        private layout() {
        }
    }

    public static final class style {
        public static int Holo_ActionBar = 2131886346;
        public static int Theme_Crop = 2131886558;

        private style() {
        }
    }

    public static final class string {
        public static int _save_feed_plan = 2131820613;
        public static int cancle = 2131820764;
        public static int cannot_load_image = 2131820765;
        public static int save = 2131821485;

        private string() {
        }
    }
    public static final class xml {
        public static int take_file_path = 2132017160;
    
        private xml() {
        }
    }
}
