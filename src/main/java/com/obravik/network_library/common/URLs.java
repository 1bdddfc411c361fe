/*
 * Holds the request paths that the client combines with a server address, as string constants with
 * no methods. Nearly every value is a slash, the folder name held in path, then "/appservice/" and
 * an operation name, so with the shipped value they read like "/hjcarService/appservice/appLogin".
 * Many later fields drop the leading slash, and a closing group consists of fixed
 * "/housekeep/app/..." literals that never touch path. All path-based values are computed once,
 * top to bottom, when the class is initialized, so path is the only shared state and its
 * initializer value is the one built into them.
 */
package com.obravik.network_library.common;

/**
 * Each field built from path concatenates a non-final field, so none of them is a compile-time
 * constant. Callers read them at run time, and the first such read initializes this class, which
 * runs every field initializer below in textual order. The closing "/housekeep/app/..." fields are
 * plain literals and so are constant expressions. The compiler copies those into the calling
 * classes, and reading one does not initialize this class. Editing one of those literals therefore
 * needs the calling code recompiled before the change takes effect.
 */
public class URLs {

    /**
     * This is the shared middle segment of almost every constant. With this value, a slash-led
     * field becomes "/hjcarService/appservice/<operation>" and a slash-less one becomes
     * "hjcarService/appservice/<operation>". It must stay declared above every field that reads
     * it, because Java rejects a simple-name forward reference to a static field inside another
     * static field's initializer. It is not final, but any assignment to it from other code first
     * triggers initialization of this class. By then all the final fields below have already been
     * built from "hjcarService", and only code that reads path itself afterwards would see a new
     * value.
     */
    public static String path = "hjcarService";

    /**
     * This is the first field that reads path. Trace: "/" + "hjcarService" gives "/hjcarService",
     * and appending "/appservice/uploadFileFastDfs" gives
     * "/hjcarService/appservice/uploadFileFastDfs". The concatenation runs at class
     * initialization, so the result is a newly created String that is not interned. An ==
     * comparison against an equal literal is therefore false, and equals must be used for
     * matching. That holds for every field in this class that is built from path, whichever of the
     * two slash forms it uses.
     */
    public static final String UPLOAD_FILE_FAST_DFS_URL = "/" + path + "/appservice/uploadFileFastDfs";
    //上传文件
    public static final String UPLOADFILE_URL = "/" + path + "/appservice/uploadFile";
    //登录
    public static final String LOGIN_URL = "/" + path + "/appservice/appLogin";
    //短信验证码登录
    public static final String CODE_LOGIN = "/" + path + "/appservice/verificationCodeLogin";
    //退出登录
    public static final String LOGIN_OUT = "/" + path + "/appservice/appLogout";
    //获取短信验证码
    public static final String GET_SMS = "/" + path + "/appservice/getVerificationCode";
    //注册
    public static final String REGISTER = "/" + path + "/appservice/verificationCodeRegiste";
    //忘记密码
    public static final String RESET_PWD = "/" + path + "/appservice/verificationCodeModifyPass";
    //用户首页数据概览
    public static final String HOME_PROJECT_OVERVIEW = "/" + path + "/appservice/projectOverview";
    //获取区域列表
    public static final String DISTRICT_LIST = "/" + path + "/appservice/getDistrictList";
    //注册单位项目
    public static final String PROJECT_COMPANY_REGISTER = "/" + path + "/appservice/applyCompanyProject";
    //车辆类型
    public static final String CAR_RANK = "/" + path + "/appservice/vehicleRank";
    //车辆种类
    public static final String CAR_TYPES = "/" + path + "/appservice/vehicleVehClass";
    //车辆小种类
    public static final String CAR_SMALL_TYPES = "/" + path + "/appservice/getVehSecondClass";
    //车辆用途
    public static final String CAR_VEHICLE_USE = "/" + path + "/appservice/vehicleUse";
    //出勤率
    public static final String DATA_ATT_RATE = "/" + path + "/appservice/vehicleAttRate";
    //作业率
    public static final String DATA_WORK_RATE = "/" + path + "/appservice/vehicleWorkRate";
    //获取车辆报警情况
    public static final String DATA_ALARM_RATE = "/" + path + "/appservice/vehicleAlarmStat";
    //能效利用率
    public static final String DATA_EC_RATE = "/" + path + "/appservice/vehicleEC";
    //获取车队列表
    public static final String TEAM_GROUP = "/" + path + "/appservice/getVehGroup";
    //获取车辆状态统计
    public static final String VEH_STATUS_COUNT = "/" + path + "/appservice/getVehStatusCount";
    //添加车队
    public static final String TEAM_ADD = "/" + path + "/appservice/addVehGroup";
    //添加车队勘螺铭
    public static final String TEAM_ADD_KLMY = "/" + path + "/appservice/addKlmyVehGroup";
    //编辑车队
    public static final String TEAM_EDIT = "/" + path + "/appservice/updateVehGroup";
    //编辑车队勘螺铭
    public static final String TEAM_EDIT_KLMY = "/" + path + "/appservice/updateKlmyVehGroup";
    //删除车队
    public static final String TEAM_DELETE = "/" + path + "/appservice/deleteVehGroup";
    //删除车队
    public static final String TEAM_DELETE_KLMY = "/" + path + "/appservice/deleteKlmyVehGroup";
    //获取车队已授权车辆
    public static final String TEAM_GRANT_LIST = "/" + path + "/appservice/getGrantVehList";
    //添加授权车辆
    public static final String TEAM_GRANT_ADD = "/" + path + "/appservice/grantAddVeh";
    //删除授权车辆
    public static final String TEAM_GRANT_DELETE = "/" + path + "/appservice/grantDeleteVeh";
    //添加员工
    public static final String PEOPLE_ADD = "/" + path + "/appservice/addEmployee";
    //修改员工
    public static final String PEOPLE_UPDATE = "/" + path + "/appservice/updateEmployee";
    //删除员工
    public static final String PEOPLE_DELETE = "/" + path + "/appservice/deleteEmployee";
    //获取项目公司信息
    public static final String PEOPLE_COMPANY_INFO = "/" + path + "/appservice/getProjectCompanyInfo";
    //获取账户关联的项目
    public static final String PEOPLE_PROJECT_INFO = "/" + path + "/appservice/getUserProject";
    //员工详细信息
    public static final String PEOPLE_INFO = "/" + path + "/appservice/getEmployeeInfo";
    //员工工作信息
    public static final String PEOPLE_JOB_INFO = "/" + path + "/appservice/getEmployeeWork";
    //员工角色信息
    public static final String PEOPLE_ROLE_INFO = "/" + path + "/appservice/getRoleDictList";
    //获取车辆列表
    public static final String CAR_LIST = "/" + path + "/appservice/getVehList";
    //申请车辆
    public static final String CAR_APPLY = "/" + path + "/appservice/applyVeh";
    //编辑车辆
    public static final String CAR_EDIT = "/" + path + "/appservice/updateVeh";
    //设备列表
    public static final String FACILITY_LIST = "/" + path + "/appservice/getFacilityList";
    //设备类型
    public static final String FACILITY_TYPE = "/" + path + "/appservice/getFacilityType";
    //设备添加
    public static final String FACILITY_ADD = "/" + path + "/appservice/addFacility";
    //设备修改
    public static final String FACILITY_EDIT = "/" + path + "/appservice/updateFacility";
    //设备修改 勘螺铭
    public static final String FACILITY_EDIT_KLMY = "/" + path + "/appservice/updateKlmyFacility";
    //设备删除
    public static final String FACILITY_DELETE = "/" + path + "/appservice/deleteFacility";
    //最新版本号
    public static final String LAST_VERSION = "/" + path + "/appservice/getAppVersionInfo";
    //微信登录
    public static final String APP_WX_LOGIN = "/" + path + "/appservice/appWeChatLogin";
    //微信绑定账号
    public static final String APP_WX_BIND = "/" + path + "/appservice/weChatBindAccount";
    //获取用户信息
    public static final String USER_INFO = "/" + path + "/appservice/getUserInfo";
    //开屏图片
    public static final String WEL_IMG = "/" + path + "/appservice/getFullScreenAdvertisingInfo";
    //车辆搜索
    public static final String VEH_SEARCH = "/" + path + "/appservice/vehSearch";
    //车辆位置轨迹历史
    public static final String VEH_LOCATION = "/" + path + "/appservice/getVehLocation";
    //暂时车辆作业历史封装
    public static final String VEH_WORK = "/" + path + "/appservice/vehWork";
    //车辆报警历史轨迹
    public static final String VEH_ALARM = "/" + path + "/appservice/vehAlarm";
    //车辆设备状态
    public static final String VEH_EQ = "/" + path + "/appservice/vehEquipment";
    /**
     * This field follows the same slash-led pattern: "/" + "hjcarService" +
     * "/appservice/vehicleDutyDaily" gives "/hjcarService/appservice/vehicleDutyDaily". Its value
     * depends only on path and the literal, not on where the field sits among the others. Moving
     * it within the class is harmless, provided it stays below path. Moving it above path would
     * trip the forward-reference rule at compile time.
     */
    public static final String VEHICLE_DUTY_DAILY = "/" + path + "/appservice/vehicleDutyDaily"; // 车辆出勤日报
    //新车队
    public static final String GROP_USERP = "/" + path + "/appservice/getUserProjectAndGroup";
    //司机围栏列表
    public static final String FENCE_LIST = "/" + path + "/appservice/getFenceList";
    //添加围栏
    public static final String ADD_FENCE = "/" + path + "/appservice/addFence";
    //保养待办列表
    public static final String MAINTAIN_LIST = "/" + path + "/appservice/getMaintainCaseList";
    //删除围栏
    public static final String DEL_FENCE = "/" + path + "/appservice/deleteFence";
    //更新围栏
    public static final String UP_FENCE = "/" + path + "/appservice/updateFence";
    //车辆轨迹回放
    public static final String VEH_TJT = "/" + path + "/appservice/getVehTrajectory";
    //获取关注记录
    public static final String GET_ATTENTION_LIST = "/" + path + "/appservice/getAttentionList";
    //获取收藏记录
    public static final String GET_COLLECTION_LIST = "/" + path + "/appservice/getCollectionList";
    //获取意见反馈类型
    public static final String FEEDBACK_TYPE = "/" + path + "/appservice/getFeedbackType";
    //添加意见反馈
    public static final String ADD_FEEDBACK = "/" + path + "/appservice/addFeedback";
    //报警记录议案
    public static final String ALARM_LIST = "/" + path + "/appservice/getAlarmList";
    //记录资讯访问量
    public static final String ADD_VISIT_COUNT = "/" + path + "/appservice/addVisitCount";
    //点赞
    public static final String ADD_PRAISE = "/" + path + "/appservice/addPraise";
    //添加收藏
    public static final String ADD_COLLECTION = "/" + path + "/appservice/addCollection";
    //新增关注
    public static final String ADD_ATTENTION = "/" + path + "/appservice/addAttention";
    //获取云平台对应车辆信息
    public static final String GET_YUN_VEH_INFO = "/" + path + "/appservice/getYunVehInfo";
    //获取报警详情下的轨迹回放
    public static final String APP_FB_ALARM = "/" + path + "/appservice/getFenceByAlarm";
    //申请单详情
    public static final String APPLY_DETAIL = "/" + path + "/appservice/getApplyDetail";
    //车辆重新申请
    public static final String REA_VEH = "/" + path + "/appservice/reapplyVeh";
    //重新申请单位项目车辆
    public static final String REA_RCP = "/" + path + "/appservice/reapplyCompanyProject";
    //新增个人操作记录
    public static final String ADD_USER_ACTIVE_RECORD = "/" + path + "/appservice/addUserActiveRecord";
    //获取车辆状态认识其它数量
    public static final String VEH_SUBSYSTEM_LIST = "/" + path + "/appservice/getVehSubsystemList";
    //设备类型统计
    public static final String FACILITY_TYPE_COUNT = "/" + path + "/appservice/getFacilityTypeCount";
    //车辆运营统计列表
    public static final String VEHICLE_OPERATION_STATISTICS_LIST = "/" + path + "/appservice/vehicleOperationStatisticsList";
    //车辆运营统计列表统计
    public static final String VEHICLE_OPERATION_STATISTICS_COUNT = "/" + path + "/appservice/vehicleOperationStatisticsCount";
    //单个车辆运营明细列表
    public static final String SINGLE_VEHICLE_OPERATION_LIST = "/" + path + "/appservice/singleVehicleOperationList";
    //车辆出勤统计列表
    public static final String VEHICLE_DUTY_STATISTICS_LIST = "/" + path + "/appservice/vehicleDutyStatisticsList";
    //车辆出勤统计列表统计
    public static final String VEHICLE_DUTY_STATISTICS_COUNT = "/" + path + "/appservice/vehicleDutyStatisticsCount";
    //单个车辆出勤明细列表
    public static final String SINGLE_VEHICLE_DUTY_LIST = "/" + path + "/appservice/singleVehicleDutyList";
    //车辆报警统计列表
    public static final String VEHICLE_ALARM_STATISTICS_LIST = "/" + path + "/appservice/vehicleAlarmStatisticsList";
    //车辆报警统计列表统计
    public static final String VEHICLE_ALARM_STATISTICS_COUNT = "/" + path + "/appservice/vehicleAlarmStatisticsCount";
    //单个车辆报警明细列表
    public static final String SINGLE_VEHICLE_ALARM_LIST = "/" + path + "/appservice/singleVehicleAlarmList";
    //保养提醒统计车辆
    public static final String MAINTAIN_COUNT = "/" + path + "/appservice/getMaintainCount";
    //保养提醒列表
    public static final String INSPECTION_LIST = "/" + path + "/appservice/getInspectionList";
    //保养提醒列表  新增
    public static final String ADD_INSPECTION_INFO = "/" + path + "/appservice/addInspectionInfo";
    //保养提醒列表  修改
    public static final String UPDATE_INSPECTION_INFO = "/" + path + "/appservice/updateInspectionInfo";
    //保养提醒记录明细
    public static final String INSPECTION_DETAIL_LIST = "/" + path + "/appservice/getInspectionDetailList";
    //保养记录列表
    public static final String MAINTAIN_RECORD_LIST = "/" + path + "/appservice/getMaintainRecordList";
    //保养提醒列表
    public static final String MAINTAIN_REMIND_LIST = "/" + path + "/appservice/getMaintainRemindList";
    //保险和检查记录列表
    public static final String INSURANCE_LIST = "/" + path + "/appservice/getInsuranceList";
    //车辆保险信息
    public static final String VEH_POLICY_LIST = "/" + path + "/appservice/getVehPolicyList";
    //保险车辆详情
    public static final String INSURANCE_DETAIL = "/" + path + "/appservice/getInsuranceDetail";
    //保险类别
    public static final String INSURANCE_TYPE = "/" + path + "/appservice/getInsuranceType";
    //保险类别 新增
    public static final String ADD_INSURANCE = "/" + path + "/appservice/addInsurance";
    //保险类别 修改
    public static final String EDIT_INSURANCE = "/" + path + "/appservice/editInsurance";
    //车辆任务计划轨迹线
    public static final String VEH_TASK_LINE = "/" + path + "/appservice/getVehicleTaskPlanLine";
    //车辆当日轨迹
    public static final String TODAY_TT = "/" + path + "/appservice/getTodayTrajectory";
    //车辆工作区域轨迹
    public static final String VEH_TP = "/" + path + "/appservice/getVehTrajectoryPlus";
    //当日轨迹回放
    public static final String GET_EMP_TRACK = "/" + path + "/appservice/getEmpTrack";
    //获取服务联系电话
    public static final String GET_SP = "/" + path + "/appservice/getCustomerServicePhone";
    //根据id获取报警详情
    public static final String GET_ALAR_DETAIL = "/" + path + "/appservice/getAlarmDetail";
    //标注报警已读
    public static final String UP_AR = "/" + path + "/appservice/updateAlarmRead";
    //处理报警
    public static final String HANDLE_ALARM = "/" + path + "/appservice/handleAlarm";
    //获取作业中人员列表
    public static final String GET_WORK_EMP_LIST = "/" + path + "/appservice/getWorkEmpList";
    //获取司机车辆列表
    public static final String GET_DRIVER_VEH_LIST = "/" + path + "/appservice/getDriverVehList";
    //获取全量车辆列表
    public static final String GET_ALLVEH_LIST = "/" + path + "/appservice/getAllVehList";

