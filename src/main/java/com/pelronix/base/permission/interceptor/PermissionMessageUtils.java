/*
 * Builds a multi-line permission explanation: PermissionLabelUtils supplies deduplicated labels,
 * and each label gets one line with a colon and a tip. Tips are picked by comparing the label text
 * with known label strings.
 */
package com.pelronix.base.permission.interceptor;

import android.content.Context;

import com.blankj.utilcode.util.StringUtils;

import java.util.List;

import app.base.resources.StringIds;

/**
 * 权限信息工具类
 */
public abstract class PermissionMessageUtils {

    /**
     * 构建权限的提示信息
     */
    public static String buildMessage(Context context, List<String> permissions) {
        // Each line is label, colon string, tip, newline; the final trim removes the last newline
        // and returns an empty string when no labels match.
        StringBuilder stringBuilder = new StringBuilder();
        List<String> labels = PermissionLabelUtils.toPermissionLabels(context, permissions);
        for (String label : labels) {
            stringBuilder.append(label).append(context.getString(StringIds.base_permission_colon))
                    .append(getPermissionTip(context, label)).append("\n");
        }
        return stringBuilder.toString().trim();
    }

    public static String getPermissionTip(Context context, String permission) {
        // Six labels get a dedicated tip resource. Any other label, such as a calendar label,
        // keeps this default wording built around the label text.
        String des = "用于" + permission + "业务";
        if (permission != null) {
            if (permission.equals(context.getString(StringIds.base_permission_camera))) {
                des = StringUtils.getString(StringIds.base_permission_camera_tips);
            } else if (permission.equals(context.getString(StringIds.base_permission_location))) {
                des = StringUtils.getString(StringIds.base_permission_location_tips);
            } else if (permission.equals(context.getString(StringIds.base_permission_image_and_video))) {
                des = StringUtils.getString(StringIds.base_permission_image_and_video_tips);
            } else if (permission.equals(context.getString(StringIds.base_permission_music_and_audio))) {
                des = StringUtils.getString(StringIds.base_permission_music_and_audio_tips);
            } else if (permission.equals(context.getString(StringIds.base_permission_post_notifications))) {
                des = StringUtils.getString(StringIds.base_permission_post_notifications_tips);
            } else if (permission.equals(context.getString(StringIds.base_permission_storage))) {
                des = StringUtils.getString(StringIds.base_permission_storage_tips);
            }
        }
        return des;
    }
}
