/*
 * Declares an MVP contract as two nested interfaces: a View that adds nothing to IBaseView, and a
 * Presenter bound to that View. All presenter methods return void and take a string, a boolean
 * flag, HttpParams, or a multipart part with a code.
 */
package com.obravik.home_module.ui.demo.presenter;

import com.obravik.base_library.base.mvp.presenter.IPresenter;
import com.obravik.base_library.base.mvp.view.IBaseView;
import com.obravik.base_library.utils.HttpParams;

import okhttp3.MultipartBody;

public interface IMainContract {
    /**
     * Since it declares no members, any IBaseView implementation that names this interface
     * satisfies it.
     */
    interface View extends IBaseView {
    }

    interface Presenter extends IPresenter<View> {
        void checkLogin(String workNo);

        void getNoticeList(String noticeType);

        void getProcessCenterListCount(HttpParams httpParams);

        void getEmployeeList(HttpParams httpParams);

        void getCarType(HttpParams httpParams);

        void getCarTypes(HttpParams httpParams);

        void getEmpLocation(HttpParams httpParams);

        void getEmpLocations(HttpParams httpParams);

        void getVehList(HttpParams httpParams);


        void addVisitCount(String visitType);

        void getVehSubsystemList(boolean isVideo);

        void vehicleOverview(HttpParams httpParams);

    void getDriverVehList(HttpParams httpParams);

    void getVehLists(HttpParams httpParams);

    void getFacilityList(HttpParams httpParams);

    void getFacilityLists(HttpParams httpParams);

    void addUserActiveRecord(HttpParams httpParams);

    void addAttention(HttpParams httpParams);

    /**
     * The only method that takes an OkHttp multipart part, paired with a string code.
     */
    void uploadPhoto(MultipartBody.Part part, String code);

    void getMainData(HttpParams httpParams);
    }
}
