package com.lorsalia.sdk;

public final class R {
    private R() {
    }

    public static final class anim {
        public static final int alpha_hide = 2130771980;
        public static final int alpha_show = 2130771981;
        public static final int pop_down_hide = 2130772046;
        public static final int pop_down_show = 2130772047;
        public static final int pop_up_hide = 2130772050;
        public static final int pop_up_show = 2130772051;

        private anim() {
        }
    }

    public static final class attr {
        public static final int alignment = 2130968626;
        public static final int batteryColor = 2130968702;
        public static final int batteryPower = 2130968703;
        public static final int idleDuaration = 2130969337;
        public static final int switchDuaration = 2130970297;
        public static final int switchOrientation = 2130970299;

        private attr() {
        }
    }

    public static final class color {
        public static final int button_common = 2131099921;
        public static final int colorAccent = 2131099934;
        public static final int colorPrimary = 2131099935;
        public static final int colorPrimaryDark = 2131099936;
        public static final int colorTranslucency = 2131099937;
        public static final int qys_seal_btn_disable_end = 2131100744;
        public static final int qys_seal_btn_disable_start = 2131100745;
        public static final int qys_seal_btn_disabled = 2131100746;
        public static final int qys_seal_btn_normal = 2131100747;
        public static final int qys_seal_btn_normal_end = 2131100748;
        public static final int qys_seal_btn_normal_start = 2131100749;
        public static final int qys_seal_btn_pressed = 2131100750;
        public static final int qys_seal_btn_pressed_end = 2131100751;
        public static final int qys_seal_btn_pressed_start = 2131100752;
        public static final int qys_seal_btn_stroke_normal_line = 2131100753;
        public static final int qys_seal_btn_stroke_normal_solid = 2131100754;
        public static final int qys_seal_btn_stroke_normal_text = 2131100755;
        public static final int qys_seal_color_bg = 2131100756;
        public static final int qys_seal_color_divider = 2131100757;
        public static final int qys_seal_color_primary = 2131100758;
        public static final int qys_seal_drawer_bg = 2131100759;
        public static final int qys_seal_preview = 2131100760;
        public static final int qys_seal_text_hint = 2131100761;
        public static final int qys_seal_text_primary = 2131100762;
        public static final int qys_seal_text_second = 2131100763;
        public static final int qys_seal_text_third = 2131100764;
        public static final int qys_seal_theme_blue = 2131100765;
        public static final int qys_seal_theme_dark_blue = 2131100766;
        public static final int qys_seal_theme_gray = 2131100767;
        public static final int qys_seal_theme_green = 2131100768;
        public static final int qys_seal_theme_orange = 2131100769;
        public static final int qys_seal_theme_red = 2131100770;

        private color() {
        }
    }

    public static final class drawable {
        public static final int bg_rect_blue_top_5 = 2131230893;
        public static final int bg_rect_white_bottom_5 = 2131230894;
        public static final int bg_rect_white_top_5 = 2131230895;
        public static final int ic_launcher_background = 2131231416;
        public static final int ic_launcher_foreground = 2131231417;
        public static final int icon_bluetooth_seal_sdk = 2131231428;
        public static final int icon_close_seal_sdk = 2131231429;
        public static final int icon_error_seal_sdk = 2131231430;
        public static final int icon_seal_tips_big_seal_sdk = 2131231433;
        public static final int icon_seal_tong_seal_sdk = 2131231434;
        public static final int icon_zoom_in_seal_sdk = 2131231436;
        public static final int icon_zoom_out_seal_sdk = 2131231437;
        public static final int pic_close_blue_seal_sdk = 2131231654;
        public static final int pic_close_gray_seal_sdk = 2131231655;
        public static final int pic_close_white_seal_sdk = 2131231656;
        public static final int pic_white_blue_seal_sdk = 2131231657;
        public static final int qys_seal_btn_common_selector_0 = 2131231668;
        public static final int qys_seal_btn_common_selector_2 = 2131231669;
        public static final int qys_seal_button_solid_disable_0 = 2131231670;
        public static final int qys_seal_button_solid_disable_2 = 2131231671;
        public static final int qys_seal_button_solid_normal_0 = 2131231672;
        public static final int qys_seal_button_solid_normal_2 = 2131231673;
        public static final int qys_seal_button_solid_pressed_0 = 2131231674;
        public static final int qys_seal_button_solid_pressed_2 = 2131231675;
        public static final int qys_seal_button_stroke_normal = 2131231676;
        public static final int qys_seal_button_stroke_pressed = 2131231677;
        public static final int qys_seal_button_stroke_selector = 2131231678;
        public static final int ripple_blue_20 = 2131231689;
        public static final int shape_battery_full = 2131231704;
        public static final int shape_battery_low = 2131231705;
        public static final int shape_battery_warning = 2131231706;
        public static final int shape_circle_bluetooth = 2131231712;
        public static final int shape_circle_tong = 2131231714;
        public static final int shape_photo_bg_normal = 2131231738;
        public static final int shape_photo_bg_red = 2131231739;
        public static final int shape_radius_white_bottom = 2131231740;
        public static final int shape_radius_white_top = 2131231741;
        public static final int shape_seal_use_circle = 2131231743;
        public static final int shape_white_r10 = 2131231745;
        public static final int shape_white_r3 = 2131231746;

