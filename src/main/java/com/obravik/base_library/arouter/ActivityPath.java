/*
 * Holds the path strings that identify activities, grouped into one nested class per root segment.
 * Each nested class declares a root such as "/home" and builds every other constant by appending a
 * slash and a name to it, so "/home" + "/loginActivity" yields "/home/loginActivity". Every value
 * is a static final String made only from literals and other such constants, which makes it a
 * compile-time constant: the compiler folds each concatenation and copies the finished text into
 * any class that reads it, so changing a value means recompiling every module that uses it. No
 * mutable state is kept and no call order applies; the classes only hold names.
 */
package com.obravik.base_library.arouter;

/**
 * Declares no members of its own, so callers always reach a path through a nested class, e.g.
 * ActivityPath.Home_module.LOGIN_ACTIVITY_PATH. The nested class is part of what picks the string,
 * because OPERATE_ACTIVITY_PATH appears in both Home_module and Message_module with different
 * values.
 */
public class ActivityPath {


    /**
     * Paths under "/ocr". CAMERA_ACTIVITY_PATH resolves to "/ocr/CameraActivity", which is a
     * different string from Contacts_module.OCR_CAMERA_ACTIVITY_PATH
     * ("/contacts/ocrCameraXActivity"), so the two cannot be swapped for each other.
     */
    public static class Ocr_module {

        /**
         *OCR 拍照
         */
        public static final String OCR_MODULE = "/ocr";
        /**
         * The segment starts with an upper-case C. Java string equality is case-sensitive, so
         * "/ocr/cameraActivity" would be a different value and would not match this one.
         */
        public static final String CAMERA_ACTIVITY_PATH = OCR_MODULE + "/CameraActivity";
    }

    /**
     * Paths under "/longcheng", each made of LC_MODULE plus one segment; for example
     * LC_LIST_ACTIVITY_PATH is "/longcheng/LcEventListActivity" and
     * LC_EVENT_COUNT_LIST_ACTIVITY_PATH is "/longcheng/LcEventCountListActivity".
     */
    public static class Lc_Library {

        /**
         * Private, unlike the roots of the other nested classes. Code outside Lc_Library can use
         * only the five finished paths below and cannot build further "/longcheng" paths from this
         * prefix; adding one means declaring it here.
         */
        private static final String LC_MODULE = "/longcheng";
        public static final String LC_LIST_ACTIVITY_PATH = LC_MODULE + "/LcEventListActivity";
        public static final String LC_EVENT_COUNT_LIST_ACTIVITY_PATH = LC_MODULE + "/LcEventCountListActivity";
        public static final String LC_MAP_REALTIME_ACTIVITY_PATH = LC_MODULE + "/LcMapRealtimeActivity";
        public static final String LC_MAP_ADD_EVENT_ACTIVITY_PATH = LC_MODULE + "/LcMapAddEventActivity";
        /**
         * Resolves to "/longcheng/LcMapNavigationActivity". The value does not contain the field
         * name's wording, so a text search for the value will not lead to this constant by its
         * name.
         */
        public static final String LC_MAP_REALTIME_NAV_ACTIVITY_PATH = LC_MODULE + "/LcMapNavigationActivity";

    }

    /**
     * Paths under "/location". Letter case at the start of the segment varies:
     * "/location/AddLineMapActivity" begins upper-case while "/location/addPointActivity" begins
     * lower-case. Each value has to be reproduced letter for letter wherever it is compared.
     */
    public static class Location_module {

        /**
         * Public, so other code can read the bare root "/location"; any path that code builds from
         * it is created at the use site and is not listed in this class.
         */
        public static final String LOCATION_MODULE = "/location";
        public static final String ADD_LINE_MAP_ACTIVITY_PATH = LOCATION_MODULE + "/AddLineMapActivity";
        public static final String ADD_POINT_ACTIVITY_PATH = LOCATION_MODULE + "/addPointActivity";
        /**
         * Resolves to "/location/EditFootprintActivity"; the constant's own name is spelled
         * differently from the value, so refer to it by the name exactly as declared here.
         */
        public static final String EDIT_FPPTPRINT_ACTIVITY_PATH = LOCATION_MODULE + "/EditFootprintActivity";
        public static final String FOOTPRINT_LIST_ACTIVITY_PATH = LOCATION_MODULE + "/FootprintListActivity";
        public static final String FOOTPRINT_SEARCH_ACTIVITY_PATH = LOCATION_MODULE + "/FootprintSearchActivity";
        /**
         * Separate from FOOTPRINT_LIST_ACTIVITY_PATH and FOOTPRINT_SEARCH_ACTIVITY_PATH: this
         * value is "/location/footPrintActivity", with a lower-case f and an upper-case P in the
         * segment.
         */
        public static final String FOOT_PRINT_ACTIVITY_PATH = LOCATION_MODULE + "/footPrintActivity";
        public static final String GRID_DETAILS_MODULE_ACTIVITY_PATH = LOCATION_MODULE + "/GridDetailsModuleActivity";
        public static final String GRID_WORK_DETAILS_ACTIVITY_PATH = LOCATION_MODULE + "/gridWorkDetailsActivity";
        public static final String LOCATION_SEARCH_ACTIVITY_PATH = LOCATION_MODULE + "/locationSearchActivity";
        public static final String PEOPLE_MSG_DETAILS_ACTIVITY_PATH = LOCATION_MODULE + "/peopleMsgDetailsActivity";
        public static final String PERSON_DETAILS_MODULE_ACTIVITY_PATH = LOCATION_MODULE + "/personDetailsModuleActivity";
        public static final String RECEIVE_TASKS_ACTIVITY_PATH = LOCATION_MODULE + "/receiveTasksActivity";
        public static final String ROAD_MODULE_ACTIVITY_PATH = LOCATION_MODULE + "/roadModuleActivity";
    }

