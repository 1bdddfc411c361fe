/*
 * Declares the presenter and view pair for the seal-use screens: the view asks the presenter to
 * start server requests, and the presenter hands each reply back to the view, in the
 * implementation together with the string passed in with the call.
 */
package com.obravik.home_module.ui.process.presenter;

import com.obravik.base_library.base.mvp.presenter.IPresenter;
import com.obravik.base_library.base.mvp.view.IBaseView;

import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;

/**
 * 用章模块
 */
public interface ISealContract {
    /**
     * Two names are overloaded: getContractLockContrast with and without a request map, and
     * submitContract with one argument, which posts to the save-and-submit address, and with two,
     * which posts to an approval address through a different service call.
     */
    interface Presenter extends IPresenter<View> {
        //获取查验类型
        void getContractLockType(String code);

        //获取查验对比
        void getContractLockContrast(String code);

        /**
         * 获取我的待办数量
         */
        void getMyPendingCount();

        /**
         * 获取用章事项
         */
        void getMyPendingList(Map<String, Object> m, String code);
        /**
         * Same request as getMyPendingList, but the implementation shows no progress dialog and
         * cancels any earlier call of this method that is still in flight.
         */
        void getMyPendingLists(Map<String, Object> m, String code);

        /**
         * 获取用章待办流程信息
         */
        void getSealList(Map<String, Object> m, String code);

        /**
         * 获取流程信息
         */
        void getContractInfo(Map<String, Object> m, String code);

        /**
         * 将合同单上传服务器（仅保存）
         */
        void saveContract(Map<String, Object> m);

        /**
         * 将合同单上传服务器（保存并提交）
         */
        void submitContract(Map<String, Object> m);

        /**
         * 获取审批角色成员列表
         */
        void getWfRoleMemberList(Map<String, Object> m, String code);

        /**
         * 获取合同审批记录列表
         */
        void getContractTaskList(Map<String, Object> m, String code);

        /**
         * 撤回合同
         */
        void getWithdrawContract(Map<String, Object> m, String code);

        /**
         * 废除合同
         */
        void getDiscardContract(Map<String, Object> m, String code);

        /**
         * 解锁印章
         */
        void unlockSeal(Map<String, Object> m, String code);

        /**
         * 上传图片
         */
        void uploadPhoto(List<MultipartBody.Part> file, String code);
        /**
         * Same as uploadPhoto except for the upload address and the way a failure reaches the
         * view.
         */
        void uploadPhotos(List<MultipartBody.Part> file, String code);

        /**
         * 巡检查验印章类型对比
         */
        void getContractLockContrast(Map<String, Object> m, String code);

        /**
         * 申请用章封装数据
         */
        void getContractSeal(Map<String, Object> m, String code);

        /**
         * 提交合同
         */
        void submitContract(Map<String, Object> m, String code);

        /**
         * 获取申诉审批记录列表
         */
        void getContractAppealTaskList(Map<String, Object> m, String code);

        /**
         * 获取申诉单据信息
         */
        void getContractAppealInfo(Map<String, Object> m, String code);

        /**
         * 提交申诉
         */
        void getContractAppeal(Map<String, Object> m, String code);

        /**
         * 申诉合同通过
         */
        void contractAppealApproval(Map<String, Object> m, String code);
    }

    /**
     * Adds no methods of its own; results, errors and the progress dialog all go through the
     * members inherited from IBaseView.
     */
    interface View extends IBaseView {
    }
}
