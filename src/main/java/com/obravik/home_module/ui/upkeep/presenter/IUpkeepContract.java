/*
 * Declares the MVP contract for the upkeep screens: View adds nothing to IBaseView, and Presenter,
 * bound to that View through IPresenter, lists the requests a screen can start for photo upload,
 * inspections, maintenance reminders and records, insurance, subsystems and alarm-read updates.
 */
package com.obravik.home_module.ui.upkeep.presenter;

import com.obravik.base_library.base.mvp.presenter.IPresenter;
import com.obravik.base_library.base.mvp.view.IBaseView;
import com.obravik.base_library.utils.HttpParams;

import java.util.HashMap;
import java.util.Map;

import okhttp3.MultipartBody;

public interface IUpkeepContract {

    /**
     * Empty, so presenters report results only through the methods IBaseView already declares.
     */
    interface View extends IBaseView {

    }

    interface Presenter extends IPresenter<View> {
        void uploadPhoto(MultipartBody.Part file, String type);

        /**
         * These take a ready HttpParams, while the methods from getInsuranceList on take a plain
         * map that the implementation turns into a request itself.
         */
        void updateInspectionInfo(HttpParams params);

        void addInspectionInfo(HttpParams params);

        void getMaintainRemindList(HttpParams params);

        void getMaintainCount(HttpParams params);

        //查看已加保车辆列表
        void getInsuranceList(HashMap<String, Object> params);

        /**
         * Plural twin of getInsuranceList; in UpkeepKlmyPresenter it calls the same endpoint
         * without a progress dialog, as do getInspectionLists and getMaintainRecordLists.
         */
        void getInsuranceLists(HashMap<String, Object> params);

        //获取车辆已加保项目
        void getVehPolicyList(HashMap<String, Object> params);

        //获取所属子系统
        void getVehSubsystemList();

        //保险详情(查看)
        void getInsuranceDetail(HashMap<String, Object> params);

        //保险增加
        void addInsurance(HashMap<String, Object> params);

        //保险编辑
        void editInsurance(HashMap<String, Object> params);

        //保险类型
        void getInsuranceType(HashMap<String, Object> params);

        //年检列表
        void getInspectionList(HashMap<String, Object> params);

        void getInspectionLists(HashMap<String, Object> params);

        //年检详情
        void getInspectionDetailList(HashMap<String, Object> params);

        //保养记录
        void getMaintainRecordList(HashMap<String, Object> params);

        void getMaintainRecordLists(HashMap<String, Object> params);

        //告警已读
        void updateAlarmRead(Map params, String code);

    }
}
