package com.obravik.base_library.utils.eventbus;

/**
 * Description: EventBus事件编码常量
 */
public class   EventBusConsts {

    /**********************************请用小于-1000的值***********************************/
    public static final int RH_NOTICE = -1136;//消息列表 通知信息重复点击
    /**
     * Every int code is negative, so it never equals the 0 eventCode of an AnyEventType built from
     * data alone. These are compile-time constants copied into callers, so after changing a value,
     * rebuild every module that posts or checks it.
     */
    public static final int RH_PROJECT_FEEDBACK_SUCCESS = -1135;//项目信息反馈 意见反馈成功 finish 项目列表
    public static final int RH_ACCIDENT_SUCCESS = -1134;//项目信息反馈 事故上报成功  finish 项目列表
    public static final int RH_EDIT_CAR = -1133;//上传司机行驶证
    public static final int RH_HOME_READ = -1132;//一站式首页 已读
    public static final int RH_SYNTHESIZE = -1131;//多个车辆类型选择 综合项
    public static final int RH_CAR_TEAM_DELETE = -1130;//班组选择-删除
    public static final int RH_CAR_TEAM_EDIT = -1129;//班组选择-编辑
    public static final int RH_CAR_TEAM_ADD = -1128;//班组选择-添加
    public static final int RH_ANALYZE_STATE = -1127;//数据分析选择状态
    public static final int RH_COLLECT_STATE = -1126;//数据采集选择状态
    public static final int RH_YEAR_CHECK = -1125;//一站式年检备案 选择详情班组车辆完成
    public static final int RH_OPERATE1_TYPE = -1124;//车辆、人员类型
    public static final int RH_OPERATE1 = -1123;//操作一级类型
    public static final int RH_MSG = -1122;//消息
    public static final int RH_ENCLOSURE = -1121;//随车附件
    public static final int RH_FROM = -1120;//发件人
    public static final int RH_CAR_ATTENTION = -1119;//已添加关注列表
    public static final int WEL_AD = -1118;//一站式APP首页推荐消息
    public static final int RH_REGISTER = -1117;//注册阿里云成功
    public static final int RH_HOME_AD = -1115;//服务大厅跳转到一站式首页时，消息赋值给首页显示
    public static final int RH_CAR_LIST = -1114;//选择合作车辆列表
    public static final int RH_FACILITY_LIST = -1113;//服务大厅设施设备
    public static final int RH_HOME = -1112;//一站式首页 工程项目人员信息
    public static final int RH_REPAIR = -1111;//服务大厅报修提交
    public static final int RH_OPERATE = -1110;//服务大厅从开锁app提交成功信息到服务大厅
    /**********************************请用小于-1000的值***********************************/
    /**********************************请用小于-1000的值***********************************/
    public static final int WX_LOGIN = -1000;//微信登录成功
    public static final int RH_LOCATION = -1008;
    /**********************************请用小于-1000的值***********************************/


    public static final int WX_PUBLIC_OPEN_PAGE = -1195;//通过公众号打开 活动链接h5
    /**
     * Posted as an AnyEventTypes code and matched by its text, so the string itself must stay the
     * same while any listener depends on it.
     */
    public static final String REFRESH_LIST = "REFRESH_LIST";    //巡检列表设备数量刷新通知
    /**
     * The string REFRESH_TO_DO_LIST_STR and the int REFRESH_TO_DO_LIST are separate events on
     * separate types. A subscriber of one never sees the other.
     */
    public static final String REFRESH_TO_DO_LIST_STR ="REFRESH_TO_DO_LIST";    //一站式首页刷新
    public static final int REFRESH_TO_DO_LIST = -1206;//打开status为1的待办列表刷新列表并打开安全列表
    public static final int REFRESH_SAFE_LIST = -1207;//刷新安全审批列表内容
    public static final int CHANGE_SAFE_EVENT_PAGE = -1208;//打开安全审批页卡
    /**
     * CLOSE_WEB_PAGE and WEB_VIEW_FINISH share a description but not a value, and a subscriber
     * reacts only to the code it checks.
     */
    public static final int CLOSE_WEB_PAGE = -1209;//关闭看图
    public static final int WEB_VIEW_FINISH = -1210;//关闭看图
    public static final int JI_GUANG_PUSH = -1211;//极光推送 消息
    /**
     * CLOCK_IN_SUBMIT and CLOCK_IN_IMG carry the same note but differ in value. Keep them apart
     * from CLOCK_IN_SUBMITS at -1225.
     */
    public static final int CLOCK_IN_SUBMIT = -1212;//考勤 自己提交
    public static final int CLOCK_IN_IMG = -1213;//考勤 自己提交