    /**
     * Holds one path, "/main_module/mainActivity". Its root carries a "_module" suffix that none
     * of the other roots in this file use.
     */
    public static class Main {

        public static final String MAIN = "/main_module";
        /**
         * As a constant expression this value, like every path here, may be used in annotation
         * attributes and in switch case labels as well as in ordinary method arguments.
         */
        public static final String MAIN_ACTIVITY_PATH = MAIN + "/mainActivity";
    }

    /**
     * Largest group, all under "/home". Most constants add one segment, but the vehicle-alert
     * constants insert a "/car_alert" level and CAR_BUSINESS_OVER_ACTIVITY_PATH inserts
     * "/car_business", so those values have three segments, e.g.
     * "/home/car_alert/alertKlmyActivity". The Javadoc headings inside only group constants for
     * the reader; they change no value.
     */
    public static class Home_module {

        /**
         * Public root used by every Home_module constant; changing it would change the value of
         * every path in this nested class at once.
         */
        public static final String HOME_MODULE = "/home";
        public static final String OPERATION_ANALYSIS_KLMY_ACTIVITY_PATH = HOME_MODULE + "/operationAnalysisKlmyActivity";
        public static final String PROPERTY_MANAGEMENT_PATROL_KLMY_ACTIVITY_PATH = HOME_MODULE + "/propertyManagementPatrolKlmyActivity";
        public static final String EVENT_MGT_KLMY_ACTIVITY_PATH = HOME_MODULE + "/eventMgtKlmyActivity";
        public static final String ALERT_KLMY_ACTIVITY_PATH = HOME_MODULE + "/car_alert/alertKlmyActivity";
        /**
         * 新增活动等
         */
        public static final String FUNCTION_ACTIVITY_PATH = HOME_MODULE + "/functionActivity";
        public static final String LOGIN_ACTIVITY_PATH = HOME_MODULE + "/loginActivity";
        public static final String SELECT_PROJECT_ACTIVITY_PATH = HOME_MODULE + "/selectProjectActivity";

        public static final String ALERT_LIST_WITHOUT_SEARCH_ACTIVITY_PATH = HOME_MODULE + "/car_alert/alertListWithoutSearchActivity";
        public static final String ALERT_LIST_WITH_SEARCH_ACTIVITY_PATH = HOME_MODULE + "/car_alert/alertListWithSearchActivity";

        public static final String EVALUATION_SCORE_ACTIVITY_PATH = HOME_MODULE + "/evaluationScoreActivity";
        public static final String EVALUATION_SCORE_RANKING_ACTIVITY_PATH = HOME_MODULE + "/evaluationScoreRankingActivity";
        public static final String EVALUATION_SCORE_WITHOUT_CHART_ACTIVITY_PATH = HOME_MODULE + "/evaluationScoreWithoutChartActivity";
        public static final String NAVIGATION_ACTIVITY_PATH = HOME_MODULE + "/navigationActivity";
        public static final String EVENT_GONG_DETAILS_ACTIVITY_PATH = HOME_MODULE + "/eventGongDetailsActivity";
        public static final String ADD_PEOPLE_CLOCK_TO = HOME_MODULE + "/addPeopleClockToActivity";
        public static final String ADD_OVER_TIME_PATH = HOME_MODULE + "/addOvertimeToActivity";
        /**
         * Value ends in "addPeopleClocksActivity" with a plural s, while ADD_PEOPLE_CLOCK_TO ends
         * in "addPeopleClockToActivity"; the two names hold separate paths. ADD_OVER_TIME_PATH
         * follows the "To" form, giving "/home/addOvertimeToActivity".
         */
        public static final String ADD_PEOPLE_CLOCK = HOME_MODULE + "/addPeopleClocksActivity";

        /**
         * 强势加入添加印章添加替补添加签证
         */
        public static final String JOIN_SELECT_ACTIVITY_PATH = HOME_MODULE + "/joinSelectActivity";
        public static final String ADD_SEALS_PATH = HOME_MODULE + "/addSealsActivity";
        public static final String ADD_SUBSTITUTE_PATH = HOME_MODULE + "/addSubstituteActivity";

        public static final String EVENT_STATISTICS_ANALYSIS_ACTIVITY_PATH = HOME_MODULE + "/eventStatisticsAnalysisActivity";
        public static final String REGISTER_ACTIVITY_PATH = HOME_MODULE + "/registerActivity";
        public static final String MODIFY_PASSWORD_ONE_ACTIVITY_PATH = HOME_MODULE + "/modifyPasswordOneActivity";
        public static final String MODIFY_PASSWORD_TWO_ACTIVITY_PATH = HOME_MODULE + "/modifyPasswordTwoActivity";

