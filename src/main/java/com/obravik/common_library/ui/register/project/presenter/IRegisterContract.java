/*
 * Pairs the register screen's view and presenter. View adds nothing beyond IBaseView. Presenter
 * declares five requests, each taking its data plus a code string that RegisterPresenter hands
 * back unchanged with the result.
 */
package com.obravik.common_library.ui.register.project.presenter;

import com.obravik.base_library.base.mvp.presenter.IPresenter;
import com.obravik.base_library.base.mvp.view.IBaseView;
import com.obravik.base_library.utils.HttpParams;

import java.util.HashMap;

import okhttp3.MultipartBody;

public interface IRegisterContract {

    interface View extends IBaseView {

    }

    interface Presenter extends IPresenter<View> {

        void applyCompanyProject(HttpParams params, String code);

        void getDistrictList(HttpParams params, String code);

        void getRCP(HashMap<String, Object> par, String code);

        void getUserProject(HashMap<String, Object> par, String code);

        void uploadPhoto(MultipartBody.Part file, String code);
    }

}