    /**
     * The notes tie RF_CAMERAS, DE_PHOTO and PHOTO_ADD to the same cameraCallBack, so only the
     * code tells a take, a delete and a repeated take apart.
     */
    public static final int RF_CAMERAS = -1188;//拍照点击 仅需传图片结果出参数接口 cflx  cameraCallBack
    public static final int DE_PHOTO = -1189;//删除图片  仅需传图片结果出参数接口 cflx  cameraCallBack
    public static final int THEIR_SELECT = -1191;//h5页面白名单提交成功
    public static final int PHOTO_ADD = -1190;//多次拍照 修复进度 仅需传图片结果出参数接口 cflx  cameraCallBack
    public static final int APPEAL_FINISH_EVENT = -1192;//发表申诉成功
    public static final int CHANGE_READ_STATUS = -1193;//一站式消息 已读状态改变
    public static final int REFRESH_ITEM_DATA_EVENT = -1194;//刷新一站式list
    public static final int APPLY_TO_MAINTENANCE_ACTIVITY = -1205;//申请成为维护时 跳转
    public static final int FUNCTION_TO_HOME_FRAGMENT_REFRESH_MENU = -1204;//从其他模块回到首页 刷新通讯录权限列表
    public static final int OTHER_TO_HOME_FRAGMENT_CHANGE_PROJECT = -1198;//从其他模块回到首页 切换项目
    /**
     * Still negative, so it cannot collide with the default eventCode 0, and no other code here
     * uses -888.
     */
    public static final int CHANGE_PROJECT = -888;//切换项目
    public static final int RH_CAR_PAGE = -1200;//选择车辆页面finish
    /**
     * Listed as -1260, -1262, -1261, and each names its own return screen.
     */
    public static final int QUALITY_CAMERA_2_ADD_EVENT = -1260;//年检拍照 回到质量安全事故添加界面
    public static final int INSURANCE_CHECK_CAMERA = -1262;//保险信息 回到车辆保险登记 进行下一步操作
    public static final int YEAR_CHECK_CAMERA = -1261;//年检拍照 回到年检信息登记 进行下一步操作

    public static final int RH_OCR_DRIVER = -1161;//绑定机手 找队长拍照调试
    public static final int RH_OCR_BANK = -1160;//绑定机手 扫银行卡调试
    public static final int RH_OCR_IDCARD1 = -1159;//绑定机手-扫身份证号正面-中间页调试
    public static final int RH_OCR_IDCARD = -1158;//绑定机手-扫身份证号正面调试
    public static final int RH_PERSONNEL_CHANGE = -1157;//人员信息变更finish
    public static final int RH_RELIEVE_GUARD = -1156;//质量安全事故、解除警戒面
    public static final int RH_CONTACTS_TYPE = -1155;//通讯录选择人员
    public static final int RH_TODO_FILTRATE = -1153;//待办列表筛选-1其他页面  完成选中反馈
    public static final int RH_MAINTENANCE = -1152;//服务大厅完成功能选择
    public static final int RH_SEAL_DTL = -1151;//服务大厅选择设施设备 关闭子界面
    public static final int RH_SEAL = -1150;//服务大厅选择设施设备 关闭父界面
    public static final int RH_OVERTIME_COMPANY = -1149;//加班站名称变更-选择单位中 选择部门
    public static final int RH_OVERTIME_STATE = -1148;//服务大厅加班申请退出子管理界面
    public static final int RH_OVERTIME_SUBMIT = -1147;
    public static final int RH_PEOPLE_SIGNATURE = -1146;//拍班站照片前签过名
    public static final int RH_ADD_PEOPLE_CLOCK = -1145;//为他人补签
    public static final int RH_TRAFFIC_INSURANCE_EDIT = -1144;
    public static final int RH_YEAR_CHECK_EDIT = -1143;//修改车辆年检信息
    public static final int RH_ADD_OIL_DRIVER = -1141;//添加司机
    public static final int RH_ADD_OIL_MANAGE = -1140;//关于“司机管理”返回意义班管理
    public static final int WX_REGISTER = -1139;//javascript 将注册id 传给WEB

