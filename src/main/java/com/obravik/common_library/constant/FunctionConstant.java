/*
 * Holds the string codes the app keys its functions, menus, home and message modules, approval
 * types and clock-in permissions by, all as public static final constants. The outer class holds
 * function codes, and the nested static classes group further codes by the area their names give.
 * None of the classes has methods or state that changes. These are compile-time constants, so each
 * class that reads one gets the value copied in when it compiles; after changing a value here, the
 * classes that use it must be recompiled too.
 */
package com.obravik.common_library.constant;

/**
 * The outer class and every nested class are public and non-final with default constructors, so
 * they can be instantiated, but an instance carries nothing: every member is static.
 */
public class FunctionConstant {
    /**
     * Unlike the other top-level codes, this value ends in letters rather than digits, so any code
     * that parses the digit tail of these strings cannot treat it the same way.
     */
    public static final String MORE_CODE = "APPCGJ01MORE";

    public static final String VEHICLE_OPERATION_CODE = "APPCGJ0104000";//车辆运营
    public static final String VEHICLE_ADJUSTMENT_CODE = "APPCGJ0106000";//车辆调配
    public static final String VEHICLE_TRAJECTORY_CODE = "APPCGJ0107000";//车辆轨迹
    public static final String VEHICLE_MANAGEMENT_CODE = "APPCGJ0108000";//车辆管理
    public static final String FLEET_MANAGEMENT_CODE = "APPCGJ0109000";//车队管理
    public static final String ELECTRONIC_FENCE_CODE = "APPCGJ0110000";//电子围栏
    public static final String MAINTENANCE_AND_USE_CODE="APPCGJ0111000";//保养与使用情况
    public static final String REFUELING_MANAGEMENT_CODE = "APPCGJ0121000";//加油管理
    public static final String ACCIDENT_RECORD_CODE = "APPCGJ0122000";//事故
    public static final String ACCESSORIES_MALL_CODE = "APPCGJ0123000";//配件商城
    public static final String REFUELING_REPORT_CODE = "APPCGJ0124000";//加油上报
    public static final String ACCIDENT_REPORT_CODE = "APPCGJ0125000";//事故上报
    /**
     * This value and the next both begin with ClockInModule.CLOCK_IN_POINT_TO's value and add two
     * more digits, so a prefix test on that shorter code would match both.
     */
    public static final String CLOCK_IN_REICHWEITE_STATISTIK_CODE = "APPCGJ012800501";
    public static final String ATTENDANCE_TODAY_CODE = "APPCGJ012800502";//满勤统计
    public static final String NOTICE_NOTICE_CODE = "APPCGJ0126000";//安全文明
    public static final String DANGER_EVENT_CODE = "APPROVALTYPE020016";

    public static final String SAFE_PLATFORM_CODE = "APPCGJ0127000";//安全平台
    /** 待提醒*/
    public static final String TO_BE_READ_CODE="APPCGJ0620000";
    /**
     * Every ClockInModule code except CLOCK_IN_PUNCH_CODE begins with the first ten characters of
     * this value. So do several top-level codes, such as CLOCK_IN_REICHWEITE_STATISTIK_CODE and
     * OVERTIME_NOT_HANDLED_CODE.
     */
    public static final String CLOCK_IN_CODE = "APPCGJ0128000";//打卡
    public static final String TO_DO_LIST_CODE = "APPCGJ0129000";//待办管理
    public static final String CONTRACT_LOCK_CODE = "APPCGJ0130000";//合同锁定
    public static final String MAINTENANCE_CODE = "APPCGJ0131000";//设备维保
    public static final String STATION_MONITORING_CODE = "APPCGJ0132000";//站点监控
    public static final String PERSONNEL_MANAGEMENT_CODE = "APPCGJ0133000";//人员管理
    public static final String EQUIPMENT_CONTRACT_LOCK_CODE = "APPCGJ0134000";//设备合同锁定
    public static final String QUALITY_MODULE_CODE = "APPCGJ0135000";//质量管理
    public static final String OPERATING_STATEMENTS_CODE = "APPCGJ0136000";//营业情况
    public static final String BUSINESS_REPORT_CODE = "APPCGJ0137000";//营业上报
    public static final String QUALITY_PHOTO_CODE = "APPCGJ0138000";//质量拍照
    public static final String COLLECTION_AND_TRANSPORTATION_REPORT_CODE = "APPCGJ0139000";//收运上报
    public static final String SAFE_CODE = "APPCGJ0141000";//安全
    public static final String BUSINESS_BRIEFING_CODE_MENU = "APPCGJ0142000";//营业简报
    public static final String OPERATION_DAILY_CODE_MENU = "APPCGJ0143000";//运营日报
    public static final String JOB_NAVIGATION_CODE = "APPCGJ0118000";//工作导航
    public static final String OPERATION_STATISTICS_CODE = "APPCGJ0119000";
    public static final String FACILITIES_MANAGEMENT_CODE = "APPCGJ0117000";//设施管理
    public static final String YEARLY_INSPECTION_CODE = "APPCGJ0120000";//年审
    public static final String ABNORMAL_OVER_SPEED_CODE = "APPCGJ0140000";
    public static final String MATERIAL_MANAGER_CODE = "APPCGJ0145000"; //物料管理
    public static final String WRITE_DAILY_CODE = "APPCGJ0147000"; //写日志
    public static final String ADD_SAFE_CHECK_CODE = "APPCGJ0146000"; //添加安全检查
    public static final String DAILY_MANAGER_CODE = "APPCGJ0148000"; //日志管理
    public static final String CAR_TRANSFER_CODE = "APPCGJ0149000"; //车辆转场

