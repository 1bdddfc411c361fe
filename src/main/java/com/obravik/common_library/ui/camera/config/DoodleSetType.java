/*
 * Seven consecutive int codes, 0 to 6, one per category; nothing checks that they are unique, so a
 * new code needs an unused value such as 7.
 */
package com.obravik.common_library.ui.camera.config;

public class DoodleSetType {
    //加油
    public static final int ADD_OIL = 0;
    //维保
    public static final int MAINTENANCE = 1;
    //加班
    public static final int ADD_OVERTIME = 2;
    //安全受控模块
    public static final int SAFE_MODULE = 3;
    //安全事故
    public static final int ACCIDENT = 4;
    //安全事件
    public static final int SAFE_EVENT = 5;
    //质量检查
    public static final int QUALITY_INSPECTION = 6;
}
