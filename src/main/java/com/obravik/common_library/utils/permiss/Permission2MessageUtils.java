/*
 * Maps a requested permission array to the title and explanatory message shown before a runtime
 * permission request. Each permission group has a title constant and a tips string made by
 * appending a purpose sentence to that title. p2MessageAction picks the pair by comparing the
 * caller's array against the predefined groups in PermissionData and returns both in a
 * PermissionMessageBean.
 */
package com.obravik.common_library.utils.permiss;

import com.blankj.utilcode.util.ArrayUtils;

import java.util.Arrays;

public class Permission2MessageUtils {
    public static String BASE_TTL = "\"掌上环卫\"需要使用位置信息、存储空间权限";
    public static String WORK_TTL = "\"掌上环卫\"需要使用位置信息、照相机、存储空间权限";
    public static String AUDIO_TTL = "\"掌上环卫\"需要使用录音、存储空间权限";
    public static String CALENDAR_TTL = "\"掌上环卫\"需要使用日历权限";
    public static String CAMERA_TTL = "\"掌上环卫\"需要使用相机、存储空间权限";
    public static String CAMERAS_TTL = "\"掌上环卫\"需要使用相机权限";
    public static String LOCATION_TTL = "\"掌上环卫\"需要使位置信息权限";
    public static String STORAGE_TTL = "\"掌上环卫\"需要使用存储空间权限";
    public static String BACKGROUND_LOCATION_TTL = "\"掌上环卫\"需要使用后台定位权限";

    /**
     * Each tips string is concatenated once, at class initialisation, from the title fields above,
     * so reassigning a title field later leaves these strings unchanged.
     */
    public static String SCAN_TIPS = CAMERA_TTL + "，用于相机拍照和在存储器上读取图片识别二维码,需要您允许";
    public static String BASE_TIPS = BASE_TTL + "，获取位置信息用于照片添加水印和位置存储和访问存储管理上的文件,需要您允许";
    public static String WORK_TIPS = WORK_TTL + "，获取位置信息用于照片添加水印和位置存储、使用相机拍照和访问图片,需要您允许";
    public static String AUDIO_TIPS = AUDIO_TTL + "，用于录制音频和在存储上面保存音频文件,需要您允许";
    public static String CALENDAR_TIPS = CALENDAR_TTL + "，当前功能需要将数据保存在系统日历上,需要您允许";
    public static String CAMERA_TIPS = CAMERA_TTL + "，用于相机拍照和在存储器上保存图片,需要您允许";
    public static String CAMERAS_TIPS = CAMERA_TTL + "，用于相机拍照和在存储器上保存图片,需要您允许";
    public static String LOCATION_TIPS = LOCATION_TTL + "，用于获取位置信息用于照片添加水印和位置存储,需要您允许";
    public static String STORAGE_TIPS = STORAGE_TTL + "，用于将文件保存在存储上面和读取存储上面的文件,需要您允许";
    public static String STORAGE_TO_TIPS = STORAGE_TTL + "，用于将文件保存在存储上面和读取存储上面的文件,需要您允许";
    public static String BACKGROUND_LOCATION_TIPS = BACKGROUND_LOCATION_TTL + "，用于在后台获取您当前的位置信息,需要您允许";


    /**
     * Returns a new bean on every call; the branches are tried in order and the first match wins.
     */
    public static PermissionMessageBean p2MessageAction(String... permissions) {
        PermissionMessageBean bean = new PermissionMessageBean();
        String mMesage = "";
        String title = "温馨提示";
        // A null array skips every branch, giving an empty message with the default title.
        if (permissions != null) {
            // Arrays.equals needs the same length, elements and order, so a group passed reordered
            // or with one extra permission fails to match and falls through to the later branches.
            if (Arrays.equals(permissions, PermissionData.Group.BASE)) {
                mMesage = BASE_TIPS;
                title = BASE_TTL;
            } else if (Arrays.equals(permissions, PermissionData.Group.WORK)) {
                mMesage = WORK_TIPS;
                title = WORK_TTL;
            } else if (Arrays.equals(permissions, PermissionData.Group.AUDIO)) {
                mMesage = AUDIO_TIPS;
                title = AUDIO_TTL;
            } else if (Arrays.equals(permissions, PermissionData.Group.CALENDAR)) {
                mMesage = CALENDAR_TIPS;
                title = CALENDAR_TTL;
            } else if (Arrays.equals(permissions, PermissionData.Group.CAMERA)) {
                mMesage = CAMERA_TIPS;
                title = CAMERA_TTL;
            } else if (Arrays.equals(permissions, PermissionData.Group.LOCATION)) {
                mMesage = LOCATION_TIPS;
                title = LOCATION_TTL;
            } else if (Arrays.equals(permissions, PermissionData.Group.STORAGE)) {
                mMesage = STORAGE_TIPS;
                title = STORAGE_TTL;
            } else if (ArrayUtils.contains(permissions, "android.permission.ACCESS_BACKGROUND_LOCATION")) {
                mMesage = BACKGROUND_LOCATION_TIPS;
                title = BACKGROUND_LOCATION_TTL;
            } else {
                // A non-null array that matched nothing keeps the default title and gets a generic
                // message.
                mMesage = "当前功能需要一些使用权限,点击确定后将申请权限,点击取消后关闭此对话框";
            }
        }
        bean.setMessage(mMesage);
        bean.setTitle(title);
        return bean;
    }
}
