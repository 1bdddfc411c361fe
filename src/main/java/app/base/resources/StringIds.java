/*
 * Names string ids as int constants in a stateless abstract holder. They fall in three prefixed
 * groups, base_map_, base_permission_ and base_photo_, plus permissionTips. Within the class the
 * ids ascend in the same order as the names sort, so a name's neighbours in the list are also its
 * numeric neighbours.
 */
package app.base.resources;

/**
 * Description: 字符串id
 */
public abstract class StringIds {

    /**
     * Each map entry is followed by a _fail partner one above it, for example base_map_one
     * 2131886143 and base_map_one_fail 2131886144.
     */
    public static final int base_map_one = 2131886143;
    public static final int base_map_one_fail = 2131886144;

    public static final int base_map_two = 2131886145;
    public static final int base_map_two_fail = 2131886146;

    /**
     * The permission ids form one unbroken run of 58 values, from 2131886147 here to 2131886204
     * for base_permission_vpn, which is 2131886147 plus 57.
     */
    public static final int base_permission_access_media_location = 2131886147;
    /**
     * Activity recognition has separate api29 and api30 entries. Nothing here picks between them,
     * so the caller must name the one it needs.
     */
    public static final int base_permission_activity_recognition_api29 = 2131886148;
    public static final int base_permission_activity_recognition_api30 = 2131886149;

    public static final int base_permission_alarms_reminders = 2131886150;
    public static final int base_permission_alert = 2131886151;
    public static final int base_permission_all_file_access = 2131886152;
    public static final int base_permission_allow_notifications = 2131886153;
    public static final int base_permission_allow_notifications_access = 2131886154;
    public static final int base_permission_apps_with_usage_access = 2131886155;

    public static final int base_permission_background_default_option_label = 2131886156;
    /**
     * Background location and background sensors each have a fail hint here and a matching
     * manual_assign_fail_..._hint further down, making four distinct ids in all.
     */
    public static final int base_permission_background_location_fail_hint = 2131886157;
    public static final int base_permission_background_sensors_fail_hint = 2131886158;
    public static final int base_permission_body_sensors = 2131886159;
    public static final int base_permission_body_sensors_background = 2131886160;

    public static final int base_permission_calendar = 2131886161;
    public static final int base_permission_call_logs = 2131886162;
    public static final int base_permission_camera = 2131886163;
    /**
     * Six permissions carry a _tips companion: camera, image_and_video, location, music_and_audio,
     * post_notifications and storage. Most sit one above their base id, but
     * base_permission_location_tips is 2131886184, two above 2131886182, because
     * base_permission_location_background falls between them.
     */
    public static final int base_permission_camera_tips = 2131886164;
    public static final int base_permission_colon = 2131886165;
    public static final int base_permission_comma = 2131886166;
    public static final int base_permission_contacts = 2131886167;

    public static final int base_permission_denied = 2131886168;
    public static final int base_permission_description_title = 2131886169;
    public static final int base_permission_display_over_other_apps = 2131886170;
    public static final int base_permission_do_not_disturb_access = 2131886171;

    public static final int base_permission_fail_assign_hint = 2131886172;
    public static final int base_permission_fail_hint = 2131886173;
    public static final int base_permission_fail_message = 2131886174;

    public static final int base_permission_get_installed_apps = 2131886175;
    public static final int base_permission_goto_setting_page = 2131886176;
    public static final int base_permission_granted = 2131886177;

    public static final int base_permission_ignore_battery_optimize = 2131886178;
    public static final int base_permission_image_and_video = 2131886179;
    public static final int base_permission_image_and_video_tips = 2131886180;
    public static final int base_permission_install_unknown_apps = 2131886181;

    public static final int base_permission_location = 2131886182;
    public static final int base_permission_location_background = 2131886183;
    public static final int base_permission_location_tips = 2131886184;

    /**
     * The manual hints split into manual_assign_fail_... entries and manual_fail_hint, each
     * distinct from the plain fail_... entries above.
     */
    public static final int base_permission_manual_assign_fail_background_location_hint = 2131886185;
    public static final int base_permission_manual_assign_fail_background_sensors_hint = 2131886186;
    public static final int base_permission_manual_assign_fail_hint = 2131886187;
    public static final int base_permission_manual_fail_hint = 2131886188;

    public static final int base_permission_media_location_hint_fail = 2131886189;
    public static final int base_permission_microphone = 2131886190;
    public static final int base_permission_modify_system_settings = 2131886191;
    public static final int base_permission_music_and_audio = 2131886192;
    public static final int base_permission_music_and_audio_tips = 2131886193;

    public static final int base_permission_nearby_devices = 2131886194;
    public static final int base_permission_phone = 2131886195;
    public static final int base_permission_picture_in_picture = 2131886196;
    public static final int base_permission_post_notifications = 2131886197;
    public static final int base_permission_post_notifications_tips = 2131886198;

    public static final int base_permission_sms = 2131886199;
    public static final int base_permission_storage = 2131886200;
    public static final int base_permission_storage_tips = 2131886201;
    public static final int base_permission_unknown = 2131886202;
    public static final int base_permission_unknown_permission = 2131886203;
    public static final int base_permission_vpn = 2131886204;

    /**
     * Values 2131886205 to 2131886207 are not assigned in this class, so the photo group starts at
     * 2131886208 rather than right after base_permission_vpn.
     */
    public static final int base_photo_camera = 2131886208;
    public static final int base_photo_done = 2131886209;
    public static final int base_photo_done_num = 2131886210;
    public static final int base_photo_message_max_num = 2131886211;
    public static final int base_photo_preview = 2131886212;
    public static final int base_photo_preview_num = 2131886213;
    /**
     * Numeric order follows name order, not the number words: select_one is 2131886214,
     * select_three is 2131886215 and select_two is 2131886216.
     */
    public static final int base_photo_select_one = 2131886214;
    public static final int base_photo_select_three = 2131886215;
    public static final int base_photo_select_two = 2131886216;
    /**
     * The only camelCase name, set far above the others at 2131886826.
     */
    public static final int permissionTips = 2131886826;
}
