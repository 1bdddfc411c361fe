package com.obravik.home_module.ui.propertyManagementPatrol.presenter;

import com.obravik.base_library.base.mvp.presenter.IPresenter;
import com.obravik.base_library.base.mvp.view.IBaseView;

import java.util.HashMap;
import java.util.Map;

/**
 * class desc:物业管理巡查
 */

public interface IPropertyManagerPatrolContract {
    /**
     * View declares nothing of its own. The presenter only calls getDialog, showResult and
     * showError on it, so every reply reaches the view through showResult, tagged with the request
     * code.
     */
    interface View extends IBaseView {}

    /**
     * Methods whose names end in an extra "s" send the same request as their namesake, but pass no
     * progress dialog.
     */
    interface Presenter extends IPresenter<View> {
        /**
         * code is both the request address and the tag returned with the result, so callers tell
         * replies apart by it.
         */
        void getPatrolDetailsList(Map map, String code );
        /**
         * code is used the same way as in getPatrolDetailsList. This request never passes a
         * progress dialog.
         */
        void getPatrolDetails(Map map, String code );

        /**
         * @param params 查询参数
         * @param code 请求标识
         */
        void getPatrolStatictisList(Map params, String code, boolean isDialogShow);
        /**
         * 获取设置的区域
         * @param code 请求标识
         */
        void getAreasInfoSetting(String code);
        /**
         * 获取事件分类
         * @param code 请求标识
         */
        void getEventClasspage(String code);
        /**
         * 获取事件
         * @param code 请求标识
         */
        void getEventList(Map params, boolean isDialogShow, String code);
        /**
         * 巡查日报表和记录表人数
         * @param params 参数
         * @param code 请求标识
         */
        void getInspectionCount(HashMap<String, Object> params, String code);
        /**
         * 获取区域
         * @param params 参数
         * @param code 请求标识
         */
        void getInspectionWorkList(HashMap<String, Object> params, String code);
        /**
         * 获取巡查小组
         * @param params 参数
         * @param code 请求标识
         */
        void getWorkGroupList(HashMap<String, Object> params, String code);
        /**
         * 获取区域
         * @param code 请求标识
         */
        void getAreasInfoList(String code);
        /**
         * 获取日报表下的巡查区域
         * @param params 参数
         * @param code 请求标识
         */
        void getPatrolAreasList(HashMap<String, Object> params, String code);
        /**
         * 获取日报表下的巡查区域
         * @param params 参数
         * @param code 请求标识
         */
        void getPatrolAreasLists(HashMap<String, Object> params, String code);
        /**
         * 获取巡查区域设置的详细信息
         * @param params 参数
         * @param code 请求标识
         */
        void getProGroupPhotoList(HashMap<String, Object> params, String code);

        /**
         * 获取巡查区域设置的详细信息
         * @param params 参数
         * @param code 请求标识
         */
        void getProGroupPhotoLists(HashMap<String, Object> params, String code);
        /**
         * 获取统计查询信息
         * @param params 参数
         * @param code 请求标识
         */
        void getPatrolCondition(HashMap<String, Object> params, String code);
        /**
         * 获取项目小组列表
         * @param params 参数
         * @param code 请求标识
         */
        void getProjectIdGroupList(HashMap<String, Object> params, String code);
        /**
         *
         * @param params 参数
         * @param code 请求地址及标识
         */
        void getQualityLocalList(Map params, String code);
        /**
         *
         * @param params 参数
         * @param code 请求地址及标识
         */
        void getQualityEvaluateType(Map params, String code);
    }
}
