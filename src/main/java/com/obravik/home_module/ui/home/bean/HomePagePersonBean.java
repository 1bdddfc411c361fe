/*
 * Serializable MultiItemEntity for the person sections of a home panel. It pairs an untyped
 * payload with a permission code, and getItemType maps the current code to one of seven view-type
 * constants that a multi-type adapter reads to choose a layout. These constants are separate from
 * HomeModelBean's, so QUALITY_MODEL here is its own constant even though both hold 5.
 */
package com.obravik.home_module.ui.home.bean;

import android.text.TextUtils;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.io.Serializable;

/**
 * 首页外设后module实体bean
 */
public class HomePagePersonBean implements Serializable, MultiItemEntity {

    public static final int DEFAULT_MODEL = 0;//默认model

    /**
     * Untyped payload stored as given; its class is not checked, so a reader must cast it to the
     * type that was set.
     */
    private Object object;
    private String permissionCode;

    public static final int DEFAULT_MODEL_100 = 1; //默认为100

    public static final int PROJECT_ATTENDANCE_MODEL = 2; //项目出勤model

    public static final int IMPORTANT_ATTENDANCE_MODEL = 3; //重点人员出勤

    public static final int ATTENDANCE_CLOCK_MODEL = 4; //出勤打卡

    public static final int QUALITY_MODEL = 5; //质量问题整改

    public static final int OVERTIME_MODEL = 6; //加点人员

    public HomePagePersonBean(Object object, String permissionCode) {
        this.object = object;
        this.permissionCode = permissionCode;
    }

    /**
     * Every check is an exact string match, and the codes are not tested in numeric order:
     * "APPCGJ061400103" gives IMPORTANT_ATTENDANCE_MODEL (3), while "APPCGJ061400102" gives
     * ATTENDANCE_CLOCK_MODEL (4). Null or unlisted codes give DEFAULT_MODEL (0).
     */
    @Override
    public int getItemType() {
        if (TextUtils.equals(permissionCode, "APPCGJ061400101")) {
            return PROJECT_ATTENDANCE_MODEL;
        } else if (TextUtils.equals(permissionCode, "APPCGJ061400103")) {
            return IMPORTANT_ATTENDANCE_MODEL;
        } else if (TextUtils.equals(permissionCode, "APPCGJ061400102")) {
            return ATTENDANCE_CLOCK_MODEL;
        } else if (TextUtils.equals(permissionCode, "APPCGJ061400104")) {
            return QUALITY_MODEL;
        } else if (TextUtils.equals(permissionCode, "APPCGJ061400105")) {
            return OVERTIME_MODEL;
        } else if (TextUtils.equals(permissionCode, "default_100")) {
            return DEFAULT_MODEL_100;
        }
        return DEFAULT_MODEL;
    }

    public Object getObject() {
        return object;
    }

    public String getPermissionCode() {
        return permissionCode;
    }

    public void setObject(Object object) {
        this.object = object;
    }

    public void setPermissionCode(String permissionCode) {
        this.permissionCode = permissionCode;
    }

    public HomePagePersonBean() {
    }

    public HomePagePersonBean(String permissionCode) {
        this.permissionCode = permissionCode;
    }
}
