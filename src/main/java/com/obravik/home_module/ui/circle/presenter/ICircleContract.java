/*
 * Declares the view and presenter pair for the circle screens. The presenter exposes one call per
 * backend operation, each taking a parameter map and a string, and results come back through the
 * view. JobFragment, for instance, passes "getWorkStatisticsList" as that string and matches the
 * same value as the requestId in showResult.
 */
package com.obravik.home_module.ui.circle.presenter;

import com.obravik.base_library.base.mvp.presenter.IPresenter;
import com.obravik.base_library.base.mvp.view.IBaseView;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;

/**
 * 施工圈作业考勤契约类
 */
public interface ICircleContract {
    /**
     * Adds nothing to IBaseView; implementers receive results through its callbacks, as
     * JobFragment does with showResult.
     */
    interface View extends IBaseView {

    }
    /**
     * Every method returns void, so a caller only starts the request and waits for the view
     * callback to get the outcome.
     */
    interface Presenter extends IPresenter<View> {
        /**
         * 获取作业台账列表
         */
        void getWorkStatisticsList(HashMap<String, Object> map, String url);
        /**
         * 获取作业台账列表
         */
        void getWorkStatisticsLists(HashMap<String, Object> map, String url);
        /**
         * 获取作业照片列表
         */
        void getPhotoList(HashMap<String, Object> map, String url);

        /**
         * 作业台账列表-班组 或个人工作量
         */
        void getPersonWorkList(HashMap<String, Object> map, String url);

        /**
         * 作业台账列表-班组 或个人工作量
         */
        void getPersonWorkLists(HashMap<String, Object> map, String url);
        /**
         * 作业台账列表-班组考勤详情 或个人作业详情
         */
        void getPhotoLists(HashMap<String, Object> map, String url);
        /**
         * Takes a Map rather than a HashMap, so any Map implementation is accepted;
         * getSelfPhotoEvaluateTypeList below does the same.
         */
        void getEmpPhotoAddressList(Map<String, Object> map, String url);

        /**
         * 获取自拍提交情况列表
         */
        void getGroupPhotoList(HashMap<String, Object> map, String url);

        /**
         * 获取自拍提交情况详情
         */
        void getGroupPhotoDetailList(HashMap<String, Object> map, String url);
        /**
         * 获取自拍提交情况详情
         */
        void getNewGroupPhotoDetailList(HashMap<String, Object> map, String url);
        /**
         * 获取自拍提交情况详情
         */
        void getNewGroupPhotoDetailLists(HashMap<String, Object> map, String url);

        /**
         * 获取数据字典
         */
        void getSysDicListInfo(String url, String type);
        /**
         * The three upload overloads share the part list and the image URL. They differ only in
         * the third argument: none, an int upload type, or a string suffix.
         */
        void uploadPhotos(List<MultipartBody.Part> fileList, String imageUrl);
        void uploadPhotos(List<MultipartBody.Part> fileList, String imageUrl, int uploadType);
        void uploadPhotos(List<MultipartBody.Part> fileList, String imageUrl, String suffix);

        /**
         * 获取巡检数量
         */
        void getInspectionCount(HashMap<String, Object> map, String url);
        /**
         * 获取质量区域
         */
        void getQualityAreaList(HashMap<String, Object> map, String url);
        /**
         * 获取质量发现人
         */
        void getEmpListForQuality(HashMap<String, Object> map, String url);
        /**
         * 获取工作人员
         */
        void getWorkEmpList(HashMap<String, Object> map, String url);
        /**
         * 获取质量类型
         */
        void getQualityEventType(HashMap<String, Object> map, String url);
        /**
         * These quality-event operations take the same map-and-string pair as the list fetches
         * above.
         */
        void getQualityEventPriority(HashMap<String, Object> map, String url);
        void saveQualityEvent(HashMap<String, Object> map, String url);
        void getQualityEventDetail(HashMap<String, Object> map, String url);
        void addQualityEvent(HashMap<String, Object> map, String url);
        void handleQualityEvent(HashMap<String, Object> map, String url);
        void transferQualityEvent(HashMap<String, Object> map, String url);

        /**
         * 获取自拍类型
         */
        void getSelfPhotoEvaluateTypeList(Map<String, Object> map, String url);
    }
}