    //外地人员考勤
    public static final String EMPLOYEE_ATTENDANCE_CODE = "APPCGJ0150000"; //外地人员考勤点到
    /**
     * Reading this constant still compiles and still yields its value, but each use draws a
     * deprecation warning from the compiler.
     */
    @Deprecated
    public static final String PUNCH_STATISTICS_CLOCK_IN_CODE = "APPCGJ012800101";
    /**
     * Carries the same Chinese note as ClockInModule.CLOCK_IN_PUNCH_STATE_CODE but holds a
     * different value, so the two cannot stand in for each other. This value begins with
     * ClockInModule.CLOCK_IN_PUNCH_STATISTICS_CODE.
     */
    public static final String PUNCH_STATISTICS_NO_CLOCK_IN_CODE = "APPCGJ012800102"; //外地人员打卡信息

    public static final String CITY_PATROL_CODE = "APPCGJ0151000"; //城市巡查
    public static final String ASSET_INVENTORY_CODE = "APPCGJ0153000";//资产盘点
    public static final String  CITY_PATROL_GONG_CODE= "APPCGJ0200019";//巡检城市工程
    public static final String NET_SCHOOL_CODE = "APPCGJ0152000";

    public static final String WALKING_DISTANCE_CODE = "APPCGJ13500101"; //走动距离
    public static final String PROPERTY_MANAGEMENT_PATROL_CODE = "APPCGJ0154000"; //物业管理巡检
    /**
     * This value and the next extend SAFE_CODE's value with a final 1 and 2 instead of 0, keeping
     * the same first twelve characters.
     */
    public static final String ADD_SECURITY_CONFERENCE_CODE = "APPCGJ0141001"; //安全会议
    public static final String ADD_SAFETY_TRAINING_CODE = "APPCGJ0141002";//安全教育
    /**
     * Shares its first twelve characters with OPERATION_STATISTICS_CODE and differs only in the
     * last digit.
     */
    public static final String VEHICLES_ARE_ON_DUTY_TODAY_CODE = "APPCGJ0119002"; //出车车次
    public static final String OVERTIME_NOT_HANDLED_CODE = "APPCGJ012800601"; //加班未处理
    public static final String PICTURE_LIST_CODE = "APPCGJ0166006"; //拍照任务
    public static final String FOOT_PRINT_CODE = "APPCGJ0155000"; //足迹模块

    public static final String MY_SALARY_CODE = "APPCGJ0156000"; //我的工资

    /**
     * MainQuickMenu declares a field with this same name but another value. Inside MainQuickMenu
     * the simple name WATER_CAMERA_CODE means the nested field, so code there must qualify it as
     * FunctionConstant.WATER_CAMERA_CODE to reach this one.
     */
    public final static String WATER_CAMERA_CODE = "APPCGJ0160000"; //水印相机
    public final static String NOTICE_CODE = "APPCGJ0158000"; //公告
    public final static String SINGLE_ADDRESS_BOOK_CODE = "APPCGJ0162000"; //通讯录模块
    public final static String POST_CODE = "APPCGJ0159000"; //岗位轮岗相关
    public static final String DATA_ANALYSIS_CODE ="APPCGJ0105000";
    public static final String ORDER_MANAGER_CODE = "APPCGJ0157000"; //订单管理
    public static final String PICKING_CODE = "APPROVALTYPE020011";//领料单

