/*
 * Contract pairing the alarm screen's view and presenter: the presenter declares every alarm
 * request a screen can make, and each takes a methodCode that returns with the result so one view
 * can route every reply. View adds nothing to IBaseView, so the presenter's calls on it, such as
 * showResult, showError and getDialog, resolve to the base view type.
 */
package com.obravik.home_module.ui.alert.car_alert.presenter;

import com.obravik.base_library.base.mvp.presenter.IPresenter;
import com.obravik.base_library.base.mvp.view.IBaseView;

import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;

public interface ICarAlertContract {
    /**
     * Declares no members; every view call made by CarAlertPresenter resolves to IBaseView.
     */
    interface View extends IBaseView {
    }

    /**
     * Bound to View through IPresenter; most methods take a raw Map whose contents go into the
     * request, while the rest take an id, file parts or nothing besides methodCode.
     */
    interface Presenter extends IPresenter<View> {
        //    提交诉求
        void addAlarmAppeal(Map map, String methodCode);

        //    提交反馈
        void addAlarmFeedback(Map map, String methodCode);

        //    提交转办
        void addAlarmTransfer(Map map, String methodCode);

        //    批量申诉接口
        void addBatchAlarmAppeal(Map map, String methodCode);

        //    批量反馈接口
        void addBatchAlarmFeedback(Map map, String methodCode);

        //    批量确认接口
        void batchConfirmationAlarm(Map map, String methodCode);

        //    批量申诉校验接口
        void checkBatchHandleAlarm(Map map, String methodCode);

        //    预警超时反馈-选择问责人接口
        void getEmpListForQuality(Map map, String methodCode);

        //    新预警反馈处理类型
        void getFeedbackHandleTypeList(Map map, String methodCode);

        //    根据预警关联的子作业行为id获取围栏信息
        void getFenceByAlarm(Map<String, Object> params, String methodCode);

        //    获取满意预警详情接口
        void getManYiAlarmDetail(Map map, boolean isShowDialog, String methodCode);

        //    查看预警详情
        void getNewAlarmDetail(Map map, String methodCode);

        //    获取预警处理个数接口
        void getNewAlarmHandleCount(Map map, String methodCode);

        //    查看预警列表
        void getNewAlarmList(Map map, String methodCode);

        //    作业异动详情
        void getOperateSpecialAlarm(Map map, String methodCode);

        //    获取作业异动信息列表
        void getOperateSpecialAlarmList(Map map, String methodCode);

        //    获取作业异动信息个数
        void getOperateSpecialAlarmListCount(Map map, String methodCode);

        //    获取抗漏油报警信息详情
        void getVehOilDetailById(String id, String methodCode);

        //    预警查询
        void selectAlarmList(Map map, boolean isShowDialog, String methodCode);

        //    查询预警个数
        void selectAlarmListCount(String methodCode);

        //    更新预警已读接口
        void updateAlarmRead(Map map, String methodCode);

        //    上传图片
        void uploadPhotos(List<MultipartBody.Part> files, String methodCode);

    }
}
