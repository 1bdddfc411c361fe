/*
 * Serializable home-page section entry that implements the adapter library's MultiItemEntity, so a
 * multi-type list adapter can pick a layout for each entry from getItemType. Each entry carries a
 * permission code, a display name, an untyped payload object and an isEx flag. getItemType maps
 * the permission code to one of the int view-type constants and reads isEx for just one code. The
 * type is recomputed on every call, so changing the code or the flag after the entry is created
 * changes the value returned on later calls.
 */
package com.obravik.home_module.ui.home.bean;

import android.text.TextUtils;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.io.Serializable;

public class HomeModelBean implements Serializable, MultiItemEntity {
    /**
     * The constants 0 to 23 are the view types that getItemType returns; each value must stay
     * distinct, because the adapter keys layouts by item type and two equal values would merge two
     * sections into one layout.
     */
    public static final int DEFAULT_MODEL = 0;//默认model
    public static final int DEFAULT_MODEL_100 = 1;//默认model  type=100时
    public static final int DEFAULT_MODEL_29 = 2;//默认model  type=29时
    public static final int DEFAULT_MODE_1 = 3;//默认model  type=1 action=01时
    public static final int PERSON_MODEL = 4;//人员管理
    public static final int QUALITY_MODEL = 5;//质量问题整改
    public static final int STATISTICAL_MODEL = 6;//质量问题统计
    public static final int MENU_MODEL = 7;//列表管理
    public static final int BIG_BANNER_MODEL = 8;//大banner
    public static final int SMALL_BANNER_MODEL = 9;//小banner
    public static final int DAILY_OPERATIONS_MODEL = 10;//日常作业
    public static final int SMALL_TODAY_CLOCK_DAILY = 11;//今日打卡list
    public static final int MINI_BANNER_MODEL = 12;//今日动态
    public static final int PERSON_AND_CAR_MODEL = 13;//人车切换
    public static final int NOTICE_ANNOUNCEMENT_MODEL = 14;//通知公告
    public static final int DRIVER_MESSAGE_MODEL = 15;//司机消息
    public static final int WORKER_MESSAGE_MODEL = 16;//工人消息
    public static final int DO_CARD_MODEL = 17;//打卡
    public static final int DRIVER_ORDER_TASK_MODEL = 18;//申请任务
    public static final int TO_DO_MODEL = 19;//待填报
    public static final int TO_BE_READ_MODEL = 20;//待阅
    public static final int KELAMAYI_STATISTICS_MODEL = 21;//克拉玛依质控专员首页统计
    public static final int KELAMAYI_EXCEPTION_REMINDER_MODEL = 22;//克拉玛依质控专员首页异常提醒
    public static final int KELAMAYI_TO_DO_MODEL = 23;//克拉玛依质控专员首页待办

    private String permissionCode;
    private String modelName;
    /**
     * Untyped payload whose class is not checked here; a reader must cast it to whatever type was
     * passed to setObject.
     */
    private Object object;
    /**
     * Defaults to false and is read by getItemType only for code "APPCGJ0601000", where true
     * selects QUALITY_MODEL and false selects DEFAULT_MODE_1.
     */
    private boolean isEx;//质量问题是否显示两个模块

    public HomeModelBean(String permissionCode) {
        this.permissionCode = permissionCode;
    }

    public HomeModelBean() {
    }

    /**
     * Compares with TextUtils.equals, which is null-safe, so a null permissionCode matches no
     * branch and falls through to DEFAULT_MODEL. Each code is an exact, case-sensitive match; for
     * example, "default_29" returns DEFAULT_MODEL_29 (2), and a code not listed returns
     * DEFAULT_MODEL (0).
     */
    @Override
    public int getItemType() {
        if (TextUtils.equals(permissionCode, "default_100")) {
            return DEFAULT_MODEL_100;
        } else if (TextUtils.equals(permissionCode, "APPCGJ0606000")) {
            return PERSON_MODEL;
        } else if (TextUtils.equals(permissionCode, "APPCGJ0601000")) {
            // Only branch that depends on state other than the code: with isEx true it yields 5,
            // otherwise 3.
            return isEx ? QUALITY_MODEL : DEFAULT_MODE_1;
        } else if (TextUtils.equals(permissionCode, "APPCGJ0602000")) {
            return STATISTICAL_MODEL;
        } else if (TextUtils.equals(permissionCode, "APPCGJ0607000")) {
            return BIG_BANNER_MODEL;
        } else if (TextUtils.equals(permissionCode, "APPCGJ0604000")) {
            return SMALL_BANNER_MODEL;
        } else if (TextUtils.equals(permissionCode, "APPCGJ0603000")) {
            return MENU_MODEL;
        } else if (TextUtils.equals(permissionCode, "APPCGJ0605000")) {
            return DAILY_OPERATIONS_MODEL;
        } else if (TextUtils.equals(permissionCode, "APPCGJ0611000")) {
            return SMALL_TODAY_CLOCK_DAILY;
        } else if (TextUtils.equals(permissionCode, "APPCGJ0615000")) {
            return MINI_BANNER_MODEL;
        } else if (TextUtils.equals(permissionCode, "default_29")) {
            return DEFAULT_MODEL_29;
        } else if (TextUtils.equals(permissionCode, "APPCGJ0614000")) {
            return PERSON_AND_CAR_MODEL;
        } else if (TextUtils.equals(permissionCode, "APPCGJ0613000")) {
            return NOTICE_ANNOUNCEMENT_MODEL;
        } else if (TextUtils.equals(permissionCode, "APPCGJ0609000")) {
            return DRIVER_MESSAGE_MODEL;
        } else if (TextUtils.equals(permissionCode, "APPCGJ0610000")) {
            return WORKER_MESSAGE_MODEL;
        } else if (TextUtils.equals(permissionCode, "APPCGJ0612000")) {
            return DO_CARD_MODEL;
        } else if (TextUtils.equals(permissionCode, "APPCGJ0616000")) {
            return DRIVER_ORDER_TASK_MODEL;
        } else if (TextUtils.equals(permissionCode, "APPCGJ0618000")) {
            return TO_DO_MODEL;
        } else if (TextUtils.equals(permissionCode, "APPCGJ0620000")) {
            return TO_BE_READ_MODEL;
        } else if (TextUtils.equals(permissionCode, "APPCGJ0690001")) {
            return KELAMAYI_STATISTICS_MODEL;
        } else if (TextUtils.equals(permissionCode, "APPCGJ0690000")) {
            return KELAMAYI_EXCEPTION_REMINDER_MODEL;
        } else if (TextUtils.equals(permissionCode, "APPCGJ0690002")) {
            return KELAMAYI_TO_DO_MODEL;
        } else {
            return DEFAULT_MODEL;
        }
    }

    public String getModelName() {
        return modelName;
    }

    public Object getObject() {
        return object;
    }

    public String getPermissionCode() {
        return permissionCode;
    }

    public boolean isEx() {
        return isEx;
    }

    public void setEx(boolean ex) {
        isEx = ex;
    }

    public void setModelName(String modelName) {
        this.modelName = modelName;
    }

    public void setObject(Object object) {
        this.object = object;
    }

    public void setPermissionCode(String permissionCode) {
        this.permissionCode = permissionCode;
    }

    @Override
    public String toString() {
        // Includes the payload's own toString, so the output's content and size depend on that
        // object; a null field prints as "null".
        return "HomeModelBean{" +
                "permissionCode='" + permissionCode + '\'' +
                ", modelName='" + modelName + '\'' +
                ", object=" + object +
                ", isEx=" + isEx +
                '}';
    }
}
