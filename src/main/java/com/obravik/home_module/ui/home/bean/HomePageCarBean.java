/*
 * Serializable MultiItemEntity for the vehicle sections of a home panel. It pairs an untyped
 * payload with a permission code, and getItemType turns that code into one of seven view-type
 * constants so a multi-type adapter can choose a layout. The mapping is recomputed from the
 * current code on each call, so setPermissionCode changes the type reported afterwards.
 */
package com.obravik.home_module.ui.home.bean;

import android.text.TextUtils;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.io.Serializable;

/**
 * 首页外设后module实体bean
 */
public class HomePageCarBean implements Serializable, MultiItemEntity {

    public static final int DEFAULT_MODEL = 0;//默认model

    /**
     * Untyped payload stored as given; its class is not checked, so a reader must cast it to the
     * type that was set.
     */
    private Object object;
    private String permissionCode;


    public static final int DEFAULT_MODEL_100 = 1; //默认为100

    public static final int CAR_ATTENDANCE_MODEL = 2; //车辆出勤

    public static final int CAR_EXCEPTION_MODEL = 3; //车辆异常

    public static final int USE_OIL_MODEL = 4; //燃油使用

    public static final int MAINTENANCE_MODEL = 5; //维修保养

    public static final int BIG_FIX_MODEL = 6; //检修

    public HomePageCarBean(Object object, String permissionCode) {
        this.object = object;
        this.permissionCode = permissionCode;
    }

    /**
     * TextUtils.equals is null-safe, so a null or unlisted code returns DEFAULT_MODEL (0); for
     * example, "APPCGJ061400203" yields USE_OIL_MODEL (4).
     */
    @Override
    public int getItemType() {
        if (TextUtils.equals(permissionCode, "APPCGJ061400201")) {
            return CAR_ATTENDANCE_MODEL;
        } else if (TextUtils.equals(permissionCode, "APPCGJ061400202")) {
            return CAR_EXCEPTION_MODEL;
        } else if (TextUtils.equals(permissionCode, "APPCGJ061400203")) {
            return USE_OIL_MODEL;
        } else if (TextUtils.equals(permissionCode, "APPCGJ061400204")) {
            return MAINTENANCE_MODEL;
        } else if (TextUtils.equals(permissionCode, "APPCGJ061400205")) {
            return BIG_FIX_MODEL;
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

    public HomePageCarBean() {
    }

    public HomePageCarBean(String permissionCode) {
        this.permissionCode = permissionCode;
    }
}