        public static final String PUNCH_DETAIL_ACTIVITY_PATH = HOME_MODULE + "/punchDetailActivity";
        public static final String PUNCH_STATISTICS_ACTIVITY_PATH = HOME_MODULE + "/punchStatisticsActivity";
        public static final String PUNCH_DAILY_STATISTICS_ACTIVITY_PATH = HOME_MODULE + "/punchDailyStatisticsActivity";
        public static final String PUNCH_MONTH_STATISTICS_ACTIVITY_PATH = HOME_MODULE + "/punchMonthStatisticsActivity";
        public static final String PUNCH_RECORD_ACTIVITY_PATH = HOME_MODULE + "/punchRecordActivity";
        public static final String PUNCH_MAP_ACTIVITY_PATH = HOME_MODULE + "/punchMapActivity";
        public static final String MY_SALARY_ACTIVITY_PATH = HOME_MODULE + "/mySalaryActivity";
        public static final String SEAL_DETAIL_ACTIVITY_PATH = HOME_MODULE + "/sealDetailActivity";
        public static final String SEAL_PRO_ACTIVITY_PATH = HOME_MODULE + "/sealProActivity";
        public static final String SEAL_ACTIVITY_PATH = HOME_MODULE + "/sealActivity";
        /**
         * Begins with an upper-case S ("/home/SealAppealDetailActivity"), unlike the neighbouring
         * seal paths, which start lower-case.
         */
        public static final String SEAL_APPEAL_DETAIL_ACTIVITY_PATH = HOME_MODULE + "/SealAppealDetailActivity";
        /**
         * Differs from ADD_SEALS_PATH only by the missing s: "/home/addSealActivity" versus
         * "/home/addSealsActivity". Mixing up the two names gives the other path with no compile
         * error.
         */
        public static final String ADD_SEAL_ACTIVITY_PATH = HOME_MODULE + "/addSealActivity";
        /**
         * office
         */
        public static final String DISPATCH_ACTIVITY_PATH = HOME_MODULE + "/carDispatchActivity";
        /**
         * Resolves to "/home/carOperateActivity". Message_module also declares
         * OPERATE_ACTIVITY_PATH with "/message/operateActivity", so statically importing both
         * nested classes makes the bare name ambiguous; qualify it with the class.
         */
        public static final String OPERATE_ACTIVITY_PATH = HOME_MODULE + "/carOperateActivity";
        /**
         * Value is "/home/carCheckActivity"; the field name and the segment use different words,
         * so look it up by the declared name.
         */
        public static final String UPKEEP_ACTIVITY_PATH = HOME_MODULE + "/carCheckActivity";
        public static final String CARTEAM_ACTIVITY_PATH = HOME_MODULE + "/carTeamActivity";
        public static final String DEPOT_LIST_ACTIVITY_PATH = HOME_MODULE + "/depotListActivity";
        public static final String REPAIR_ACTIVITY_PATH = HOME_MODULE + "/repairUseActivity";
        public static final String ENCLOSURE_ACTIVITY_PATH = HOME_MODULE + "/enclosureManageActivity";

        /**
         * model
         */
        public static final String ANALYZE_ACTIVITY_PATH = HOME_MODULE + "/dataAnalyzeActivity";
        public static final String JOB_ACCOUNT_ACTIVITY_PATH = HOME_MODULE + "/jobAccountActivity";
        public static final String DRIVER_MANAGER_ACTIVITY_PATH = HOME_MODULE + "/driverManagerActivity";
        public static final String ORDER_MANAGER_ACTIVITY_PATH = HOME_MODULE + "/orderManagerActivity";

        /**
         * quality
         */

        public static final String MAINTENANCE_ACTIVITY_PATH = HOME_MODULE + "/maintenanceActivity";
        public static final String MAINTSTATISTIC_ACTIVITY_PATH = HOME_MODULE + "/maintStatisticActivity";
        public static final String MAINTENANCE_ORDER_DETAIL_ACTIVITY_PATH = HOME_MODULE + "/maintenanceOrderDetailActivity";
        public static final String MAINTENANCE_APPLY_ACTIVITY_PATH = HOME_MODULE + "/maintenanceApplyActivity";
        /**
         * attendance
         */
        public static final String ATTENDANCE_MGT_ACTIVITY_PATH = HOME_MODULE + "/attendanceManageActivity";
        public static final String ACCIDENT_ACTIVITY_PATH = HOME_MODULE + "/accidentActivity";
        public static final String ACCIDENT_LIST_ACTIVITY_PATH = HOME_MODULE + "/accidentListActivity";
        public static final String OVER_TIME_STATISTICS_ACTIVITY_PATH = HOME_MODULE + "/overtimeStatisticsActivity";
        public static final String OVER_TIME_DETAILS_ACTIVITY_PATH = HOME_MODULE + "/overtimeDetailsActivity";
        public static final String OVER_TIME_DETAIL_TO_ACTIVITY_PATH = HOME_MODULE + "/overtimeDetailToActivity";
        public static final String EVALUATION_STATISTICS_ACTIVITY_PATH = HOME_MODULE + "/evaluationStatisticsActivity";
        public static final String EVENT_STATISTICS_ACTIVITY_PATH = HOME_MODULE + "/eventStatisticsActivity";
        public static final String OVER_TIME_DETAIL_ACTIVITY_PATH = HOME_MODULE + "/overtimeDetailActivity";
        public static final String ADD_FACILITY_ACTIVITY_PATH = HOME_MODULE + "/addFacilityActivity";
        public static final String FACILITY_MANAGE_ACTIVITY_PATH = HOME_MODULE + "/facilityManageActivity";
        /**
         * event
         */
        public static final String OPERATE1_ACTIVITY_PATH = HOME_MODULE + "/operateStateActivity";
        public static final String ADD_EVENT_GONG_ACTIVITY_PATH = HOME_MODULE + "/addEventGongActivity";
        public static final String EVENT_GONG_LIST_ALL_PROJECT_ACTIVITY_PATH = HOME_MODULE + "/eventGongListAllProjectActivity";
        public static final String ABNORMAL_DETAILS_ACTIVITY_PATH = HOME_MODULE + "/abnormalDetailsActivity";
        public static final String CAR_KEEP_ALERT_DETAILS_ACTIVITY_PATH = HOME_MODULE + "/car_alert/carKeepAlertDetailsActivity";
        public static final String CAR_KEEP_WARNING_DETAILS_ACTIVITY_PATH = HOME_MODULE + "/car_alert/carKeepWarningDetailsActivity";
        public static final String CAR_USE_LOW_ALERT_DETAILS_ACTIVITY_PATH = HOME_MODULE + "/car_alert/carUseLowAlertDetailsActivity";
        public static final String SPEED_FEED_BACK_DETAILS_ACTIVITY_PATH = HOME_MODULE + "/car_alert/speedFeedBackDetailsActivity";
        public static final String COMPLIANCE_REMIND_DETAILS_ACTIVITY_PATH = HOME_MODULE + "/car_alert/complianceRemindDetailsActivity";
        public static final String GAS_BILL_MONTH_REMIND_DETAILS_ACTIVITY_PATH = HOME_MODULE + "/car_alert/gasBillMonthRemindDetailsActivity";
        public static final String GAS_BILL_MONTH_HEIGHT_ALERT_DETAILS_ACTIVITY_PATH = HOME_MODULE + "/car_alert/gasBillMonthHeightAlertDetailsActivity";
        public static final String GAS_BILL_SINGLE_HEIGHT_ALERT_DETAILS_ACTIVITY_PATH = HOME_MODULE + "/car_alert/gasBillSingleHeightAlertDetailsActivity";
        public static final String SAFE_EQUIPMENT_ALERT_DETAILS_ACTIVITY_PATH = HOME_MODULE + "/car_alert/safeEquipmentAlertDetailsActivity";