        private drawable() {
        }
    }

    public static final class id {
        public static final int battery_container = 2131362304;
        public static final int batteryview = 2131362307;
        public static final int btn_left = 2131362392;
        public static final int btn_right = 2131362416;
        public static final int button_holder = 2131362440;
        public static final int cameraview = 2131362457;
        public static final int center = 2131362517;
        public static final int down = 2131362850;
        public static final int fm_camera_holder = 2131363236;
        public static final int item_iv_photo = 2131363647;
        public static final int item_progress = 2131363648;
        public static final int item_rel_holder = 2131363649;
        public static final int item_tv_reupload = 2131363652;
        public static final int item_tv_upload_faild = 2131363653;
        public static final int iv_close = 2131363668;
        public static final int iv_zoom = 2131363684;
        public static final int left = 2131363770;
        public static final int ll_bottom_holder = 2131364291;
        public static final int ll_center_holder = 2131364292;
        public static final int message = 2131364419;
        public static final int negative = 2131364532;
        public static final int neutral = 2131364536;
        public static final int neutral_holder = 2131364537;
        public static final int photo_upload_view = 2131364797;
        public static final int positive = 2131364836;
        public static final int qiyuesuo_default_action_back = 2131364883;
        public static final int qiyuesuo_default_action_bar = 2131364884;
        public static final int qiyuesuo_default_action_function = 2131364885;
        public static final int qiyuesuo_default_action_title = 2131364886;
        public static final int rel_connected_holder = 2131364970;
        public static final int rel_head_holder = 2131364973;
        public static final int right = 2131365024;
        public static final int root_view = 2131365049;
        public static final int start_connect = 2131365337;
        public static final int surfaceview = 2131365392;
        public static final int title = 2131365639;
        public static final int tv_battery_power = 2131365808;
        public static final int tv_desc_preview = 2131365946;
        public static final int tv_desc_preview_subcontent = 2131365947;
        public static final int tv_dialog_subtitle = 2131365954;
        public static final int tv_dialog_title = 2131365955;
        public static final int tv_negative = 2131366176;
        public static final int tv_position = 2131366301;
        public static final int tv_positive = 2131366302;
        public static final int tv_seal_name = 2131366395;
        public static final int tv_seal_use_count = 2131366396;
        public static final int tv_searching = 2131366402;
        public static final int up = 2131366679;
        public static final int vertical_switch_view = 2131366717;
        public static final int viewpage = 2131366835;

        private id() {
        }
    }

    public static final class layout {
        public static final int item_battery_container = 2131559433;
        public static final int qys_activity_photo_preview = 2131559783;
        public static final int qys_activity_qysbluetooth_seal = 2131559784;
        public static final int qys_camera_view = 2131559785;
        public static final int qys_dialog_bluetooth_search = 2131559786;
        public static final int qys_dialog_theme = 2131559787;
        public static final int qys_item_photo_upload = 2131559788;
        public static final int qys_view_action_bar = 2131559789;
        public static final int qys_view_seal_complete = 2131559790;

        private layout() {
        }
    }