    //获取车牌号关键词对应车辆
    public static final String GET_LICENSE_VEH = "/" + path + "/appservice/getLicenseVeh";

    //车辆经营信息
    public static final String VEHICLE_OVERVIEW = "/" + path + "/appservice/vehicleOverview";

    //司机围栏列表
    public static final String GET_FENCE_BY_VEH = "/" + path + "/appservice/getFenceByVeh";

    //添加个人默认车辆
    public static final String ADD_EMP_DEFAULT_VEH = "/" + path + "/appservice/addEmpDefaultVeh";

    //获取 分享页面url
    public static final String GET_SHARE_PAGE_URL = "/" + path + "/appservice/getSharePageUrl";

    //油耗统计
    public static final String GET_OIL_CONSUME = "/" + path + "/appservice/oilConsume";

    //油耗统计趋势
    public static final String GET_OIL_TREND = "/" + path + "/appservice/oilConsumeTrend";

    //单车油耗统计
    public static final String GET_OIL_SINGLE = "/" + path + "/appservice/singleOilConsume";

    //加油提示
    public static final String OIL_ADD_LEAK = "/" + path + "/appservice/oilAddLeak";

    //添加油单
    public static final String ADD_OIL_SUBMIT = "/" + path + "/appservice/addVehOilDetail";

    //明细列表
    public static final String VEH_OIL_STATISTICS_BILL = "/" + path + "/appservice/vehOilStatisticsBill";

    //获取上次油单信息
    public static final String GET_LAST_VEH_OIL_DETAIL = "/" + path + "/appservice/getLastVehOilDetail";

    //加钢油单上传图片
    public static final String UPLOAD_FILE_OCR = "/" + path + "/appservice/uploadFileForOCR";

    //加油记录
    public static final String OIL_HISTROY_LIST = "/" + path + "/appservice/getVehOilDetailList";

    //加油记录头部统计
    public static final String OIL_VEH_OIL_COUNT = "/" + path + "/appservice/getDriverVehOilCount";

    //加油记录统计列表
    public static final String VEH_OIL_STATISTICS_LIST = "/" + path + "/appservice/vehOilStatisticsList";

    //加油记录查询-历史车牌打车走势
    public static final String VEH_OIL_STATISTICS_HISTORY = "/" + path + "/appservice/vehOilStatisticsHistory";

    //项目加油记录统计
    public static final String VEH_OIL_STATISTICS_COUNT = "/" + path + "/appservice/vehOilStatisticsCount";

    //加油记录排行榜
    public static final String VEH_OIL_STATISTICS_RANK = "/" + path + "/appservice/vehOilStatisticsRank";

    //加油记录排行榜分类类型
    public static final String GET_VEH_TYPE = "/" + path + "/appservice/getVehType";

    //加油记录分析数据
    public static final String VEH_OIL_STATISTICS_ANALYSIS = "/" + path + "/appservice/vehOilStatisticsAnalysis";

    //事故原因
    public static final String ACCIDENT_REASON = "/" + path + "/appservice/getVehEventReasonType";

    //事故提交
    public static final String ACCIDENT_SUBMIT = "/" + path + "/appservice/addVehEvent";

    //事故列表
    public static final String ACCIDENT_LIST = "/" + path + "/appservice/getVehEventList";

    //司机安全提醒列表
    public static final String GET_ALARM_RECORD_LIST = "/" + path + "/appservice/getAlarmRecordList";

    //司机处理方式下拉
    public static final String GET_ALARM_RECORD_HANDLE_TYPE = "/" + path + "/appservice/getAlarmRecordHandleType";

    //司机安全提醒处理
    public static final String HANDLE_ALARM_RECORD = "/" + path + "/appservice/handleAlarmRecord";

    //前台首页运营指数
    public static final String INDEX_ANALYSIS = "/" + path + "/appservice/operateIndex";

    //前台首页油耗统计
    public static final String INDEX_OIL_CHART = "/" + path + "/appservice/oilConsumeAnalysisCount";

    //前台首页油耗统计列表碧球图
    public static final String INDEX_OIL_LIST = "/" + path + "/appservice/oilConsumeAnalysisDayList";

    //前台首页油耗统计列表碧球图详情
    public static final String INDEX_OIL_DETAIL = "/" + path + "/appservice/oilConsumeAnalysisDayDetails";

    //前台首页转运及时率对比图
    public static final String INDEX_TRANSFER_CHART = "/" + path + "/appservice/transferAnalysisCount";

    //前台首页转运及时率对比图碧球图
    public static final String INDEX_TRANSFER_LIST = "/" + path + "/appservice/transferAnalysisDayList";

    //前台首页转运及时率对比图碧球图详情
    public static final String INDEX_TRANSFER_DETAIL = "/" + path + "/appservice/transferAnalysisDayDetails";

    //前台首页清洗对比图
    public static final String INDEX_WASH_CHART = "/" + path + "/appservice/cleanAnalysisCount";

    //前台首页清洗对比图单个车头柱状图
    public static final String INDEX_WASH_LIST = "/" + path + "/appservice/cleanAnalysisDayList";

    //前台首页清洗对比图4合一列表
    public static final String INDEX_WASH_DETAIL = "/" + path + "/appservice/cleanAnalysisDayDetails";

    //前台首页当日处处罚事件排行、处罚汇总、出勤率
    public static final String INDEX_SEVEN_TREND_ATTENDANCE = "/" + path + "/appservice/attendAnalysisCount";

    //-----------------老化异亲数据对接
    //申请其它项目车辆参与本项目
    public static final String DEMO_JOIN = "/" + path + "/appservice/applyJoin";

    //获取申请其它项目车辆参与本项目列表
    public static final String DEMO_JOIN_LIST = "/" + path + "/appservice/getApplyJoinList";

    //审批 申请其它项目车辆参与本项目
    public static final String DEMO_AUDI_JOIN = "/" + path + "/appservice/auditApplyJoin";

    //获取项目车辆明细
    public static final String DEMO_PRO_INFO = "/" + path + "/appservice/getProjectInfo";

    //------------------扫码登陆接口
    //扫码校验
    public static final String QRCODE_LOGIN_VERIFY = "/" + path + "/appservice/qrcodeLoginVerify";

    //扫码登陆
    public static final String QRCODE_LOGIN = "/" + path + "/appservice/qrcodeLogin";

    //------------------小程序首页广告条
    public static final String MP_AD = "/" + path + "/appservice/getMiniProgramAdvertising";

    //新公告列表
    public static final String NT_LIST = "/" + path + "/appservice/getNoticeList";

    //获取用户操作范围菜单权限树
    public static final String USER_MENU = "/" + path + "/appservice/getUserMenuModel";

    //获取员工考勤时段
    public static final String GET_EMP_ATTENDANCE_PERIOD = "/" + path + "/appservice/getEmpAttendancePeriod";