        public static final String SAFE_ALERT_DETAILS_ACTIVITY_PATH = HOME_MODULE + "/car_alert/safeAlertDetailsActivity";
        /**
         * The segment begins with "gPS" in exactly that letter case. This constant and the next
         * one end in _ACTIVITY without _PATH, yet each holds a full path like its neighbours, e.g.
         * "/home/car_alert/anomalySpecialDetailsActivity".
         */
        public static final String GPS_ALERT_DETAILS_ACTIVITY = HOME_MODULE + "/car_alert/gPSAlertDetailsActivity";
        public static final String ANOMALY_SPECIAL_DETAILS_ACTIVITY = HOME_MODULE + "/car_alert/anomalySpecialDetailsActivity";
        public static final String SAFE_APPEAL_ACTIVITY_PATH = HOME_MODULE + "/car_alert/safeAppealActivity";
        public static final String SPEED_APPEAL_ACTIVITY_PATH = HOME_MODULE + "/car_alert/speedAppealActivity";
        public static final String GAS_BILL_MONTH_PROJECT_ALERT_DETAILS_ACTIVITY_PATH = HOME_MODULE + "/car_alert/gasBillMonthProjectAlertDetailsActivity";
        /**
         * Resolves to "/home/car_alert/alertListActivity". ALERT_LIST_WITHOUT_SEARCH_ACTIVITY_PATH
         * and ALERT_LIST_WITH_SEARCH_ACTIVITY_PATH are different strings under the same car_alert level.
         */
        public static final String SAFE_AND_SPEED_ALERT_LIST_ACTIVITY_PATH = HOME_MODULE + "/car_alert/alertListActivity";
        public static final String SPEED_ALERT_DETAILS_ACTIVITY_PATH = HOME_MODULE + "/car_alert/speedAlertDetailsActivity";
        public static final String GAS_BILL_MONTH_PROJECT_REMIND_DETAILS_ACTIVITY_PATH = HOME_MODULE + "/car_alert/gasBillMonthProjectRemindDetailsActivity";

        /**
         * driverManager
         */
        public static final String DRIVER_OIL_RECORD_LIST_ACTIVITY_PATH = HOME_MODULE + "/driverOilRecordListActivity";
        public static final String DRIVER_OIL_CAR_LIST_ACTIVITY_PATH = HOME_MODULE + "/driverOilCarListActivity";
        public static final String ADD_ORDER_RECORD_ACTIVITY_PATH = HOME_MODULE + "/addOrderRecordActivity";

        /**
         * vehicle
         */
        public static final String CAR_BUSINESS_OVER_ACTIVITY_PATH = HOME_MODULE + "/car_business/carBusinessOverActivity";
        /**
         * Map
         */
        public static final String INSTRUCTIONS_MAP_ACTIVITY_PATH = HOME_MODULE + "/InstructionsMapActivity";
        /**
         * approval
         */
        public static final String FEED_BACK_DIALOG_ACTIVITY_PATH = HOME_MODULE + "/feedbackDialogActivity";
        /**
         * Separate from MY_SALARY_ACTIVITY_PATH ("/home/mySalaryActivity"); this one is
         * "/home/mySalaryDialogActivity", and FEED_BACK_DIALOG_ACTIVITY_PATH likewise ends in
         * "feedbackDialogActivity".
         */
        public static final String MY_SALARY_DIALOG_ACTIVITY_PATH = HOME_MODULE + "/mySalaryDialogActivity";

        /**
         *drver
         * 支出记录
         */
        public static final String ADD_OIL_DRIVER_ACTIVITY3_PATH =  HOME_MODULE + "/addOilDriverActivity3";
        // 内容添加
        public static final String ADD_OIL_MANAGE_ACTIVITY4_PATH =  HOME_MODULE + "/addOilManageActivity4";

        public static final String PHOTO_DETAIL_ACTIVITY_PATH = HOME_MODULE + "/photoDetailActivity";
        public static final String REPORT_GARBAGE_ACTIVITY_PATH = HOME_MODULE + "/reportGarbageActivity";
        public static final String PHOTO_TRACE_ACTIVITY_PATH = HOME_MODULE + "/photoTraceActivity";
        public static final String EVENT_INFO_ACTIVITY_PATH = HOME_MODULE + "/eventInfoActivity";
        public static final String NEW_THEIR_EVENT_ACTIVITY_PATH = HOME_MODULE + "/newTheirEventActivity";
        public static final String ALERT_DEAL_LIST_ACTIVITY_PATH = HOME_MODULE + "/alertDealListActivity";
        public static final String THEIR_STATISTICS_ACTIVITY_PATH = HOME_MODULE + "/theirStatisticsActivity";
        public static final String THEIR_ACTIVITY_PATH = HOME_MODULE + "/theirActivity";
        public static final String PATROL_DETAILS_ACTIVITY_PATH = HOME_MODULE + "/patrolDetailsActivity";

