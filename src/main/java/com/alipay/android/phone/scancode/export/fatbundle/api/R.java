package com.alipay.android.phone.scancode.export.fatbundle.api;

public final class R {
    private R() {
    }

    public static final class color {
        public static final int color_white = 2131099721;
        public static final int new_ui_album_bg_color = 2131099878;
        public static final int title_bar_black = 2131099942;

        private color() {
        }
    }

    public static final class dimen {
        public static final int album_corner_big_radius = 2131165268;
        public static final int album_corner_radius = 2131165269;
        public static final int album_view_height = 2131165270;
        public static final int album_view_older_people_width = 2131165271;
        public static final int album_view_width = 2131165272;
        public static final int back_view_container_height = 2131165275;
        public static final int back_view_container_width = 2131165276;
        public static final int back_view_height = 2131165277;
        public static final int back_view_height_downgrade = 2131165278;
        public static final int back_view_margin_left = 2131165279;
        public static final int back_view_margin_top = 2131165280;
        public static final int back_view_width = 2131165281;
        public static final int bar_scan_ray_view_height = 2131165282;
        public static final int bar_scan_ray_view_width = 2131165283;
        public static final int center_reminder_height = 2131165287;
        public static final int center_reminder_height_2 = 2131165288;
        public static final int center_reminder_width = 2131165289;
        public static final int scan_guide_text_margin = 2131165562;
        public static final int scan_guide_text_margin_2 = 2131165563;
        public static final int scan_image_margin_bottom = 2131165564;
        public static final int scan_image_margin_left = 2131165565;
        public static final int scan_image_margin_top = 2131165566;
        public static final int scan_loading_icon_older_people_width = 2131165567;
        public static final int scan_loading_icon_width = 2131165568;
        public static final int scan_loading_text_margin_top = 2131165569;
        public static final int scan_multi_codes_icon_widths = 2131165570;
        public static final int scan_ray_margin_bottom = 2131165571;
        public static final int scan_ray_margin_top = 2131165572;
        public static final int scan_ray_padding = 2131165573;
        public static final int scan_ray_window_height = 2131165574;
        public static final int scan_window_corner_width = 2131165575;
        public static final int scroll_bottom_view_height_2 = 2131165576;
        public static final int scroll_bottom_view_height_2_1 = 2131165577;
        public static final int scroll_bottom_view_height_3 = 2131165578;
        public static final int torch_margin_bottom = 2131165594;
        public static final int torch_margin_bottom_2 = 2131165595;

        private dimen() {
        }
    }

    public static final class drawable {
        public static final int album_new = 2131230805;
        public static final int camera_rectangle = 2131230869;
        public static final int cancel_new = 2131230870;
        public static final int no_network_icon = 2131230984;
        public static final int scan_aimingbox_ld = 2131231011;
        public static final int scan_aimingbox_lu = 2131231012;
        public static final int scan_aimingbox_rd = 2131231013;
        public static final int scan_aimingbox_ru = 2131231014;
        public static final int scan_flashlight_effect = 2131231015;
        public static final int scan_flashlight_normal = 2131231016;
        public static final int scan_from_album_click = 2131231017;
        public static final int scan_from_album_normal = 2131231018;
        public static final int scan_from_album_selector = 2131231019;
        public static final int scan_icon_enter = 2131231022;
        public static final int scan_loading_icon = 2131231024;
        public static final int scan_ma_blue_circle = 2131231025;
        public static final int scan_ray = 2131231026;
        public static final int scan_ray_new = 2131231027;
        public static final int scan_ray_new_window = 2131231028;
        public static final int scan_window_corner = 2131231029;
        public static final int titlebar_back = 2131231289;
        public static final int torch_off = 2131231292;
        public static final int torch_off_new = 2131231293;
        public static final int torch_on = 2131231294;
        public static final int torch_on_new = 2131231295;

        private drawable() {
        }
    }

    public static final class id {
        public static final int angle_item_tag = 2131296335;
        public static final int back_press = 2131296339;
        public static final int ma_album = 2131297692;
        public static final int main_container = 2131297694;
        public static final int multi_codes_breathe_view = 2131297742;
        public static final int scale_finder_view = 2131297939;
        public static final int scan_bottom_view = 2131297941;
        public static final int scan_bottom_view_angle = 2131297942;
        public static final int scan_bottom_view_text = 2131297943;
        public static final int scan_frag_container = 2131297944;
        public static final int scan_loading_text = 2131297945;
        public static final int scan_loading_view = 2131297946;
        public static final int scan_masklayer_icon = 2131297947;
        public static final int scan_ray_container = 2131297948;
        public static final int scan_ray_view = 2131297949;
        public static final int surfaceView = 2131298033;
        public static final int tab_text = 2131298037;
        public static final int tail_view_tag = 2131298051;
        public static final int titleBar = 2131298092;
        public static final int title_bar_album = 2131298094;
        public static final int title_bar_back = 2131298095;
        public static final int title_bar_more = 2131298096;
        public static final int title_bar_payCode = 2131298097;
        public static final int title_text = 2131298099;
        public static final int top_view_container = 2131298111;
        public static final int torch_view = 2131298113;
        public static final int txt_qr_barcode_tip = 2131299077;

        private id() {
        }
    }

    public static final class layout {
        public static final int com_alipay_android_phone_scancode_export_activity_scan = 2131493215;
        public static final int fragment_base_scan = 2131493324;
        public static final int scan_title_bar = 2131493614;
        public static final int view_ma_tool_top = 2131493659;

        private layout() {
        }
    }

    public static final class raw {
        public static final int beep = 2131755012;

        private raw() {
        }
    }

    public static final class string {
        public static final int activity_entry_album = 2131820577;
        public static final int activity_result_loading = 2131820578;
        public static final int activity_scan_tip1 = 2131820579;
        public static final int activity_torch_close = 2131820580;
        public static final int activity_torch_open = 2131820581;
        public static final int album = 2131820584;
        public static final int camera_no_permission = 2131820596;
        public static final int camera_open_error = 2131820597;
        public static final int camera_open_notice2 = 2131820598;
        public static final int camera_save_power_hint2 = 2131820599;
        public static final int close_page = 2131820607;
        public static final int close_torch = 2131820608;
        public static final int dummy_qr_barcode_tip = 2131820619;
        public static final int multi_codes_tip = 2131820693;
        public static final int old_camera_no_permission = 2131820697;
        public static final int open_torch = 2131820698;
        public static final int read_sdcard_no_permission = 2131820724;
        public static final int scan_exit = 2131820726;

        private string() {
        }
    }
}