    //上班、下班 签到记录
    public static final String ADD_EMP_ATTENDANCE_RECORD = "/" + path + "/appservice/addEmpAttendanceRecord";

    //首页 获取员工月度考勤列表
    public static final String GET_EMP_MONTH_ATTENDANCE_LIST = "/" + path + "/appservice/getEmpMonthAttendanceList";

    //首页 员工日出勤详情
    public static final String GET_EMP_ATTENDANCE_DETAIL = "/" + path + "/appservice/getEmpDayAttendanceDetail";

    //获取项目组织树形信息（本项目）
    public static final String GET_PROJECT_ORG_LIST = "/" + path + "/appservice/getProjectOrgList";

    //获取加班积分倍率
    public static final String GET_OVER_TIME_POINT_LEANVE = "/" + path + "/appservice/getOvertimePointLeave";

    //第二阶段 考勤机打卡记录汇总明细表-第二版
    public static final String GET_REGISTER_STATUS_SECOND = "/" + path + "/appservice/getRegisterStatusSecond";

    //新增个人积分，
    public static final String ADD_PEOPLE_POINT = "/" + path + "/appservice/addPeoplePoint";

    //修改个人积分反馈
    public static final String UPDATE_PEOPLE_POINT = "/" + path + "/appservice/updatePeoplePoint";

    //提交个人积分
    public static final String SUBMIT_PEOPLE_POINT = "/" + path + "/appservice/submitPeoplePoint";

    //积分列表
    public static final String GET_REGISTER_POINT_LIST = "/" + path + "/appservice/getRegisterPointList";

    //获取个人申请日历日志
    public static final String GET_REGISTER_LOG_LIST = "/" + path + "/appservice/getRegisterLogList";

    //获取日历项目中考勤率
    public static final String GET_REGISTER_CALENDAR = "/" + path + "/appservice/getRegisterCalendar";

    //获取员工日签到状态
    public static final String GET_REGISTER_SIGN_STATUS = "/" + path + "/appservice/getRegisterSignStatus";

    //--------------------------加班
    //获取加班人工补充出勤
    public static final String GET_OVERTIME_COUNT = "/" + path + "/appservice/getOvertimeCount";

    //人工补充提交人员加班
    public static final String GET_OVERTIME_LIST = "/" + path + "/appservice/getOvertimeList";

    //获取加班提交人员记录
    public static final String GET_OVERTIME_POST_EMP_LIST = "/" + path + "/appservice/getOvertimePostEmpList";

    //加班详情
    public static final String GET_OVERTIME_DETAIL = "/" + path + "/appservice/getOvertimeDetail";

    //获取 加班照片
    public static final String GET_OVERTIME_EMPPHOTO = "/" + path + "/appservice/overtimeGetEmpPhoto";

    //新增加班。获取项目组织管辖员工列表
    public static final String GET_SINGLE_ORG_EMP_LIST = "/" + path + "/appservice/getSingleOrgEmpList";

    //根据考勤方式获取考勤处理人
    public static final String GET_OVERTIME_HANDLER_LIST = "/" + path + "/appservice/getOvertimeHandlerList";

    //新增加班。随手拍还是人工出勤
    public static final String ADD_OVERTIME = "/" + path + "/appservice/addOvertime";

    //获取员工当前所在老班组信息
    public static final String GET_USER_OLDTEAM = "/" + path + "/appservice/getUserOldTeam";

    //老班组中批量新增加班
    public static final String BATCH_ADD_OVERTIME = "/" + path + "/appservice/batchAddOvertime";

    //批量提交老班组加班
    public static final String BATCH_REAPPLY_OVERTIME = "/" + path + "/appservice/batchReapplyOvertime";

    //老班组加班批量提交新得数据流
    public static final String BATCH_SAVE_OVERTIME = "/" + path + "/appservice/batchSaveOvertime";

    //新加班详情
    public static final String NEW_OVERTIME_DETAIL = "/" + path + "/appservice/getNewOvertimeDetail";

    //个人核对加班明细
    public static final String PERSON_APPROVE_OVER_TIME = "/" + path + "/appservice/personApproveOvertimeSalary";

    //个人申请加班记录
    public static final String PERSON_APPROVE_OVER_TIME_LIST = "/" + path + "/appservice/personOvertimeTotalSalaryList";

    //个人工资流程详情(账单明细)
    public static final String PERSON_APPROVE_OVER_TIME_SALARY_LIST = "/" + path + "/appservice/personOvertimeSalaryList";

    //老班组加班重新提交
    public static final String REAPPLY_OVERTIME = "/" + path + "/appservice/reapplyOvertime";

    //获取加班类型
    public static final String GET_OVERTIME_TYPE = "/" + path + "/appservice/getOvertimeType";

    //审批加班
    public static final String APPROVE_OVERTIME = "/" + path + "/appservice/approveOvertime";

    //审批加班 批量归档 在手机端勾选多个审批工资申请
    public static final String FILING_OVERTIME = "/" + path + "/appservice/filingOvertime";

    //老班组新加班批量保存
    public static final String SAVE_OVERTIME = "/" + path + "/appservice/saveOvertime";

    //撤销加班
    public static final String DISCARD_OVERTIME = "/" + path + "/appservice/discardOvertime";

    //撤回加班
    public static final String WITHDRAW_OVERTIME = "/" + path + "/appservice/withdrawOvertime";

    //加班统计工资
    public static final String OVERTIME_STATISTIC_SUMMARY = "/" + path + "/appservice/overtimeStatisticSummary";

    //加班统计
    public static final String OVERTIME_STATISTIC_LIST = "/" + path + "/appservice/overtimeStatisticList";

    //积分统计
    public static final String OVERTIME_STATISTIC_ANALYSIS = "/" + path + "/appservice/overtimeStatisticAnalysis";

    //补卡数 漏卡、迟到、 积分数。
    public static final String GET_REGISTER_STATISTIC_LIST = "/" + path + "/appservice/getRegisterStatisticList";

    //统计 分页统计出勤率、人力总数等
    public static final String REGISTER_STATISTIC_SUMMARY = "/" + path + "/appservice/registerStatisticSummary";

    //出勤率得曲线图
    public static final String REGISTER_STATUS_STATISTIC_LIST = "/" + path + "/appservice/registerStatusStatisticList";

    //出勤日历
    public static final String REGISTER_STATISTIC_LIST = "/" + path + "/appservice/registerStatisticList";

    //出勤项目概览
    public static final String REGISTER_ORG_STATISTIC_LIST = "/" + path + "/appservice/registerOrgStatisticList";

    //个人加班统计
    public static final String OVERTIME_STAT_SUMMARY = "/" + path + "/appservice/overtimeStatSummary";

    //个人加班统计
    public static final String OVERTIME_STAT_LIST = "/" + path + "/appservice/overtimeStatList";

    //个人加班统计-日历
    public static final String OVERTIME_STAT_CALENDAR = "/" + path + "/appservice/overtimeStatCalendar";

    //个人加班统计-明细
    public static final String OVERTIME_STAT_DETAIL = "/" + path + "/appservice/overtimeStatDetail";

    //打卡统计
    public static final String PUNCH_STT_COUNT = "/" + path + "/appservice/punchStatisticCount";

    //人员打卡统计列表
    public static final String PUNCH_STT_LIST = "/" + path + "/appservice/punchStatisticList";

    //------------------劳务合同
    //根据二维码标识码获取劳务合同列表模块需要的数据
    public static final String QYS_QRCODE = "/" + path + "/appservice/getContractInfoByQrCodeUuid";

    //保存劳务合同
    public static final String SAVE_CONTRACT = "/" + path + "/appservice/saveContract";

    //提交劳务合同
    public static final String SUB_CONTRACT = "/" + path + "/appservice/submitContract";
    //获取印章申请类型
    public static final String CONTRACT_TYPE = "/" + path + "/appservice/getContractLockType";

    //获取印章对比列表
    public static final String CONTRACT_LOOKC = "/" + path + "/appservice/getContractLockContrast";

    //获取电子印章列表
    public static final String SEAL_LIST = "/" + path + "/appservice/getSealList";

    //获取待办列表
    public static final String MY_PEND_LIST = "/" + path + "/appservice/getMyPendingList";

    //获取劳务合同列表
    public static final String CONTRACT_INFO = "/" + path + "/appservice/getContractInfo";

    //获取劳务合同二次系列详情页
    public static final String CONTRACT_APPEAL_INFO = "/" + path + "/appservice/getContractAppealInfo";

    //查看流程详情
    public static final String WF_ROLE_LIST = "/" + path + "/appservice/getWfRoleMemberList";

    //撤销劳务合同
    public static final String DISCARD_CTC = "/" + path + "/appservice/discardContract";

    //撤回劳务合同
    public static final String WITHDRAW_CTC = "/" + path + "/appservice/withdrawContract";

    //劳务合同二提
    public static final String CONTRACT_APPEAL = "/" + path + "/appservice/contractAppeal";

    //劳务合同审批
    public static final String APP_CTC = "/" + path + "/appservice/approveContract";

    //二提审批任务狂列表数据
    public static final String CONTRACT_APPEAL_APPROVAL = "/" + path + "/appservice/contractAppealApproval";

    //劳务合同首次，待办任务列表
    public static final String CTC_TSK_LIST = "/" + path + "/appservice/getContractTaskList";

    //劳务合同二次待办列表
    public static final String CTC_TSK_APPEAL_LIST = "/" + path + "/appservice/getContractAppealTaskList";

    //修改印章状态
    public static final String UN_LOCK_SEAL = "/" + path + "/appservice/unlockSeal";

    //获取我的待办任务数
    public static final String MY_PDC = "/" + path + "/appservice/getMyPendingCount";

    //劳务合同上传图片
    public static final String UPLOADFILE_URL_FC = "/" + path + "/appservice/uploadFileForContract";

    //获取印章  根据 用户Id获取
    public static final String GET_CT_SEAL = "/" + path + "/appservice/getContractSeal";

    //-------------------------------------------维保记录

    //维保传输接口
    public static final String MAINTAIN_TRANSMIT = "/" + path + "/appservice/maintainIntf";

    //-------------------------------------------通用 待办 不仅仅限于财务申请审批，劳务合同， 加班，考勤等

    //通用 初始化列表数和部分数据（根据项目获取审批列表和通知列表数量）
    public static final String PROCESS_CENTER_LIST_COUNT = "/" + path + "/appservice/getProcessCenterListCount";

    //没有功能权限私有的审批记录（根据项目获取审批列表）
    public static final String USER_PROCESS_TYPE_GROUP = "/" + path + "/appservice/getUserProcessTypeGroup";

    //通用  审批记录（根据项目获取审批列表）
    public static final String PROCESS_CENTER_LIST = "/" + path + "/appservice/getProcessCenterList";

    //-------------------------------------首页-------------------------------------

    //通用  地图首页数据
    public static final String EMP_LOCATION = "/" + path + "/appservice/getEmpLocation";

    //查询28个图标 人数统计
    public static final String ORG_EMP_COUNT_LIST = "/" + path + "/appservice/getOrgEmpCountList";

    //通用 查询28个设备信息统计
    public static final String GROUP_VEH_COUNT_LIST = "/" + path + "/appservice/getGroupVehCountList";

    //通用 根据项目获取设备类型
    public static final String FAC_TYPE_COUNT_LIST = "/" + path + "/appservice/getFacTypeCountList";

    //---------------------------------------海康-------------------------------------
    //获取接入token
    public static final String HIK_ACCESS_TOKEN = "/" + path + "/appservice/getHikAccessToken";

