/*
 * Declares the MVP contract for the car-management screens. Its View adds nothing to IBaseView,
 * and each Presenter method starts one request for vehicles, fleets, drivers, equipment,
 * employees, uploads or edits. Results reach the view tagged with the caller's code where one is
 * passed.
 */
package com.obravik.contacts_module.ui.carmanager.presenter;

import com.obravik.base_library.base.mvp.presenter.IPresenter;
import com.obravik.base_library.base.mvp.view.IBaseView;
import com.obravik.base_library.utils.HttpParams;

import java.util.HashMap;
import java.util.Map;

import okhttp3.MultipartBody;

public interface IManageContract {

    interface View extends IBaseView {
    }

    interface Presenter extends IPresenter<View> {

        void getVehList(HashMap<String, Object> params);

        void getVehStatusCount(HashMap<String, Object> params, String code);

        /**
         * The code is handed back with the result, so one view can tell apart replies to several
         * requests, and showDialog chooses whether a progress dialog is shown.
         */
        void getVehList(HashMap<String, Object> params, String code, boolean showDialog);

        void queryTeam(String code);

        void queryDriver(HttpParams map, String code);

        void addCar(HttpParams map);

        void editCar(HttpParams map);

        void getVehEquipment(HashMap<String, Object> params);

        /**
         * In ManageKlmyPresenter this is the dialog-free counterpart of getVehList(params).
         */
        void getVehLists(HashMap<String, Object> params);

        void getYunVehInfo(HttpParams map);

        void getEmployeeInfo(Map map,String code);

        void getApplyDetail(HttpParams map);

        void UpCar(HashMap<String, Object> params);

        void uploadPhoto(MultipartBody.Part imgFile,String code);

    }
}