        public static final String CITY_PATROL_MANAGER_ACTIVITY_PATH = HOME_MODULE + "/cityPatrolManagerActivity";
        public static final String CITY_PATROL_GONG_MANAGER_ACTIVITY_PATH = HOME_MODULE + "/cityPatrolGongManagerActivity";
        public static final String PATROL_AREA_ACTIVITY_PATH = HOME_MODULE + "/patrolAreaActivity";
        /**
         * The CITY_PATROL_ prefix of these names is not carried into the values: this constant is
         * "/home/patrolMapActivity", and the next two are "/home/patrolAddActivity" and
         * "/home/patroEventInfoActivity".
         */
        public static final String CITY_PATROL_MAP_ACTIVITY_PATH = HOME_MODULE + "/patrolMapActivity";
        public static final String CITY_PATROL_ADD_ACTIVITY_PATH = HOME_MODULE + "/patrolAddActivity";
        public static final String CITY_PATROL_EVENT_INFO_ACTIVITY_PATH = HOME_MODULE + "/patroEventInfoActivity";

        /**
         * office
         * Model
         */
        public static final String CLOCK_STATISTICS_ACTIVITY1_PATH = HOME_MODULE + "/clockStatisticsActivity1";

        /**
         * PEOPLE_STATISTICAL, PEOPLE_CLOCK and CHECK_IN_MAP drop the _ACTIVITY_PATH suffix but are
         * built the same way and hold full paths such as "/home/peopleStatisticalActivity" and
         * "/home/checkInMapActivity".
         */
        public static final String PEOPLE_STATISTICAL = HOME_MODULE + "/peopleStatisticalActivity";
        public static final String PEOPLE_CLOCK = HOME_MODULE + "/peopleClockActivity";
        public static final String TOUR_ON_STATISTICAL_ACTIVITY_PATH = HOME_MODULE + "/tourOnStatisticalActivity";

        public static final String CHECK_IN_MAP = HOME_MODULE + "/checkInMapActivity";

        public static final String CLOCK_CALENDAR_SIGN_ACTIVITY_PATH = HOME_MODULE + "/clockCalendarSignActivity";
        /**
         * Value is "/home/clockStatisticInSideActivity"; the name's first word differs from the
         * segment's, so search for this constant by its declared name rather than by its value.
         */
        public static final String CLICK_STATISTIC_IN_SIDE_ACTIVITY_PATH = HOME_MODULE + "/clockStatisticInSideActivity";
        public static final String CLOCK_STATISTIC_ANALYZE_IN_SIDE_ACTIVITY_PATH = HOME_MODULE + "/clockStatisticAnalyzeInSideActivity";

        public static final String PICTURE_TAB_PATH = HOME_MODULE + "/pictureTabActivity";
        /**
         * Begins upper-case ("/home/PictureSetActivity") while PICTURE_TAB_PATH and
         * PICTURE_LIST_PATH begin lower-case; keep each form as declared.
         */
        public static final String PICTURE_SET_PATH = HOME_MODULE + "/PictureSetActivity";
        public static final String PICTURE_LIST_PATH = HOME_MODULE + "/pictureListActivity";
        public static final String COMPENSATE_CLOCK_IN = HOME_MODULE + "/compensateClockInActivity";

        public static final String SECOND_MENU_ACTIVITY_PATH = HOME_MODULE + "/secondMenuActivity";

        public static final String SIGN_CONFIRM_ACTIVITY_PATH = HOME_MODULE + "/signConfirmActivity";
        /**
         * office
         * Model
         */
        public static final String OIL_MANAGE_ACTIVITY_PATH = HOME_MODULE + "/oilManageActivity";
        public static final String OIL_SINGLE_CAR_LIST_ACTIVITY_PATH = HOME_MODULE + "/oilSingleCarListActivity";
        public static final String OIL_SELECT_CAR_LIST_ACTIVITY_PATH = HOME_MODULE + "/oilSelectCarListActivity";
        public static final String OIL_MANAGE_LIST_ACTIVITY_PATH = HOME_MODULE + "/oilManageListActivity";

        //设置
        public static final String SETTING_ACTIVITY_PATH = HOME_MODULE + "/settingActivity";
        //消息提醒

        public static final String PROJECT_FEED_BACK_LIST_PATH = HOME_MODULE + "/projectFeedbackListActivity";

        public static final String TODO_TAB_ACTIVITY_PATH = HOME_MODULE + "/toDoModuleActivity";
        //物业巡查巡更

        public static final String PROPERTY_MANAGEMENT_PATROL_ACTIVITY_PATH = HOME_MODULE + "/propertyManagementPatrolActivity";

        //加入项目

        public static final String JOIN_PROJECT_ACTIVITY_PATH = HOME_MODULE + "/joinProjectActivity";

        public static final String FAST_ADD_CAR_TEAM_ACTIVITY_PATH = HOME_MODULE + "/fastAddCarTeamActivity";
        public static final String FAST_ADD_PEOPLE_ACTIVITY_PATH = HOME_MODULE + "/fastAddPeopleActivity";

        public static final String HOME_ABSENTEEISM_ACTIVITY_PATH = HOME_MODULE + "/homeAbsenteeismActivity";

        //        登录
        public static final String LOGIN_MOBILE_ACTIVITY_PATH = HOME_MODULE + "/loginMobileActivity";

        public static final String LOGIN_PASSWORD_ACTIVITY_PATH = HOME_MODULE + "/loginPasswordActivity";

        public static final String MAN_YI_DETAILS_ACTIVITY_PATH = HOME_MODULE + "/manYiDetailsActivity";
        //设备新增选择项目
        public static final String SELECT_SAMPLE_ACTIVITY_PATH = HOME_MODULE + "/selectSampleActivity";

    }

