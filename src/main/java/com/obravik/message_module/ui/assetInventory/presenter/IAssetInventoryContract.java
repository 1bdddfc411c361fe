/*
 * Defines the contract between the asset inventory screen and its presenter. The presenter sends
 * one remote request per method. The view adds nothing of its own to IBaseView and receives each
 * reply through showResult together with the eCode that was passed in.
 */
package com.obravik.message_module.ui.assetInventory.presenter;

import com.obravik.base_library.base.mvp.presenter.IPresenter;
import com.obravik.base_library.base.mvp.view.IBaseView;

import java.util.Map;

import okhttp3.MultipartBody;

public interface IAssetInventoryContract {
    /**
     * Declares no members of its own, so the getDialog, showResult and showError calls made by the
     * presenter resolve through IBaseView.
     */
    interface View extends IBaseView {
    }

    /**
     * Each map is sent as the request's JSON parameter, each eCode comes back unchanged with the
     * result, and each isShowDialog flag decides whether the view's dialog is used.
     */
    interface Presenter extends IPresenter<View> {
        /**
         * 获取盘点计划列表
         */
        void getPlanList(Map map, String eCode);

        /**
         * 获取盘点清单列表
         */
        void getAppChekdetailList(Map map, String eCode, boolean isShowDialog);

        /**
         * 查询设备的基础信息
         */
        void getVehBaseList(Map map, String eCode, boolean isShowDialog);

        /**
         * 获取计划详情
         */
        void getPlanDetail(Map map, String eCode);


        /**
         * 获取问题类型
         */
        void getTypesAndStatus(Map map, String eCode);


        /**
         * 盘点
         *
         * @param map 参数
         */
        void check(Map map, String eCode);

        /**
         * 关联信息
         */
        void associateVeh(Map map, String eCode);


        /**
         * 取消关联信息
         */
        void cancelAssociateVeh(Map map, String eCode);


        /**
         * 完成盘点
         */
        void finishCheck(Map map, String eCode);

        /**
         * 上传照片
         *
         * @param part 文件
         */
        void uploadPhoto(MultipartBody.Part part, String eCode);
    }
}