    public static final String OPERATING_RANKING_CODE = "APPCGJ0164000";//运营排名
    public static final String REJECTED_MATERIAL_CODE = "APPROVALTYPE020012";//退料

    /**
     * Shares its first twelve characters with SINGLE_OA_APPROVAL_CODE,
     * SINGLE_EMPLOYEES_OVERTIME_PHOTO_CODE and PICTURE_LIST_CODE; only the final digit tells these
     * four apart.
     */
    public static final String USE_CAR_APPLY_CODE = "APPCGJ0166000"; //用车申请
    public static final String SINGLE_OA_APPROVAL_CODE = "APPCGJ0166003";//OA审批
    public static final String SINGLE_EMPLOYEES_OVERTIME_PHOTO_CODE = "APPCGJ0166004";//员工加班拍照

    /**
     * The only code in the file with the APPHOMESTS prefix.
     */
    public static final String BINDING_LICENSE_PLATE_CODE = "APPHOMESTS0026";



    /**
     * Every code here except the last two uses the APPCONTENT prefix with a four-digit number.
     */
    public static class SecondMenu {
        public static final String SECOND_CAR_ATTENDANCE_MODULE_CODE = "APPCONTENT0001";
        public static final String SECOND_CAR_EXCEPTION_MODULE_CODE = "APPCONTENT0002";
        public static final String SECOND_USE_OIL_MODULE_CODE = "APPCONTENT0003";
        public static final String SECOND_CAR_MAINTENANCE_MODULE_CODE = "APPCONTENT0004";
        public static final String SECOND_CAR_BIG_FIX_MODULE_CODE = "APPCONTENT0005";
        public static final String SECOND_PERSON_ATTENDANCE_MODULE_CODE = "APPCONTENT0006";
        public static final String SECOND_PERSON_IMPORTANT_ATTENDANCE_MODULE_CODE = "APPCONTENT0007";
        public static final String SECOND_PERSON_QUALITY_MODULE_CODE = "APPCONTENT0008";
        public static final String SECOND_PERSON_OVERTIME_MODULE_CODE = "APPCONTENT0009";
        public static final String SECOND_PERSON_CLOCK_MODULE_CODE = "APPCONTENT0010";
        public static final String SECOND_OPERATING_INCOME_MODULE_CODE = "APPCONTENT0011";
        public static final String SECOND_OPERATING_COST_MODULE_CODE = "APPCONTENT0012";
        public static final String SECOND_GROSS_PROFIT_MODULE_CODE = "APPCONTENT0013";
        public static final String SECOND_CORPORATE_INCOME_TAX_MODULE_CODE = "APPCONTENT0014";
        public static final String SECOND_NET_PROFIT_MODULE_CODE = "APPCONTENT0015";
        public static final String SECOND_RECEIVABLE_MODULE_CODE = "APPCONTENT0016";
        public static final String SECOND_OVERDUE_MODULE_CODE = "APPCONTENT0017";
        public static final String SECOND_LC_EVENT_MODULE_CODE = "APPCONTENT0018";
        public static final String SECOND_LC_DAILY_EVENT_MODULE_CODE = "APPCONTENT0019";
        public static final String SECOND_PERSON_GRID_ANALYSIS_MODULE_CODE = "APPCONTENT0021";

        /**
         * The value equals the field's own name rather than following the APPCONTENT pattern, so
         * comparisons against this code must use that literal text.
         */
        public static final String SECOND_ANALYSIS_OF_OPERATION_TOTAL_MODULE_CODE = "SECOND_ANALYSIS_OF_OPERATION_TOTAL_MODULE_CODE";


        /**
         * SecondMenu, UserInfoModule and HomeModule each declare DEFAULT_100 with the same
         * lowercase text. Callers reach them through their own class, and each declaration can be
         * changed on its own.
         */
        public static final String DEFAULT_100 = "default_100";
    }


    /**
     * Each person code here extends HOME_PAGE_PERSON_MODULE_CODE by two digits, and each car code
     * extends HOME_PAGE_CAR_MODULE_CODE the same way. Both of those parent codes share the first
     * eleven characters of HomeModule.PERSON_CAR_MODULE_CODE.
     */
    public static class UserInfoModule {
        public static final String DEFAULT_100 = "default_100";
        // 首页 人员---------------------------------------------------------------------------------------------------------------------------------------
        public static final String HOME_PAGE_PERSON_ATTENDANCE_MODULE_CODE = "APPCGJ061400101"; // 人员 - 考勤
        public static final String HOME_PAGE_PERSON_CLOCK_MODULE_CODE = "APPCGJ061400102"; // 人员 - 打卡
        public static final String HOME_PAGE_PERSON_IMPORTANT_ATTENDANCE_MODULE_CODE = "APPCGJ061400103"; // 人员 - 重要考勤
        public static final String HOME_PAGE_PERSON_QUALITY_MODULE_CODE = "APPCGJ061400104"; // 人员 - 质量
        public static final String HOME_PAGE_PERSON_OVERTIME_MODULE_CODE = "APPCGJ061400105"; // 人员 - 加班