    /**
     * Paths under "/contacts". Many come in Inside/Outside pairs, such as
     * WAIT_ENTRY_INSIDE_ACTIVITY_PATH ("/contacts/waitEntryInsideActivity") and
     * WAIT_ENTRY_OUTSIDE_ACTIVITY_PATH ("/contacts/waitEntryOutsideActivity"); each member of a
     * pair is its own string.
     */
    public static class Contacts_module {

        public static final String CONTACTS_MODULE = "/contacts";

        /**
         * register
         * 补充
         */
        public static final String CERTIFICATE_INFO_OUTSIDE_ACTIVITY_PATH = CONTACTS_MODULE + "/certificateInfoOutsideActivity";
        public static final String ENTRY_WORK_OUTSIDE_ACTIVITY_PATH = CONTACTS_MODULE + "/entryWorkOutsideActivity";
        public static final String PEOPLE_MANAGE_ACTIVITY_PATH = CONTACTS_MODULE + "/peopleManageActivity";
        public static final String PEOPLE_TRACK_ACTIVITY_PATH = CONTACTS_MODULE + "/peopleTrackActivity";
        public static final String CONTACTS_PEOPLE_ACTIVITY_PATH = CONTACTS_MODULE + "/contactsPeopleActivity";

        /**
         * 新增修改
         */
        public static final String CAR_DETAIL_ACTIVITY_PATH = CONTACTS_MODULE + "/carDetailActivity";
        /**
         * Value is "/contacts/carTrackActivityTo", with "To" after "Activity"; it is not under
         * "/location", although PEOPLE_TRACK_ACTIVITY_PATH just above is also under "/contacts".
         */
        public static final String TRACK_ACTIVITY_PATH = CONTACTS_MODULE + "/carTrackActivityTo";
        public static final String LEAVE_WORK_ACTIVITY_PATH = CONTACTS_MODULE + "/leaveWorkActivity";
        public static final String ADD_CAR_ACTIVITY_PATH = CONTACTS_MODULE + "/addCarActivity";
        public static final String WAIT_ENTRY_INSIDE_ACTIVITY_PATH = CONTACTS_MODULE + "/waitEntryInsideActivity";
        public static final String WAIT_ENTRY_OUTSIDE_ACTIVITY_PATH = CONTACTS_MODULE + "/waitEntryOutsideActivity";
        public static final String WAIT_LEAVE_INSIDE_ACTIVITY_PATH = CONTACTS_MODULE + "/waitLeaveInsideActivity";
        public static final String WAIT_LEAVE_OUTSIDE_ACTIVITY_PATH = CONTACTS_MODULE + "/waitLeaveOutsideActivity";
        public static final String PERSONNEL_TRANSFER_ACTIVITY_PATH = CONTACTS_MODULE + "/personnelTransferActivity";
        /**
         * Begins upper-case ("/contacts/PeopleOrganizationInsideActivity"), whereas
         * PEOPLE_ORGANIZATION_ACTIVITY_PATH below is "/contacts/peopleOrganizationActivity" with a
         * lower-case p.
         */
        public static final String PEOPLE_ORGANIZATION_INSIDE_ACTIVITY_PATH = CONTACTS_MODULE + "/PeopleOrganizationInsideActivity";

        public static final String CAR_MANGER_ACTIVITY_PATH = CONTACTS_MODULE + "/carManagerActivity";
        public static final String PEOPLE_ORGANIZATION_ACTIVITY_PATH = CONTACTS_MODULE + "/peopleOrganizationActivity";
        public static final String CONTRACT_INFORMATION_ACTIVITY_PATH = CONTACTS_MODULE + "/contractInformationActivity";
        public static final String ORGANIZATION_INFORMATION_ACTIVITY_PATH = CONTACTS_MODULE + "/organizationInformationActivity";
        public static final String PERSONNEL_BASIC_INFO_ACTIVITY_PATH = CONTACTS_MODULE + "/personnelBasicInfoActivity";
        public static final String WORK_INFO_ACTIVITY_PATH = CONTACTS_MODULE + "/workInfoActivity";
        public static final String CERTIFICATE_INFO_INSIDE_ACTIVITY_PATH = CONTACTS_MODULE + "/certificateInfoInsideActivity";
        public static final String ENTRY_WORK_INSIDE_ACTIVITY_PATH = CONTACTS_MODULE + "/entryWorkInsideActivity";
        /**
         * Holds the same text as LEAVE_WORK_ACTIVITY_PATH, "/contacts/leaveWorkActivity", so both
         * names lead to one destination; editing either value alone would make them diverge.
         */
        public static final String LEAVE_WORK_INSIDE_ACTIVITY_PATH = CONTACTS_MODULE + "/leaveWorkActivity";
        public static final String PERSONNEL_APPROVAL_ACTIVITY_PATH = CONTACTS_MODULE + "/personnelApprovalActivity";
        /**
         * Note the case: "OutSide" here, giving "/contacts/personnelArchivesOutSideActivity", but
         * "Inside" in PERSONNEL_ARCHIVES_INSIDE_ACTIVITY_PATH; each value must be reproduced
         * letter for letter.
         */
        public static final String PERSONNEL_ARCHIVES_OUTSIDE_ACTIVITY_PATH = CONTACTS_MODULE + "/personnelArchivesOutSideActivity";
        public static final String PERSONNEL_ARCHIVES_INSIDE_ACTIVITY_PATH = CONTACTS_MODULE + "/personnelArchivesInsideActivity";
        /**
         * Begins upper-case ("/contacts/OrgTreeSelectActivity"), unlike most other segments in
         * this nested class.
         */
        public static final String ORG_TREE_SELECT_ACTIVITY_PATH = CONTACTS_MODULE + "/OrgTreeSelectActivity";

