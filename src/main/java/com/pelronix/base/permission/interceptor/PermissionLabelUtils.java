/*
 * Turns Android permission names into readable, localized labels and joins labels into one display
 * string. toPermissionLabels walks the permission list in order and maps each known permission to
 * a string resource. Some choices depend on the OS version or on other entries in the same list.
 * Labels are deduplicated by text, so several permissions can share one label. joinLabels then
 * concatenates the resulting labels with the "、" separator, falling back to a generic
 * unknown-permission string when the list is null or empty.
 */
package com.pelronix.base.permission.interceptor;

import android.Manifest;
import android.content.Context;
import android.os.Build;

import java.util.ArrayList;
import java.util.List;

import app.base.resources.StringIds;

/**
 * 权限标签
 */
public abstract class PermissionLabelUtils {

    /**
     * Joins labels in list order, for example ["Camera", "Storage"] becomes "Camera、Storage". A
     * null or empty list returns the unknown-permission string instead of an empty result.
     */
    public static String joinLabels(Context context, List<String> labels) {
        if (labels == null || labels.isEmpty()) {
            return context.getString(StringIds.base_permission_unknown);
        }
        StringBuilder text = new StringBuilder();
        for (String label : labels) {
            // The separator goes before every label except when the builder is still empty, so the
            // result never starts with "、".
            if (text.length() == 0) {
                text.append(label);
            } else {
                text.append("、").append(label);
            }
        }
        return text.toString();
    }

