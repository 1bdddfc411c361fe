/*
 * Holds fixed string keys, one per module, that other code compares against to tell modules apart;
 * every value is a constant and nothing here does any work. The keys are distinct strings, so
 * CAR_TYPE and CAR_INF_TYPE never match each other and a lookup must use the exact constant.
 */
package com.obravik.common_library.utils;

public class ModuleConstUtil {
    /**
     * 安全
     */
    public static final String SAFE_TYPE = "safeModule";
    /**
     * 质量
     */
    public static final String QUALITY_TYPE = "qualityModule";
    public static final String CAR_TYPE = "carModule";
    public static final String FACILITY_TYPE = "facilityModule";
    /**
     * 封签
     */
    public static final String SEAL_TYPE = "sealModule";
    public static final String KLMY_TYPE = "klmyBiz";
    /**
     * 车辆信息
     */
    public static final String CAR_INF_TYPE = "carInfoModule";
    /**
     * 加油
     */
    public static final String OIL_TYPE = "oilModule";
    /**
     * 事故
     */
    public static final String ACCIDENT_RECORD_TYPE = "accidentModule";
    /**
     * 保养
     */
    public static final String MT_TYPE = "mtModule";
    /**
     * 考勤
     */
    public static final String ATT_TYPE = "attModule";
    /**
     * 打卡
     */
    public static final String CLOCK_IN_TYPE = "clockInModule";
}