        public static final String RELIEVE_GUARD_ACTIVITY_PATH = CONTACTS_MODULE + "/relieveGuardActivity";
        public static final String DEVICE_DETAIL_ACTIVITY_PATH = CONTACTS_MODULE + "/deviceDetailActivity";
        public static final String PERSONNEL_MANAGEMENT_ACTIVITY_PATH = CONTACTS_MODULE + "/personnelManagementActivity";
        public static final String ABNORMAL_LIST_ACTIVITY_PATH = CONTACTS_MODULE + "/abnormalListActivity";
        public static final String FENCE_BY_ALARM_ACTIVITY_PATH = CONTACTS_MODULE + "/fenceByAlarmActivity";
        public static final String FILE_PERFECT_ACTIVITY_PATH = CONTACTS_MODULE + "/filePerfectActivity";
        public static final String FILE_PERFECT_INSIDE_ACTIVITY_PATH = CONTACTS_MODULE + "/filePerfectInsideActivity";

        public static final String OCR_CAMERA_ACTIVITY_PATH = CONTACTS_MODULE + "/ocrCameraXActivity";

    }


    /**
     * Paths under "/message". Most segments start lower-case, but
     * OPERATION_INCOME_DEIT_ACTIVITY_PATH and OPERATION_INCOME_ADD_ACTIVITY_PATH start with an
     * upper-case P.
     */
    public static class Message_module {

        public static final String MESSAGE_MODULE = "/message";

        /**
         * 保洁模块
         */
        public static final String OVER_TIME_PHOTOS_ACTIVITY_PATH = MESSAGE_MODULE + "/overTimePhotosActivity";
        public static final String SAFE_ACCIDENT_LIST_ACTIVITY_PATH = MESSAGE_MODULE + "/safeAccidentListActivity";
        public static final String SAFE_ACCIDENT_DETAILS_ACTIVITY_PATH = MESSAGE_MODULE + "/safeAccidentDetailsActivity";

        /**
         * mine
         * model
         */

        public static final String ADD_SAFE_EVENT_ACTIVITY_PATH = MESSAGE_MODULE + "/addSafeEventActivity";
        public static final String ADD_SAFE_EXAMINATION_TO_EVENT_ACTIVITY_PATH = MESSAGE_MODULE + "/addSafeExaminationToEventActivity";
        public static final String SAFE_TRAIN_ACTIVITY_PATH = MESSAGE_MODULE + "/safeTrainActivity";


        /**
         * office
         * Model
         */
        public static final String FIELD_CLOCK_IN_ACTIVITY_PATH = MESSAGE_MODULE + "/fieldClockInActivity";

        /**
         * approval
         * model
         */
        public static final String QUALITY_RANKING_ACTIVITY_PATH = MESSAGE_MODULE + "/qualityRankingActivity";


        /**
         * office
         * model
         */
        public static final String CLOCK_IN_ACTIVITY_PATH = MESSAGE_MODULE + "/clockInActivity";
        public static final String SALARY_DETAILS_ACTIVITY_PATH = MESSAGE_MODULE + "/salaryDetailsActivity";
        public static final String SALARY_ACTIVITY_PATH = MESSAGE_MODULE + "/salaryActivity";
        public static final String DAILY_MONTH_STATISTIC_ACTIVITY_PATH = MESSAGE_MODULE + "/dailyMonthStatisticsActivity";

        /**
         * 物业相关
         */
        public static final String ASSET_INVENTORY_ACTIVITY_PATH = MESSAGE_MODULE + "/assetInventoryActivity";
        public static final String ASSET_INVENTORY_PLAN_ACTIVITY_PATH = MESSAGE_MODULE + "/assetInventoryPlanActivity";


        /**
         * 工程日报相关
         */
        public static final String OPERATION_FINANCE_INCOME_LIST_ACTIVITY_PATH = MESSAGE_MODULE + "/projectFinanceIncomeListActivity";
        /**
         * The pay-back group shares the "operationPayBack" stem and differs only in the last word
         * (List, Edit, Add, Finish), e.g. "/message/operationPayBackEditActivity".
         */
        public static final String OPERATION_PAY_BACK_LIST_ACTIVITY_PATH = MESSAGE_MODULE + "/operationPayBackListActivity";   //回款收支
        public static final String OPERATION_PAY_BACK_EDIT_ACTIVITY_PATH = MESSAGE_MODULE + "/operationPayBackEditActivity";   //回款收支 - 编辑
        public static final String OPERATION_PAY_BACK_ADD_ACTIVITY_PATH = MESSAGE_MODULE + "/operationPayBackAddActivity";       //回款收支 - 新增
        public static final String OPERATION_PAY_BACK_FINISH_ACTIVITY_PATH = MESSAGE_MODULE + "/operationPayBackFinishActivity";

        //        交通
        public static final String CAR_TRANSFER_ACTIVITY_PATH = MESSAGE_MODULE + "/carTransferActivity";

        /**
         * office
         * Model - public
         */
        public static final String EXCEPTION_ACTIVITY_PATH = MESSAGE_MODULE + "/exceptionActivity";
        public static final String MATERIAL_MANAGER_ACTIVITY_PATH = MESSAGE_MODULE + "/materialManagerActivity";