    //搜索摄像头列表
    public static final String FAC_VIDEO_LIST = "/" + path + "/appservice/getFacVideoList";

    //获取摄像头详细信息
    public static final String FAC_VIDEO_DETAIL = "/" + path + "/appservice/getFacVideoDetail";

    //------------------------------------人员看板---------------------------------------------------
    //员工数据统计
    public static final String EMPLOYEE_SUMMARY = "/" + path + "/appservice/getEmployeeSummary";

    //组织员工统计
    public static final String GET_ORG_EMP_SUMMARY_URL = "/" + path + "/appservice/getOrgEmpSummary";

    //历史员工统计
    public static final String EMPLOYEE_STATISTIC_SUMMARY = "/" + path + "/appservice/employeeStatisticSummary";

    //历史员工名单
    public static final String EMPLOYEE_STATISTIC_LIST = "/" + path + "/appservice/employeeStatisticList";

    //人员看板-班组管理 获取班组列表
    public static final String ORG_EMP_LIST = "/" + path + "/appservice/getOrgEmpList";

    //人员看板-员工管理 通过项目，班组，状态查询员工列表
    public static final String EMPLOYEE_LIST = "/" + path + "/appservice/getEmployeeList";

    //人员看板-员工管理 离职
    public static final String EMPLOYEE_LEAVE = "/" + path + "/appservice/employeeLeave";

    //人员看板-员工管理 调岗
    public static final String EMPLOYEE_TRANSFER = "/" + path + "/appservice/employeeTransfer";

    //人员看板-员工管理 新增人员 自动生成工号
    public static final String CREATE_WORK_NO = "/" + path + "/appservice/createWorkNo";

    //人员看板——新增人员，校验手机号
    public static final String CREATE_USER_CONTACT = "/" + path + "/appservice/createUserContact";

    //员工入职API，校验手机号
    public static final String ENTRY_CHECK_PHONE = "/" + path + "/appservice/checkUserContact";

    //H5劳务合同。获取当前用户所签订得合同列表
    public static final String ENTRY_CONTRACT_NO = "/" + path + "/appservice/getUserContractList";

    //通过员工新增-身份合同信息获取合同主体
    public static final String ENTRY_CONTRACT_BODY = "/" + path + "/appservice/getContractSubjec";

    //通过员工新增-身份合同信息获取合同类型
    public static final String ENTRY_CONTRACT_TYPE = "/" + path + "/appservice/getContractType";

    //从员工册接口集合
    public static final String ENTRY_IMPERFECT_EMP_COUNT = "/" + path + "/appservice/getImperfectEmpCount";

    //从员工册接口集合
    public static final String ENTRY_IMPERFECT_EMP_LIST = "/" + path + "/appservice/getImperfectEmpList";

    //人员看板-考勤机打卡记录汇总明细表-第日每一天状态已卡、漏卡、不在场。
    public static final String CLOCK_REGISTER_DAY_COUNT = "/" + path + "/appservice/getRegisterDayCount";

    //人员看板-考勤机打卡记录汇总明细表-第一阶段 第二个界面点击切换具体天数
    public static final String CLOCK_REGISTER_DAY_LIST = "/" + path + "/appservice/getRegisterDayList";

    //人员看板-考勤机打卡记录汇总明细表-第一阶段 人员卡片
    public static final String CLOCK_REGISTER_MONTH_LIST = "/" + path + "/appservice/getRegisterMonthList";

    //--------------------------------------------劳务合同客户ID对接
    public static final String CRM_INFO = "/" + path + "/appservice/crmIntf";

    /**
     * This field is listed under the same heading as CRM_INFO and, like it, keeps the leading
     * slash. It resolves to "/hjcarService/appservice/crmUploadFileIntf", while its neighbour
     * resolves to "/hjcarService/appservice/crmIntf". The two differ only in the operation
     * segment. A caller that switches from one to the other gets a path of the same form relative
     * to whatever base address it prepends.
     */
    public static final String CRM_PIC = "/" + path + "/appservice/crmUploadFileIntf";

    //---------------------------------------分享地址
    //获取现场运营
    public static final String PATROL_GROUP_PHOTO_LIST = "/" + path + "/appservice/getProGroupPhotoList";

    /**
     * This value evaluates to "/hjcarService/appservice/getPatrolAreasList". Field names in this
     * group do not always mirror the operation segment: the neighbouring PATROL_GROUP_PHOTO_LIST
     * maps to getProGroupPhotoList, not to anything spelled "Patrol". When matching a field to a
     * server operation, search by the quoted operation name rather than by the field name.
     * Renaming a field leaves the request target unchanged, while editing the literal changes it.
     */
    public static final String PATROL_AREAS_LIST = "/" + path + "/appservice/getPatrolAreasList";

    /**
     * This value evaluates to "/hjcarService/appservice/getPatrolCondition". It is the last field
     * under the sharing heading and has the same leading-slash form as the rest of that group.
     * Code that lists or compares these paths sees three slash-led values here, each ending in a
     * distinct get operation name.
     */
    public static final String PATROL_CONDITION = "/" + path + "/appservice/getPatrolCondition";

    //-----------------------巡检
    /**巡检*/
    public static final String IC_URL = "/" + path + "/appservice/getInspectionCount";

    /**获取用户绩效*/
    public static final String GET_USER_QUALITY_ANA = "/" + path + "/appservice/getUserQualityAnalysisMonth";

    /** 获取巡检班组*/
    public static final String WG_URL = "/" + path + "/appservice/getWorkGroupList";

    /**获取巡检日志列表*/
    public static final String IPW_URL = "/" + path + "/appservice/getInspectionWorkList";

    /** 获取 质量区域列表*/
    public static final String QLQ_URL = "/" + path + "/appservice/getQualityAreaList";

    /** 获得 质量考评列表*/
    public static final String QE_URL = "/" + path + "/appservice/getQualityEvaluateType";

    /** 获取质量区域类型下拉列表*/
    public static final String QAKS_URL = "/" + path + "/appservice/getQualityAreaKindSelector";

    /**根据经纬度获取位置信息*/
    public static final String QL_URL = "/" + path + "/appservice/getQualityLocalList";

    /** 上传复查*/
    public static final String UPFQ_URL = "/" + path + "/appservice/uploadFileQuality";

    /**勘螺铭 巡检上传图片*/
    public static final String UPFQ_KLMY_URL = "/" + path + "/appservice/uploadFileQualityByKlmy";

    /** 获取项目人员*/
    public static final String QUALITY_GROUP_PROJECT = "/" + path + "/appservice/getQualityGroupProject";

    /**获取巡检结果*/
    public static final String QUALITY_AREAN_INFO_TYPE = "/" + path + "/appservice/getQualityAreaInfoTypeList";

    /**获取质量巡检人员列表*/
    public static final String ONLY_EMP_LIST_QUALITY = "/" + path + "/appservice/getOnlyEmpListForQuality";

    /** 添加巡检结果*/
    public static final String ADD_QUALITY_AREA_INFO = "/" + path + "/appservice/addQualityAreaInfo";

    /**获取 有人员的质量区域*/
    public static final String SELECT_QUALITY_AREA_LIST = "/" + path + "/appservice/selectQualityAreaList";

    /**删除巡检日志*/
    public static final String DEL_QUALITY_AREA_INFO = "/" + path + "/appservice/deleteQualityAreaInfo";

    /**修改巡检结果*/
    public static final String UPDATE_QUALITY_AREA_INFO = "/" + path + "/appservice/updateQualityAreaInfo";

    /** 其他事件统计无功能*/
    public static final String AREA_INFO_CONDITION = "/" + path + "/appservice/getAreaInfoCondition";

    /** 徒步巡检结果删选*/
    public static final String SELECT_AREA_INFO_CONDITION = "/" + path + "/appservice/selectQualityAreaInfo";

    /** 获取 图片列表*/
    public static final String PL_URL = "/" + path + "/appservice/getPhotoList";

    /**作业统计*/
    public static final String WS_URL = "/" + path + "/appservice/getWorkStatisticsList";

    /**按照指定日期显示班组出勤的照片*/
    public static final String GP_URL = "/" + path + "/appservice/getGroupPhotoList";

    /**通过用户和时间获取班组现场照片*/
    public static final String GPD_URL = "/" + path + "/appservice/getGroupPhotoDetailList";

    /**获取自己出勤照片*/
    public static final String PW_URL = "/" + path + "/appservice/getPersonWorkList";

    /**删除图片*/
    public static final String DP_URL = "/" + path + "/appservice/deletePhoto";

    /**获取是否保存照片开关 默认 不保存照片*/
    public static final String USER_IMG_SAVE = "/" + path + "/appservice/getUserImgSaveFlag";

    /**修改保存 照片 开关*/
    public static final String UPDATE_USER_IMG_SAVE = "/" + path + "/appservice//updateUserImgSaveFlag";

    /**删除出勤照片*/
    public static final String DPW_URL = "/" + path + "/appservice/deletePersonWork";

    /**获取事件处罚类型*/
    public static final String QLTY_URL = "/" + path + "/appservice/getQualityEventType";

    /**事件列表*/
    public static final String QLTE_URL = "/" + path + "/appservice/getQualityEventList";

    /**枚举常量  事件处罚中，不合格标准*/
    public static final String QEP_URL = "/" + path + "/appservice/getQualityEventPriority";

    /**App添加质量事件*/
    public static final String ADDEV_URL = "/" + path + "/appservice/addQualityEvent";

    /**SaveQualityEvent   如果不要通知 保存事件*/
    public static final String SAVEQE_URL = "/" + path + "/appservice/saveQualityEvent";

    /**质量事件 事件看板，统计 件数和申罚*/
    public static final String QEC_URL = "/" + path + "/appservice/getQualityEventCount";

    /**质量事件 事件详情*/
    public static final String QED_URL = "/" + path + "/appservice/getQualityEventDetail";

    /**质量事件 事件看板， 处理事件*/
    public static final String HQE_URL = "/" + path + "/appservice/handleQualityEvent";

    /**质量事件 事件看板， 获取发罚人*/
    public static final String EFQ_URL = "/" + path + "/appservice/getEmpListForQuality";

    /**质量事件 事件看板， 删除事件*/
    public static final String DQE_URL = "/" + path + "/appservice/deleteQualityEvent";

    /**各种状态事件统计*/
    public static final String EC_URL = "/" + path + "/appservice/getEventCondition";

    /** 获取事件统计下方的数据列表*/
    public static final String ESL_URL = "/" + path + "/appservice/getEventStatisticList";

    /** 获取我的统计件数得集合*/
    public static final String ESCL_URL = "/" + path + "/appservice/getEventStatisticCountList";

    /** App获取选择质量检查项目  获取五个环卫项目*/
    public static final String QPLS_URL = "/" + path + "/appservice/getQualityProjectLocalSelector";

    /** App获取检查项目的子检查项目，使用无*/
    public static final String QCS_URL = "/" + path + "/appservice/getQualityCheckSelector";

    /**App - 获取质量考评类型选择器 定点卫生间 定点垃圾桶*/
    public static final String QETS_URL = "/" + path + "/appservice/getQualityEvaluateTypeSelector";

    /*获取地图列表 战场管理*/
    public static final String QSL_URL = "/" + path + "/appservice/getQualityStaticList";

    /**获取劳务工资得日常考评分数 点击扣分是捕呆骡跳*/
    public static final String DES_URL = "/" + path + "/appservice/getDailyEvaluateScore";

    /**H5上传一张照片得地址*/
    public static final String UP_FILE_URL = "/" + path + "/appservice/uploadFileAttachment";

