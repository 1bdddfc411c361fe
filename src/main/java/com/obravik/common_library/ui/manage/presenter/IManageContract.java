/*
 * Declares the view and presenter pair of an MVP contract for fleet and facility management
 * screens. Every presenter method returns void, so any result must reach the caller by some path
 * other than a return value. Request input arrives mostly as HttpParams, sometimes with an extra
 * type or org standard id string.
 */
package com.obravik.common_library.ui.manage.presenter;

import com.obravik.base_library.base.mvp.presenter.IPresenter;
import com.obravik.base_library.base.mvp.view.IBaseView;
import com.obravik.base_library.utils.HttpParams;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;

public interface IManageContract {
    /**
     * Adds nothing to IBaseView, so a presenter of this contract can rely only on the base view's
     * methods.
     */
    interface View extends IBaseView {

    }

    /**
     * Parameterising IPresenter with this contract's View ties any implementation to views of this
     * contract.
     */
    interface Presenter extends IPresenter<View> {
        void getVehList(HttpParams httpParams);

        void getVehLists(HttpParams httpParams);

        void queryDrivers(HttpParams httpParams, String type);

        void addCar(HttpParams httpParams);

        void editCar(HttpParams httpParams);

        void uploadPhoto(MultipartBody.Part builder, String orgStandardId);

        /**
         * Multi-photo counterpart of uploadPhoto, taking a list of multipart parts.
         */
        void uploadPhotos(List<MultipartBody.Part> photoList, String orgStandardId);

        void queryTeam(String orgStandardId);

        void editFacility(HttpParams httpParams);

        void addFacility(HttpParams httpParams);

        void queryCarDetail(HttpParams httpParams);

        void queryDriver(HttpParams httpParams, String orgStandardId);

        void getVehSubsystemList();

        void getSupplierInfoList(String orgStandardId);

        void getApplyDetail(HttpParams httpParams);

        void queryFacilityType(HttpParams httpParams, String orgStandardId);

        void getVehStatusCount(HttpParams httpParams);

        void getFacilityTypeCount(HttpParams httpParams);

        void queryFacilitys(HttpParams httpParams);

        void queryFacility(HttpParams httpParams);

        void deleteFacility(HttpParams httpParams);

        void getYunVehInfo(HttpParams httpParams);

        /**
         * Takes a HashMap instead of HttpParams.
         */
        void UpCar(HashMap<String, Object> mHashMap);

        /**
         * The raw Map type leaves its keys and values unchecked at compile time.
         */
        void getEmployeeInfo(Map params, String type);

        void getVehEquipment(HttpParams httpParams);
    }
}
