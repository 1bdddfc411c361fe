/*
 * Declares the contract between a map screen and its presenter. View adds nothing to IBaseView,
 * and Presenter is bound to that View through IPresenter. Presenter lists the requests the screen
 * can issue. Every Presenter method returns void and takes a String tag. All but uploadPhotos take
 * a raw Map of request fields, and many operations appear twice, with and without a trailing s,
 * with identical parameters.
 */
package com.obravik.lc_library.ui.map.presenter;

import com.obravik.base_library.base.mvp.presenter.IPresenter;
import com.obravik.base_library.base.mvp.view.IBaseView;

import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;

/**
 * 描述：对接口定义
 */

public interface ILcMapContract {

    /**
     * Has no members of its own, so a presenter can rely only on what IBaseView declares.
     */
    interface View extends IBaseView {

    }

    /**
     * Because every method returns void, callers get no result back from these calls; the tag is
     * the only value besides the request that travels with each one.
     */
    interface Presenter extends IPresenter<View> {

        void regSample(Map sampleRecordModify, String tag);

        void regSamples(Map sampleLibRecordModify, String tag);

        void supplementImage(Map map, String tag);

        void setMainFollow(Map followEventModify, String tag);

        void getEmpLists(Map recordModify, String tag);

        void getEmpList(Map recordModify, String tag);

        void getCarLists(Map recordModify, String tag);

        void getCarList(Map recordModify, String tag);

        void getLawLists(Map recordModify, String tag);

        void getLawList(Map recordModify, String tag);

        void getAreaSampleByKeyword(Map areaSampleReq, String tag);

        void getEventProcesss(Map eventQuery, String tag);

        void getEventProcess(Map eventQuery, String tag);

        /**
         * The only request that takes files instead of a Map; the caller supplies each file
         * already wrapped as an OkHttp multipart part.
         */
        void uploadPhotos(List<MultipartBody.Part> files, String tag);

        void notCloseEventLists(Map areaSampleReq, String tag);

        void notCloseEventList(Map areaSampleReq, String tag);

        void closeEvent(Map closeEventParam, String tag);

        void addEvent(Map addEventParam, String tag);

        void updateEventName(Map renameEventParam, String tag);

        void getFollowEventList(Map followEventQuery, String tag);

        void getFollowEventLists(Map followEventQuery, String tag);

        void followEvent(Map followEventModify, String tag);

        void hasClosePermission(Map closeEventCheck, String tag);

        void getSampleList(Map sampleRecordQuery, String tag);

        void getSampleLists(Map sampleRecordQuery, String tag);

        void getEventIngList(Map eventIngQuery, String tag);

        void getEventIngLists(Map eventIngQuery, String tag);

        void getTodayRecordSampleList(Map todayRecordSampleQuery, String tag);

        void getTodayRecordSampleLists(Map todayRecordSampleQuery, String tag);

        void dictionary(Map dictionaryQuery, String tag);

        void getSampleStyleConfig(Map queryParam, String tag);

        void getSampleStyleConfigs(Map queryParam, String tag);

        void userView(Map usersMap, String tag);

        void reportLocatin(Map map, String tag);
    }

}