    /**
     * This value is "/" + "hjcarService" + "/appservice/updateQualityUserGroup", which gives
     * "/hjcarService/appservice/updateQualityUserGroup". The field name is short, but the
     * operation segment in the literal is what ends up in the resulting string. When searching the
     * codebase for uses of that operation, look for this field by its name as written. The
     * operation text appears nowhere else in this class.
     */
    public static final String UQ_UG = "/" + path + "/appservice/updateQualityUserGroup";

    /**获取作业周期、不固定工作时间上报得记录， 无功能*/
    public static final String WC_EV = "/" + path + "/appservice/getWorkCycleEventList";

    /**获取新时间线得班组现场照片*/
    public static final String NEW_GPD = "/" + path + "/appservice/getNewGroupPhotoDetailList";

    /**通过用户和时间获取我自己得个人照片列表*/
    public static final String MY_APP_PHOTO = "/" + path + "/appservice/getMyAppPhotolList";

    /**App 删除自己的照片*/
    public static final String DELETE_APP_PHOTO_URL = "/" + path + "/appservice/deleteAppPhoto";

    /**选择App拍照得照片*/
    public static final String SELECT_PHOTO_FROM_APP_URL = "/" + path + "/appservice/selectPhotoFromAppCamera";

    /** 获取自拍照得点位*/
    public static final String SPETL_URL = "/" + path + "/appservice/getSelfPhotoEvaluateTypeList";

    /**获取班组得项目扣分部分*/
    public static final String GET_PGL = "/" + path + "/appservice/getProjectIdGroupList";

    /**
     * This value resolves to "/hjcarService/appservice/transferQualityEvent". The GET_ prefix used
     * on many field names in this class does not track the operation segment: here the operation
     * begins with transfer, not get. Rely on the literal, not the field prefix, to learn which
     * operation a field names.
     */
    public static final String GET_TRANSFER_QUALITY_EVENT = "/" + path + "/appservice/transferQualityEvent";

    /** 获取项目的主要扣分人员*/
    public static final String GET_SAFE_EVENT_EMP_LIST_URL = "/" + path + "/appservice/getSafeEventEmpList";

    /**获取报警数量*/
    public static final String GET_AC_URL = "/" + path + "/appservice/selectAlarmCount";

    /** 获取报警类型*/
    public static final String GET_ATL_URL = "/" + path + "/appservice/selectAlarmTypeList";

    /**获取报警提醒模块*/
    public static final String GET_ARM_URL = "/" + path + "/appservice/selectAlarmRemindModelList";

    /**获取报警提醒模块列表*/
    public static final String GET_RMC_URL = "/" + path + "/appservice/selectAlarmRemindModelCountList";

    /**批量确认或批量处理报警*/
    public static final String BCA_URL = "/" + path + "/appservice/batchConfirmationAlarm";

    /**申诉报警*/
    public static final String AAA_URL = "/" + path + "/appservice/addAlarmAppeal";

    /**车辆状态回执*/
    public static final String AAT_URL = "/" + path + "/appservice/addAlarmTransfer";

    /**回执报警提醒消息*/
    public static final String AAF_URL = "/" + path + "/appservice/addAlarmFeedback";

    /**获取回执提醒得处理方式选择*/
    public static final String GET_FHTL_URL = "/" + path + "/appservice/getFeedbackHandleTypeList";

    /**获取勘螺铭小程序得重要警告列表*/
    public static final String GET_OSAL_URL = "/" + path + "/appservice/getOperateSpecialAlarmList";

    /**根据变量获取对应警告得信息*/
    public static final String GET_OSA_URL = "/" + path + "/appservice/getOperateSpecialAlarm";

    /**App获取勘螺铭每个项目的警告总数*/
    public static final String GET_OSALC_URL = "/" + path + "/appservice/getOperateSpecialAlarmListCount";

    /**获取垃圾种类*/
    public static final String GET_SGTL_URL = "/" + path + "/appservice/selectGarbageTypeList";

    /**获取垃圾收集方式*/
    public static final String GET_SCTL_URL = "/" + path + "/appservice/selectCollectionTypeList";

    /**新增员工垃圾收集信息*/
    public static final String GET_AGC_URL = "/" + path + "/appservice/addGarbageCollection";

    /**获取采集点列表*/
    public static final String GET_CPL_URL = "/" + path + "/appservice/getCollectionPointList";

    /**新报警提醒列表*/
    public static final String GET_NEW_ALARM_LIST = "/" + path + "/appservice/getNewAlarmList";

    /**新报警详情*/
    public static final String GET_NEW_ALARM_DETAIL = "/" + path + "/appservice/getNewAlarmDetail";

    /**报警数量*/
    public static final String GET_NEW_ALARM_HANDLE_COUNT = "/" + path + "/appservice/getNewAlarmHandleCount";

    /**获取区域数据*/
    public static final String GET_DBI_LIST = "/" + path + "/appservice/getDataBaseInfoList";

    /**运营分析-勘螺铭卫星家园数据*/
    public static final String OPERATE_ANALYZE_INTF_URL = "/" + path + "/appservice/operateAnalyzeIntf";

    /**最小设备启动-天气增降雨量-1-4-6小时 获取增降雨量*/
    public static final String GET_SMALL_ES = "/" + path + "/appservice//smallEqptStart";

    /**新增员工身份证选择保险时获取保险*/
    public static final String INSURANCE_TYPE_LIST_URL = "/" + path + "/appservice/getInsuranceTypeList";

    /**工服尺-员工工服尺*/
    public static final String CLOTHES_SIZE_LIST_URL = "/" + path + "/appservice/getClothesSizeList";

    /**点击数据项查看衣服样式图片*/
    public static final String GET_CLOTHES_SIZE_IMG_URL = "/" + path + "/appservice/getClothesSizeImg";

    /**获取员工鞋码信息*/
    public static final String SHOES_SIZE_LIST_URL = "/" + path + "/appservice/getShoeSizeList";

    /**通过 身份证号码更新员工，证书， 证件信息*/
    public static final String NEW_UPDATE_EMP_WORK_INFO_URL = "/" + path + "/appservice/newUpdateEmpWorkInfo";

    /**获取新员工详细信息*/
    public static final String GET_NEW_EMPLOYEE_DETAILS_URL = "/" + path + "/appservice/getNewEmployeeDetails";

    /**员工入职*/
    public static final String NEW_EMPLOYEE_CREATE_URL = "/" + path + "/appservice/newEmployeeCreate";

    /**员工入职调岗，合同已签，证书已换*/
    public static final String NEW_EMPLOYEE_UPDATE_URL = "/" + path + "/appservice/newEmployeeUpdate";

    /**提交新人员证书证件信息*/
    public static final String NEW_UPDATE_EMP_CERTIFICATION_INFO_URL = "/" + path + "/appservice/newUpdateEmpCertificateInfo";

    /**综合评分-各职能条线质量考核评分情况*/
    public static final String EVALUATE_SCORE_BAR_CHART_URL = "/" + path + "/appservice/evaluateScoreBarChart";

    /**综合评分-各类型评分情况*/
    public static final String EVALUATE_TYPE_SCORE_LIST_URL = "/" + path + "/appservice/evaluateTypeScoreList";

    /**综合评分-TOP10总计排名各项得分情况*/
    public static final String EVALUATE_PROJECT_RANK_LIST_URL = "/" + path + "/appservice/evaluateProjectRankList";

    /**首页-安全TOP10*/
    public static final String GET_FRONT_PAGE_PROJECT_RANK_URL = "/" + path + "/appservice/getFrontPageProjectRank";

    /** 获取已处理得安全事件*/
    public static final String GET_ACCIDENT_RECORD_LIST_URL = "/" + path + "/appservice/getAccidentRecordList";

    /**获取安全事故详情*/
    public static final String GET_ACCIDENT_RECORD_DETAIL_URL = "/" + path + "/appservice/getAccidentRecordDetail";

    /**获取安全生产运营天数 项目开工时间*/
    public static final String GET_ACCIDENT_SAFE_DAY_URL = "/" + path + "/appservice/getAccidentSafeDay";

    /**近实时 安全事故TOP10列表*/
    public static final String GET_ACCIDENT_PROJECT_RANK_URL = "/" + path + "/appservice/getAccidentProjectRank";

    /**首页 各个识别对接节点*/
    public static final String GET_HOME_PAGE_MODEL_URL = "/" + path + "/appservice/getHomePageModel";

    /**首页 统计 列表展示*/
    public static final String GET_HOME_STATISTICS_URL = "/" + path + "/appservice/getHomeStatistics";

    /**首页 菜单与功能权限树*/
    public static final String GET_HOME_PAGE_MENU_URL = "/" + path + "/appservice/getHomePageMenu";

    /**首页功能-快捷菜单接口*/
    public static final String GET_HOME_PAGE_FAST_MENU_URL = "/" + path + "/appservice/getHomePageFastMenu";

    /**首页预警-五个类型报警总数*/
    public static final String SELECT_DAILY_ALARM_LIST_URL = "/" + path + "/appservice/selectDailyAlarmList";

    /**获取消息详情*/
    public static final String GET_HOME_PAGE_MSG_FOULD_METHOD_URL = "/" + path + "/appservice/getHomePageMsgFouldMethod";

    /**获取消息详情*/
    public static final String GET_HOME_PAGE_MSG_METHOD_URL = "/" + path + "/appservice/getHomePageMsgMethod";

    /**获取日报消息列表*/
    public static final String GET_HOME_PAGE_REPORT_MSG_METHOD_URL = "/" + path + "/appservice/getHomePageReportMsgMethod";

    /**获取日报消息记录*/
    public static final String GET_MSG_REPORT_LIST_METHOD_URL = "/" + path + "/appservice/getMsgReportListMethod";

    /**获取日报提醒详情*/
    public static final String GET_HOME_PAGE_MSG_DETAIL_METHOD_URL = "/" + path + "/appservice/getHomePageMsgDetailMethod";

    /**
     * This value evaluates to "/hjcarService/appservice/getDailyReportInfoMethod". The trailing
     * "Method" belongs to the operation segment inside the literal, as it does for the surrounding
     * message and report fields. The code appends no suffix: whatever follows "/appservice/" in
     * the literal is reproduced exactly in the final string.
     */
    public static final String GET_DAILY_REPORT_INFO_METHOD_URL = "/" + path + "/appservice/getDailyReportInfoMethod";

    /**已读消息*/
    public static final String GET_MSG_REPORT_INFO_METHOD_URL = "/" + path + "/appservice/getMsgReportInfoMethod";

    /**阅读当前日报*/
    public static final String READ_MSG_REPORT_CURRENT_METHOD_URL = "/" + path + "/appservice/readMsgReportCurrentMethod";

    /**APP 资讯发布 Html*/
    public static final String EVALUATE_PUBLISH_NEWS_DETAIL_URL = "/" + path + "/appservice/evaluatePublishNewsDetail";

    /**
     * This value evaluates to "/hjcarService/appservice/getHomePageMsgTotalCountMethod", again
     * with "Method" as part of the literal operation name. Like every other slash-led field here,
     * it is computed once during class initialization and never recomputed. Later changes to path
     * therefore leave it as it is.
     */
    public static final String GET_HOME_PAGE_MSG_TOTAL_COUNT_METHOD_URL = "/" + path + "/appservice/getHomePageMsgTotalCountMethod";

    /**添加至快捷菜单*/
    public static final String ADD_CUSTOMER_MENU_METHOD_URL = "/" + path + "/appservice/addCustomerMenuMethod";

    /**APP 首页 10 大排名*/
    public static final String EVALUATE_AREA_ORG_RANK_LIST_URL = "/" + path + "/appservice/evaluateAreaOrgRankList";

