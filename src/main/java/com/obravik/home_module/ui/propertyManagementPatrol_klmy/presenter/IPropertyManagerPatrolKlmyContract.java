/*
 * Declares the view and presenter pair for these screens. The view adds nothing to IBaseView. The
 * presenter has one method per backend request, and each takes a caller-chosen code string that
 * comes back with the result.
 */
package com.obravik.home_module.ui.propertyManagementPatrol_klmy.presenter;

import com.obravik.base_library.base.mvp.presenter.IPresenter;
import com.obravik.base_library.base.mvp.view.IBaseView;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;

public interface IPropertyManagerPatrolKlmyContract {

    interface View extends IBaseView {
    }

    /**
     * Nearly every method takes a map that is merged into the request, or builds its own
     * parameters from stored or fixed values. The code passed in lets a single view tell apart the
     * replies that reach the shared showResult callback.
     */
    interface Presenter extends IPresenter<View> {
        void uploadPhotos(List<MultipartBody.Part> list, String code, String moduleType);
        void addQualityEvent(HashMap<String, Object> map, String code);
        void saveQualityEvent(HashMap<String, Object> map, String code);
        void transferQualityEvent(HashMap<String, Object> map, String code);
        void transferQualityEvent1(String code);
        void getAreaList(String code);
        void getProjectEmpList(String code);
        /**
         * Asks for the same data as getProjectEmpList but shows no loading dialog.
         */
        void getProjectEmpLists(String code);
        void getQualityEventType(HashMap<String, Object> map, String code);
        void getQualityEventPriority(HashMap<String, Object> map, String code);
        void getEventRecordLog(Map<String, Object> map, String code);
        void getQualityEventDetail(HashMap<String, Object> map, String code);
        void handleQualityEvent(HashMap<String, Object> map, String code);
        void getSysDicListInfo(String dataType,String code);
    }
}