        /**
         * projectFinance
         * profit
         */
        public static final String PROFIT_LIST_ACTIVITY_PATH = MESSAGE_MODULE + "/profitListActivity";
        public static final String DAILY_MANAGER_ACTIVITY_PATH = MESSAGE_MODULE + "/dailyManagerActivity";
        public static final String OPERATING_REPORT_ACTIVITY_PATH = MESSAGE_MODULE + "/operatingReportActivity";
        /**
         * Resolves to "/message/ProjectIncomeDetailActivity"; the segment starts with "Project",
         * not with the OPERATION_ wording of the field name.
         */
        public static final String OPERATION_INCOME_DEIT_ACTIVITY_PATH = MESSAGE_MODULE + "/ProjectIncomeDetailActivity";
        public static final String ACCIDENT_REPORT_ACTIVITY_PATH = MESSAGE_MODULE + "/accidentReportActivity";
        public static final String ASSOCIATED_CAR_ACTIVITY_PATH = MESSAGE_MODULE + "/associatedCarActivity";
        /**
         * Same field name as Home_module.OPERATE_ACTIVITY_PATH but a different value,
         * "/message/operateActivity" rather than "/home/carOperateActivity".
         */
        public static final String OPERATE_ACTIVITY_PATH = MESSAGE_MODULE + "/operateActivity";
        public static final String OPERATION_INCOME_ADD_ACTIVITY_PATH = MESSAGE_MODULE + "/ProjectIncomeAddActivity";

        /**
         * approval
         * Model
         */
        public static final String NOTICE_ACTIVITY_PATH = MESSAGE_MODULE + "/noticeActivity";
        public static final String PROJECT_INCOME_LIST_ACTIVITY_PATH = MESSAGE_MODULE + "/projectIncomeListActivity";
        /**
         * Value is "/message/reportDetailActivity"; it shares no stem with
         * DAILY_MANAGER_ACTIVITY_PATH ("/message/dailyManagerActivity") even though both names
         * start with DAILY.
         */
        public static final String DAILY_REPORT_PATH = MESSAGE_MODULE + "/reportDetailActivity";
        public static final String BUSINESS_BRIEFING_LIST_ACTIVITY_PATH = MESSAGE_MODULE + "/businessBriefingListActivity";
    }


    /**
     * Paths under "/common". The camera constants differ only slightly: "/common/CameraXActivity"
     * begins upper-case while "/common/cameraXHomeActivity" begins lower-case, and each has a Klmy
     * counterpart that follows the same case.
     */
    public static class Common_module {

        public static final String COMMON_MODULE = "/common";
        /**
         * 拍照CameraXActivity
         */
        public static final String CAMERAX_ACTIVITY_PATH = COMMON_MODULE + "/CameraXActivity";
        public static final String CAMERAX_HOME_ACTIVITY_PATH = COMMON_MODULE + "/cameraXHomeActivity";
        /**
         * Mirrors the two constants above: "/common/CameraXKlmyActivity" with an upper-case C, and
         * on the next line "/common/cameraXHomeKlmyActivity" with a lower-case c.
         */
        public static final String CAMERAX_ACTIVITY_KLMY_PATH = COMMON_MODULE + "/CameraXKlmyActivity";
        public static final String CAMERAX_HOME_KLMY_ACTIVITY_PATH = COMMON_MODULE + "/cameraXHomeKlmyActivity";
        public static final String CAMERAX_PUB_ACTIVITY_PATH = COMMON_MODULE + "/CameraXPubActivity";



        public static final String BASE_CAMERA_X_H5_ACTIVITY_PATH = COMMON_MODULE + "/baseCameraXH5Activity";
        /**
         * BASE_WEB_ACTIVITY_PATH, WEBVIEW_ACTIVITY_PATH, SAAS_WEB_ACTIVITY_PATH,
         * HYBRID_WEB_VIEW_ACTIVITY_PATH and NOTICE_WEB_VIEW_ACTIVITY_PATH each resolve to a
         * different "/common/..." string, so choosing a name selects exactly one of them.
         */
        public static final String BASE_WEB_ACTIVITY_PATH = COMMON_MODULE + "/baseWebActivity";
        public static final String WEBVIEW_ACTIVITY_PATH = COMMON_MODULE + "/webViewActivity";
        public static final String PROJECT_REGISTER_ACTIVITY_PATH = COMMON_MODULE + "/projectRegisterActivity";

        /**
         * Resolves to "/common/videoActivity"; the BASE_ in the name does not appear in the
         * segment.
         */
        public static final String BASE_VIDEO_ACTIVITY_PATH = COMMON_MODULE + "/videoActivity";
        /**
         * 手机拍摄打卡
         */
        public static final String CAMERA_CLOCK_IN_ACTIVITY_PATH = COMMON_MODULE + "/CameraClockInActivity";
        /**
         * 人脸录入
         */
        public static final String FACE_CAPTURE_ACTIVITY_PATH = COMMON_MODULE + "/faceCaptureActivity";
        public static final String SINGLE_FRAGMENT_ACTIVITY_PATH = COMMON_MODULE + "/singleFragmentActivity";

        public static final String SAAS_WEB_ACTIVITY_PATH = COMMON_MODULE + "/saasWebActivity";
        public static final String DOODLE_PATH = COMMON_MODULE + "/doodleActivity";
        /**
         * Separate from DOODLE_PATH ("/common/doodleActivity"); this value is
         * "/common/doodleSetActivity".
         */
        public static final String DOODLE_SET_PATH = COMMON_MODULE + "/doodleSetActivity";
        public static final String HYBRID_WEB_VIEW_ACTIVITY_PATH = COMMON_MODULE + "/hybridWebViewActivity";
        /**
         * 选择地址
         */
        public static final String PROJECT_ADDRESS_ACTIVITY_PATH = COMMON_MODULE + "/projectAddressActivity";
        /**
         * Resolves to "/common/noticeWebViewActivity", distinct from
         * Message_module.NOTICE_ACTIVITY_PATH ("/message/noticeActivity").
         */
        public static final String NOTICE_WEB_VIEW_ACTIVITY_PATH = COMMON_MODULE + "/noticeWebViewActivity";

        /**
         * 拍照，标记
         */

        public static final String PIN_TU_DIALOG_ACTIVITY_PATH = COMMON_MODULE + "/pinTuDialogActivity";

        // 轮播图
        public static final String CIRCULATED_DIALOG_ACTIVITY_PATH = COMMON_MODULE + "/circulatedDialogActivity";

    }

}