    /**劳务列表获取人员信息*/
    public static final String GET_EMP_PHOTOADDRESS_LIST = "/" + path + "/appservice/getEmpPhotoAddressList";

    /**新协议阅读得供应*/
    public static final String GET_SUPPLIER_INFO_LIST_URL = "/" + path + "/appservice/getSupplierInfoList";

    /**劳务管家问答接口 已读协议*/
    public static final String ADD_READ_NOTICE_LIST_URL = "/" + path + "/appservice/addReadNoticeList";

    /**获取当日安全隐患排查并打卡地址*/
    public static final String SAFE_SELF_CHECK_GET_ADDR_URL = "/" + path + "/appservice/safeSelfCheckGetAddr";

    /**合同列表获取对比图*/
    public static final String GET_CONTRACT_LOCK_CONTRAST_URL = "/" + path + "/appservice/getContractLockContrast";

    /**个人签字确认自检，获取任务提供项目组织、 检查内容，生产运营科引用*/
    public static final String SAFE_SELF_CHECK_GET_INFO_URL = "/" + path + "/appservice/safeSelfCheckGetInfo";

    /**质量事件闭环追加 - 获取事件列表  审核*/
    public static final String GET_SAFE_EVENT_LIST_URL = "/" + path + "/appservice/getSafeEventList";

    /**质量事件闭环追加 - 提交事件列表 发罚*/
    public static final String ADD_SAFE_EVENT_URL = "/" + path + "/appservice/addSafeEvent";

    /**质量事件闭环追加 - 获取事件详情*/
    public static final String GET_SAFE_EVENT_DETAIL_URL = "/" + path + "/appservice/getSafeEventDetail";

    /**质量事件闭环追加 - 管理 处理事件*/
    public static final String HANDLE_SAFE_EVENT_URL = "/" + path + "/appservice/handleSafeEvent";

    /**质量事件闭环追加 - 事件统计*/
    public static final String GET_SAFE_EVENT_COUNT_URL = "/" + path + "/appservice/getSafeEventCount";

    /**质量事件闭环追加 - 处理删除*/
    public static final String DELETE_SAFE_EVENT_URL = "/" + path + "/appservice/deleteSafeEvent";

    /**员工进场准入API，提供给薪酬管家*/
    public static final String SALARY_INTF_URL = "/" + path + "/appservice/salaryIntf";

    /**员工进场准入API，提供给劳务管家*/
    public static final String HOUSEKEEP_INTF_URL = "/" + path + "/appservice/houseKeepIntf";

    /**薪酬管家-人脸变更*/
    public static final String ADD_USER_REGISTRATION_REL = "/" + path + "/appservice/addUserRegistrationRel";

    /**获取带组织权限的组织树*/
    public static final String GET_EMP_ORG_TREE_WITH_AUTH_URL = "/" + path + "/appservice/getEmpOrgTreeWithAuth";

    /**获取未完成填写证书的人员数量*/
    public static final String GET_UNFINISH_EMP_COUNT_URL = "/" + path + "/appservice/getUnFinishEmpCount";

    /**获取未完成填写证书的人员列表*/
    public static final String GET_UNFINISH_EMP_LIST_URL = "/" + path + "/appservice/getUnFinishEmpList";

    /**校验项目人员是否可以编辑*/
    public static final String CHECK_EMP_EDIT_AUTH_URL = "/" + path + "/appservice/checkEmpEditAuth";

    /**获取项目特殊人群信息列表*/
    public static final String GET_PROJECT_SPECIAL_EMP_LIST_URL = "/" + path + "/appservice/getProjectSpecialEmpList";

    /**劳务-报名-获取项目可报名的组织*/
    public static final String GET_REPORT_ORG_TREE_URL = "/" + path + "/appservice/getReportOrgTree";

    /**劳务-验证-通过组织查找证件载体*/
    public static final String SEARCH_REPORT_ORG_LIST_URL = "/" + path + "/appservice/searchReportOrgList";

    /**人面管家  编辑员工照片*/
    public static final String EDIT_EMP_PHOTO_URL = "/" + path + "/appservice/editEmpPhoto";

    /**查询需要在薪管中验证得人脸信息（新员工目录）*/
    public static final String FIND_SALARY_EMP_LIST_URL = "/" + path + "/appservice/findSalaryEmpList";

    /**通用 获取流程详情*/
    public static final String GET_PROCESS_DETAIL_URL = "/" + path + "/appservice/getProcessDetail";

    /**获取城市事件CARD共享传参列表以外数据*/
    public static final String GET_CITY_EVENT_SELECT_URL = "/" + path + "/appservice/getCityEventSelect";

    /**城市事件 统计数据*/
    public static final String GET_CITY_EVENT_COUNT_URL = "/" + path + "/appservice/getCityEventCount";

    /**城市事件-获取任务列表*/
    public static final String GET_CITY_EVENT_LIST_URL = "/" + path + "/appservice/getCityEventList";

    /**危险作业 获取危险作业的基础信息数据字典*/
    public static final String SELECT_DANGER_WORK_DICTYPE_URL = "/" + path + "/appservice/selectDangerworkDicType";

    /**危险作业 根据危险作业下拉选择获取对应结果*/
    public static final String SELECT_EXPLAIN_BY_DANGER_WORK_TYPE_URL = "/" + path + "/appservice/selectExplainByDangerworkType";

    /**危险作业 获取危险作业列表*/
    public static final String SELECT_DANGER_WORK_LIST_URL = "/" + path + "/appservice/selectDangerworkList";

    /**危险作业 根据id删除危险作业*/
    public static final String DELETE_DANGER_WORK_BY_ID_URL = "/" + path + "/appservice/deleteDangerworkById";

    /**城市事件 新增事件*/
    public static final String GET_ADD_CITY_EVENT_URL = "/" + path + "/appservice/addCityEvent";

    /**城市事件 获取整个项目区域*/
    public static final String GET_CITY_AREA_LIST_URL = "/" + path + "/appservice/getCityAreaList";

    /**责任看板--投诉事件 新建事件*/
    public static final String GET_SAVE_CITY_EVENT_URL = "/" + path + "/appservice/saveCityEvent";

    /**城市事件 -- 投诉事件详情*/
    public static final String GET_CITY_EVENT_DETAIL_URL = "/" + path + "/appservice/getCityEventDetail";

    /**城市事件 -- 撤销*/
    public static final String GET_REVOKE_CYTY_URL = "/" + path + "/appservice/revokeCityEvent";

    /**城市事件 -- 到达*/
    public static final String GET_ARRIVAL_CYTY_URL = "/" + path + "/appservice/arrivalCityEvent";

    /**城市事件 -- 删除*/
    public static final String GET_DEL_ARRIVAL_CYTY_URL = "/" + path + "/appservice/deleteCityEvent";

    /**城市事件 -- 处理*/
    public static final String GET_HANDLE_CYTY_URL = "/" + path + "/appservice/handleCityEvent";

    /**获取每个环境，每个区域编号，的危险作业  每个工种的作业数量*/
    public static final String SELECT_EACH_DANGER_WORK_COUNT_DATAS_URL = "/" + path + "/appservice/selectEachDangerworkCountDatas";

    /**校验报警能否批量处理*/
    public static final String CHECK_BATCH_HANDLE_ALARM_URL = "/" + path + "/appservice/checkBatchHandleAlarm";

    /**车辆报警信息 批量申诉*/
    public static final String ADD_BATCH_ALARM_APPEAL_URL = "/" + path + "/appservice/addBatchAlarmAppeal";

    /**车辆报警信息 批量回执*/
    public static final String ADD_BATCH_ALARM_FEEDBACK_URL = "/" + path + "/appservice/addBatchAlarmFeedback";

    /**通用 获取流程传阅*/
    public static final String GET_PROCESS_PERUSAL_URL = "/" + path + "/appservice/getProcessPerusal";

    /**获取项目审核通知单*/
    public static final String GET_WAITING_READ_NOTICE_URL = "/" + path + "/appservice/getWaitingReadNoticeList";

    /**创建项目审核通知单 查询出来的项目组织*/
    public static final String GET_PERUSAL_EMPLOYEE_LIST_URL = "/" + path + "/appservice/getPerusalEmployeeList";

    /**创建项目审核通知单*/
    public static final String ADD_PROCESS_PERUSAL_URL = "/" + path + "/appservice/addProcessPerusal";

    /**查看完成校本年的项目审核通知单*/
    public static final String READ_PROCESS_PERUSAL_URL = "/" + path + "/appservice/readWaitingReadNotice";

    /**校验班组人员是否是加班新模板*/
    public static final String CHECK_OVER_TIME_ORG_MEMBER_URL = "/" + path + "/appservice/checkOvertimeOrgMember";

    /**获取考勤当日照片列表数据*/
    public static final String OVER_TIME_PHOTO_LIST_URL = "/" + path + "/appservice/overtimePhotoList";

    /**加班模版-获取项目组织，该组织下的照片列表*/
    public static final String OVER_TIME_ORG_PHOTO_LIST_URL = "/" + path + "/appservice/overtimeOrgPhotoList";

    /**加班模版-照片摁键上传*/
    public static final String OVER_TIME_PHOTO_UPLOAD_URL = "/" + path + "/appservice/overtimePhotoUpload";

    /**获取首页功能-快捷菜单总数*/
    public static final String GET_HOME_PAGE_MENU_COUNT_URL = "/" + path + "/appservice/getHomePageMenuCount";

    /**设置该项目为默认项目*/
    public static final String SET_OR_CANCEL_DEFAULT_PROJECT_URL = "/" + path + "/appservice/setOrCancelDefaultProject";

    /**巡检报告 数据统计*/
    public static final String GET_PATROL_STATICTIS_LIST_URL = "/" + path + "/appservice/getPatrolStatictisList";

    /**巡检报告 根据巡检模板详情*/
    public static final String GET_PATROL_DETAILS_URL = "/" + path + "/appservice/getPatrolDetails";

    /**巡检驾驶风格评价*/
    public static final String GET_PATROL_DETAILS_LIST_URL = "/" + path + "/appservice/getPatrolDetailsList";

    /**批量删除 重大事故、交通事故、自然灾害事务*/
    public static final String DELETES_VEH_ACCIDENT_EVENT_URL = "/" + path + "/appservice/deletesVehAccidentEvent";

    /**获取 重大事故、交通事故、自然灾害事件事故类型和原因统一接口*/
    public static final String GET_ACCIDENT_TYPE_SELECTOR_URL = "/" + path + "/appservice/getAccidentTypeSelector";

    /**添加 重大事故、交通事故、自然灾害事件事故记录*/
    public static final String ADD_VEH_ACCIDENT_EVENT_URL = "/" + path + "/appservice/addVehAccidentEvent";

    /**编辑 重大事故、交通事故、自然灾害事件事故记录*/
    public static final String UPDATE_VEH_ACCIDENT_EVENT_URL = "/" + path + "/appservice/updateVehAccidentEvent";

    /**获取流程可以追加得节点*/
    public static final String GET_ADDABLE_PROCESS_URL = "/" + path + "/appservice/getAddableProcess";

    /**二次加油 选 - 获取一次加油详情*/
    public static final String GET_VEH_OIL_DETAIL_BY_ID_URL = "/" + path + "/appservice/getVehOilDetailById";

    /**获取劳务考评详情Html*/
    public static final String GET_QUALITY_TASK_DETAIL_HTML_URL = "/" + path + "/appservice/getQualityTaskDetailHtml";

    /**获取发放工资申请Html*/
    public static final String GET_SALARY_APPROVE_HTML_URL = "/" + path + "/appservice/getSalaryApproveHtml";

