/*
 * Declares the contract between the attendance view and its presenter. View adds nothing to
 * IBaseView, so results arrive through IBaseView's showResult and showError. Presenter lists the
 * requests that AttendancesPresenter sends.
 */
package com.obravik.home_module.ui.attendances.presenter;

import com.obravik.base_library.base.mvp.presenter.IPresenter;
import com.obravik.base_library.base.mvp.view.IBaseView;
import com.obravik.base_library.utils.HttpParams;

import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;

public interface IAttendancesContract {
    interface View extends IBaseView {

    }
    /**
     * Most requests take a parameter map, a type tag echoed back with the reply, and an isDialog
     * flag for a progress dialog.
     */
    interface Presenter extends IPresenter<View>{

        void confirmNormalRegisterView(Map map, String type, boolean isDialog);

        void confirmRegisterPoint(Map map, String type, boolean isDialog);

        void getAuthOrgClockMap(Map map, String type, boolean isDialog);

        void getClockRecordList(Map map, String type, boolean isDialog);

        void getEmpClockAddress(Map map, String type, boolean isDialog);

        void getGroupPhoto(Map map, String type, boolean isDialog);

        void getNormalRegisterDetailView(Map map, String type, boolean isDialog);

        void getOrgNotPointDate(Map map, String type);

        void getOrgPointInfo(Map map, String type, boolean isDialog);

        void getPointOrgStaticList(Map map, String type, boolean isDialog);

        void getRegisterOrgList(Map map, String type, boolean isDialog);

        void getRegisterPointClock(Map map, String type, boolean isDialog);

        void getRegisterPointHtml(Map map, String type);

        void getRegisterPointList(Map map, String type, boolean isDialog);

        /**
         * Takes prebuilt HttpParams instead of a map; they are sent without JSON wrapping.
         */
        void getRegisterStatusSecond(HttpParams params, String type);

        void saveGroupPhoto(Map map, String type, boolean isDialog);

        void saveRegisterPointClock(Map map, String type, boolean isDialog);

        /**
         * Overloads the two-argument form below. This one adds to the caller's HttpParams and
         * shows no dialog.
         */
        void uploadPhotos(List<MultipartBody.Part> partList, HttpParams httpParams, String type);

        void uploadPhotos(List<MultipartBody.Part> partList, String type);
    }
}
