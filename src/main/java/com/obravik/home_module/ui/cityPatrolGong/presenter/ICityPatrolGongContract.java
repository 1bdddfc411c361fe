/*
 * An MVP contract that pairs a presenter interface of work-order, area, sample and dictionary
 * requests with a view interface that adds nothing to IBaseView. Every presenter method returns
 * void and takes an activityTag string as its last argument, so no result comes back from the call
 * itself.
 */
package com.obravik.home_module.ui.cityPatrolGong.presenter;

import com.obravik.base_library.base.mvp.presenter.IPresenter;
import com.obravik.base_library.base.mvp.view.IBaseView;

import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;

/**
 * 工单模块接口类
 */
public interface ICityPatrolGongContract {

    /**
     * Bound to View through IPresenter<View>; request parameters travel as loose Map<String,
     * Object> entries, so the keys are not checked by the compiler.
     */
    interface Presenter extends IPresenter<View> {
        //包含：获取字典（问题描述）

        //获取工单总数
        void getEventCount(String activityTag);

        //获取除自己以外的工单
        void getAllProjectEventList(Map<String, Object> maps, boolean isRefresh, String activityTag);

        //新增工单
        void addEventFunction(Map<String, Object> maps, String activityTag);

        //获取工单详情
        void getEventDetails(String id, String activityTag);

        //获取工单列表(自己)
        void getEventList(Map<String, Object> maps, boolean isRefresh, String activityTag);

        //检查工单
        void checkEvent(Map<String, Object> maps, String activityTag);

        //审核工单
        void auditEvent(Map<String, Object> maps, String activityTag);

        //重新发起工单
        void reissueEventFunction(Map<String, Object> maps, String activityTag);

        void getProjectByType(Map<String, Object> maps, String activityTag);

        void getAllCommunity(Map<String, Object> maps, String activityTag);


        void getCommunityForLocation(Map<String, Object> maps, String activityTag) ;

        void getNearDatas(Map<String, Object> map, String activityTag) ;

        void getAllStreet(Map<String, Object> map, String activityTag);

        void getRecommendedInstitution(Map<String, Object> map, String activityTag);

        void getBelongStreet(Map<String, Object> map, String activityTag) ;




//*********************************生活质量调查样本详情**********************************

        /**
         *  获取全部民意调查街道
         */
        void getAllAreaSample(String activityTag);

        /**
         * 获取民意调查样品地点数据
         */
        void getAreasInfoList(String activityTag);

        void getSampleStyleConfig(String activityTag);

        /**
         *  获取工单分类
         */
        void getWgHandleList(Map<String, Object> maps, String activityTag);
        /**
         * Takes the same parameters as getWgHandleList; only the method name differs.
         */
        void getWgHandleLists(Map<String, Object> maps, String activityTag);

        void getAreaSampleByKeyword(Map<String, Object> maps, String activityTag);

        /**
         * Takes no parameters beyond activityTag, like getEventType, getSampleStyleConfig,
         * hasClosePermission and getListDepartment.
         */
        void getEventClasspage(String activityTag);

        void getEventType(String activityTag);

        /**
         * Photos are passed as ready-built OkHttp multipart parts, not as files or paths.
         */
        void uploadPhotos(List<MultipartBody.Part> photos, String activityTag);

        void hasClosePermission(String activityTag);

        void dictionary(Map<String, Object> maps, String activityTag);

        void getListDepartment(String activityTag);


    }

    /**
     * Declares no members of its own; everything comes from IBaseView.
     */
    interface View extends IBaseView {
    }
}
