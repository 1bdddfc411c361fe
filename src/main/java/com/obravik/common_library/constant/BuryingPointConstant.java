/*
 * Holds the event-name strings sent for click and usage tracking, grouped under comment banners
 * into home-page sections and sub-page events. Most values are the constant name turned into camel
 * case. Some keep a lowercase prefix with an underscore, such as qly_ or loc_. The fields are
 * static but not final, so they are not compile-time constants and are read from the class at run
 * time.
 */
package com.obravik.common_library.constant;

/**
 * description： 埋点常量
 */
public class BuryingPointConstant {

    //首页
    /*************************************************部门管理*****************************************************/
    public static String VEHICLE_MOBILIZATION_CLICK = "vehicleMobilizationClick";//车辆调度
    public static String VEHICLE_MGT_CLICK = "vehicleMgtClick";//车辆管理
    public static String MAINTENANCE_MGT_CLICK = "maintenanceMgtClick";//维保管理
    public static String OIL_MGT_CLICK = "oilMgtClick";//加油管理
    public static String CLOCK_STATISTICS_CLICK = "clockStatisticsClick";//考勤统计
    public static String SNOW_WORK_CLICK = "snowWorkClick";//雪中作业
    public static String CITY_PATROL_CLICK = "cityPatrolClick";//智慧城市巡查
    /*************************************************设备管理*****************************************************/
    public static String OPERATIONS_DAILY_CLICK = "operationsDailyClick";//运营日报
    public static String VEHICLE_TRAJECTORY_CLICK = "vehicleTrajectoryClick";//车辆轨迹
    /**
     * The qly_ prefix with its underscore is part of the value itself. The QLY_ constants below
     * through QLY_EVALUATION_SCORE_CLICK carry it as well.
     */
    public static String QLY_WORKING_CIRCLE_CLICK = "qly_workingCircleClick";//作业圈
    public static String OPERATIONS_STATIS_CLICK = "operationsStatisClick";//运营统计
    public static String QLY_EVENT_MGT_CLICK = "qly_eventMgtClick";//工程服务--事件处置
    public static String QLY_EVALUATION_CENTER_CLICK = "qly_evaluationCenterClick";//工程服务--考核评价
    public static String QLY_EVALUATION_SCORE_CLICK = "qly_evaluationScoreClick";//工程服务--评价考核中心--考核评价
    /*************************************************首页企业号*****************************************************/
    public static String STATION_MONITORING_CLICK = "stationMonitoringClick"; //场站监控
    public static String BUDGET_REPORT_CLICK = "budgetReportClick"; //预结算报表
    /**
     * The value spells overTime with a capital T, unlike the single word OVERTIME in the name.
     * Because string comparison is case-sensitive, a lookup by exact text must use this spelling.
     */
    public static String OVERTIME_STATISTICS_CLICK = "overTimeStatisticsClick"; //加班统计
    public static String PERSONNEL_MGT_CLICK = "personnelMgtClick"; //人员管理
    public static String SECURITY_CONTROL_CLICK = "securityControlClick"; //安保管控
    public static String BUSINESS_BRIEFING_CLICK = "businessBriefingClick"; // 经营简报点击数
    public static String OPERATIONAL_RANKING_CLICK = "operationalRankingClick"; // 经营排名
    public static String NOTICE_CLICK = "noticeClick"; //通知公告
    public static String SURVEY_PLANNING_CLICK = "surveyPlanningClick"; //运营科规划勘察点击数
    public static String NONBUSINESS_INCOME_CLICK = "nonbusinessIncomeClick"; //非经营收入点击数
    public static String HOME_TO_DO_CLICK = "homeToDoClick";//首页代办事项点击数
    /**
     * Every LOC_ constant down to LOC_ROSTER_GRID_CLICK keeps the lowercase loc_ prefix in its
     * value. In the LOC_P_ and LOC_C_ names, the single letter stays as a lowercase p or c right
     * after the prefix.
     */
    public static String LOC_PERSON_CLICK = "loc_personClick";//轨迹人员点击数
    public static String LOC_VEHICLE_CLICK = "loc_vehicleClick";//轨迹车辆点击数
    public static String LOC_P_TRAJECTORY_CLICK = "loc_pTrajectoryClick";//轨迹人员轨迹点击数
    public static String LOC_C_TRAJECTORY_CLICK = "loc_cTrajectoryClick";//轨迹车辆轨迹点击数
    public static String LOC_C_NAV_CLICK = "loc_cNavClick";//轨迹车辆导航点击数
    public static String LOC_C_CALL_CLICK = "loc_cCallClick";//轨迹车辆呼叫点击数
    public static String LOC_LAYER_CLICK = "loc_layerClick";//图层选择点击数
    public static String LOC_FACILITIES_CLICK = "loc_facilitiesClick";//设施选择点击数
    public static String LOC_ROSTER_GRID_CLICK = "loc_rosterGridClick";//花名册选择网格点击数

