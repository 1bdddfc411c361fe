/*
 * Collects string constants for alerts: type codes that look like numbers, followed by identifier
 * words and key names. The codes are strings, so they compare as text and not as numbers, and
 * their order in the file does not follow their values. No type code repeats. They cover every
 * value from 1 to 34, and low power alone uses 76.
 */
package com.obravik.common_library.constant;

/**
 * @description: 信息提示常量类
 */
public class AlertConstant {

    /**
     * 行驶速度报警
     */
    public static final String SPEED_ALERT_CODE = "31";

    /**
     * 车辆保养报警
     */
    public static final String CAR_KEEP_ALERT_CODE = "29";

    /**
     * 燃气日常报警提醒
     */
    public static final String GAS_BILL_DAY_REMIND_CODE = "28";

    /**
     * 事故警示
     */
    public static final String ACCIDENT_REMINDER_CODE = "27";

    /**
     * 年检警示
     */
    public static final String YEAR_CHECK_TIPS_CODE = "26";

    /**
     * 保险警示
     */
    public static final String INSURANCE_TIPS_CODE = "25";

    /**
     * 保养警示
     */
    public static final String KEEP_TIPS_CODE = "24";

    /**
     * 燃气月账单报警提醒
     */
    public static final String GAS_BILL_MONTH_REMIND_CODE = "22";

    /**
     * 月加油报警
     */
    public static final String MONTH_GAS_BILL_ALERT_CODE = "1";

    /**
     * 安全设备报警
     */
    public static final String SAFE_EQUIPMENT_ALERT_CODE = "9";

    /**
     * 燃气月总账单超标报警
     */
    public static final String GAS_BILL_MONTH_GRAND_TOTAL_ALERT_CODE = "2";

    /**
     * 燃气月阶梯超标报警
     */
    public static final String GAS_BILL_MONTH_HEIGHT_ALERT_CODE = "3";

    /**
     * 燃气月项目超标报警
     */
    public static final String GAS_BILL_MONTH_PROJECT_ALERT_CODE = "4";

    /**
     * 燃气月项目提醒
     */
    public static final String GAS_BILL_MONTH_PROJECT_REMIND_CODE = "23";

    /**
     * 维保报警
     */
    public static final String MAINTENANCE_ALERT_CODE = "5";

    /**
     * 车辆日使用超时报警
     */
    public static final String CAR_USE_ALERT_CODE = "6";

    /**
     * 车辆使用率低报警
     */
    public static final String CAR_USE_LOW_ALERT_CODE = "30";

    /**
     * 车辆长时间怠速状态
     */
    public static final String IDLE_ALERT_CODE = "7";

    /**
     * GPS未刷新告警
     */
    public static final String GPS_ALERT_CODE = "8";

    /**
     * 车辆未年检报警
     */
    public static final String YEAR_CHECK_OVER_ALERT_CODE = "16";

    /**
     * 车辆保险过期报警
     */
    public static final String INSURANCE_OVER_ALERT_CODE = "20";

    /**
     * 车辆保养超期报警
     */
    public static final String KEEP_OVER_ALERT_CODE = "10";

    /**
     * 保养提前提醒报警
     */
    public static final String MAINTENANCE_DAY_REMIND_CODE = "21";

    /**
     * 超速警告
     */
    public static final String SPEED_WARNING_CODE = "12";

    /**
     * 异常专项报警
     */
    public static final String ANOMALY_SPECIAL_ALERT_CODE = "11";

    /**
     * 安全报警
     */
    public static final String SAFE_ALERT_CODE = "13";

    /**
     * 车辆停靠超时
     */
    public static final String DOCKED_OVERTIME_CODE = "14";

    /**
     * 离场报警
     */
    public static final String OUT_FENCE_CODE = "15";

    /**
     * 漏油告警
     */
    public static final String OIL_SPILL_CODE = "17";

    /**
     * 超时离线告警
     */
    public static final String TIMEOUT_OFFLINE_CODE = "18";

    /**
     * 待处理反馈工单
     */
    public static final String ABNORMAL_FEEDBACK_CODE = "19";

    /**
     * 单次加油量过高报警
     */
    public static final String SINGLE_ADD_OIL_HEIGHT_ALERT_CODE = "32";

    /**
     * 合规异常提示
     */
    public static final String COMPLIANCE_EXCEPTION_TIPS_CODE = "33";

    /**
     * 庭院维护提醒
     */
    public static final String GARDEN_MAINTENANCE_TIPS_CODE = "34";

    /**
     * 低电量
     */
    public static final String LOW_POWER_CODE = "76";
    /**
     * 批量处理报警确认
     */
    public static final String CHECK_BATCH_HANDLE_ALARM_CONFIRM = "checkBatchHandleAlarmConfirm";
    /**
     * These batch-handling values are identifier words, not numeric codes. The appeal value is the
     * feedback value with Appeal added at its end, so a startsWith test against the feedback value
     * is true for both.
     */
    public static final String CHECK_BATCH_HANDLE_ALARM_APPEAL = "checkBatchHandleAlarmFeedBackAppeal";
    public static final String CHECK_BATCH_HANDLE_ALARM_FEED_BACK = "checkBatchHandleAlarmFeedBack";
    /**
     * From here to ALARM_SOURCE_TYPE, each value is its constant name written in camel case, for
     * example ALARM_REMIND_MODEL_NAME gives alarmRemindModelName.
     */
    public static final String PROJECT_ID = "projectId";
    public static final String ALARM_ID = "alarmId";
    public static final String ALARM_REMIND_MODEL = "alarmRemindModel";
    public static final String ALARM_REMIND_MODEL_NAME = "alarmRemindModelName";
    public static final String ALARM_SOURCE_TYPE = "alarmSourceType";
    /**
     * Its text is "3", the same as GAS_BILL_MONTH_HEIGHT_ALERT_CODE, so equals cannot tell the two
     * apart. Which meaning applies depends only on the field the value is compared with.
     */
    public static final String OPERATIONAL_EXCEPTION_SOURCE_TYPE = "3";
    /**
     * 只能查看
     */
    public static final String READ_ONLY_MODE = "readOnlyMode";
}
