package com.obravik.home_module.ui.carmanager.presenter;

import com.obravik.base_library.base.mvp.presenter.IPresenter;
import com.obravik.base_library.base.mvp.view.IBaseView;
import com.obravik.base_library.utils.HttpParams;

/**
 * Contract between the screens of this package and ManagePresenter:
 * the presenter sends each request and hands the result back through showResult/showError.
 */
public interface IManageContract {
    interface View extends IBaseView {
    }

    interface Presenter extends IPresenter<IManageContract.View> {
        void getVehList(HttpParams params, String url, boolean dim);

        void getVehStatusCount(HttpParams params, String url);
    }
}