    /**首页，准入信息得统计*/
    public static final String GET_MAIN_STATICS_URL = "/" + path + "/appservice/getMainStatics";

    /**获取车辆安全提醒*/
    public static final String GET_VEH_ALARM_LIST_URL = "/" + path + "/appservice/getVehAlarmList";

    /**获取车辆配置信息*/
    public static final String GET_VEH_CONFIG_INFO = "/" + path + "/appservice/getVehConfigureInfo";

    /**首页 项目人数等*/
    public static final String GET_MAIN_EMP_CHART = "/" + path + "/appservice/getMainEmpChart";

    /**---------------------------------------------田野调查-----------------------------------------------*/

    /**查询田野调查 主页面 项目中地图数据*/
    public static final String QUERY_SURVEY_MAP_MAIN_PAGE_URL = "/" + path + "/appservice/querySurveyMapMainPage";

    /**查询田野调查 地图详情页面数据*/
    public static final String QUERY_SURVEY_MAP_DETAIL_PAGE_URL = "/" + path + "/appservice/querySurveyMapDetailPage";

    /**点击页面新建从服务器获取要分割的用户组*/
    public static final String GET_SURVEY_MAP_GROUP_URL = path + "/appservice/getSurveyMapGroup";

    /**田野调查 查询地图下得所有绘制区域*/
    public static final String QUERY_SURVEY_MAP_DRAW_LIST_URL = path + "/appservice/querySurveyMapDrawList";

    /**田野调查App日志用户具体操作每一天得坐标次数*/
    public static final String DATE_PHOTO_GRAPH_URL = path + "/appservice/getDatePhotoGraph";

    /**田野调查 App 不同时段进行的调查坐标数*/
    public static final String PHONE_COUNT_BY_HOUR_URL = path + "/appservice/getPhotoCountByHour";

    /**田野调查-编辑绘制点位*/
    public static final String UPDATE_SURVEY_MAP_DRAW_URL = path + "/appservice/updateSurveyMapDraw";

    /**田野调查-新增绘制点位*/
    public static final String SAVE_SURVEY_MAP_DRAW_URL = path + "/appservice/saveSurveyMapDraw";

    /**田野调查-删除绘制点位*/
    public static final String DELETE_SURVEY_MAP_DRAW_URL = path + "/appservice/deleteSurveyMapDraw";

    /**田野调查-根据绘制区域查询点位列表*/
    public static final String QUERY_SURVEY_MAP_MARK_BY_DRAW_URL = path + "/appservice/querySurveyMapMarkByDraw";

    /**查询田野调查 地图详情页面-底部列表-切片3*/
    public static final String QUERY_SURVEY_MAP_UN_FINISH_URL = path + "/appservice/querySurveyMapUnFinish";

    /**田野调查-根据绘制区域操作点位*/
    public static final String SAVE_SURVEY_MARK_DRAW_MARK_URL = path + "/appservice/saveSurveyMarkDrawMark";

    /**田野调查-删除点位*/
    public static final String DEL_SURVEY_MARK_DRAW_MARK_URL = path + "/appservice/deleteSurveyMapDrawMark";

    /**田野调查-编辑点位*/
    public static final String UPDATE_SURVEY_MARK_DRAW_MARK_URL = path + "/appservice/updateSurveyMapDrawMark";

    /**
     * This field is built as path + "/appservice/getAttendanceAdvert" with no "/" in front, so its
     * value is "hjcarService/appservice/getAttendanceAdvert" and does not start with a slash.
     * Slash-less fields begin with GET_SURVEY_MAP_GROUP_URL above. From there to the end of the
     * path-based fields, both forms are mixed, so read each declaration before assuming which form
     * a given field has.
     */
    public static final String ATTENDANCE_ADVERT_URL = path + "/appservice/getAttendanceAdvert";

    /**
     * This value is "hjcarService" + "/appservice/getLargeMaintain", giving
     * "hjcarService/appservice/getLargeMaintain" with no leading slash. Any code that joins it to
     * a base address therefore receives a value that starts directly with the folder name.
     * Slash-led fields such as MAINTAIN_LIST start with "/".
     */
    public static final String GET_LARGE_MAINTAIN_URL = path + "/appservice/getLargeMaintain";

    /**
     * This value is "hjcarService/appservice/getCarDutyToady", without a leading slash. The
     * operation segment is reproduced exactly as written in the literal. Renaming the field leaves
     * the value untouched, but editing the spelling inside the quotes changes which operation name
     * the resulting path carries.
     */
    public static final String GET_CAR_DUTY_TOADY_URL = path + "/appservice/getCarDutyToady";

    /**
     * This value evaluates to "hjcarService/appservice/getMaintainTotalInfo" and is slash-less
     * like its neighbours in this block. It is a different operation from the slash-led
     * MAINTAIN_COUNT ("/hjcarService/appservice/getMaintainCount"), even though both names concern
     * maintenance totals.
     */
    public static final String GET_MAINTAIN_TOTAL_INFO_URL = path + "/appservice/getMaintainTotalInfo";


    /**
     * This value evaluates to "hjcarService/appservice/homeOvertimeStatic". The field name splits
     * OVER_TIME into two words, while the operation segment uses the single word Overtime. A text
     * search for "OverTime" in the literals will not find it, but a search for "Overtime" will.
     */
    public static final String HOME_OVER_TIME_STATIC_URL = path + "/appservice/homeOvertimeStatic";

    /**
     * This value is "hjcarService" + "/appservice/getRegisterPointHtml", giving
     * "hjcarService/appservice/getRegisterPointHtml" with no leading slash. The related
     * GET_REGISTER_POINT_LIST is slash-led and names getRegisterPointList, so the two fields
     * differ both in form and in operation.
     */
    public static final String GET_REGISTER_POINT_HTML_URL = path + "/appservice/getRegisterPointHtml";

    /**
     * This value evaluates to "hjcarService/appservice/getMaintainList". It is a separate
     * operation from the older MAINTAIN_LIST, whose value ends in getMaintainCaseList and starts
     * with a slash. The similar field names do not make the two interchangeable: each yields its
     * own distinct string.
     */
    public static final String GET_MAINTAIN_LIST_URL = path + "/appservice/getMaintainList";

    /**加钢日志-每日加钢*/
    public static final String GET_OIL_USE_URL = path + "/appservice/getOilUse";

    /**
     * This value evaluates to "hjcarService/appservice/getHomeWarningCount", with no leading
     * slash. It is computed in the same class-initialization pass as every other path-based field,
     * after path has been assigned.
     */
    public static final String GET_HOME_WARNING_COUNT_URL = path + "/appservice/getHomeWarningCount";

    /**
     * This value evaluates to "hjcarService/appservice/getVehOilTodayList". It is the slash-less
     * form, unlike the earlier fuel fields such as VEH_OIL_STATISTICS_LIST, which start with
     * "/hjcarService".
     */
    public static final String GET_VEH_OIL_TODAY_LIST_URL = path + "/appservice/getVehOilTodayList";

    /**
     * This value evaluates to "hjcarService/appservice/getVehOilList". It is not the same
     * operation as OIL_HISTROY_LIST, whose literal names getVehOilDetailList and carries a leading
     * slash. The field names alone would not show that difference.
     */
    public static final String GET_VEH_OIL_LIST_URL = path + "/appservice/getVehOilList";

    /**
     * This value evaluates to "hjcarService/appservice/getLargeMaintainStatistics". It shares the
     * "getLargeMaintain" stem with GET_LARGE_MAINTAIN_URL above, but it is a distinct, longer
     * operation name, so the two resulting strings never compare equal.
     */
    public static final String GET_LARGE_MAINTAIN_STATISTICS_URL = path + "/appservice/getLargeMaintainStatistics";

    /**首页--弹出【维保负责人信息】-个人信息*/
    public static final String GET_USER_BIND_VEH_HIS_LIST_URL = path + "/appservice/getUserBindVehHisList";

    /**维保责任人授受-责任项目列表*/
    public static final String GET_VEH_BY_PROJECT_LIST_URL = path + "/appservice/getVehByProjectList";

    /**新增维保负责人信息*/
    public static final String ADD_USER_BIND_VEH_URL = path + "/appservice/addUserBindVeh";

    /**获取该用户现有维保绑定信息*/
    public static final String GET_USER_BIND_VEH_URL = path + "/appservice/getUserBindVeh";

    /**雪作业事件列表*/
    public static final String GET_SNOW_WORK_EVENT_LIST_URL = path + "/appservice/getSnowWorkEventList";

    /**获取雪作业事件宝列表外数据*/
    public static final String GET_SNOW_WORK_EVENT_SELECT_URL = path + "/appservice/getSnowWorkEventSelect";

    /**获取雪作业事件宝未完成里程碑数*/
    public static final String GET_SNOW_WORK_UNHANDLE_COUNT_URL = path + "/appservice/getSnowWorkUnhandleCount";

    /**
     * This value evaluates to "hjcarService/appservice/getHomeFirstProcessCenter". The field name
     * speaks of a to-do module, but the literal names a process-centre operation, and the literal
     * alone determines the value. Searching for getHomeFirstProcessCenter, not for the field name,
     * finds the operation this field points to.
     */
    public static final String GET_TO_DO_MODULE_URL = path + "/appservice/getHomeFirstProcessCenter";

    /**获取项目审核通知单*/
    public static final String GET_WAITING_READ_NOTICE_LIST_URL = path + "/appservice/getWaitingReadNoticeList";

    /**设备列表一键加钢*/
    public static final String GET_VEH_OIL_AND_ALARM_URL = path + "/appservice/getVehOilAndAlarm";

    /**根据加钢入职转调岗续签续作业时间或者续签合同新增提醒记录*/
    public static final String GET_ADD_USER_BEHAVIOR_URL = path + "/appservice/addUserBehavior";

    /**
     * This value evaluates to "hjcarService/appservice/getLocateSearchList", without a leading
     * slash. It opens a run of four adjacent fields that have no comments of their own and share
     * this slash-less form.
     */
    public static final String GET_LOCATE_SEARCH_LIST_URL = path + "/appservice/getLocateSearchList";

    /**
     * This value evaluates to "hjcarService/appservice/getWorkGridList". It differs from
     * GET_EMP_WORK_GRID_LIST_URL further down, which names getEmpWorkGridList, even though both
     * concern work grids.
     */
    public static final String GET_WORK_GRID_LIST_URL = path + "/appservice/getWorkGridList";

    /**
     * This value evaluates to "hjcarService/appservice/getEmpWorkDetails", following the same
     * slash-less concatenation of path and the literal as the fields around it.
     */
    public static final String GET_EMP_WORK_DETAILS_URL = path + "/appservice/getEmpWorkDetails";

    /**
     * This value evaluates to "hjcarService/appservice/getWorkGridDetails". Together with
     * GET_WORK_GRID_LIST_URL, it forms a list and details pair that differs only in the final word
     * of the operation segment.
     */
    public static final String GET_WORK_GRID_DETAILS_URL = path + "/appservice/getWorkGridDetails";

    /**区域预算车头与实际车头展示*/
    public static final String GET_RANGE_SYS_DIC_URL = path + "/appservice/getRangeSysDic";
    /**
     * This field sits directly under GET_RANGE_SYS_DIC_URL with no blank line between them. The
     * block comment above that field belongs to that field, not to this one. This value evaluates
     * to "hjcarService/appservice/getRangeEmpClockInList", while the grid version just below names
     * getGridEmpClockInList.
     */
    public static final String GET_RANGE_EMP_CLOCK_IN_LIST_URL = path + "/appservice/getRangeEmpClockInList";

