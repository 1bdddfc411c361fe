/*
 * Declares the view and presenter interfaces of one MVP pair for statistics screens. The view adds
 * no methods to IBaseView, and the presenter lists the requests; each takes an Alias string plus
 * either a HashMap<String, Object> of parameters or, for the two uploadPhotos overloads, a list of
 * multipart parts.
 */
package com.obravik.home_module.ui.their.presenter;

import com.obravik.base_library.base.mvp.presenter.IPresenter;
import com.obravik.base_library.base.mvp.view.IBaseView;

import java.util.HashMap;
import java.util.List;

import okhttp3.MultipartBody;

/**
 * description ：统计contract
 */
public interface ITheirContract {
    /**
     * Declares no methods of its own, so any IBaseView implementation satisfies it.
     */
    interface View extends IBaseView {
      }

    /**
     * Bound to View through the type parameter of IPresenter.
     */
    interface Presenter extends IPresenter<View> {


        void getQualityEventLists(HashMap<String, Object> param, String Alias); //自定义统计质量事件列表查询
        void getQualityEventCount(HashMap<String, Object> param, String Alias); //质量事件查询看板数量

        void getQualityEventList(HashMap<String, Object> param, String Alias); //质量事件列表（质量事件查询）

        void getQualityEventCounts(HashMap<String, Object> param, String Alias); //质量事件形式数量（质量事件查询）

        void getQualityEventType(HashMap<String, Object> param, String Alias);

        /**
         * Photos travel as OkHttp MultipartBody.Part entries instead of a parameter map.
         */
        void uploadPhotos(List<MultipartBody.Part> param, String Alias); //上传问题照片

        /**
         * Overload of uploadPhotos; the extra int selects the upload type, and callers of the
         * two-argument form are unaffected.
         */
        void uploadPhotos(List<MultipartBody.Part> param, String Alias, int type); //上传问题照片(带上传类型)

        void getEmpListForQuality(HashMap<String, Object> param, String Alias);

        void getQualityEventDetail(HashMap<String, Object> param, String Alias);

        void handleQualityEvent(HashMap<String, Object> param, String Alias); //质量事件强制关闭

        void deleteQualityEvent(HashMap<String, Object> param, String Alias); //质量事件删除

        void transferQualityEvent(HashMap<String, Object> param, String Alias); //质量事件转办

        void getInspectionCount(HashMap<String, Object> param, String Alias);//统计日报加载作业数量

        void getInspectionWorkList(HashMap<String, Object> param, String Alias);

        void getProjectIdGroupList(HashMap<String, Object> param, String Alias); //（日报-照片）作业班组选择

        void getDatePhotoGraph(HashMap<String, Object> param, String Alias);//（日报-照片）按日统计照片列表

        void getPhotoCountByHour(HashMap<String, Object> param, String Alias);//（日报-照片）按小时统计照片列表

        void getUserQualityAnalysisMonth(HashMap<String, Object> param, String Alias);//（日报-班组）按月统计分析

        void getWorkGroupList(HashMap<String, Object> param, String Alias); //（日报-班组）班组选择

        void getWorkEmpList(HashMap<String, Object> param, String Alias); //（日报-班组）按班组统计列表
      }
}
