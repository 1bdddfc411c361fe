/*
 * Contract for a footprint and survey-map screen, split into a Presenter and a View. The Presenter
 * declares the operations: reading map groups, draws, marks and pages; saving, updating and
 * deleting draws and their marks; and uploading photos as multipart parts. Every operation takes a
 * String tag that goes with the request. Overloads add a parameter Map and an isShowDialog flag.
 * View adds nothing to IBaseView.
 */
package com.obravik.location_module.ui.footprint.presenter;

import com.obravik.base_library.base.mvp.presenter.IPresenter;
import com.obravik.base_library.base.mvp.view.IBaseView;

import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;

public interface IFootPrintContract {
    /**
     * The generic argument ties this Presenter to the View interface declared below.
     */
    interface Presenter extends IPresenter<View> {

        //获取地图地块
        void getSurveyMapGroup(String tag);

        //根据地块id 获取地块下的巡检图
        void getSurveyMapGroups(Map map, String tag);

        /**
         * Overload without a parameter Map; the variant above takes its request fields as a raw
         * Map.
         */
        void getSurveyMapGroups(String tag);

        //根据绘制id获取所有图元
        void querySurveyMapMarkByDraw(String drawId, String tag);

        /**
         * isShowDialog lets a caller ask for a progress dialog or not; the two-argument overload
         * leaves that choice to the implementation.
         */
        void querySurveyMapMarkByDraw(String drawId, String tag, boolean isShowDialog);

        void querySurveyMapUnFinish(String tag);

        //请求主图详情
        void querySurveyMapMainPage(String tag);

        void querySurveyMapMainPages(Map<String, Object> map, String tag, boolean isShowDialog);

        void querySurveyMapMainPages(String tag);

        //获取用户查看的编辑图纸
        void querySurveyMapDrawList(Map<String, Object> map, String tag, boolean isShowDialog);

        void querySurveyMapDrawList(String tag);

        void querySurveyMapDetailPage(Map map, String tag);

        void saveSurveyMapDraw(Map map, String tag);


        void updateSurveyMapDraw(Map map, String tag, boolean isShowDialog);

        void deleteSurveyMapDraw(String mapDrawCode, String tag);

        void updateSurveyMapDrawMark(Map map, String tag);

        void saveSurveyMarkDrawMark(Map map, String tag);

        void deleteSurveyMapDrawMark(Map map, String tag);

        /**
         * Multiple photos go as a list of parts; uploadPhoto below sends a single part.
         */
        void uploadPhotos(List<MultipartBody.Part> list, String tag);

        void uploadPhoto(MultipartBody.Part part, String tag);
    }
    interface View extends IBaseView {

    }
}