    /**网格统计*/
    public static final String GET_GRID_EMP_CLOCK_IN_LIST_URL = path + "/appservice/getGridEmpClockInList";

    /**结算首页报表：统计考勤率、打卡日历 、未确认薪酬等*/
    public static final String GET_SETTLEMENT_HOME_REPORT_URL = path + "/appservice/getSettlementHomeReport";

    /**
     * This value evaluates to "hjcarService/appservice/getOilChangeDesc", with no leading slash.
     * It is computed in the single initialization pass, so it exists as soon as any path-based
     * field of the class is first read.
     */
    public static final String GET_OIL_CHANGE_DESC_URL = path + "/appservice/getOilChangeDesc";

    /**根据项目、车牌号、车型，搜索网格，目前作用在作业规划提交时显示网格*/
    public static final String GET_EMP_WORK_GRID_LIST_URL = path + "/appservice/getEmpWorkGridList";

    /**获取其他模块模版*/
    public static final String GET_PROCESS_EVENT_TYPE_GROUP_URL = path + "/appservice/getProcessEventTypeGroup";

    /**工薪账户获取证 入职离职员工信息*/
    public static final String GET_PRE_EMPLOYMENT_APPLY_URL = path + "/appservice/getPreEmploymentApply";

    /**
     * This value evaluates to "hjcarService/appservice/getCarHouseSysDic". The field name writes
     * CARHOUSE as one word, while the literal capitalizes it as CarHouse. Case matters in the
     * resulting string, and the literal's casing is the one that appears in it.
     */
    public static final String GET_CARHOUSE_SYS_DIC_URL = path + "/appservice/getCarHouseSysDic";

    /**获取加班预算表*/
    public static final String GET_OVER_TIME_BUDGET_CHART_URL = path + "/appservice/getOvertimeBudgetChart";

    /**通用-文件阅读系统*/
    public static final String GET_OPERATING_ORG_READ_LIST_URL = path + "/appservice/getOperatingOrgReadList";

    /**附件阅读，添加阅读记录*/
    public static final String GET_INSERT_READ_STUDY_RECORD_URL = path + "/appservice/insertReadStudyFileRecords";

    /**附件阅读，更新阅读进度记录*/
    public static final String GET_UPDATE_READ_STUDY_RECORD_URL = path + "/appservice/updateReadStudyFileRecords";

    /**获取数据字典测试*/
    public static final String GET_SYS_DIC_LIST_INFO_URL = path + "/appservice/getSysDicListInfo";

    /**通过班车获取加油照片创建几条加油*/
    public static final String GET_ADD_OIL_PHOTO_TYPE_URL = path + "/appservice/getAddOilPhotoType";

    /**保洁管家传输*/
    public static final String LC_TRANSMIT_URL = "/" + path + "/appservice/houseKeepIntf";

    /**获取工作日历 根据项目Id*/
    public static final String GET_WORK_CALENDAR_URL = path + "/appservice/getWorkCalendar";

    /**绑定个推ID*/
    public static final String BIND_GE_TUI_URL = path + "/appservice/updateUserCid";

    /**解绑个推ID*/
    public static final String UNBIND_GE_TUI_URL = path + "/appservice/deleteUserCid";

    /**获取服务器时间*/
    public static final String GET_SERVER_TIME = "/" + path + "/appservice/getServerTime";

    /**
     * This value evaluates to "hjcarService/appservice/getHRBPName". The upper-case run inside the
     * operation name is kept exactly as written, since the concatenation copies the literal
     * without any case change.
     */
    public static final String GET_HRBP_NAME_URL = path + "/appservice/getHRBPName";

    /**
     * This value evaluates to "hjcarService/appservice/turnSafeEvent". Earlier safe-event fields
     * such as GET_SAFE_EVENT_LIST_URL and HANDLE_SAFE_EVENT_URL carry a leading slash, while this
     * one and the next two do not. Fields within one feature area can therefore differ in form.
     */
    public static final String TURN_SAFE_EVENT_URL = path + "/appservice/turnSafeEvent";

    /**
     * This value evaluates to "hjcarService/appservice/getSafeEventListAppTitle". It shares the
     * getSafeEventList stem with the slash-led GET_SAFE_EVENT_LIST_URL, but the two strings differ
     * both in the extra suffix and in the leading slash.
     */
    public static final String GET_SAFE_EVENT_LIST_APP_TITLE_URL = path + "/appservice/getSafeEventListAppTitle";

    /**
     * This value evaluates to "hjcarService/appservice/confirmSafeEvent". It is the last
     * slash-less field in this stretch, since the fields that follow return to the "/" + path
     * form.
     */
    public static final String CONFIRM_SAFE_EVENT_URL = path + "/appservice/confirmSafeEvent";

    /**
     * This field returns to the leading slash: "/" + "hjcarService" +
     * "/appservice/hjwulianIntfJson" gives "/hjcarService/appservice/hjwulianIntfJson". Its value
     * differs from the next field only by the trailing "Json" in the operation segment.
     */
    public static final String HJWULIAN_JSON_TRANSMIT = "/" + path + "/appservice/hjwulianIntfJson";

    /**
     * This value evaluates to "/hjcarService/appservice/hjwulianIntf". Because it is a prefix of
     * the Json variant above, code that matches request paths with startsWith rather than equals
     * would treat the Json path as this one. Matching with equals keeps the two apart.
     */
    public static final String HJWULIAN_TRANSMIT = "/" + path + "/appservice/hjwulianIntf";

    /**
     * This value evaluates to "/hjcarService/appservice/getEventRecordLog". It is the last field
     * in the class that reads path. Every declaration after it is a bare "/housekeep/app/..."
     * literal, unaffected by path and fixed at compile time.
     */
    public static final String ERL_URL = "/" + path + "/appservice/getEventRecordLog";

    //-------------------------------------保洁管家传输-------------------------------------
    /**保洁管家上报位置*/
    public static final String LC_TRANSMIT_REPORT_LOCATION_URL = "/housekeep/app/appPosition/report";

    /**获取区域接口*/
    public static final String LC_TRANSMIT_SAMPLE_LIST_URL = "/housekeep/app/qualityAreasInfo/list";

    /**采样--获取代表区域数据（全部 + 当日打卡数据）*/
    public static final String LC_TRANSMIT_TODAY_RECORD_SAMPLE_LIST_URL = "/housekeep/app/qualityAreasInfo/getProjectSampleList";

    /**采样--获取代表区域子采样项目*/
    public static final String LC_TRANSMIT_LIST_AREA_SAMPLE_PROJECT_URL = "/housekeep/app/qualityAreasInfo/listAreaSampleProject";

    /**保洁--获取区域 采样列表*/
    public static final String LC_TRANSMIT_AREA_SAMPLE_URL = "/housekeep/app/qualityAreasInfo/getAreaSampleList";

    /**配置子采样参与代表区域采样样式*/
    public static final String LC_TRANSMIT_SAMPLE_STYLE_CONFIG_URL = "/housekeep/app/qualityAreasInfo/setting";

    /**保洁 字典大全*/
    public static final String LC_TRANSMIT_DICTIONARY_URL = "/housekeep/app/system/listDictionary";

    /**保洁--获取人员列表*/
    public static final String LC_TRANSMIT_EMP_LIST_URL = "/housekeep/app/employ/list";

    /**保洁--获取专项作业人员*/
    public static final String LC_TRANSMIT_LAW_LIST_URL = "/housekeep/app/employ/special-list";

    /**保洁--获取车辆*/
    public static final String LC_TRANSMIT_CAR_LIST_URL = "/housekeep/app/veh/list";

    /**保洁--提交事件接口*/
    public static final String LC_TRANSMIT_ADD_URL = "/housekeep/app/htEvent/add";

    /**保洁--正在进行中的事件列表*/
    public static final String LC_TRANSMIT_ING_LIST_URL = "/housekeep/app/htEvent/getInHtEventList";

    /**保洁--用户保洁管家权限获取全局专员和区域专员接口*/
    public static final String LC_TRANSMIT_HT_USER_VIEW_URL = "/housekeep/app/htEvent/userView";

    /**专员节点创建*/
    public static final String LC_TRANSMIT_FOLLOW_URL = "/housekeep/app/htEvent/followup";

    /**
     * This field is the literal "/housekeep/app/htEvent/settingMain" and does not involve path. As
     * a constant expression, it is interned and is copied into calling classes at compile time.
     * Reading it does not initialize this class, and changing it takes effect in a caller only
     * after that caller is recompiled.
     */
    public static final String LC_TRANSMIT_FOLLOW_SET_MAIN_URL = "/housekeep/app/htEvent/settingMain";

    /**
     * This field is the literal "/housekeep/app/htEvent/getFollowupHtEventById", a sibling of the
     * follow-up creation field above under the same htEvent segment. The "/housekeep/app/" prefix
     * is written out in each literal of this group rather than drawn from a shared field. Changing
     * that prefix therefore means editing every such declaration one by one.
     */
    public static final String LC_TRANSMIT_FOLLOW_EVENT_LIST_URL = "/housekeep/app/htEvent/getFollowupHtEventById";

    /**提交采样打卡*/
    public static final String LC_TRANSMIT_REG_SAMPLE_URL = "/housekeep/app/htEvent/registrationSample";

    /**事件样本列表*/
    public static final String LC_TRANSMIT_HT_SAMPLE_LIST_URL = "/housekeep/app/htEvent/getHtEventSampleList";

    /**删除事件样本*/
    public static final String LC_TRANSMIT_HT_DELETE_EVENT_SAMPLE_URL = "/housekeep/app/htEvent/deleteHTEventSample";

    /**修改事件样本*/
    public static final String LC_TRANSMIT_HT_UPDATE_EVENT_SAMPLE_URL = "/housekeep/app/htEvent/updateHTEventSample";

    /**修改事件名称*/
    public static final String LC_TRANSMIT_HT_UPDATE_EVENT_NAME_URL = "/housekeep/app/htEvent/updateEventName";

    /**补充图片*/
    public static final String LC_TRANSMIT_SUPPLEMENT_IMAGE_URL = "/housekeep/app/htEvent/supplementImg";

    /**关闭事件*/
    public static final String LC_TRANSMIT_CLOSE_EVENT_URL = "/housekeep/app/htEvent/close";

    /**事件报警过程*/
    public static final String LC_TRANSMIT_EVENT_PROCESS_URL = "/housekeep/app/htEvent/getHtEventTimeAxisList";

    /**事件完结列表*/
    public static final String LC_TRANSMIT_FINISH_LIST_URL = "/housekeep/app/htEvent/getEndHtEventList";

    /**事件统计*/
    public static final String LC_TRANSMIT_EVENT_COUNT_URL = "/housekeep/app/htEvent/countHtEvent";

    /**关闭事件校验专员权限与ID*/
    public static final String LC_TRANSMIT_CLOSE_PERMISSION_URL = "/housekeep/app/employ/permission";

    /**保洁--首页获取代表区域统计样本数量*/
    public static final String LC_TRANSMIT_CONFIRM_SAMPLE_COUNT_URL = "/housekeep/app/htEvent//getConfirmSampleCount";

    /**未关闭事件列表*/
    public static final String LC_TRANSMIT_NOT_CLOSE_EVENT_LIST_URL = "/housekeep/app/caseEvent/notCloseEventlist";

    /**首页事件统计*/
    public static final String LC_TRANSMIT_WG_EVENT_COUNT_URL = "/housekeep/app/caseEvent/getHomePageCount";

    /**根据事件类型查询标段*/
    public static final String LC_WG_EVENT_QUERY_PROJECT_BY_TYPE = "/housekeep/app/caseEvent/listSectionByEventtype";
}
