/*
 * Declares the home screen's MVP contract as two nested interfaces: View, which adds nothing to
 * IBaseView, and Presenter, which extends IPresenter typed on that View and lists every request
 * the home screen can start. Each request method returns void, so no result comes back to the
 * caller through the call itself; an implementation has to deliver outcomes some other way, such
 * as through the View it is bound to. Most methods take a tag string, and many also take a raw Map
 * of parameters and a flag named isProgressDialog.
 */
package com.obravik.home_module.ui.home.presenter;

import com.obravik.base_library.base.mvp.presenter.IPresenter;
import com.obravik.base_library.base.mvp.view.IBaseView;
import com.obravik.base_library.utils.HttpParams;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;

/**
 * ModuleName 首页
 */
public interface IHomeContract {
        /**
         * Declares no methods of its own, so any IBaseView implementation satisfies it; a method
         * added here must then be implemented by every screen that implements this View.
         */
        interface View extends IBaseView {
        }
    /**
     * Binding IPresenter to this contract's View ties presenter and screen together at compile
     * time. The Map parameters are raw, so neither key nor value types are checked by the
     * compiler. getProjectIdGroupList is overloaded: one form takes only a tag, the other a
     * HashMap plus a url string. A few methods leave the common tag-based shape: uploadPhoto takes
     * a single OkHttp multipart part and no tag, addEmpDefaultVeh takes HttpParams and no tag, and
     * getHomePageMenuCount takes a list of permission codes before its tag.
     */
    interface Presenter extends IPresenter<View> {

       /**
        * 获取项目组列表
        */
       void getProjectIdGroupList(String tag);

       /**
        * 获取项目组列表
        */
       void getProjectIdGroupList(HashMap<String, Object> map, String url);

       /**
        * 日报统计
        */
       void getDailyReportInfoMethod(String tag);

       /**
        * 获得个人信息
        *
        * @param tag
        * @param isProgressDialog
        */
       void getPersonCard(String tag, boolean isProgressDialog);

       /**
        * 获取待办模块
        */
       void getToDoModule(String tag);

       /**
        * 获取待阅模块
        * @param tag
        */
       void getToBeReadModule(String tag);

       /**
        * 车辆油耗
        */
       void getOilUse(String tag);

       /**
        * 获取司机车辆
        */
       void getDriverVehList(String tag);

       /**
        * 车辆油耗-根据车牌
        */
       void getVehOilAndAlarm(String tag, String plateNo);

       /**
        * 获取首页二级菜单
        */
       void getHomePageMenu(String tag);

       /**
        * 获取首页二级菜单数量
        */
       void getHomePageMenuCount(List<String> permissionCodes, String tag);

       /**
        * 获取 模块
        *
        * @param tag
        */
       void getHomePageModel(String tag);

       /**
        * 获取 模块
        *
        * @param tag
        */
       void getHomePageMenuModel(String tag);

       /**
        * 获取考勤打卡详情
        *
        * @param params
        * @param tag
        */
       void getClockPageDetail(Map params, String tag, boolean isProgressDialog);

       /**
        * 获取首页统计
        *
        * @param params
        * @param tag
        */
       void getHomeStatistics(Map params, String tag, boolean isProgressDialog);

       /**
        * 获取用户信息
        */
       void getUserInfo(String tag);

       /**
        * 更新个人资料
        *
        * @param params
        */
       void postProfileUpdate(Map params, String tag);

       /**
        * 上传照片
        */
       void uploadPhoto(MultipartBody.Part file);

       /**
        * 获取用户可绑定车辆（多选）
        */
       void getUserBindVeh(String tag);

       /**
        * 绑定车辆
        */
       void addUserBindVeh(Map params, String tag);

        /**
         * 获取人员统计信息
         */
        void getEmpCountInfo(Map params, String tag, boolean isProgressDialog);

        /**
         * 获取人员统计信息--（单个时间）
         */
        void getSingleTimeCountInfo(Map params, String tag, boolean isProgressDialog);

       /**
        * 获取时段统计信息
        */
       void getTimeCountInfo(Map params, String tag, boolean isProgressDialog);

       /**
        * 待办部分
        */
       void getKlmyToDo(String tag);

       /**
        * 提醒部分
        */
       void getKlmyRemind(String tag);

       /**
        * 统计部分
        */
       void getKlmyStatistics(String tag);

       /**
        * 获取打卡记录列表
        */
       void getClockRecordList(Map params, String tag, boolean isProgressDialog);

       /**
        * 根据位置获取考情记录
        */
       void getClockRecordListByPosition(Map params, String tag, boolean isProgressDialog);

       /**
        * 获取本月、本周、今日考情
        */
       void getDayStatusList(Map params, String tag, boolean isProgressDialog);

       /**
        * 主动打卡
        */
       void getInitiativeClock(Map params, String tag);


        /**
         * 获取巡检数量
         * @param params
         * @param tag
         */
        void getInspectionCount(Map params, String tag, boolean isProgressDialog);

       /**
        * 获取小程序广告位列表
        */
       void getMiniProgramAdvertising(String tag);

       /**
        * 根据项目获取项目排名数据
        */
       void getFrontPageProjectRank(String tag);

       /**
        * 根据日期回显日历数据
        */
       void selectHisByDate(Map params, String tag, boolean isProgressDialog);

       /**
        * 每日告警列表
        */
       void selectDailyAlarmList(String tag, boolean isProgressDialog);

       /**
        * 添加浏览数
        * @param tag
        */
        void addVisitCount(String tag);

        /**
         * 司机车辆绑定
         * @param params
         */
        void addEmpDefaultVeh(HttpParams params);

        /**
         * 网格巡逻详情
         * @param params
         * @param tag
         */
        void getGridClockDetail(Map params, String tag);

        /**
         * 获取车辆今日油耗列表
         * @param params
         * @param tag
         */
        void getVehOilTodayList(Map params, String tag, boolean isProgressDialog);

        /**
         * 设置或取消用户默认项目组
         * @param params
         * @param tag
         */
        void setOrCancelDefaultProject(Map params, String tag);

        /**
         * Has no doc comment of its own. Like the statistics queries above it, it takes a raw Map
         * of parameters, a tag and the isProgressDialog flag, in that order, and any
         * implementation must match that signature.
         */
        void getOrgRegion(Map params, String tag, boolean isProgressDialog);

        /**
         * 获取雪管 - 列表
         * @param params
         * @param tag
         */
        void getSnowWorkEventList(Map params,String tag);

       /**
        * 注册人员|设备数量统计
        * @param tag
        */
       void selectRegisterCount(String tag);

   }
}
