/*
 * Declares the MVP contract for the main screen. View adds nothing to IBaseView, and Presenter
 * lists the network calls the screen can start. Most methods take a code that the presenter hands
 * back with the result, so one View can tell apart answers to several requests that arrive through
 * the same callback.
 */
package com.obravik.main_module.ui.main.presenter;

import com.obravik.base_library.base.mvp.presenter.IPresenter;
import com.obravik.base_library.base.mvp.view.IBaseView;
import com.obravik.base_library.utils.HttpParams;

import java.util.Map;

public interface IMainContract {

    interface View extends IBaseView {

    }

    interface Presenter extends IPresenter<View> {

        /**
        * desc: getAppVersion
        */
        void getAppVersion();

        /**
        * desc: 获取工作日历
        */
        void getWorkCalendar(String code);

        /**
         * These take only the code, which the presenter returns with each result so the view knows
         * which request it answers.
         */
        void getHomePageMsgTotalCountMethod(String code);
        void getHomePageFastMenu(String code);
        void getPreEmploymentApply(String code);
        void status(String code);
        /**添加上班，下班打卡**/
        void autoClock(Map map, String code);
        /**获取上班，下班打卡设置**/
        void getClockSet(Map map, String code);
        /**获取当前任务**/
        void getCurrentEmpTask(Map map, String code);
        /**更新用户推送cid**/
        void updateUserCid(String cid,String token);
        /**添加推送注册id**/
        void addUserRegistrationRel(String registrationId);
        /**添加用户活跃记录**/
        void addUserActiveRecord(HttpParams httpParams, String code);
        /**获取字典配置**/
        void getSysDicListInfo();

        /**
         * 检验是否有超时数据未处理
         */
        void checkOvertimeOrgMember(String token);

        /* *  添加用户行为 */
        void addUserBehavior(Map map);

    }
}
