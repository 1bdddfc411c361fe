package com.obravik.home_module.ui.collect.presenter;

import com.obravik.base_library.base.mvp.presenter.IPresenter;
import com.obravik.base_library.base.mvp.view.IBaseView;
import com.obravik.base_library.utils.HttpParams;

/**
 * Contract between the screens of this package and CollectPresenter:
 * the presenter sends each request and hands the result back through showResult/showError.
 */
public interface ICollectContract {
    interface View extends IBaseView {
    }

    interface Presenter extends IPresenter<ICollectContract.View> {
        void getCollectionList(HttpParams httpParams);

        void getCollectionLists(HttpParams httpParams);
    }
}
