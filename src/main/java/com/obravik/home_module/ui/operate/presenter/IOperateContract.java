package com.obravik.home_module.ui.operate.presenter;

import com.obravik.base_library.base.mvp.presenter.IPresenter;
import com.obravik.base_library.base.mvp.view.IBaseView;
import com.obravik.base_library.utils.HttpParams;

/**
 * Contract between the screens of this package and OperatePresenter:
 * the presenter sends each request and hands the result back through showResult/showError.
 */
public interface IOperateContract {
    interface View extends IBaseView {
    }

    interface Presenter extends IPresenter<IOperateContract.View> {
        void getCarType(HttpParams httpParams);

        void getDataRank(HttpParams httpParams);

        void getDataUseAnalyze(HttpParams httpParams);

        void setTabPosition(int tabPosition);
    }
}
