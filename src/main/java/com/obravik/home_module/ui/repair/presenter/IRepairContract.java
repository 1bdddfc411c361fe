package com.obravik.home_module.ui.repair.presenter;

import com.obravik.base_library.base.mvp.presenter.IPresenter;
import com.obravik.base_library.base.mvp.view.IBaseView;
import com.obravik.base_library.utils.HttpParams;

/**
 * Contract between the screens of this package and RepairPresenter:
 * the presenter sends each request and hands the result back through showResult/showError.
 */
public interface IRepairContract {
    interface View extends IBaseView {
    }

    interface Presenter extends IPresenter<IRepairContract.View> {
        void getMaintainCaseList(HttpParams httpParams);

        void getMaintainCaseLists(HttpParams params);

        void getMaintainCaseListsTo(HttpParams params);
    }
}