        /**
         * Shorter than the five person codes above it, which all begin with this value.
         */
        public static final String HOME_PAGE_PERSON_MODULE_CODE = "APPCGJ0614001"; // 人员

        // 首页 车辆---------------------------------------------------------------------------------------------------------------------------------------
        public static final String HOME_PAGE_CAR_USE_OIL_MODULE_CODE = "APPCGJ061400203"; // 车辆 - 单车信息-用油
        public static final String HOME_PAGE_CAR_MAINTENANCE_MODULE_CODE = "APPCGJ061400204"; // 车辆 - 单车信息-保养
        public static final String HOME_PAGE_CAR_BIG_FIX_MODULE_CODE = "APPCGJ061400205"; // 车辆 - 单车信息-大修

        public static final String HOME_PAGE_CAR_EXCEPTION_MODULE_CODE = "APPCGJ061400202"; // 车辆 - 车辆考勤-异常
        public static final String HOME_PAGE_CAR_ATTENDANCE_MODULE_CODE = "APPCGJ061400201"; // 车辆 - 车辆考勤-考勤
        /**
         * Car codes 01 and 02 and car codes 03 to 05 are grouped by their Chinese notes, yet all
         * five begin with this value.
         */
        public static final String HOME_PAGE_CAR_MODULE_CODE = "APPCGJ0614002"; // 车辆



    }



    /**
     * TO_BE_READ_CODE here repeats the outer class's TO_BE_READ_CODE literal exactly. The two stay
     * equal only while both declarations are edited together.
     */
    public static class HomeModule {
        public static final String QUALITY_SAFETY_ENVIRONMENT_MODULE_CODE = "APPCGJ0601000"; // 质量安全环保
        public static final String STATISTICS_MODULE_CODE = "APPCGJ0602000"; // 统计
        public static final String SMALL_BANNER_MODULE_CODE = "APPCGJ0604000"; // 小型Banner
        public static final String OPERATION_DAILY_MODULE_CODE = "APPCGJ0605000"; // 运营日报
        public static final String PERSON_MODULE_CODE = "APPCGJ0606000"; // 个人日报
        public static final String BIG_BANNER_MODULE_CODE = "APPCGJ0607000"; // 大型Banner
        public static final String WORK_STATISTICS_MODULE_CODE = "APPCGJ0608000"; // 工作统计
        public static final String CAR_MESSAGE_MODULE_CODE = "APPCGJ0609000"; // 车辆运营推送
        public static final String PERSON_MESSAGE_MODULE_CODE = "APPCGJ0610000"; // 个人运营推送
        public static final String MINI_PERSON_MODULE_CODE = "APPCGJ0611000"; // 小型个人分析
        public static final String DO_CARD_MODULE_CODE = "APPCGJ0612000"; // 打卡模块
 	    public static final String NOTICE_ANNOUNCEMENT_MODULE_CODE = "APPCGJ0613000"; // 公告模块
        public static final String PERSON_CAR_MODULE_CODE = "APPCGJ0614000"; // 个人车辆模块
        public static final String MINI_BANNER_MODULE_CODE = "APPCGJ0615000"; // 小型Banner模块
        public static final String DRIVER_ORDER_TASK_CODE = "APPCGJ0616000"; // 订单任务模块
        public static final String TO_DO_MODULE_CODE = "APPCGJ0618000"; // 待办事项

        //功能块模块
        public static final String MENU_FUNCTION_MODULE_CODE = "APPCGJ0603000"; // 菜单模块

        //提醒块
        public static final String REMIND_KLMY_CODE ="APPCGJ0690000";

        //统计
        public static final String STATISTICS_KLMY_CODE ="APPCGJ0690001";

        //待办
        public static final String TO_DO_KLMY_CODE ="APPCGJ0690002";

        //待提醒
        public static final String TO_BE_READ_CODE="APPCGJ0620000";

        public static final String DEFAULT_100 = "default_100";
        /**
         * The only DEFAULT_29 in the file. It follows the same lowercase default_ pattern as
         * DEFAULT_100.
         */
        public static final String DEFAULT_29 = "default_29";


    }

