/*
 * Holds fixed arrays of Android permission names, one array per feature, so each feature's
 * permissions can be requested together. Several groups overlap. WORK is LOCATION followed by
 * CAMERA's three entries, BASE is LOCATION followed by STORAGE, and WORKS and CTRIP list the same
 * three permissions in the same order. The two bluetooth groups share no entries, so a caller has
 * to choose one by platform version.
 */
package com.obravik.common_library.utils.permiss;

import android.Manifest;

/**
 * 各功能一次申请的权限组；Permission2MessageUtils 按组给出申请前的说明
 */
public class PermissionData {

    /**
     * A holder for constants only. Each array keeps the listed order, and callers receive the
     * array object itself.
     */
    public static final class Group {
        /**
         * 定位
         */
        public static final String[] LOCATION = new String[]{
                Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION};

        /**
         * 相机、存储
         */
        public static final String[] CAMERA = new String[]{
                Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE};

        /**
         * 存储
         */
        public static final String[] STORAGE = new String[]{
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE};

        /**
         * 录音、存储
         */
        public static final String[] AUDIO = new String[]{
                Manifest.permission.RECORD_AUDIO,
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE};

        /**
         * 日历
         */
        public static final String[] CALENDAR = new String[]{
                Manifest.permission.READ_CALENDAR,
                Manifest.permission.WRITE_CALENDAR};

        /**
         * 定位、存储
         */
        public static final String[] BASE = new String[]{
                Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE};

        /**
         * 拍照上报：定位、相机、存储
         */
        public static final String[] WORK = new String[]{
                Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE};

        /**
         * 安卓10及以上拍照上报（分区存储，不再申请存储）：定位、相机
         */
        public static final String[] WORKS = new String[]{
                Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.CAMERA};

        /**
         * 商旅网页：定位、相机
         */
        public static final String[] CTRIP = new String[]{
                Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.CAMERA};

        /**
         * 安卓12以下的蓝牙（扫描需要定位）
         */
        public static final String[] BLUETOOTH = new String[]{
                Manifest.permission.BLUETOOTH,
                Manifest.permission.BLUETOOTH_ADMIN,
                Manifest.permission.ACCESS_FINE_LOCATION};

        /**
         * 安卓12及以上的蓝牙
         */
        public static final String[] BLUETOOTHS = new String[]{
                Manifest.permission.BLUETOOTH_SCAN,
                Manifest.permission.BLUETOOTH_CONNECT};
    }
}
