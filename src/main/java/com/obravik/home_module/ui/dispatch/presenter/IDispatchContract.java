package com.obravik.home_module.ui.dispatch.presenter;

import com.obravik.base_library.base.mvp.presenter.IPresenter;
import com.obravik.base_library.base.mvp.view.IBaseView;
import com.obravik.base_library.utils.HttpParams;

/**
 * Contract between the screens of this package and DispatchPresenter:
 * the presenter sends each request and hands the result back through showResult/showError.
 */
public interface IDispatchContract {
    interface View extends IBaseView {
    }

    interface Presenter extends IPresenter<IDispatchContract.View> {
        void getCar(HttpParams params);

        void getCars(HttpParams params);

        void getFacility(HttpParams params);

        void getFacilitys(HttpParams params);

        void getFenceByVeh(HttpParams params);

        void getRail(HttpParams params);
    }
}