    /**
     * BUSINESS_BRIEFING_CODE and DAILY_CODE carry the same Chinese notes as the outer
     * BUSINESS_BRIEFING_CODE_MENU and OPERATION_DAILY_CODE_MENU but hold different values, so the
     * message codes and the menu codes are not interchangeable.
     */
    public static class MessageModule {
        public static final String EXCEPTION_HANDLING_CODE = "APPCGJ0702000"; // 异常处理
        public static final String PERATION_REPORT_CODE = "APPCGJ0703000"; // 运营报告
        public static final String WORK_REMINDER_CODE = "APPCGJ0704000"; // 工作提醒
        // 首页 消息---------------------------------------------------------------------------------------------------------------------------------------
        public static final String BUSINESS_BRIEFING_CODE = "APPCGJ0707000"; // 营业简报
        public static final String DAILY_CODE = "APPCGJ0708000"; // 运营日报
        public static final String COPY_TIPS_CODE = "APPCGJ0709000"; // 抄送提示
        public static final String CIRCULATED_LIST_CODE = "APPCGJ0710000"; // 传阅知会

    }
    /**
     * Every code here uses the APPROVALTYPE0200 prefix, as do the outer PICKING_CODE,
     * REJECTED_MATERIAL_CODE and DANGER_EVENT_CODE.
     */
    public static class ToDoMeun {
        //密封
        public static final String TOTO_SEAL_FUNCTION_CODE = "APPROVALTYPE020001";
        //加班
        public static final String TOTO_WORK_OVERTIME_FUNCTION_CODE = "APPROVALTYPE020010";
        //设备维保
        public static final String TOTO_MAINTENANCE_EVENT_FUNCTION_CODE = "APPROVALTYPE020008";
        //巡检
        public static final String TOTO_PATROL_EVENT_FUNCTION_CODE="APPROVALTYPE020013";
        //质量添加
        public static final String TOTO_THRIT_EVENT_FUNCTION_CODE = "APPROVALTYPE020014";
        //安全添加
        public static final String TOTO_SAFT_EVENT_FUNCTION_CODE = "APPROVALTYPE020015";
        //事件添加
        public static final String TOTO_DANGER_FUNCTION_CODE = "APPROVALTYPE020016";
    }

    /**
     * This value differs from SecondMenu.SECOND_LC_EVENT_MODULE_CODE, so the two codes name
     * separate entries.
     */
    public static class LcMenu {
        public static final String LC_EVENT_CODE = "APPCGJ02000023";
    }
    /**
     * Both values here use the APPBOTTOM02 prefix, while BottomMenu uses APPBOTTOM01.
     */
    public static class MainQuickMenu {
        //首页快捷菜单编号
        public static final String QUICK_FUNCTION_CODE = "APPBOTTOM02001000";
        //快捷菜单
        public static final String WATER_CAMERA_CODE = "APPBOTTOM02002000";


    }
    /**
     * Both codes share the APPBOTTOM01 prefix and differ only in one digit, 4 for contacts and 3
     * for location.
     */
    public static class BottomMenu {

        //联系人
        public final static String CONTACTS_BOTTOM_CODE = "APPBOTTOM01004000";
        //位置
        public final static String LOCATION_BOTTOM_CODE = "APPBOTTOM01003000";


    }

    public static class ClockInModule {

        public static final String CLOCK_IN_POINT_TO = "APPCGJ0128005"; //点到权限
        public static final String CLOCK_IN_OVER_TIME = "APPCGJ0128006"; //加班权限

        /**
         * Unlike the other codes in this class, this value begins like the outer
         * EMPLOYEE_ATTENDANCE_CODE rather than CLOCK_IN_CODE, and differs from it only in the last
         * digit.
         */
        public static final String CLOCK_IN_PUNCH_CODE = "APPCGJ0150006"; //打卡权限
        public static final String CLOCK_IN_PUNCH_STATISTICS_CODE = "APPCGJ0128001"; //打卡统计模块


        /**
         * This value and the next two share the same first thirteen characters and differ in the
         * last two digits, 01, 02 and 04.
         */
        public static final String PERSONNEL_INFO_CODE = "APPCGJ012800401"; //人员信息模块
        public static final String CLOCK_IN_INFO_CODE = "APPCGJ012800402"; //打卡信息模块
        public static final String CLOCK_IN_PUNCH_STATE_CODE = "APPCGJ012800404"; //外地人员打卡信息



    }
}
