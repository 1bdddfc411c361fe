/*
 * Pairs the accident screen's view and presenter types: the view adds nothing to IBaseView, and
 * the presenter lists the network requests the screen can start, each taking prepared HttpParams
 * except the photo upload.
 */
package com.obravik.home_module.ui.accident.presenter;

import com.obravik.base_library.base.mvp.presenter.IPresenter;
import com.obravik.base_library.base.mvp.view.IBaseView;
import com.obravik.base_library.utils.HttpParams;

import okhttp3.MultipartBody;

public interface IAccidentContract {

    interface View extends IBaseView {
    }

    interface Presenter extends IPresenter<View> {

        /**
         * code is passed back to the view with the upload's result or error.
         */
        void uploadPhoto(MultipartBody.Part photo,String code);

        //查询人员信息
        void queryPeopleInfo(HttpParams params);
        //查询人员信息
        void queryPeopleInfos(HttpParams params);

        void getDriverVehList(HttpParams params);

        void getVehList(HttpParams params);

        void getVehLists(HttpParams params);

        void getAccidentList(HttpParams params);

        void getAccidentLists(HttpParams params);

        void accidentSubmit(HttpParams params);

        void getAccidentReason(HttpParams params);

    }
}
