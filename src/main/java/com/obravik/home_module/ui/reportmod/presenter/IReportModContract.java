/*
 * Declares the MVP contract for the report screen: a View with nothing beyond IBaseView's methods,
 * and a Presenter with six requests that take a parameter map, a uuid, file parts or nothing, and
 * report back through that view.
 */
package com.obravik.home_module.ui.reportmod.presenter;

import com.obravik.base_library.base.mvp.presenter.IPresenter;
import com.obravik.base_library.base.mvp.view.IBaseView;

import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;

public interface IReportModContract {
    interface View extends IBaseView {
    }

    interface Presenter extends IPresenter<View> {
        void addGarbageCollection(Map<String, Object> map);

        void queryFacilitys(Map<String, Object> map, String uuid);

        void selectCollectionTypeList(String uuid);

        void selectGarbageTypeList(String uuid);

        void smallEqptStart();

        void uploadPhotos(List<MultipartBody.Part> partList, String uuid);
    }
}
