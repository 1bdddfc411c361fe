package com.obravik.message_module.ui.salary.presenter;

import com.obravik.base_library.base.mvp.presenter.IPresenter;
import com.obravik.base_library.base.mvp.view.IBaseView;
import com.obravik.base_library.utils.HttpParams;

/**
 * Contract between the screens of this package and SalaryPresenter:
 * the presenter sends each request and hands the result back through showResult/showError.
 */
public interface SalaryContract {
    interface View extends IBaseView {
    }

    interface Presenter extends IPresenter<SalaryContract.View> {
        void getSalaryDetails(HttpParams params, String returnType, boolean showDialog);

        void getSalaryList(HttpParams params, String returnType, boolean showDialog);
    }
}
