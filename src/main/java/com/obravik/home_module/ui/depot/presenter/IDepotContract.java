package com.obravik.home_module.ui.depot.presenter;

import com.obravik.base_library.base.mvp.presenter.IPresenter;
import com.obravik.base_library.base.mvp.view.IBaseView;
import com.obravik.base_library.utils.HttpParams;

/**
 * Contract between the screens of this package and DepotPresenter:
 * the presenter sends each request and hands the result back through showResult/showError.
 */
public interface IDepotContract {
    interface View extends IBaseView {
    }

    interface Presenter extends IPresenter<IDepotContract.View> {
        void getFacVideoDetail(HttpParams params);

        void getFacVideoList(HttpParams params);

        void getFacVideoLists(HttpParams params);

        void getHikAccessToken(HttpParams params);
    }
}