    public static final int RH_ABNORMAL_SOLVE = -1142;//服务大厅finish异常处理
    public static final int RH_MAINT_SIDE_NEXT = -1167;//维护申请-》下一步
    public static final int RH_MAINT_SIDE_RETURN = -1168;//维护申请-》上一步
    public static final int RH_MAINT_SIDE_PROJECT_DETERMINE = -1169;//维护申请-》选择项目确定
    public static final int RH_MAINT_SIDE_MATERIAL_DETERMINE = -1170;//维护申请-》选择所需物料确定
    public static final int RH_MAINT_FILTER = -1164;  //保养维修记录 筛选 跳转到下一步
    public static final int RH_MAINT_MANDATORY = -1165;  //区域人员补签 强制退出后再一次指纹打卡
    public static final int RH_REFRESH_MAINT_RECORD = -1166;  //保养维修记录 刷新mainitenanceRecordActivity
    public static final int RH_MAINT_RECORD = -1163;  //保养维修记录 添加  finishc界面
    public static final int RH_EQUIP = -1172;    // 车辆内部定位结果返回
    public static final int RH_EQUIPS = -1173;    // 车辆内部定位结果返回 定位记录
    public static final int RH_CLOCK_ORG = -1174;    // 区域人员补签
    public static final int RH_CLOCK_TIME = -1175;    // 时间补签记录
    public static final int DEMO_REF = -1137;    // demoActivity
    public static final int NOTWEB_REF = -1162;    // webViewActivity
    public static final int RH_LOCATION_ZOOM = -1171;    // 车辆内部定位 地图放大
    public static final int CAMERA_NULL = -1176;    // 相机未发现
    public static final int CAMERA_AREA = -1177;    // 区域人员相机
    public static final int DELETE_PHOTO = -1178;    // 打卡删除照片
    public static final int RF_CAMERA = -1180;    // 拍照 出参 位置、日期、水印
    public static final int PHOTO_POST = -1179;    // 拍照回调 出参 图片本地路经
    /**
     * PHOTO_POST_S (-1182) and PHOTO_POSTS (-1181) differ by one character and one unit but are
     * separate codes. Check which one the poster sends.
     */
    public static final int PHOTO_POST_S = -1182;    // 拍照回调 出参 图片远程路经remotePath
    public static final int PHOTO_POSTS = -1181;    // 拍照回调 出参 图片远程路经remotePath
    public static final int PHOTO_DATA = -1183;    // 拍照回调 出参 remotePathIds
    public static final int PHOTO_DATAS = -1184;    // 拍照回调 出参 remotePathIds list 返回h5 tslx

    public static final int H5_PHOTO_DATAS = -1185;    // 拍照 出参 图片地址list  h5 mjyjzp回显
    public static final int LCT_DATAS = -1186;   // 拍照 出参 位置list  h5 mjyjzp经纬度保存
    public static final int RE_EVENT = -1187;   // 事故处理返回 回显h5 mjyjzp

    public static final int REF_CLOCK_IN = -1235;//打卡成功后后刷新打卡页面
    public static final int HOME_TO_HOME_PAGE_PERSON = -1236;
    public static final int HOME_TO_HOME_PAGE_CAR = -1237;
    public static final int HOME_TO_INIT_HOME_PERSON_AND_CAR = -1238;//返回首页后 初始化组织人员车辆

    public static final int REFRESH_ADD_CLOCK = -1223;//刷新开锁列表
    public static final int REFRESH_ACTIVITY_LIST = -1224;

    public static final int OA_SELECT_PERSON = -1218;//选择人员结果返回

    public static final int CITY_RED_COUNT = -1221;
    public static final int PATROL_URL = -1220;//打开巡检页面
    public static final int PIC_SELECT_ADD = -1250;
    public static final int PIC_SELECT_ADDS = -1251;
    public static final int PIC_SELECT_ADD_TO = -1252;//选择多个项目时 返回项目id和闸机id
    public static final int REF_PIC_lIST = -1253;

