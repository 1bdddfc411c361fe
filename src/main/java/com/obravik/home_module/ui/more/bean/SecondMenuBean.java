/*
 * A second-menu entry holding a permission code, a display name and an untyped payload. It
 * implements MultiItemEntity so that a multi-type list adapter can ask getItemType which layout to
 * use. getItemType works only from permissionCode, so changing the code after construction changes
 * the row's view type. The class is Serializable, so the payload held in object must also be
 * serializable whenever the bean is serialized.
 */
package com.obravik.home_module.ui.more.bean;

import android.text.TextUtils;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.io.Serializable;

public class SecondMenuBean implements Serializable, MultiItemEntity {
    /**
     * View-type values run from 0 to 14 and then 16; no constant here has the value 15.
     */
    public static final int DEFAULT_MODEL = 0;
    public static final int DEFAULT_MODEL_100 = 1;
    public static final int PROJECT_ATTENDANCE_MODEL = 2;
    public static final int IMPORTANT_ATTENDANCE_MODEL = 3;
    public static final int ATTENDANCE_CLOCK_MODEL = 4;
    public static final int QUALITY_MODEL = 5;
    public static final int OVERTIME_MODEL = 6;
    public static final int CAR_ATTENDANCE_MODEL = 7;
    public static final int CAR_EXCEPTION_MODEL = 8;
    public static final int USE_OIL_MODEL = 9;
    public static final int MAINTENANCE_MODEL = 10;
    public static final int BIG_FIX_MODEL = 11;
    public static final int OPERATION_ANALYSIS_MODEL = 12;
    public static final int LC_EVENT_MODEL = 13;
    public static final int LC_DAILY_EVENT_MODEL = 14;
    public static final int GRIDS_MODEL = 16;

    private String permissionCode;//权限码
    private String permissionName;//权限名称
    /**
     * Untyped payload. Readers of getObject must cast it to whatever type the producer stored.
     */
    private Object object;

    @Override
    public int getItemType() {
        // TextUtils.equals treats null as a value and does not throw, so a null code simply falls
        // through to DEFAULT_MODEL. For example, "APPCONTENT0021" returns GRIDS_MODEL (16), while
        // "APPCONTENT0011" matches nothing and returns 0.
        if (TextUtils.equals(permissionCode, "default_100")) {
            // 自定义类型
            return DEFAULT_MODEL_100;
        }else if (TextUtils.equals(permissionCode, "APPCONTENT0006")) {
            //项目出勤
            return PROJECT_ATTENDANCE_MODEL;
        } else if (TextUtils.equals(permissionCode, "APPCONTENT0007")) {
            //重点考勤
            return IMPORTANT_ATTENDANCE_MODEL;
        }else if (TextUtils.equals(permissionCode, "APPCONTENT0021")) {
            //网格化
            return GRIDS_MODEL;
        }  else if (TextUtils.equals(permissionCode, "APPCONTENT0010")) {
            //考勤打卡
            return ATTENDANCE_CLOCK_MODEL;
        } else if (TextUtils.equals(permissionCode, "APPCONTENT0008")) {
            //判断矩阵
            return QUALITY_MODEL;
        } else if (TextUtils.equals(permissionCode, "APPCONTENT0009")) {
            //我的超时
            return OVERTIME_MODEL;
        } else if (TextUtils.equals(permissionCode, "APPCONTENT0001")) {
            //车辆考勤
            return CAR_ATTENDANCE_MODEL;
        } else if (TextUtils.equals(permissionCode, "APPCONTENT0002")) {
            //车辆异常
            return CAR_EXCEPTION_MODEL;
        } else if (TextUtils.equals(permissionCode, "APPCONTENT0003")) {
            //耗油异常
            return USE_OIL_MODEL;
        } else if (TextUtils.equals(permissionCode, "APPCONTENT0004")) {
            //维保
            return MAINTENANCE_MODEL;
        }  else if (TextUtils.equals(permissionCode, "APPCONTENT0005")) {
            //大修待处理
            return BIG_FIX_MODEL;
        } else if (TextUtils.equals(permissionCode, "SECOND_ANALYSIS_OF_OPERATION_TOTAL_MODULE_CODE")) {
            //运营分析
            return OPERATION_ANALYSIS_MODEL;
        } else if (TextUtils.equals(permissionCode, "APPCONTENT0018")) {
            //流程事件
            return LC_EVENT_MODEL;
        } else if (TextUtils.equals(permissionCode, "APPCONTENT0019")) {
            //流程日报
            return LC_DAILY_EVENT_MODEL;
        } else {
            // Any code not listed above, including null, renders with the default layout.
            return DEFAULT_MODEL;
        }
    }

    public SecondMenuBean(Object object, String permissionCode, String permissionName) {
        this.object = object;
        this.permissionCode = permissionCode;
        this.permissionName = permissionName;
    }

    public SecondMenuBean(String permissionCode, String permissionName) {
        this.permissionCode = permissionCode;
        this.permissionName = permissionName;
    }

    /**
     * With every field left null, getItemType returns DEFAULT_MODEL until setPermissionCode is
     * called.
     */
    public SecondMenuBean() {

    }

    public SecondMenuBean(String permissionCode) {
        this.permissionCode = permissionCode;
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
}
