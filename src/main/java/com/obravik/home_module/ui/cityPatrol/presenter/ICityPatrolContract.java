/*
 * Defines the contract between the city patrol view and its presenter: Presenter lists the
 * requests the view can start, each taking an ecode that comes back with the reply, and View adds
 * nothing to IBaseView.
 */
package com.obravik.home_module.ui.cityPatrol.presenter;

import com.obravik.base_library.base.mvp.presenter.IPresenter;
import com.obravik.base_library.base.mvp.view.IBaseView;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;

public interface ICityPatrolContract {
    interface Presenter extends IPresenter<View> {
        /**
         * Two uploadPhotos overloads exist, and the one taking playTime also sends it as the
         * attachment duration.
         */
        void uploadPhotos(List<MultipartBody.Part> parts, String ecode);

        void uploadPhotos(List<MultipartBody.Part> parts, String ecode, int playTime);

        void getCityEventSelect(String ecode);

        void getQualityEventType(HashMap<String, Object> params, String ecode);

        void addCityEvent(Map params, String ecode);

        void getQualityEventDetail(HashMap<String, Object> params, String ecode);

        void arrivalCityEvent(HashMap<String, Object> params, String ecode);

        void deleteCityEvent(HashMap<String, Object> params, String ecode);

        /**
         * isShowDialog decides whether the view's dialog is passed to the request or null is
         * passed instead.
         */
        void getCityEventList(Map map, String ecode, boolean isShowDialog);

        void getCityAreaList(HashMap<String, Object> params, String ecode);

        void getQualityEventPriority(HashMap<String, Object> params, String ecode);

        void handleCityEvent(HashMap<String, Object> params, String ecode);

        void getCityEventCount(Map params, String ecode);

        void revokeCityEvent(HashMap<String, Object> params, String ecode);

        void saveCityEvent(Map params, String ecode);
    }

    interface View extends IBaseView {
    }
}