    /**
     * Unlike the entries above, these two values end in Event rather than Click.
     */
    public static String HOME_CAMERA_EVENT = "homeCameraEvent"; //首页打开相机埋点
    public static String SHAKE_WRITE_DAILY_EVENT = "shakeWriteDailyEvent"; //摇一摇写日报埋点

    public static String TO_DO_MODULE_CLICK = "toDoModuleClick";//待办模块点击数
    /**
     * The value splits the name into out and Msg with a capital M, although the constant name
     * writes OUTMSG as one word.
     */
    public static String OUTMSG_CLICK = "outMsgClick";//服务提醒更多点击数
    public static String ATTENDANCE_CLOCK_MODULE_CLICK = "attendanceClockModuleClick";//快捷打卡入口点击数
    public static String ATTENDANCE_CONFIRMATION_BOTTOM_CLICK = "attendanceConfirmationBottomClick";//考勤确认底部点击数
    public static String CLOCK_RECORD_CENTER_CLICK = "clockRecordCenterClick";//考勤管理打卡记录中心点击数

    //子页埋点
    public static String SUB_INDEX_EVEN_PATROL = "subIndexEvenPatrol"; //智慧巡检点击量
    /**
     * The value writes Overwork as one word although the name splits OVER_WORK.
     * SUB_INDEX_EVEN_OVER_WORK_STATISTICS does the same.
     */
    public static String SUB_INDEX_EVEN_OVER_WORK_COST = "subIndexEvenOverworkCost"; //加班管理费用
    public static String SUB_INDEX_EVEN_VEH_ABNORMAL_TIP = "subIndexEvenVehAbnormalTip"; //车辆异常提醒
    public static String SUB_INDEX_EVEN_VEH_ABNORMAL_WARNING = "subIndexEvenVehAbnormalWarning"; //车辆异常警告
    public static String SUB_INDEX_EVEN_OVER_WORK_STATISTICS = "subIndexEvenOverworkStatistics"; //加班统计点击量
    public static String SUB_INDEX_EVEN_MAINTENANCE_COST = "subIndexEvenMaintenanceCost"; //维保费用
    public static String SUB_INDEX_EVEN_OIL_COST = "subIndexEvenOilCost"; //加油费用
    public static String SUB_INDEX_EVEN_VEH_ATT = "subIndexEvenVehAtt"; //车辆考勤点击量
    /**
     * Values for the SUB_INDEX_EVENT_ constants begin with subIndexEvent, while the
     * SUB_INDEX_EVEN_ ones begin with subIndexEven. Each value follows its own constant's name, so
     * the two prefixes are distinct strings.
     */
    public static String SUB_INDEX_EVENT_PERSON_ATT = "subIndexEventPersonAtt"; //人员考勤点击量
    public static String SUB_INDEX_EVENT_IMPORTANT_PERSON_ATT = "subIndexEventImportantPersonAtt";//重要人员考勤点击量
    public static String SUB_INDEX_EVEN_PERSON_POINT = "subIndexEvenPersonPoint";//人员积点点击量

}