    /**
     * 权限转换显示标签
     *
     * @param context     上下文对象
     * @param permissions 请求权限
     */
    public static List<String> toPermissionLabels(Context context, List<String> permissions) {
        // A null context or null permission list returns an empty, mutable list rather than
        // throwing. Unmatched permissions add nothing, so the result can be shorter than the
        // input.
        List<String> labels = new ArrayList<>();
        if (context == null) {
            return labels;
        }
        if (permissions == null) {
            return labels;
        }

        // Switching on a String throws NullPointerException when the value is null, so a null
        // entry in permissions is not skipped.
        for (String permission : permissions) {
            String text;
            switch (permission) {
                case Manifest.permission.READ_CALENDAR:
                case Manifest.permission.WRITE_CALENDAR:
                    text = context.getString(StringIds.base_permission_calendar);
                    // Labels are compared by text before adding, which keeps the first occurrence
                    // and its order. For example, READ_CALENDAR followed by WRITE_CALENDAR yields
                    // one calendar label.
                    if (!labels.contains(text)) {
                        labels.add(text);
                    }
                    break;
                case Manifest.permission.CAMERA:
                    text = context.getString(StringIds.base_permission_camera);
                    if (!labels.contains(text)) {
                        labels.add(text);
                    }
                    break;
                case Manifest.permission.READ_CONTACTS:
                case Manifest.permission.WRITE_CONTACTS:
                case Manifest.permission.GET_ACCOUNTS:
                    text = context.getString(StringIds.base_permission_contacts);
                    if (!labels.contains(text)) {
                        labels.add(text);
                    }
                    break;
                case Manifest.permission.ACCESS_FINE_LOCATION:
                case Manifest.permission.ACCESS_COARSE_LOCATION:
                case Manifest.permission.ACCESS_BACKGROUND_LOCATION:
                    text = context.getString(StringIds.base_permission_location);
                    // On Android Q and later, the background-location label is used only when the
                    // list has neither fine nor coarse location. For example,
                    // [ACCESS_BACKGROUND_LOCATION] alone gives the background label.
                    // [ACCESS_FINE_LOCATION, ACCESS_BACKGROUND_LOCATION] gives the plain location
                    // label once, because the second entry also sees fine location and
                    // deduplicates.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q &&
                            !permissions.contains(Manifest.permission.ACCESS_FINE_LOCATION) &&
                            !permissions.contains(Manifest.permission.ACCESS_COARSE_LOCATION)) {
                        text = context.getString(StringIds.base_permission_location_background);
                    }
                    if (!labels.contains(text)) {
                        labels.add(text);
                    }
                    break;
                case Manifest.permission.SEND_SMS:
                case Manifest.permission.RECEIVE_SMS:
                case Manifest.permission.READ_SMS:
                case Manifest.permission.RECEIVE_MMS:
                case Manifest.permission.RECEIVE_WAP_PUSH:
                    text = context.getString(StringIds.base_permission_sms);
                    if (!labels.contains(text)) {
                        labels.add(text);
                    }
                    break;
                case Manifest.permission.RECORD_AUDIO:
                    text = context.getString(StringIds.base_permission_microphone);
                    if (!labels.contains(text)) {
                        labels.add(text);
                    }
                    break;
                case Manifest.permission.READ_EXTERNAL_STORAGE:
                case Manifest.permission.WRITE_EXTERNAL_STORAGE:
                    text = context.getString(StringIds.base_permission_storage);
                    if (!labels.contains(text)) {
                        labels.add(text);
                    }
                    break;
                case Manifest.permission.READ_CALL_LOG:
                case Manifest.permission.PROCESS_OUTGOING_CALLS:
                case Manifest.permission.WRITE_CALL_LOG:
                    // Below Q these permissions get the phone label, the same text as the
                    // phone-state group further down. So [READ_CALL_LOG, CALL_PHONE] gives one
                    // label there, but two on Q and later.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                        text = context.getString(StringIds.base_permission_call_logs);
                    } else {
                        text = context.getString(StringIds.base_permission_phone);
                    }
                    if (!labels.contains(text)) {
                        labels.add(text);
                    }
                    break;
                case Manifest.permission.ANSWER_PHONE_CALLS:
                case Manifest.permission.READ_PHONE_NUMBERS:
                case Manifest.permission.READ_PHONE_STATE:
                case Manifest.permission.CALL_PHONE:
                case Manifest.permission.USE_SIP:
                case Manifest.permission.ADD_VOICEMAIL:
                    text = context.getString(StringIds.base_permission_phone);
                    if (!labels.contains(text)) {
                        labels.add(text);
                    }
                    break;
                case Manifest.permission.WRITE_SETTINGS:
                    text = context.getString(StringIds.base_permission_modify_system_settings);
                    if (!labels.contains(text)) {
                        labels.add(text);
                    }
                    break;
                case Manifest.permission.SYSTEM_ALERT_WINDOW:
                    text = context.getString(StringIds.base_permission_display_over_other_apps);
                    if (!labels.contains(text)) {
                        labels.add(text);
                    }
                    break;
                case Manifest.permission.BODY_SENSORS:
                case Manifest.permission.BODY_SENSORS_BACKGROUND:
                    // On TIRAMISU and later, the background body-sensors label is chosen only when
                    // BODY_SENSORS itself is absent from the list. So [BODY_SENSORS_BACKGROUND]
                    // alone gives the background label, while adding BODY_SENSORS gives the plain
                    // label once.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU &&
                            !permissions.contains(Manifest.permission.BODY_SENSORS)) {
                        text = context.getString(StringIds.base_permission_body_sensors_background);
                    } else {
                        text = context.getString(StringIds.base_permission_body_sensors);
                    }
                    if (!labels.contains(text)) {
                        labels.add(text);
                    }
                    break;
                case Manifest.permission.ACCESS_NOTIFICATION_POLICY:
                    text = context.getString(StringIds.base_permission_do_not_disturb_access);
                    if (!labels.contains(text)) {
                        labels.add(text);
                    }
                    break;
                case Manifest.permission.READ_MEDIA_IMAGES:
                case Manifest.permission.READ_MEDIA_VIDEO:
                case Manifest.permission.READ_MEDIA_VISUAL_USER_SELECTED:
                    // The media, audio, notification and Wi-Fi cases add a label only on TIRAMISU
                    // and later; on older versions these permissions produce nothing.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                        text = context.getString(StringIds.base_permission_image_and_video);
                        if (!labels.contains(text)) {
                            labels.add(text);
                        }
                    }
                    break;
                case Manifest.permission.READ_MEDIA_AUDIO:
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                        text = context.getString(StringIds.base_permission_music_and_audio);
                        if (!labels.contains(text)) {
                            labels.add(text);
                        }
                    }
                    break;
                case Manifest.permission.POST_NOTIFICATIONS:
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                        text = context.getString(StringIds.base_permission_post_notifications);
                        if (!labels.contains(text)) {
                            labels.add(text);
                        }
                    }
                    break;
                case Manifest.permission.NEARBY_WIFI_DEVICES:
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                        text = context.getString(StringIds.base_permission_nearby_devices);
                        if (!labels.contains(text)) {
                            labels.add(text);
                        }
                    }
                    break;
                // Bluetooth permissions need only Android S, but share the nearby-devices label
                // with NEARBY_WIFI_DEVICES, so requesting both groups shows that label once.
                case Manifest.permission.BLUETOOTH_CONNECT:
                case Manifest.permission.BLUETOOTH_SCAN:
                case Manifest.permission.BLUETOOTH_ADVERTISE:
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                        text = context.getString(StringIds.base_permission_nearby_devices);
                        if (!labels.contains(text)) {
                            labels.add(text);
                        }
                    }
                    break;
                case Manifest.permission.ACTIVITY_RECOGNITION:
                    // Both branches always add a label; only the wording depends on whether the
                    // device runs R or later.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                        text = context.getString(StringIds.base_permission_activity_recognition_api30);
                    } else {
                        text = context.getString(StringIds.base_permission_activity_recognition_api29);
                    }
                    if (!labels.contains(text)) {
                        labels.add(text);
                    }
                    break;
                case Manifest.permission.MANAGE_EXTERNAL_STORAGE:
                    // All-files access is labeled only from R on, and media location further down
                    // only from Q on; below those versions each adds nothing.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                        text = context.getString(StringIds.base_permission_all_file_access);
                        if (!labels.contains(text)) {
                            labels.add(text);
                        }
                    }
                    break;
                case Manifest.permission.ACCESS_MEDIA_LOCATION:
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                        text = context.getString(StringIds.base_permission_access_media_location);
                        if (!labels.contains(text)) {
                            labels.add(text);
                        }
                    }
                    break;
                case Manifest.permission.REQUEST_INSTALL_PACKAGES:
                    text = context.getString(StringIds.base_permission_install_unknown_apps);
                    if (!labels.contains(text)) {
                        labels.add(text);
                    }
                    break;
                case Manifest.permission.REQUEST_IGNORE_BATTERY_OPTIMIZATIONS:
                    text = context.getString(StringIds.base_permission_ignore_battery_optimize);
                    if (!labels.contains(text)) {
                        labels.add(text);
                    }
                    break;
                case Manifest.permission.SCHEDULE_EXACT_ALARM:
                    text = context.getString(StringIds.base_permission_alarms_reminders);
                    if (!labels.contains(text)) {
                        labels.add(text);
                    }
                    break;
                // These cases and the two further down match by literal string rather than a
                // Manifest constant; each still yields its own label.
                case "android.permission.NOTIFICATION_SERVICE":
                    text = context.getString(StringIds.base_permission_allow_notifications);
                    if (!labels.contains(text)) {
                        labels.add(text);
                    }
                    break;
                case Manifest.permission.BIND_NOTIFICATION_LISTENER_SERVICE:
                    text = context.getString(StringIds.base_permission_allow_notifications_access);
                    if (!labels.contains(text)) {
                        labels.add(text);
                    }
                    break;
                case Manifest.permission.PACKAGE_USAGE_STATS:
                    text = context.getString(StringIds.base_permission_apps_with_usage_access);
                    if (!labels.contains(text)) {
                        labels.add(text);
                    }
                    break;
                case "android.permission.PICTURE_IN_PICTURE":
                    text = context.getString(StringIds.base_permission_picture_in_picture);
                    if (!labels.contains(text)) {
                        labels.add(text);
                    }
                    break;
                case Manifest.permission.BIND_VPN_SERVICE:
                    text = context.getString(StringIds.base_permission_vpn);
                    if (!labels.contains(text)) {
                        labels.add(text);
                    }
                    break;
                case "com.android.permission.GET_INSTALLED_APPS":
                    text = context.getString(StringIds.base_permission_get_installed_apps);
                    if (!labels.contains(text)) {
                        labels.add(text);
                    }
                    break;
                default:
                    break;
            }
        }
        return labels;
    }
}