    public static final int FINISH_ACTIVITY_CODE = -1254;//只选择单个项目时 返回项目id和闸机id  关闭当前页面
    public static final int TODO_MODULE_UNREAD_COED = -1255;//因为要统计所有模块的待办事项,所以添加通知
    public static final int THEIR_REF_PROJECT = -1256;//H5bug修改,执法人员租住信息录入提交成功后跳转页面
    public static final int CHECK_IN_CODE = -1257;//考勤签到签退,后期会全代;用于签到后刷新列表
    public static final int STEP_COUNT_CODE = -1258;//考勤计步
    public static final int CHANGE_PAGE_POSITION_H5 = -1259;//前往互动点击之后,通知首页显示页卡;用户针对H5缺陷反馈
    public static final int ADD_OVER_TIME = -1217;//加班管理单个添加完成时 按钮不可点击 加多个时按钮可以点击
    public static final int HUAWEI_STEP_COUNT_CODE = -1263;//华为手机主动步数
    public static final int SELECT_PROJECT_CODE = -1264;

//    打卡相关事件******************************************************
    public static final int OVER_TIME_PHOTOS_RESULT = -1226;// 加班拍照   单个添加
    public static final int OVER_TIME_PHOTOS_RESULTS = -1227;// 加班补签  个人补签    区域补签

    public static final int CLOCK_IN_SUBMITS = -1225;// 考勤完成
    /**
     * CLOCK_IN_SUBMITS_HOME and CLOCK_IN_SUBMIT_HOME differ only by an S, so subscribers must
     * check the exact value, -1247 or -1248.
     */
    public static final int CLOCK_IN_SUBMITS_HOME = -1247;// 考勤完成 首页
    public static final int CLOCK_IN_SUBMIT_HOME = -1248;// 考勤完成 首页
    public static final int TAKE_PHOTO_CLOCK_IN = -1246;// 考勤拍照
    public static final int TO_BE_READ_RESULT = -1249;// 考勤  周签完后打开二级页面
    public static final int ORDER_ADD_CAR_RECORD = -1245;
    public static final int CLOCK_IN_FIRST_TIME = -1215;// 签到拍照时间

    //    路径规划相关事件******************************************************
    public static final int CLOCK_IN_CAMERA = -1216;
    public static final int REFRESH_FOOT_PRINT = -1231;// 足迹列表刷新
    public static final int PATRO_MAP_ADDRESS = -1228;// 巡逻地图地址刷新
    public static final int REF_PATROL_AREA = -1229;// 刷新巡逻地图列表
    public static final int REFRESH_SAFE_ACCIDENT_LIST = -1230;// 刷新安全事故审批列表

    public static final int FOOT_PRINT_FILTER_CHANGE = -1232;// 足迹筛选更改
    public static final int FOOT_PRINT_MARKER_CHANGE = -1233;// 足迹地图更多标点筛选更改
    public static final int FOOT_REF_LIST = -1234;// 刷新足迹列表 跳转二级页面

    public static final int ADD_LINE_SERVICE_2_ACTIVITY = -1239;
    public static final int DOODLE_IMG = -1240;// 拍照路经
    public static final int DOODLE_IMG_OIL_MAIN = -1241;// 涂鸦 加油 浇水 主管领导
    public static final int DOODLE_IMG_OIL_DEPUTY = -1242;// 涂鸦 加油 浇水 副管领导
    public static final int DOODLE_IMG_WORK = -1243;// 涂鸦 加油  站长
    public static final int DOODLE_IMG_WORK_TO = -1244;// 涂鸦 浇水 站长
    /**
     * Values are not kept in order: -1303 sits here among the -1240s, and the -1300 block skips
     * it. Before adding a code, search the whole class. The largest magnitude used is -1310, so
     * -1311 is the next value below all others.
     */
    public static final int REF_TRAIN_ITEM = -1303;
    public static final int RH_PI_DETAIL = -1196;

    public static final int LC_EVENT_SUBMIT = -1300;// LC 公用事件段提交
    public static final int LC_EVENT_CLOSE = -1301;
    public static final int LC_SAMPLE_CONFIRM = -1302;// LC 样板拍照
    public static final int LC_GRAFFITI_PHOTO_URL = -1304;// LC 涂鸦 拍照完成url
    public static final int OPEN_OR_CLOSE_YAO_DAILY = -1305;// LC 是否显示遥监日报
    public static final int LC_EVENT_SELECT_HANDLER = -1306;// LC 公用事件段选择处理人
    public static final int LC_EVENT_REMOVE_HANDLER = -1307;// LC 公用事件段移除处理人
    public static final int LC_UPDATE_EVENT_NAME = -1308;// LC 更新事件标题
    public static final int UPDATE_GE_TUI_CID = -1309;// 更新个推cid
    public static final int SELECT_PROJECT_ID_KLMY = -1310;// lc 养护--》选择项目后刷新数据

}