    public static final class string {
        public static final int bluetooth_search_content = 2131886222;
        public static final int bluetooth_search_tips = 2131886223;
        public static final int bluetooth_search_tips2 = 2131886224;
        public static final int bluetooth_search_tips3 = 2131886225;
        public static final int bluetooth_search_tips4 = 2131886226;
        public static final int bluetooth_search_tips5 = 2131886227;
        public static final int cancel = 2131886248;
        public static final int cancle = 2131886249;
        public static final int connecting_tips_ = 2131886340;
        public static final int current_seal_disable_usage = 2131886342;
        public static final int ellipsis = 2131886382;
        public static final int intelligent_usage_battery_error = 2131886553;
        public static final int intelligent_usage_bluetooth_error = 2131886554;
        public static final int intelligent_usage_network_error = 2131886555;
        public static final int load_wait = 2131886558;
        public static final int notice = 2131886777;
        public static final int ok = 2131886781;
        public static final int photo_preview_lable = 2131886840;
        public static final int photo_reupload = 2131886841;
        public static final int photo_upload_faild = 2131886842;
        public static final int phy_seal_use_lable = 2131886843;
        public static final int phy_seal_use_lable_new = 2131886844;
        public static final int physical_upload_count = 2131886845;
        public static final int progress_common = 2131886849;
        public static final int qys_bluetooch_device_unsurported = 2131886881;
        public static final int qys_bluetooch_exit_tip_for_uploading = 2131886882;
        public static final int qys_bluetooch_unopen = 2131886883;
        public static final int qys_bluetooch_waiting_upload = 2131886884;
        public static final int qys_bluetooth_permission_camera = 2131886885;
        public static final int qys_bluetooth_permission_location = 2131886886;
        public static final int qys_bluetooth_permission_write = 2131886887;
        public static final int qys_seal_dialog_seal_complete_subtitle = 2131886888;
        public static final int qys_seal_dialog_seal_complete_subtitle_this = 2131886889;
        public static final int qys_seal_dialog_seal_sure_complete = 2131886890;
        public static final int qys_seal_dialog_seal_sure_complete_this = 2131886891;
        public static final int qys_upload = 2131886892;
        public static final int qys_upload_message = 2131886893;
        public static final int qys_upload_title = 2131886894;
        public static final int request_open_bluetooth = 2131886910;
        public static final int request_open_gps_content = 2131886911;
        public static final int seal_finish = 2131886918;
        public static final int seal_use_complete = 2131886920;
        public static final int seal_use_left = 2131886921;
        public static final int seal_use_preview = 2131886922;
        public static final int seal_use_preview_subcontent = 2131886923;
        public static final int seal_use_start_connect = 2131886924;
        public static final int seal_use_stop = 2131886925;
        public static final int theme_dialog_ok = 2131886999;

        private string() {
        }
    }

    public static final class style {
        public static final int AppTheme = 2131951629;
        public static final int AppTheme_NoActionBar = 2131951630;
        public static final int BaseDialog = 2131951907;
        public static final int Common_Button = 2131951912;
        public static final int Common_Button_Radius = 2131951913;
        public static final int Common_Button_Radius_Frame = 2131951914;
        public static final int Common_Button_Radius_Frame_Small = 2131951915;
        public static final int Common_Button_Radius_Small = 2131951916;
        public static final int TransparentDialog = 2131952420;
        public static final int blueToolBar = 2131952806;
        public static final int dialogWindowAnim = 2131952822;
        public static final int pop_anim_style = 2131952844;
        public static final int pop_down_anim_style = 2131952846;

        private style() {
        }
    }

    public static final class styleable {
        public static final int[] Battery = {2130968702, 2130968703};
        public static final int Battery_batteryColor = 0;
        public static final int Battery_batteryPower = 1;
        public static final int[] VerticalSwitchTextView = {2130968626, 2130969337, 2130970297, 2130970299};
        public static final int VerticalSwitchTextView_alignment = 0;
        public static final int VerticalSwitchTextView_idleDuaration = 1;
        public static final int VerticalSwitchTextView_switchDuaration = 2;
        public static final int VerticalSwitchTextView_switchOrientation = 3;

        private styleable() {
        }
    }
}
